/*
 * Base fragment that inflates its layout only once and returns the same root view each time the
 * view is recreated; it binds ButterKnife again on every onCreateView and unbinds in
 * onDestroyView. EventBus registration happens on first inflation and lasts until onDestroy, and
 * every AppEvent received calls initData again. Each onViewCreated makes a new progress dialog and
 * then calls initData, so data loading runs once per view creation and once per event.
 */
package com.selsaria.idphoto.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selsaria.idphoto.event.AppEvent;
import com.selsaria.idphoto.ui.dialog.ProgressDialog;
import com.selsaria.idphoto.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 这是一个Fragment的基类
 *
 */
public abstract class BaseFragment extends Fragment {

    private Toast toast;
    /**
     * 进度对话框
     */
    private ProgressDialog progressDialog;
    /**
     * 活动对象
     */
    protected BaseActivity activity;

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 加载数据，在视图创建后及收到事件时调用
     */
    protected void initData() {

    }

    /**
     * Inflated view kept after the view is destroyed, so onCreateView can return it again; cleared
     * only in onDestroy.
     */
    private View rootView;
    private Unbinder unbinder;

    /**
     * Casts the host, so a host that is not a BaseActivity throws ClassCastException; returns null
     * when the fragment is not attached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * 关闭进度条
     *
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.stopAnimation();
            progressDialog.dismiss();
        }
    }

    /**
     * 显示进度条
     */
    public void showProgressDialog() {
        showProgressDialogWithMessage("");
    }

    /**
     * 显示带文字的进度条
     */
    public void showProgressDialogWithMessage(String msg) {
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setMessage(msg);
            progressDialog.startAnimation();
        }
    }

    /**
     * 弹出提示
     */
    public void showToast(String pMsg) {
        ToastUtils.show(pMsg);
    }

    /**
     * 收到事件时重新加载数据
     */
    @Subscribe
    public void onAppEvent(AppEvent event) {
        // Runs initData for every AppEvent, whatever it carries; in the default @Subscribe mode it
        // runs on the thread that posted the event.
        initData();
    }

    protected void onBeforeInflate() {

    }

    protected void onViewInflated() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new dialog for each view, since onDestroyView dismisses the previous one.
        progressDialog = new ProgressDialog(getContext());
        initData();
    }

    // 已缓存根布局时直接复用，避免重新加载
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set on every call, including when the cached root view is reused.
        activity = (BaseActivity) getActivity();
        View mRootView;
        if (rootView != null) {
            mRootView = rootView;
            // A view can have only one parent, so the cached root is removed from the container it
            // was left in before it is returned again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Binds again because onDestroyView unbound the views; onBeforeInflate, onViewInflated
            // and EventBus registration are skipped on this path.
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
        // Runs only on first inflation, never when the root view is reused.
        onBeforeInflate();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Registered once here and undone only in onDestroy, so the fragment keeps receiving
        // events while its view is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = mRootView;
        onViewInflated();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder = null;
        activity = null;
        // Dropping the cached view makes the next onCreateView inflate anew.
        rootView = null;
        toast = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated makes a new dialog, so this one must not stay shown.
        dismissProgressDialog();
        // Unbinds after every view destruction; onCreateView binds again on both of its paths.
        unbinder.unbind();
    }
}
