/*
 * Generic read-only envelope for backend replies; callers build its type with
 * TypeToken<BaseBean<X>>, so T carries the concrete data type at runtime.
 */
package com.selsaria.idphoto.bean;

/**
 * 后台接口（/web/app/...）的响应外层：success 与 statusCode 为 1 同时成立才算成功，
 * 数据在 data，失败原因在 message
 */
public class BaseBean<T> {

    private boolean success;
    private int statusCode;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
