/*
 * Reads the system ANDROID_ID setting through the context's content resolver as a per-device
 * identifier string.
 */
package com.selsaria.idphoto.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备唯一标识（ANDROID_ID），取不到时返回 null
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
