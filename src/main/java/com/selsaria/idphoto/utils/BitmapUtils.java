/*
 * Two bitmap helpers: beauty filtering handed to the local Beauty model, and drawing any Drawable
 * into a Bitmap.
 */
package com.selsaria.idphoto.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.idphoto.Beauty;
import com.selsaria.idphoto.bean.FairLevelBean;

/**
 * 位图工具
 */
public class BitmapUtils {

    /**
     * 本地美颜：按美白、磨皮、美型等级交给本地模型 Beauty 处理，返回新位图，原图不变。
     * intermediateResult 是在线接口返回的中间结果，本地模型用不到
     */
    public static Bitmap applyBeauty(FairLevelBean level, String intermediateResult, Bitmap bitmap) {
        // The three levels are passed straight through in this order; nothing is clamped or
        // checked here.
        return Beauty.process(bitmap, level.getSkinwhite(), level.getSkinsoft(), level.getFacelift());
    }

    /**
     * Drawable 转 Bitmap：BitmapDrawable 直接取其位图，其它按固有尺寸绘制到新位图上
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // This is the drawable's own bitmap, not a copy, so recycling or editing it affects the
        // drawable too.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a ColorDrawable, report -1; clamping to 1
        // keeps createBitmap from rejecting the size and yields a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's bounds as a side effect, and they are not restored
        // afterwards.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
