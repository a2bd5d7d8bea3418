/*
 * Base screen class that subclasses extend by supplying a layout id, listener setup and data
 * loading. It holds per-screen state that the hooks share: the inflated content view, a progress
 * dialog, an optional title bar found by id, and an EventBus registration that onDestroy undoes.
 * The public startActivity overloads and onBackPressed both play the same transition animation.
 * dispatchTouchEvent checks each tap before passing it on, and a tap outside the focused EditText
 * closes the soft keyboard.
 */
package com.selsaria.idphoto.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.event.AppEvent;
import com.selsaria.idphoto.ui.dialog.ProgressDialog;
import com.selsaria.idphoto.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base screen. onCreate runs setup in a fixed order: inflate the layout, bind views, create the
 * progress dialog, set up the title bar and listeners, register EventBus, then call initData.
 * Subclass hooks can therefore rely on views and the dialog already existing.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Root view inflated from getLayoutId in onCreate; set back to null in onDestroy.
     */
    protected View contentView;

    /**
     * Points at this instance from onCreate until onDestroy sets it to null; the public
     * startActivity overloads and getActivity read it.
     */
    protected Activity activity;
    /**
     * 标题栏
     */
    protected TitleBarView titleBar;
    /**
     * 进度对话框
     */
    private ProgressDialog progressDialog;
    private Toast toast;
    /**
     * Stays 0 when the layout has no title bar; otherwise holds the mode read from the title bar
     * before any default is applied to the bar.
     */
    protected int statusBarMode = 0;
    private Unbinder unbinder;

    /**
     * activity跳转
     *
     * @param mContext
     * @param mClss
     * @param pBundle
     */
    private void startActivity(Activity mContext, Class<? extends Activity> mClss, Bundle pBundle) {
        // Extras are copied into the intent only when a bundle is given, so a null bundle launches
        // with none; the transition is applied on this activity, with the same animation for enter
        // and exit.
        Intent intent = new Intent(mContext, mClss);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        mContext.startActivity(intent);
        this.overridePendingTransition(R.anim.activity_open, R.anim.activity_open);
    }

    /**
     * 注册EventBus
     *
     */
    protected void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // calls harmless; registration also needs at least one @Subscribe method, which onAppEvent
        // below provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 设置布局
     *
     * @return
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 加载初始数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Event
     *
     * @param mAppEvent
     */
    @Subscribe
    public void onAppEvent(AppEvent mAppEvent) {

    }

    /**
     * Subclasses return false to turn immersive mode off; initTitleBar passes the result to
     * setTitleBarImmersive only when a title bar exists.
     */
    protected boolean isTitleBarImmersive() {
        return true;
    }

    /**
     * Activity跳转
     *
     * @param mClss
     * @param bundle
     */
    public void startActivity(Class<? extends Activity> mClss, Bundle bundle) {
        // Uses the activity field as the launching context, so it works between onCreate and
        // onDestroy.
        startActivity(activity, mClss, bundle);
    }

    /**
     * Activity跳转
     *
     * @param mClss
     */
    public void startActivity(Class<? extends Activity> mClss) {
        startActivity(mClss, null);
    }

    /**
     * Returns the stored activity field, which is null after onDestroy.
     */
    public Context getActivity() {
        return activity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so moving or lifting a finger never closes the keyboard;
        // the event is always passed to super afterwards, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Reached only when the focused view is an EditText and shouldHideInput
                    // returned true, so v is non-null here.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 关闭进度条
     */
    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created; the animation is stopped before the
        // dialog is dismissed.
        if (progressDialog != null) {
            progressDialog.stopAnimation();
            progressDialog.dismiss();
        }
    }

    protected void initTitleBar() {
        titleBar = findViewById(R.id.titleBar);
        // Layouts without a titleBar view skip everything below.
        if (titleBar == null) return;
        statusBarMode = titleBar.getStatusBarModeType();
        // 未获取到状态栏模式时使用默认值
        if (statusBarMode <= 0) {
            // A mode of zero or less is replaced on the title bar with 102, while statusBarMode
            // keeps the value that was read.
            titleBar.setStatusBarModeType(102);
        }
        // The title bar's left button acts like the back key, so it closes the screen with the
        // same transition as onBackPressed.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        titleBar.setImmersible(this, true, true, true);
        setTitleBarImmersive(isTitleBarImmersive());
    }

    /**
     * Returns true when the touch lies outside the bounds of an EditText, and false for any other
     * view or null. Example: an EditText at window position (100, 200) sized 300 by 50 spans x 100
     * to 400 and y 200 to 250; a tap at (150, 220) gives false and the keyboard stays, a tap at
     * (50, 220) gives true. The comparisons are strict, so a tap exactly on an edge counts as
     * outside.
     */
    public boolean shouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            //根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }

        return false;
    }

    /**
     * Needs titleBar to be set; initTitleBar calls it only after finding the view.
     */
    public void setTitleBarImmersive(boolean immersive) {
        titleBar.setImmersive(immersive);
    }

    /**
     * 显示进度条
     *
     */
    public void showProgressDialog() {
        // Shows the dialog with an empty message.
        showProgressDialogWithMessage("");
    }

    /**
     * 显示带文字的进度条
     */
    public void showProgressDialogWithMessage(String msg) {
        // Does nothing before onCreate creates the dialog; the message is set after show, and the
        // animation starts last.
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setMessage(msg);
            progressDialog.startAnimation();
        }
    }

    /**
     * Looks up a string resource id and shows the text through showToast.
     */
    public void showToastRes(int id) {
        showToast(getResources().getString(id));
    }

    /**
     * 弹出提示
     *
     */
    public void showToast(String pMsg) {
        ToastUtils.show(pMsg);
    }

    @Override
    public void onBackPressed() {
        // Plays the same transition as startActivity when this screen closes.
        finish();
        this.overridePendingTransition(R.anim.activity_open, R.anim.activity_open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because View.inflate below and the public startActivity overloads use this
        // field.
        activity = this;
        // Hook that runs before the content view exists, for work that must happen before
        // setContentView.
        initBeforeLayout();
        contentView = View.inflate(activity, getLayoutId(), null);
        setContentView(contentView);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the content just set.
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        initTitleBar();
        // Runs before initData, with or without a titleBar.
        initListener();
        // Registered before initData, so events posted while data loads can already reach
        // onAppEvent.
        registerEventBus();
        initData(savedInstanceState);
    }

    /**
     * Empty by default; subclasses override it.
     */
    protected void initBeforeLayout() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // Unregistering stops EventBus from holding and calling into this destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            // Unbinding clears the view references ButterKnife set in onCreate.
            unbinder.unbind();
            unbinder = null;
        }
        titleBar = null;
        activity = null;
        contentView = null;
        // Called last; it still works after the fields above are cleared, because it reads only
        // progressDialog.
        dismissProgressDialog();
    }
}
