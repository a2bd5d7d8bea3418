/*
 * Wraps one Bundle in chained put calls for passing extras between activities.
 */
package com.selsaria.idphoto.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 链式构建 Bundle，用于 Activity 跳转时传参
 */
public class BundleBuilder {

    /**
     * Each builder owns one Bundle; putting an existing key again overwrites the earlier value.
     */
    private final Bundle bundle = new Bundle();

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    /**
     * 放入 Parcelable 对象（如 SaveBean）
     */
    public BundleBuilder put(String key, Parcelable value) {
        return putParcelable(key, value);
    }

    /**
     * Returns the same instance rather than a copy, so later puts on this builder still change it.
     */
    public Bundle build() {
        return bundle;
    }
}
