package com.selsaria.idphoto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.UserBean;
import com.selsaria.idphoto.event.LoginEvent;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.ui.fragment.MineFragment;
import com.selsaria.idphoto.utils.ResponseDecoder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import signin.SignIn;

/**
 * 登录页：勾选同意协议后，微信授权码交给后台换成用户，存入 PREFERENCE_USER_DATA，
 * 发出 LoginEvent 后关闭。
 */
public class WxLoginActivity extends BaseActivity {
    ImageView wxLogin;
    TextView mobileLogin;
    CheckBox checkAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
            case R.id.mobile_login:
                // 只提供微信登录，手机号登录也走微信登录
                if (!checkAgree.isChecked()) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                login(SignIn.requestCode(ZjzApp.getInstance().getDeviceIdentifier()));
                break;
            case R.id.user_agreement:
                MineFragment.openDocument(this, 1);
                break;
            case R.id.privacy_policy:
                MineFragment.openDocument(this, 2);
                break;
        }
    }

    private void login(String code) {
        showProgressDialog();
        FormBody body = new FormBody.Builder().add("code", code).build();
        Request request = new Request.Builder()
                .url("http://api.app.example/web/app/member/u/wxLogin")
                .post(body).build();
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
                String decodedResponse = ResponseDecoder.decode(response.body().string());
                BaseBean<UserBean> baseBean = new Gson().fromJson(decodedResponse, new TypeToken<BaseBean<UserBean>>() {
                }.getType());
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (baseBean != null && baseBean.isSuccess() && baseBean.getStatusCode() == 1) {
                        PreferenceWrapper.getInstance().putString2("PREFERENCE_USER_DATA", new Gson().toJson(baseBean.getData()));
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    } else {
                        showToast(baseBean.getMessage());
                    }
                });
            }
        });
    }
}
