/*
 * Generic read-only envelope: the fields have getters but no setters, and T gives the type of the
 * payload held in result.
 */
package com.selsaria.idphoto.bean;

/**
 * 证件照接口（/api/...）的响应外层：code 为 200 时数据在 result，否则原因在 error
 */
public class Base1Bean<T> {

    private int code;
    private String error;
    private T result;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public T getResult() {
        return result;
    }
}
