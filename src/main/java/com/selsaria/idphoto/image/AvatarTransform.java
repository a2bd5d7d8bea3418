/*
 * Glide bitmap transformation that hands the crop to TransformationUtils.circleCrop and identifies
 * itself by a fixed ID string. equals, hashCode and updateDiskCacheKey must all agree on that
 * identity. That way Glide treats every instance as the same transformation for both memory and
 * disk caching.
 */
package com.selsaria.idphoto.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 头像式圆形裁剪：取图片中心按目标尺寸裁成圆形，圆外透明
 */
public class AvatarTransform extends BitmapTransformation {

    private static final String ID = "com.selsaria.idphoto.image.AvatarTransform";
    /**
     * UTF-8 bytes computed once and fed into the disk cache key digest; changing ID makes images
     * cached under the old key unreachable.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    // 同一变换的缓存键相同，供 Glide 复用缓存
    @Override
    public boolean equals(Object o) {
        return o instanceof AvatarTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
