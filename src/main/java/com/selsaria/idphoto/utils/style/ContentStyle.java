/*
 * Supplies ToastUtils with the toast's position and a TextView built in code: white 14 sp text on
 * a rounded, semi-transparent dark background.
 */
package com.selsaria.idphoto.utils.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.selsaria.idphoto.utils.DensityUtils;

/**
 * Toast 样式：深色圆角底、白色文字，显示在屏幕下方居中
 */
public class ContentStyle {

    private final Context context;

    public ContentStyle(Context context) {
        // Keeps the Application context when one exists, so a style held statically by ToastUtils
        // does not keep an Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    public int getXOffset() {
        return 0;
    }

    /**
     * 距屏幕底部 80dp
     */
    public int getYOffset() {
        return DensityUtils.dp2px(80);
    }

    /**
     * 生成显示文字的视图
     */
    public TextView createView() {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(10), DensityUtils.dp2px(16), DensityUtils.dp2px(10));
        // A new drawable is made for each view, so no two toast views share one background
        // instance.
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC282828);
        background.setCornerRadius(DensityUtils.dp2px(20));
        textView.setBackground(background);
        return textView;
    }
}
