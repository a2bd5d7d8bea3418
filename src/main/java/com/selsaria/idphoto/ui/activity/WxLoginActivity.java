package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsaria.idphoto.base.BaseActivity;

/**
 * Skeleton: filled in by the screen issues.
 */
public class WxLoginActivity extends BaseActivity {
    ImageView wxLogin;
    TextView mobileLogin;
    CheckBox checkAgree;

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

    public void onViewClicked(View view) {
    }
}
