/*
 * Pairs a file name with an app key, both fixed at construction, with no accessors to read them
 * back.
 */
package com.selsaria.idphoto.bean;

public class Print {
    private String file_name;//	裁切后地址（不带水印的正式地址）
    private String app_key;//	App_key(用户唯一ID)

    public Print(String file_name, String app_key) {
        this.file_name = file_name;
        this.app_key = app_key;
    }

}
