/*
 * A ViewPager that changes pages only from code; setCurrentItem still works.
 */
package com.selsaria.idphoto.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager，只能由代码（底部栏、Tab）切换页面
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截，触摸交给子视图
        return false;
    }

    /**
     * Returning false also tells the parent the event was not consumed, so a touch on an empty
     * pager area passes up the view tree.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不处理滑动
        return false;
    }
}
