/*
 * Converts dp to pixels with the system display density.
 */
package com.selsaria.idphoto.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp 转 px，按系统屏幕密度四舍五入
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5, stored as 28.
        return (int) (dpValue * density + 0.5f);
    }
}
