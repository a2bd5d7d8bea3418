/*
 * Profile tab: shows the stored user or a login prompt, and routes the menu rows. The displayed
 * user always comes from ZjzApp.getUserBean. Each write to PREFERENCE_USER_DATA here is followed
 * by showUser, and LoginEvent triggers the same redraw after WxLoginActivity stores a user.
 * initData also fetches the app info and hands its link to ZjzApp. openDocument is static, so the
 * login screen can open the same two documents.
 */
package com.selsaria.idphoto.ui.fragment;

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
import com.selsaria.idphoto.base.BaseFragment;
import com.selsaria.idphoto.bean.AppInfoBean;
import com.selsaria.idphoto.bean.BaseBean;
import com.selsaria.idphoto.bean.UserBean;
import com.selsaria.idphoto.event.LoginEvent;
import com.selsaria.idphoto.image.AvatarTransform;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.ui.activity.CourseActivity;
import com.selsaria.idphoto.ui.activity.CustomerServiceActivity;
import com.selsaria.idphoto.ui.activity.MainActivity;
import com.selsaria.idphoto.ui.activity.WebActivity;
import com.selsaria.idphoto.ui.activity.WxLoginActivity;
import com.selsaria.idphoto.utils.BackendRequest;
import com.selsaria.idphoto.utils.BundleBuilder;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.FormBody;

/**
 * “我的”页：登录的用户（未登录时点击登录），客服、教程、两个协议，退出登录。
 * 客服信息（QQ、邮箱）在这里向后台取，交给 ZjzApp.setQqInfo 供客服页显示。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private static final String BASE_URL = "http://api.app.example/web/app/";

    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvLogout;

    /**
     * 打开服务协议（1）或隐私协议（2），与 MainActivity 的协议对话框相同
     */
    public static void openDocument(BaseActivity activity, int type) {
        BundleBuilder builder = new BundleBuilder();
        // Any type other than 1 opens the privacy policy, for both the title and the url.
        builder.putString("title", type == 1 ? "服务协议" : "隐私协议");
        // Each document is chosen by a fixed protocolId appended to the query string.
        builder.putString("url", BASE_URL + "article/u/protocolInfo?protocolId="
                + (type == 1 ? "73a55975892d402bb70a6006a36f9875" : "b39456759fd741bba63e6e9ba0e1ad44"));
        activity.startActivity(WebActivity.class, builder.build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvLogout = view.findViewById(R.id.tv_logout);
        // One listener serves all seven rows; onClick tells them apart by view id.
        for (int id : new int[]{R.id.ll_user, R.id.tv_orders, R.id.tv_customer_service, R.id.tv_course,
                R.id.tv_user_agreement, R.id.tv_privacy, R.id.tv_logout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // 父类在最后调用 initData，此时控件已找到
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        showUser();
        loadAppInfo();
    }

    /**
     * 显示存着的用户；视图尚未创建时不做事（创建后 initData 会显示）
     */
    private void showUser() {
        if (tvNickname == null) return;
        UserBean user = ZjzApp.getInstance().getUserBean();
        tvNickname.setText(user == null ? "点击登录" : user.getNickname());
        tvLogout.setVisibility(user == null ? View.GONE : View.VISIBLE);
        // With a null model Glide shows the placeholder, since no fallback or error drawable is
        // set, and the circle crop applies either way.
        Glide.with(this).load(user == null ? null : user.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .transform(new AvatarTransform())
                .into(ivAvatar);
    }

    /**
     * 已同意协议且存有用户时，向后台刷新该用户（后台不认此用户即为未登录）；否则显示未登录
     */
    public void autoLoginIfAgreed() {
        UserBean user = ZjzApp.getInstance().getUserBean();
        // Without the agreement flag nothing is sent, but a stored user is still shown.
        if (!PreferenceWrapper.getInstance().getBoolean("IS_AGREEMENT", false) || user == null) {
            showUser();
            return;
        }
        FormBody body = new FormBody.Builder().add("memberId", user.getId()).build();
        BackendRequest.post(BASE_URL + "member/u/info", body, new TypeToken<BaseBean<UserBean>>() {
        }.getType(), new BackendRequest.Listener<UserBean>() {
            @Override
            public void onData(UserBean fresh) {
                // The fresh copy replaces the stored user before the redraw.
                PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", new Gson().toJson(fresh));
                showUser();
            }

            @Override
            public void onError(BaseBean<UserBean> bean, String message) {
                // 后台不认此用户即为未登录；网络不通时仍显示存着的用户
                if (bean != null) {
                    PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", "");
                }
                showUser();
            }
        });
    }

    /**
     * Redraws from the stored user after a login has saved it.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        showUser();
    }

    /**
     * 客服的 QQ 和邮箱
     */
    private void loadAppInfo() {
        BackendRequest.post(BASE_URL + "appexp/u/appInfo", new FormBody.Builder().build(),
                new TypeToken<BaseBean<AppInfoBean>>() {
                }.getType(), new BackendRequest.Listener<AppInfoBean>() {
                    @Override
                    public void onData(AppInfoBean info) {
                        // Only the link is kept; onError is empty, so a failure leaves whatever
                        // ZjzApp already had.
                        ZjzApp.getInstance().setQqInfo(info.getLink());
                    }

                    @Override
                    public void onError(BaseBean<AppInfoBean> bean, String message) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user:
                // 已登录时点头像不做事
                if (!ZjzApp.getInstance().isLoggedIn()) {
                    activity.startActivity(WxLoginActivity.class);
                }
                break;
            // This row and logout cast the host, so they need it to be MainActivity.
            case R.id.tv_orders:
                ((MainActivity) activity).showOrders();
                break;
            case R.id.tv_customer_service:
                activity.startActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_course:
                activity.startActivity(CourseActivity.class);
                break;
            case R.id.tv_user_agreement:
                openDocument(activity, 1);
                break;
            case R.id.tv_privacy:
                openDocument(activity, 2);
                break;
            // Logout itself is handled by the host activity.
            case R.id.tv_logout:
                ((MainActivity) activity).logout();
                break;
        }
    }
}
