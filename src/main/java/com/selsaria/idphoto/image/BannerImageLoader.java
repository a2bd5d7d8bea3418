/*
 * Banner image loader that fetches any path with Glide and center-crops it. It rounds the corners
 * to an 8 dp radius and puts the result into the banner's ImageView without the fade animation.
 */
package com.selsaria.idphoto.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selsaria.idphoto.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // image_placeholder serves both as error and placeholder image
        Glide.with(context).load(path).centerCrop()
                .transform(new RoundedCornerTransform(context, 8))
                .error(R.color.image_placeholder)
                .placeholder(R.color.image_placeholder)
                .dontAnimate()
                .into(imageView);
    }
}
