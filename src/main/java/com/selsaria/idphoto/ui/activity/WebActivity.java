/*
 * Minimal in-app browser: initData reads title and url from the extras, sets the title and loads
 * the url into the WebView.
 */
package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.base.BaseActivity;

/**
 * 网页：标题栏显示 "title"，WebView 打开 "url"（如服务协议、隐私协议）
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // With no extras, nothing is set or loaded, and the page stays blank.
        if (extras == null) return;
        titleBar.setTitleText(extras.getString("title", ""));
        WebView webView = findViewById(R.id.web_view);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(extras.getString("url", ""));
    }

    @Override
    protected void initListener() {
    }
}
