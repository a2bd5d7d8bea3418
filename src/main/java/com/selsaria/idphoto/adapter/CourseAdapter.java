/*
 * Pages through a list of image resource ids, one inflated page per id. Each page view is itself
 * the key object returned by instantiateItem, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.selsaria.idphoto.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.selsaria.idphoto.R;

import java.util.List;

public class CourseAdapter extends PagerAdapter {
    private Context context ;
    private List<Integer> imageIds;

    public CourseAdapter(List<Integer> imageIds, Context context) {
        this.imageIds = imageIds;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        //将数据绑定到一个Item view
        View imageLayout = View.inflate(context, R.layout.pager_course_item, null);

        ImageView imageView = imageLayout.findViewById(R.id.imageView);

        //将图片设置给视图
        imageView.setImageResource(imageIds.get(position));

        //将 Item view 添加到ViewPager
        container.addView(imageLayout);

        // The page view is returned as its own key, which is why isViewFromObject compares with
        // ==.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
