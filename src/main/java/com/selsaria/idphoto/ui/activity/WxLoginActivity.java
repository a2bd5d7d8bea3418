/*
 * Login screen: both login buttons require the agreement checkbox, then a code from SignIn for
 * this device is posted to the backend. On success the returned user is stored as JSON under
 * PREFERENCE_USER_DATA, LoginEvent notifies subscribers such as MineFragment, and the screen
 * closes. On failure only the message is shown. The two document links open through
 * MineFragment.openDocument.
 */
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
import com.selsaria.idphoto.utils.BackendRequest;

import org.greenrobot.eventbus.EventBus;

import okhttp3.FormBody;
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
                // Reached only with the box ticked, so no code is requested and no login is posted
                // before the user agrees.
                login(SignIn.requestCode(ZjzApp.getInstance().getDeviceIdentifier()));
                break;
            case R.id.user_agreement:
                // openDocument takes 1 for the service agreement and any other value for the
                // privacy policy.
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
        BackendRequest.post("http://api.app.example/web/app/member/u/wxLogin", body,
                new TypeToken<BaseBean<UserBean>>() {
                }.getType(), new BackendRequest.Listener<UserBean>() {
                    @Override
                    public void onData(UserBean user) {
                        dismissProgressDialog();
                        // MineFragment writes the same key when it refreshes or clears the user,
                        // so this is the one stored copy.
                        PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", new Gson().toJson(user));
                        // Posted after storing, so subscribers that redraw from the stored user
                        // see the new one.
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }

                    @Override
                    public void onError(BaseBean<UserBean> bean, String message) {
                        // The screen stays open so the user can try again.
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
    }
}
