package com.selsaria.idphoto.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner images get 8 dp rounded corners, which RoundedCornerTransform converts to pixels.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 2131034214: image resource used both as error and placeholder image
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(path).centerCrop())
                .transform(new RoundedCornerTransform(context, 8)))
                .error(2131034214))
                .placeholder(2131034214))
                .dontAnimate())
                .into(imageView);
    }
}
