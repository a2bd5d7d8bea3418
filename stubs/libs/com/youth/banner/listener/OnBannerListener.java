// Stand-in for com.youth.banner.listener.OnBannerListener (com.youth.banner:banner 1.x), which no
// registry here serves: the click on a banner image.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position 被点击的图片在 setImages 列表中的位置
     */
    void OnBannerClick(int position);
}
