// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk (the bytedance ad SDK), which no registry here
// serves: ads are not rebuilt; init does nothing and never calls back.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Never calls success or fail, unlike the SDK's init, which reports its result through the
     * callback.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
    }
}
