/*
 * A hook that sees each styled toast before ToastUtils shows it; the base class lets every toast
 * through.
 */
package com.selsaria.idphoto.utils.toast;

import android.widget.Toast;

/**
 * Toast 显示前的拦截点，子类可覆写 intercept 自行处理
 */
public class ToastHandler {

    /**
     * 返回 true 表示已拦截，ToastUtils 不再显示这个 Toast；默认不拦截
     */
    public boolean intercept(Toast toast, CharSequence message) {
        return false;
    }
}
