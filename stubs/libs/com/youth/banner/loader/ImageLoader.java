// Stand-in for com.youth.banner.loader.ImageLoader (com.youth.banner:banner 1.x), which no registry
// here serves: how the Banner shows one image, written from its callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载器：Banner 为每张图建一个 ImageView，再交给 displayImage 显示
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
