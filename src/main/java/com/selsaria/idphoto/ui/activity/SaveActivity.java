/*
 * Final step before paying: shows the chosen variant's watermarked previews, the spec's sizes and
 * the price, and creates the order. The SaveBean arrives in the intent before layout. initData
 * checks it, fills the views and fetches the price by spec id. Placing an order posts the whole
 * SaveBean as JSON with the login user id, announces it with OrderListEvent and hands the returned
 * order to PayDetailsActivty.
 */
package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.OrderBean;
import com.selsaria.idphoto.bean.SaveBean;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.event.OrderListEvent;
import com.selsaria.idphoto.utils.BackendRequest;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import okhttp3.FormBody;

/**
 * 保存：所选背景色的带水印预览和排版、尺寸、价格和提示。ivReturn 返回修改，ivNull 下单并去支付
 */
public class SaveActivity extends BaseActivity {
    ImageView ivPic;
    ImageView ivPicPb;
    TextView tvSize;
    TextView tvHdSize;
    TextView tvPrice;
    TextView tvWarn;

    /**
     * Carries the spec (mBean), the image lists and the selected index posi; it goes whole into
     * the order, and PayDetailsActivty and OrderFragment read it back through getExpand_Json.
     */
    private SaveBean saveBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save;
    }

    @Override
    protected void initBeforeLayout() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            saveBean = bundle.getParcelable("save_info");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both the bean and its spec are required, because the size lines and the price lookup
        // read the spec without further checks.
        if (saveBean == null || saveBean.getmBean() == null) {
            finish();
            return;
        }
        int posi = saveBean.getPosi();
        // posi indexes both the preview list and the layout list; each is checked on its own, so a
        // short or missing list only leaves that image empty.
        if (saveBean.getmImgList() != null && posi < saveBean.getmImgList().size()) {
            Glide.with(this).load(saveBean.getmImgList().get(posi)).into(ivPic);
        }
        if (saveBean.getmImgPList() != null && posi < saveBean.getmImgPList().size()) {
            Glide.with(this).load(saveBean.getmImgPList().get(posi)).into(ivPicPb);
        }
        TabContentBean spec = saveBean.getmBean();
        tvSize.setText("电子照尺寸：" + spec.getWidthPx() + "x" + spec.getHeightPx() + "px");
        // Example: a spec of 295x413 px at 25x35 mm and 300 ppi shows 电子照尺寸：295x413px and
        // 冲印尺寸：25x35mm（300dpi）.
        tvHdSize.setText("冲印尺寸：" + spec.getWidthMm() + "x" + spec.getHeightMm() + "mm（" + spec.getPpi() + "dpi）");
        tvWarn.setText("预览图带水印，付款后可下载无水印的电子照和排版照");
        loadPrice(spec.getSpecId());
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReturn: //返回修改
                onBackPressed();
                break;
            case R.id.ivNull: //下单
                createOrder();
                break;
        }
    }

    /**
     * 价格：规格所属类型的价格
     */
    private void loadPrice(int specId) {
        FormBody body = new FormBody.Builder().add("specId", String.valueOf(specId)).build();
        // The lambda handles only the data, so tvPrice is written only when a price comes back.
        BackendRequest.post("http://api.app.example/web/app/papersSpec/u/specPrice", body,
                new TypeToken<BaseBean<Double>>() {
                }.getType(), (Double price) -> tvPrice.setText("￥" + PriceFormatter.format(price)));
    }

    /**
     * 在后台下单（expandJson 为 SaveBean 的 JSON），成功后打开订单详情去支付
     */
    private void createOrder() {
        showProgressDialog();
        FormBody body = new FormBody.Builder()
                .add("memberId", ZjzApp.getInstance().getLoginUserId())
                .add("expandJson", new Gson().toJson(saveBean))
                .build();
        BackendRequest.post("http://api.app.example/web/app/order/u/create", body,
                new TypeToken<BaseBean<OrderBean>>() {
                }.getType(), new BackendRequest.Listener<OrderBean>() {
                    @Override
                    public void onData(OrderBean order) {
                        dismissProgressDialog();
                        // Lets subscribed order lists reload so the new unpaid order appears
                        // there.
                        EventBus.getDefault().post(new OrderListEvent());
                        // This screen stays under the details, so going back returns here.
                        startActivity(PayDetailsActivty.class, new BundleBuilder().put("order_bean", order).build());
                    }

                    @Override
                    public void onError(BaseBean<OrderBean> bean, String message) {
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
    }
}
