/*
 * Checks whether a path names an existing regular file.
 */
package com.selsaria.idphoto.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 路径为空或文件不存在时返回 false
     */
    public static boolean isFileExists(String path) {
        // Directories give false because isFile, not exists, is tested.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
