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
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.PriceFormatter;
import com.selsaria.idphoto.utils.ResponseDecoder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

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
        if (saveBean == null || saveBean.getmBean() == null) {
            finish();
            return;
        }
        int posi = saveBean.getPosi();
        if (saveBean.getmImgList() != null && posi < saveBean.getmImgList().size()) {
            Glide.with(this).load(saveBean.getmImgList().get(posi)).into(ivPic);
        }
        if (saveBean.getmImgPList() != null && posi < saveBean.getmImgPList().size()) {
            Glide.with(this).load(saveBean.getmImgPList().get(posi)).into(ivPicPb);
        }
        TabContentBean spec = saveBean.getmBean();
        tvSize.setText("电子照尺寸：" + spec.getWidthPx() + "x" + spec.getHeightPx() + "px");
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
        Request request = new Request.Builder()
                .url("http://api.app.example/web/app/papersSpec/u/specPrice").post(body).build();
        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showToast(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = ResponseDecoder.decode(response.body().string());
                BaseBean<Double> bean = new Gson().fromJson(json, new TypeToken<BaseBean<Double>>() {
                }.getType());
                runOnUiThread(() -> {
                    if (bean != null && bean.isSuccess() && bean.getData() != null) {
                        tvPrice.setText("￥" + PriceFormatter.format(bean.getData()));
                    } else if (bean != null) {
                        showToast(bean.getMessage());
                    }
                });
            }
        });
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
        Request request = new Request.Builder()
                .url("http://api.app.example/web/app/order/u/create").post(body).build();
        ZjzApp.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    showToast(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = ResponseDecoder.decode(response.body().string());
                BaseBean<OrderBean> bean = new Gson().fromJson(json, new TypeToken<BaseBean<OrderBean>>() {
                }.getType());
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (bean != null && bean.isSuccess() && bean.getStatusCode() == 1) {
                        EventBus.getDefault().post(new OrderListEvent());
                        startActivity(PayDetailsActivty.class, new BundleBuilder().put("order_bean", bean.getData()).build());
                    } else if (bean != null) {
                        showToast(bean.getMessage());
                    }
                });
            }
        });
    }
}
