/*
 * Shows the result of a completed payment. The price, order number, order time and payment method
 * are read from the launching intent's extras before the layout is set. They are then written into
 * the bound views when data setup runs. The home button posts a go-home event and opens the main
 * screen.
 */
package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.event.GotoHomeEvent;
import com.selsaria.idphoto.utils.SpanUtils;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @BindView(R.id.tvPayInfo)
    TextView tvPayInfo;
    @BindView(R.id.llPayMsg)
    LinearLayout llPayMsg;

    /**
     * Set only in initBeforeLayout; a missing key gives 0 for the price and an empty string for
     * the others.
     */
    private double orderPrice;
    private String orderSn;
    private String orderTime;
    private String payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initBeforeLayout() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderPrice = bundle.getDouble("order_price", 0);
            orderSn = bundle.getString("order_sn","");
            orderTime = bundle.getString("order_time","");
            payType = bundle.getString("pay_type","");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The currency sign and the amount go in as separate pieces at sizes 14 and 20. The amount
        // uses Java's double-to-string form, so a price of 25 shows as "25.0".
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("￥");
        spanUtils.setFontSize(14, true);
        spanUtils.append(orderPrice+"");
        spanUtils.setFontSize(20, true);
        tvPayPrice.setText(spanUtils.create());
        tvOrderSn.setText("订单编号："+orderSn);
        tvOrderTime.setText("下单时间："+orderTime);
        tvPaymentMethod.setText("支付方式："+payType);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btnGoHome)
    public void onViewClicked() {
        // Posting to the default bus comes before the main screen is started, so registered
        // go-home subscribers are notified first.
        EventBus.getDefault().post(new GotoHomeEvent());
        startActivity(MainActivity.class);
    }
}
