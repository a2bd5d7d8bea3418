/*
 * Sends a form POST through the shared OkHttp client from ZjzApp and turns the asynchronous answer
 * into one callback on the main thread. The body is Base64-decoded by ResponseDecoder and then
 * parsed by Gson into the BaseBean type the caller passes. Only a parsed bean with isSuccess true
 * and statusCode 1 reaches onData; every other outcome reaches onError.
 */
package com.selsaria.idphoto.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.utils.toast.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台接口的表单 POST：答复经 ResponseDecoder 解码后按 BaseBean 解析，isSuccess 且 statusCode 为 1
 * 时在主线程交出 data，否则在主线程交出原因
 */
public class BackendRequest {

    /**
     * Both callbacks are always posted to the main looper, so implementations may touch views
     * directly.
     */
    public interface Listener<T> {
        void onData(T data);

        /**
         * bean 为后台的答复，网络不通或答复无法解析时为 null。默认提示原因
         */
        default void onError(BaseBean<T> bean, String message) {
            ToastUtils.show(message);
        }
    }

    /**
     * type must describe the whole BaseBean<T>, not just T, because Gson builds the wrapper from
     * it; the call returns at once and the result arrives later.
     */
    public static <T> void post(String url, FormBody body, Type type, Listener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(body).build();
        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure has no answer to pass, so bean is null here.
                main.post(() -> listener.onError(null, "网络异常，请检查网络后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String decodedResponse = ResponseDecoder.decode(response.body().string());
                BaseBean<T> baseBean;
                // Malformed JSON makes Gson throw; the exception is caught and handled like a
                // missing answer, so onError gets null and the generic message.
                try {
                    baseBean = new Gson().fromJson(decodedResponse, type);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    baseBean = null;
                }
                // Copied into a variable assigned once, because the lambdas below may only capture
                // effectively final locals.
                BaseBean<T> bean = baseBean;
                // Example: an answer with isSuccess true but statusCode 0 goes to onError with the
                // bean and its own message.
                if (bean != null && bean.isSuccess() && bean.getStatusCode() == 1) {
                    main.post(() -> listener.onData(bean.getData()));
                } else {
                    main.post(() -> listener.onError(bean, bean == null ? "数据有误" : bean.getMessage()));
                }
            }
        });
    }
}
