package com.selsaria.idphoto.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.h;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner images get 8 dp rounded corners, which RoundedCornerTransform converts to pixels.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 2131034214: image resource used both as error and placeholder image
        ((h) ((h) ((h) ((h) ((h) com.bumptech.glide.b_2.u(context).r(path).c())
                .b0(new RoundedCornerTransform(context, 8)))
                .i(2131034214))
                .S(2131034214))
                .g())
                .r0(imageView);
    }
}
