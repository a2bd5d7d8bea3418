/*
 * Shows app-wide toasts from static state. init stores the Application and the style. show moves
 * to the main thread if needed, cancels the last toast, builds a new one with the style's view and
 * position, and lets the ToastHandler veto showing it.
 */
package com.selsaria.idphoto.utils.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.selsaria.idphoto.utils.style.ContentStyle;

/**
 * 全局 Toast：在 Application 中 init 后任意线程可调用，新消息替换还在显示的旧消息
 */
public class ToastUtils {

    private static Application application;
    private static ContentStyle style;
    private static ToastHandler toastHandler = new ToastHandler();
    private static Toast toast;

    public static void init(Application app, ContentStyle contentStyle) {
        application = app;
        style = contentStyle;
    }

    public static void setToastHandler(ToastHandler handler) {
        toastHandler = handler;
    }

    /**
     * 显示文字，未 init 或文字为空时不显示
     */
    public static void show(CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Toast 只能在主线程创建
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The same text is posted and checked again on the main thread, so a caller on a
            // worker thread returns before the toast exists.
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        Toast newToast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        TextView view = style.createView();
        view.setText(text);
        newToast.setView(view);
        newToast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        // Stored even when intercepted, so the next show still cancels it.
        toast = newToast;
        if (!toastHandler.intercept(newToast, text)) {
            newToast.show();
        }
    }

    /**
     * 显示字符串资源
     */
    public static void showTextRes(int id) {
        // Skipped before init, because the resources come from the stored Application.
        if (application != null) {
            show(application.getResources().getText(id));
        }
    }
}
