/*
 * Shows one order passed in the intent and drives its payment. initBeforeLayout reads the
 * parcelable order, initData fills the views from it and its SaveBean, and showState toggles the
 * pay bar from orderState. onViewClicked starts a PayClient payment, and whatever the outcome,
 * checkPayState asks the backend for the order again. When the state is "2", it refreshes order
 * lists through OrderListEvent and replaces this screen with PaySuccessActivity.
 */
package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aries.ui.view.radius.RadiusTextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.OrderBean;
import com.selsaria.idphoto.bean.SaveBean;
import com.selsaria.idphoto.event.OrderListEvent;
import com.selsaria.idphoto.utils.BackendRequest;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import okhttp3.FormBody;
import payment.PayClient;

/**
 * 订单详情（"order_bean"）：规格、状态、预览、尺寸、编号、时间和合计。待付款时 gotoPay 去支付，
 * 支付后向后台查询付款状态，已付款则打开支付结果页
 */
public class PayDetailsActivty extends BaseActivity {
    TextView tvSpe;
    TextView tvState;
    ImageView ivPic;
    ImageView ivPicPri;
    TextView tvSize;
    TextView tvOrderSn;
    TextView tvOrderTime;
    TextView tvPrice;
    TextView tvAllPrice;
    RadiusTextView gotoPay;
    LinearLayout llButtom;

    /**
     * Set before layout from the extras; a null value closes the screen in initData, so the later
     * methods rely on it being non-null.
     */
    private OrderBean order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected void initBeforeLayout() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = bundle.getParcelable("order_bean");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without an order there is nothing to show or pay, so the activity closes at once.
        if (order == null) {
            finish();
            return;
        }
        SaveBean save = order.getExpand_Json();
        // posi picks which background variant to show; both image lists are indexed by it and
        // bounds-checked separately, so a short or null list only leaves its own image empty.
        int posi = save.getPosi();
        // Without a spec, the name and size lines keep their layout defaults.
        if (save.getmBean() != null) {
            tvSpe.setText(save.getmBean().getSpecName());
            tvSize.setText("尺寸：" + save.getmBean().getWidthPx() + "x" + save.getmBean().getHeightPx() + "px | "
                    + save.getmBean().getWidthMm() + "x" + save.getmBean().getHeightMm() + "mm");
        }
        if (save.getmImgList() != null && posi < save.getmImgList().size()) {
            Glide.with(this).load(save.getmImgList().get(posi)).into(ivPic);
        }
        if (save.getmImgPList() != null && posi < save.getmImgPList().size()) {
            Glide.with(this).load(save.getmImgPList().get(posi)).into(ivPicPri);
        }
        tvOrderSn.setText("订单编号：" + order.getOrderSn());
        tvOrderTime.setText("下单时间：" + order.getAddTime());
        tvPrice.setText("单价：￥" + PriceFormatter.format(order.getOrderAmount()));
        // Both lines show orderAmount, so the total always equals the unit price.
        tvAllPrice.setText("合计：￥" + PriceFormatter.format(order.getOrderAmount()));
        showState();
    }

    private void showState() {
        // Only orderState "1" counts as unpaid; any other value, null included, shows as paid and
        // hides the pay bar.
        boolean unpaid = "1".equals(order.getOrderState());
        tvState.setText(unpaid ? "待付款" : "已付款");
        llButtom.setVisibility(unpaid ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked() {
        showProgressDialog();
        // Every outcome shows the message and re-checks the backend, which decides the order
        // state; the progress dialog shown above stays up until that reply arrives.
        PayClient.pay(order.getOrderSn(), order.getOrderAmount(), (paid, message) -> {
            showToast(message);
            checkPayState();
        });
    }

    /**
     * 向后台查询付款状态，已付款时打开支付结果页
     */
    private void checkPayState() {
        // The query uses the order's id, not its order number.
        FormBody body = new FormBody.Builder().add("orderId", order.getId()).build();
        BackendRequest.post("http://api.app.example/web/app/order/u/payState", body,
                new TypeToken<BaseBean<OrderBean>>() {
                }.getType(), new BackendRequest.Listener<OrderBean>() {
                    @Override
                    public void onData(OrderBean paid) {
                        dismissProgressDialog();
                        // Only the state is copied from the reply; the rest of the local order
                        // stays as it came in.
                        order.setOrderState(paid.getOrderState());
                        showState();
                        // State "2" is treated as paid; any other state just leaves this screen
                        // updated in place.
                        if ("2".equals(order.getOrderState())) {
                            // Tells subscribers such as OrderFragment to reload before this screen
                            // leaves.
                            EventBus.getDefault().post(new OrderListEvent());
                            Bundle extras = new BundleBuilder()
                                    .putString("order_sn", order.getOrderSn())
                                    .putString("order_time", order.getAddTime())
                                    .putString("pay_type", "微信支付")
                                    .build();
                            extras.putDouble("order_price", order.getOrderAmount());
                            startActivity(PaySuccessActivity.class, extras);
                            // Closing the details means back from the result page does not return
                            // to a paid order's pay screen.
                            finish();
                        }
                    }

                    @Override
                    public void onError(BaseBean<OrderBean> bean, String message) {
                        // Dismissed on both paths, because onViewClicked left the dialog open.
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
    }
}
