/*
 * Shows the support contacts held in ZjzApp's QQ info, which are two QQ numbers and an email
 * address, and acts on taps. A QQ row asks the system to open a chat with that number through an
 * mqqwpa URI, and the email row copies the address to the clipboard. The tap handlers read values
 * back from the text views filled in initData, so they act on whatever those views display.
 */
package com.selsaria.idphoto.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.base.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.tv_qq1)
    TextView tvQq1;
    @BindView(R.id.tv_qq2)
    TextView tvQq2;
    @BindView(R.id.tv_ems)
    TextView tvEms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no QQ info, the views keep their layout text, and the tap handlers then use that
        // text.
        if (ZjzApp.getInstance().getQqInfo() != null) {
            tvQq1.setText(ZjzApp.getInstance().getQqInfo().getQq1());
            tvQq2.setText(ZjzApp.getInstance().getQqInfo().getQq2());
            tvEms.setText(ZjzApp.getInstance().getQqInfo().getEmail());
        }
    }

    @OnClick({R.id.ll_qq1, R.id.ll_qq2, R.id.ll_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_qq1:
                openQqChat(tvQq1.getText().toString().trim());
                break;
            case R.id.ll_qq2:
                openQqChat(tvQq2.getText().toString().trim());
                break;
            case R.id.ll_email:
                copyEmailToClipboard();
                break;
        }
    }

    // 打开QQ并跳转指定联系人，需要QQ号
    private void openQqChat(String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        // If no installed app handles the mqqwpa scheme, startActivity throws
        // ActivityNotFoundException, which is caught here to show the install prompt.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            showToast("您还没有安装QQ，请先安装软件");
        }
    }

    //复制邮箱
    private void copyEmailToClipboard() {
        try {
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The trimmed address is stored as plain text under the label qw_zjz. Any failure,
            // including a null clipboard service, ends in the failure toast.
            ClipData myClip = ClipData.newPlainText("qw_zjz", tvEms.getText().toString().trim());
            myClipboard.setPrimaryClip(myClip);
            showToast("复制完成");
        } catch (Exception e) {
            showToast("复制失败请重试~");
        }
    }


}
