/*
 * Runs the main screen: a bottom tab strip bound to a non-swiping pager holding the home, order
 * and mine pages, where the middle tab opens the camera instead of showing its page. initData
 * fills the page list, builds the tabs and pager, then shows the agreement dialog or starts the
 * SDKs. Opening the camera checks camera and storage, requests missing permissions under code 102,
 * and launches either directly or from the permission result. Page 1, the order page, is reached
 * only through showOrders, whose showingOrders flag stops the tab listener from turning that
 * switch into a camera launch.
 */
package com.selsaria.idphoto.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.ZjzApp;
import com.selsaria.idphoto.adapter.FragmentViewPagerAdapter;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.event.GotoHomeEvent;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.ui.dialog.AgreementDialog;
import com.selsaria.idphoto.ui.fragment.HomeFragment;
import com.selsaria.idphoto.ui.fragment.MineFragment;
import com.selsaria.idphoto.ui.fragment.OrderFragment;
import com.selsaria.idphoto.utils.custom.SpecialTab;
import com.selsaria.idphoto.utils.custom.SpecialTabRound;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.CameraUtils;
import com.selsaria.idphoto.utils.StorageUtils;
import com.selsaria.idphoto.utils.toast.ToastUtils;
import com.selsaria.idphoto.weight.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bottom_nav)
    PageNavigationView bottomNav;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Built in initBottomNav; onKeyDown dereferences it without a null check, so back-key handling
     * relies on initData having run first.
     */
    private NavigationController bottomTabController;
    /**
     * Pager pages in tab order: home at 0, order at 1, mine at 2; filled by initFragments before
     * initBottomNav hands the list to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept so refreshOrderFragment and showOrders can reload the order page; null until
     * initFragments runs.
     */
    private OrderFragment orderFragment;
    /**
     * True only for the duration of showOrders' setCurrentItem call, which lets the tab listener
     * tell that page switch apart from a user tapping the camera tab.
     */
    private boolean showingOrders;
    /**
     * Needed by the agreement callback and logout to restart the login check; assigned in
     * initFragments, which runs before the dialog can appear.
     */
    private MineFragment mineFragment;

    /**
     * Builds a regular tab with gray text when unselected and the primary text color when
     * selected; used for the home and mine tabs.
     */
    private BaseTabItem createTab(int drawableRes, int checkedRes, String title) {
        SpecialTab tab = new SpecialTab(this);
        tab.initialize(drawableRes, checkedRes, title);
        tab.setTextDefaultColor(getResources().getColor(R.color.gray));
        tab.setTextCheckedColor(getResources().getColor(R.color.primarytext));
        return tab;
    }



    /**
     * Same colors as createTab but uses the round tab view; the middle camera tab passes the same
     * icon for both states and an empty title.
     */
    private BaseTabItem createRoundTab(int drawableRes, int checkedRes, String title) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawableRes, checkedRes, title);
        mainTab.setTextDefaultColor(getResources().getColor(R.color.gray));
        mainTab.setTextCheckedColor(getResources().getColor(R.color.primarytext));
        return mainTab;
    }

    /**
     * Starts the camera screen with a null "tab_content_bean" extra. On API 23 and up, each of the
     * three permissions not yet granted is requested together under code 102 and the launch moves
     * to onRequestPermissionsResult. If all are already granted, or the API is below 23, the
     * screen opens at once.
     */
    private void openCameraOrRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);// 添加还未授予的权限
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);// 添加还未授予的权限
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 102);
            } else {
                BundleBuilder builder = new BundleBuilder();
                builder.putSerializable("tab_content_bean", null);
                startActivity(CameraZjzActivity.class, builder.build());
            }
        } else {
            BundleBuilder builder = new BundleBuilder();
            builder.putSerializable("tab_content_bean", null);
            startActivity(CameraZjzActivity.class, builder.build());
        }
    }

    /**
     * Blocks use of the screen until the terms are accepted: the dialog cannot be dismissed by
     * touching outside, and cancelling finishes this activity.
     */
    private void showAgreementDialog() {
        Dialog dialog = new AgreementDialog(this, R.style.dialog, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                // Stored flag makes initData skip this dialog on later launches and call initSdks
                // directly.
                PreferenceWrapper.getInstance().putBoolean("IS_AGREEMENT", true);
                ZjzApp.getInstance().initSdks();
                mineFragment.autoLoginIfAgreed();
            }

            @Override
            public void onOpenDocument(int type) {
                // Type 1 opens the service agreement and type 2 the privacy agreement in
                // WebActivity; any other type does nothing.
                switch (type) {
                    case 1: {
                        BundleBuilder builder = new BundleBuilder();
                        builder.putString("title", "服务协议");
                        builder.putString("url",
                                "http://api.app.example/web/app/article/u/protocolInfo?protocolId=73a55975892d402bb70a6006a36f9875");
                        startActivity(WebActivity.class, builder.build());
                        break;
                    }
                    case 2: {
                        BundleBuilder builder = new BundleBuilder();
                        builder.putString("title", "隐私协议");
                        builder.putString("url",
                                "http://api.app.example/web/app/article/u/protocolInfo?protocolId=b39456759fd741bba63e6e9ba0e1ad44");
                        startActivity(WebActivity.class, builder.build());
                        break;
                    }
                }
            }

            @Override
            public void onCancel() {
                MainActivity.this.finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Three tabs map one-to-one onto the three pager pages through setupWithViewPager, so tab
     * index and page index stay equal.
     */
    private void initBottomNav() {
        PageNavigationView.CustomBuilder builder = bottomNav.custom();
        builder.addItem(createTab(R.mipmap.icon_tab_home_d, R.mipmap.icon_tab_home_s, getResources().getString(R.string.text_menu_0)));
        builder.addItem(createRoundTab(R.mipmap.icon_tab_camera, R.mipmap.icon_tab_camera, ""));
        builder.addItem(createTab(R.mipmap.icon_tab_my_d, R.mipmap.icon_tab_my_s, getResources().getString(R.string.text_menu_2)));
        bottomTabController = builder.build();
        viewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
        bottomTabController.setupWithViewPager(viewPager);
        bottomTabController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                switch (index) {
                    case 0:
                        titleBar.setVisibility(View.VISIBLE);
                        titleBar.setBackgroundColor(getResources().getColor(R.color.primary));
                        break;
                    case 1:
                        // When showOrders moves the pager to page 1, the order page stays shown
                        // and the title bar keeps the visibility showOrders set.
                        if (showingOrders) break;
                        // the middle tab opens the camera and keeps the previous tab selected
                        bottomTabController.setSelect(old);
                        checkCameraAndOpen();
                        break;
                    case 2:
                        titleBar.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onRepeat(int index) {
                // Tab 1 stays selected only after showOrders, so tapping it again there opens the
                // camera instead of reloading the orders.
                if (index == 1) checkCameraAndOpen();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: camera readiness, then SD card
     * availability, each showing its own toast, before any permission request.
     */
    private void checkCameraAndOpen() {
        if (!CameraUtils.isCameraReady(this)) {
            showToast("相机未就绪，请检查");
        } else if (!StorageUtils.isSdCardAvailable()) {
            showToast("SD卡不可用，请检查");
        } else {
            openCameraOrRequestPermissions();
        }
    }

    /**
     * The order page stands at the camera tab's index and has no tab of its own: the mine page's
     * order entry shows it, reloaded, without opening the camera.
     */
    public void showOrders() {
        // Set before and cleared after setCurrentItem, so the flag only affects the tab callback
        // fired while switching to page 1.
        showingOrders = true;
        titleBar.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(1, false);
        showingOrders = false;
        // Reloads the order page each time it is shown; does nothing if initFragments has not
        // created it.
        refreshOrderFragment();
    }

    public void refreshOrderFragment() {
        if (orderFragment != null) {
            orderFragment.refreshOrderView();
        }
    }

    /**
     * Clears the stored user data, then reruns the mine page's login check so it reflects the
     * logged-out state; skipped before initFragments has run.
     */
    public void logout() {
        if (mineFragment != null) {
            PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", "");
            mineFragment.autoLoginIfAgreed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come first: initBottomNav gives the page list to the pager adapter, and the
        // agreement callback uses mineFragment.
        initFragments();
        initBottomNav();
        if (!PreferenceWrapper.getInstance().getBoolean("IS_AGREEMENT", false)) {
            showAgreementDialog();
        } else {
            ZjzApp.getInstance().initSdks();
        }
    }

    @Override
    protected void initListener() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.primary));
    }

    /**
     * Returns to the home tab when a GotoHomeEvent is posted; the null check covers events
     * arriving before initBottomNav.
     */
    @Subscribe
    public void onGotoHome(GotoHomeEvent event) {
        if (bottomTabController != null) {
            bottomTabController.setSelect(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First press of back on any tab but home goes to home instead of starting the exit
        // countdown.
        if (keyCode == KeyEvent.KEYCODE_BACK && bottomTabController.getSelected() != 0) {
            bottomTabController.setSelect(0);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Exit needs two presses within 2000 ms. Example: press at 10000 ms shows the toast
            // and stores 10000; a press at 11500 gives 1500 and exits, while one at 12500 gives
            // 2500, shows the toast again and stores 12500.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次将退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            for (int i = 0; i < permissions.length; i++) {
                // Any denied permission other than CAMERA is a storage permission, so it gets the
                // storage toast. Example: requested [WRITE, CAMERA] with results [granted, denied]
                // passes index 0 and reaches the camera toast at index 1.
                if (!Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show("未允许读写存储！");
                    return;
                }
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showTextRes(R.string.camera_permission_denied);
                    return;
                }
            }
            // Reached only when every requested permission was granted, giving the same launch as
            // the already-granted path.
            BundleBuilder builder = new BundleBuilder();
            builder.putSerializable("tab_content_bean", null);
            startActivity(CameraZjzActivity.class, builder.build());
        }
    }
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long lastBackPressTime = 0L;

    public void initFragments() {
        fragments.add(new HomeFragment());
        fragments.add(orderFragment = new OrderFragment());
        fragments.add(mineFragment = new MineFragment());
        // Reports an already logged-in user's id to analytics at startup.
        if (ZjzApp.getInstance().isLoggedIn()) {
            MobclickAgent.onProfileSignIn(ZjzApp.getInstance().getLoginUserId());
        }
        // With three pages, a limit of 3 keeps every page alive, so the pages keep their state
        // while switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }
}
