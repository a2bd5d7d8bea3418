// Stand-in for the payment service (the pay SDK that would take an order to the payment provider
// and report the result): no payment can be made here, so every request is answered "not paid".
package payment;

import android.os.Handler;
import android.os.Looper;

/**
 * 支付替身：pay 之后在主线程回调，总是答复未付款、未完成
 */
public class PayClient {

    public interface PayCallback {
        /**
         * @param paid    是否已付款（替身总为 false）
         * @param message 给用户看的结果
         */
        void onResult(boolean paid, String message);
    }

    public static void pay(String orderSn, double amount, PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false, "支付未完成"));
    }
}
