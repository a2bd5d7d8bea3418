/*
 * Read-only holder of one integer; the underscore field name has to equal the key in the response.
 */
package com.selsaria.idphoto.bean;

/**
 * GET /api/get_beauty_version 的响应：在线美颜模型的版本号，与本地 Beauty.BeautyVersion() 比较
 */
public class BeautyVersionBean {

    private int beauty_version;

    public int getBeauty_version() {
        return beauty_version;
    }
}
