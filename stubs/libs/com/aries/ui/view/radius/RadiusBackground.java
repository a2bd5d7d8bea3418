// Part of the stand-in for the radius views of AriesHoo's UIWidget (com.aries.ui.view.radius), which
// no registry here serves: turns a view's plain colour background into a rounded one.
package com.aries.ui.view.radius;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

final class RadiusBackground {

    private RadiusBackground() {
    }

    /**
     * 布局里的 android:radius 作为圆角半径；纯色背景换成同色的圆角背景
     */
    static void apply(View view, AttributeSet attrs) {
        // Reads android:radius, unlike the library's views, which take rv_radius and other rv_
        // attributes.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        float radius = a.getDimension(0, 0f);
        a.recycle();
        if (radius > 0 && view.getBackground() instanceof ColorDrawable) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(((ColorDrawable) view.getBackground()).getColor());
            drawable.setCornerRadius(radius);
            view.setBackground(drawable);
        }
    }
}
