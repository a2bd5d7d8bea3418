/*
 * Shows a swipeable tutorial of four drawables with a row of dot indicators, and opens
 * CameraZjzActivity from the open-camera button once the device passes its checks. initData fills
 * the pager and builds the dots, and a page listener then keeps exactly one dot in the pressed
 * state. A click runs camera readiness, SD card availability and runtime permissions in that
 * order. Request code 102 links the permission request to its result callback, which opens the
 * camera screen only when every checked answer is a grant.
 */
package com.selsaria.idphoto.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.adapter.MyPagerAdapter;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.utils.CameraUtils;
import com.selsaria.idphoto.utils.DensityUtils;
import com.selsaria.idphoto.utils.StorageUtils;
import com.selsaria.idphoto.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity {


    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    /**
     * One dot per page, in page order; onPageSelected indexes this list by page number, so it must
     * stay as long as pageImageIds.
     */
    private List<ImageView> dotViews = new ArrayList<>();
    /**
     * Page numbers 0 to n-1, handed to the adapter together with the drawable ids.
     */
    private List<Integer> pageIndexes = new ArrayList<>();
    private int[] pageImageIds = new int[]{R.drawable.course01, R.drawable.course02,
            R.drawable.course03, R.drawable.course04,};
    private MyPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }


    /**
     * Builds one indicator per drawable and pre-selects the first, since the pager opens on page
     * 0. Each dot goes into both dotViews and the container, so the two share the same order. Each
     * dot gets equal left and right padding and none vertically.
     */
    private void addDots() {
        for (int i = 0; i < pageImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            //判断当前需要选中的页面
            if (i == 0) {
                imageView.setImageResource(R.drawable.point_pressed);//绘制选中状态
            } else {
                imageView.setImageResource(R.drawable.point_normal);//绘制未选中状态
            }
            //设置间距
            imageView.setPadding(DensityUtils.dp2px(6.0F), 0, DensityUtils.dp2px(6.0F), 0);
            dotViews.add(imageView);
            llDot.addView(imageView);

        }
    }


    @Override
    protected void initListener() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        if (pageIndexes == null) pageIndexes = new ArrayList<>();
        for (int i = 0; i < pageImageIds.length; i++) {
            pageIndexes.add(i);
        }
        pagerAdapter = new MyPagerAdapter(pageIndexes, pageImageIds, this);
        vpCourse.setAdapter(pagerAdapter);
        addDots();
        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Wraps the position into the page range, for example with 4 pages position 5
                // gives 1, then marks only that dot pressed and resets all the others.
                int temp = position % pageIndexes.size();
                for (int i = 0; i < pageImageIds.length; i++) {
                    if (temp == i) {
                        dotViews.get(i).setImageResource(R.drawable.point_pressed);
                    } else {
                        dotViews.get(i).setImageResource(R.drawable.point_normal);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 102 matches the code sent by requestPermissionsAndStart. A denial at entry 0 or 1 shows
        // the storage message. Because the i < 2 check runs first, the second branch can only fire
        // for entry 2. Any denial returns before the camera screen opens.
        if (requestCode == 102) {
            for (int i = 0; i < permissions.length; i++) {
                if (i < 2 && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show("未允许读写存储！");
                    return;
                }
                if (i <= 2 && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showTextRes(R.string.error_permission);
                    return;
                }
            }
            startActivity(CameraZjzActivity.class);
        }
    }


    @OnClick(R.id.ll_open_camera)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_camera:
                checkCameraAndStorage();
                break;
        }
    }

    /**
     * Hardware and storage are checked before permissions, so no permission dialog appears when
     * the camera or SD card is not usable.
     */
    private void checkCameraAndStorage() {
        if (!CameraUtils.isCameraReady(activity)) {
            showToast("相机未就绪，请检查");
            return;
        }
        if (!StorageUtils.isSdCardAvailable()) {
            showToast("SD卡不可用，请检查");
            return;
        }
        requestPermissionsAndStart();
    }

    private void requestPermissionsAndStart() {
        // Below Android 6.0 permissions are granted at install time, so the camera screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            // Only missing permissions are requested. When all three are already held, the camera
            // screen opens without a dialog and the result callback is never reached.
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 102);
            } else {
                startActivity(CameraZjzActivity.class);
            }

        } else {
            startActivity(CameraZjzActivity.class);
        }
    }

}
