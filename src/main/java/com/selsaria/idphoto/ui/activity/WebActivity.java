package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;

import com.selsaria.idphoto.base.BaseActivity;

/**
 * Skeleton: filled in by the screen issues.
 */
public class WebActivity extends BaseActivity {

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
}
