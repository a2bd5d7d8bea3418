package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aries.ui.view.radius.RadiusTextView;

import com.selsaria.idphoto.base.BaseActivity;

/**
 * Skeleton: filled in by the screen issues.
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

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked() {
    }
}
