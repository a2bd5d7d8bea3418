/*
 * Undoes the server's Base64 transport encoding.
 */
package com.selsaria.idphoto.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 还原后台的传输编码：后台把 JSON 正文按 UTF-8 做 Base64 编码后下发
 */
public class ResponseDecoder {

    /**
     * 返回解码后的 JSON 文本
     */
    public static String decode(String body) {
        // DEFAULT accepts line breaks in the input; text that is not valid Base64 makes decode
        // throw IllegalArgumentException.
        byte[] bytes = Base64.decode(body, Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
