/*
 * Supplies a ViewPager with an endless run of image pages. getCount reports Integer.MAX_VALUE, and
 * instantiateItem picks the image by taking the position modulo the array length. Each call
 * inflates a fresh item_vp_course view, adds it to the container and returns it as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it.
 */
package com.selsaria.idphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.selsaria.idphoto.R;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private int[] imageResIds;
    private Context context;

    /**
     * pageIndexes is not stored. imageResIds must be non-empty, because an empty array makes the
     * modulo in instantiateItem throw ArithmeticException.
     */
    public MyPagerAdapter(List<Integer> pageIndexes, int[] imageResIds, Context context) {
        this.context = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        // 返回极大值以实现无限循环
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // 销毁View
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 初始化View
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vp_course, null);

        // 按位置循环设置图片资源
        ImageView imageView = view.findViewById(R.id.item_im);
        // The modulo wraps positions onto the array. With 3 images, position 7 shows
        // imageResIds[1] and position 9 shows imageResIds[0].
        imageView.setImageResource(imageResIds[position % imageResIds.length]);
        // 若视图已有父容器则先清空
        ViewGroup existingParent = (ViewGroup) view.getParent();
        if (existingParent != null) {
            existingParent.removeAllViews();
        }

        // 将视图添加到容器中
        container.addView(view);

        // The returned view is the object the pager later hands to isViewFromObject and
        // destroyItem.
        return view;
    }
}
