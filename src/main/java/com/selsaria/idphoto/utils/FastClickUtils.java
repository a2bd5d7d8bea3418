/*
 * Debounces clicks app-wide with one shared timestamp.
 */
package com.selsaria.idphoto.utils;

/**
 * 防止重复点击
 */
public class FastClickUtils {

    // 两次点击的最小间隔（毫秒）
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime = 0;

    /**
     * 距上一次有效点击不足 1 秒时返回 true，此次点击不计为有效点击
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged: valid at 0 ms, rejected at 600 ms, valid
        // again at 1000 ms.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
