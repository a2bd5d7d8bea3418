/*
 * Reports whether external storage is usable.
 */
package com.selsaria.idphoto.utils;

import android.os.Environment;

/**
 * 存储卡状态
 */
public class StorageUtils {

    /**
     * 外部存储已挂载且可读写时返回 true
     */
    public static boolean isSdCardAvailable() {
        // Only MEDIA_MOUNTED counts; MEDIA_MOUNTED_READ_ONLY and every other state give false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
