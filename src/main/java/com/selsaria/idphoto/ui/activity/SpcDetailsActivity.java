/*
 * Shows one photo specification passed in under "tab_content_bean" and lets the user start from
 * either the gallery or the camera. initBeforeLayout reads the spec, and initData fills in the
 * spec name, the millimetre and pixel sizes and the background colour list, then builds a
 * four-page tutorial pager with matching dot indicators. Each entry point checks the spec first,
 * then storage (and for the camera path, the camera), then runtime permissions. Request codes 101
 * and 102 tie a permission answer back to the gallery or camera path, and request code 0 ties the
 * picked image to handlePickedImage. The camera path ends in CameraZjzActivity with the spec, and
 * the gallery path ends in MakingActivity with the spec and the image path.
 */
package com.selsaria.idphoto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.adapter.Color0Adapter;
import com.selsaria.idphoto.adapter.MyPagerAdapter;
import com.selsaria.idphoto.base.BaseActivity;
import com.selsaria.idphoto.bean.ColorBean;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.utils.SpanUtils;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.CameraUtils;
import com.selsaria.idphoto.utils.UriUtils;
import com.selsaria.idphoto.utils.StorageUtils;
import com.selsaria.idphoto.utils.DensityUtils;
import com.selsaria.idphoto.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SpcDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_spe)
    TextView tvSpe;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_pixel)
    TextView tvPixel;
    @BindView(R.id.rl_replaceBg)
    RecyclerView rlReplaceBg;
    private Color0Adapter colorAdapter;
    /**
     * One dot per tutorial page, in page order; onPageSelected indexes it by page number, so it
     * must hold as many entries as pageImageIds.
     */
    private List<ImageView> dotViews = new ArrayList<>();
    /**
     * Filled with page indexes by setupViewPager and handed to the pager adapter; its size is the
     * modulus used in onPageSelected.
     */
    private List<Integer> pageNumbers = new ArrayList<>();


    /**
     * Tutorial page images in display order; the array length sets both the page count and the
     * number of dots.
     */
    private int[] pageImageIds = {R.mipmap.course1, R.mipmap.course3,
            R.mipmap.course2,R.mipmap.course4};


    /**
     * Background colours of the current spec; fillSpecInfo replaces it, and it stays empty when no
     * spec was passed.
     */
    private List<ColorBean> colorbeans = new ArrayList<>();
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    private MyPagerAdapter pagerAdapter;
    /**
     * Null when the launching intent had no extras or no spec; both click paths check it before
     * doing anything else.
     */
    private TabContentBean tabContentBean;


    @Override
    protected void initBeforeLayout() {
        // Reads the spec under the same key that SpeListActivity uses when it starts this screen.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            tabContentBean = extras.getParcelable("tab_content_bean");
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        fillSpecInfo();
        setupViewPager();
    }

    /**
     * Builds the pager over the page indexes and keeps the dots in step with the selected page; on
     * the first call pageNumbers becomes [0, 1, 2, 3] for the four images.
     */
    private void setupViewPager() {
        if (pageNumbers == null) {
            pageNumbers = new ArrayList<>();
        }
        for (int i = 0; i < pageImageIds.length; i++) {
            pageNumbers.add(i);
        }
        pagerAdapter = new MyPagerAdapter(pageNumbers, pageImageIds, this);
        vpCourse.setAdapter(pagerAdapter);
        addDotIndicators();
        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the selected position onto a page index, e.g. position 6 with 4 pages gives
                // dot 2; for positions below 4 it is the position itself.
                int currentPosition = position % pageNumbers.size();
                // Sets exactly one dot to the selected image and all the others to the normal one.
                for (int i = 0; i < pageImageIds.length; i++) {
                    if (currentPosition == i) {
                        dotViews.get(i).setImageResource(R.mipmap.point_selected);
                    } else {
                        dotViews.get(i).setImageResource(R.mipmap.point_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spc_details;
    }

    /**
     * Neither entry starts without a spec, because each later screen is handed tabContentBean.
     */
    @OnClick({R.id.ll_gallery, R.id.ll_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gallery:
                if (tabContentBean != null) {
                    checkStorageAndPick();
                } else {
                    showToast("规格信息有误！");
                }
                break;
            case R.id.ll_camera:
                if (tabContentBean != null) {
                    checkCameraThenStart();
                } else {
                    showToast("规格信息有误！");
                }
                break;
            default:
                break;
        }
    }

    // 检查相机与存储卡后打开相机
    private void checkCameraThenStart() {
        // The camera and SD-card checks run before any permission request, so a missing camera or
        // card is reported without a prompt.
        if (!CameraUtils.isCameraReady(this.getActivity())) {
            showToast("相机未就绪，请检查");
            return;
        }
        if (!StorageUtils.isSdCardAvailable()) {
            showToast("SD卡不可用，请检查");
            return;
        }
        startCamera();
    }

    // 检查存储卡后打开图库
    private void checkStorageAndPick() {
        if (!StorageUtils.isSdCardAvailable()) {
            showToast("SD卡不可用，请检查");
            return;
        }
        pickImageFromGallery();
    }

    /**
     * On API 23 and up, collects only the permissions not yet granted and requests them under code
     * 102; onRequestPermissionsResult then opens the camera screen. When all three are already
     * granted, or below API 23, it opens the camera screen directly with the spec.
     */
    private void startCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 102);
            } else {
                BundleBuilder builder = new BundleBuilder();
                builder.putParcelable("tab_content_bean", tabContentBean);
                startActivity(CameraZjzActivity.class, builder.build());
            }
        } else {
            BundleBuilder builder = new BundleBuilder();
            builder.putParcelable("tab_content_bean", tabContentBean);
            startActivity(CameraZjzActivity.class, builder.build());
        }
    }

    /**
     * Called only from fillSpecInfo, after colorbeans has been replaced; it creates a fresh
     * adapter each time and hands it that list.
     */
    private void initColorList() {
        colorAdapter = new Color0Adapter();
        rlReplaceBg.setAdapter(colorAdapter);
        colorAdapter.setColors(colorbeans);
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Continues a flow after the system permission dialog: code 101 goes on to the gallery picker
     * and code 102 to the camera screen, each only if no returned result was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 101:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.show("未允许读写存储！");
                        return;
                    }
                }
                // Same picker intent as pickImageFromGallery, with request code 0 so that
                // onActivityResult routes the result to handlePickedImage.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 0);
                break;
            case 102:
                for (int i = 0; i < permissions.length; i++) {
                    // The toast is chosen by position in the returned array: positions 0 and 1
                    // show the storage message, and position 2 shows the camera message.
                    if (i < 2 && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.show("未允许读写存储！");
                        return;
                    } else if (i <= 2 && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showTextRes(R.string.no_camera_permission);
                        return;
                    }
                }
                BundleBuilder builder = new BundleBuilder();
                builder.putParcelable("tab_content_bean", tabContentBean);
                startActivity(CameraZjzActivity.class, builder.build());
                break;
            default:
                break;
        }
    }

    /**
     * 从相册选择图片
     */
    private void pickImageFromGallery() {
        // Only the two storage permissions are checked here; any that is missing is requested
        // under code 101, and onRequestPermissionsResult opens the picker once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 101);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 0);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 0 is handled; a cancelled pick does nothing.
        if (resultCode == RESULT_OK && requestCode == 0) {
            handlePickedImage(data);
        }
    }

    /**
     * Turns the returned content Uri into a file path through UriUtils and opens MakingActivity
     * with that path and the spec. A null Uri, an empty path or any exception during the lookup
     * each end in a toast instead.
     */
    private void handlePickedImage(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            showToast("选择图片失败");
            return;
        }
        try {
            String imagePath = UriUtils.getPath(this, uri);
            if (!TextUtils.isEmpty(imagePath)) {
                BundleBuilder builder = new BundleBuilder();
                builder.putString("image_path", imagePath);
                builder.putParcelable("tab_content_bean", tabContentBean);
                startActivity(MakingActivity.class, builder.build());
            } else {
                showToast("图片获取失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片获取失败");
        }
    }


    /**
     * Does nothing when no spec was passed, leaving the views as laid out. Otherwise a width of 25
     * and a height of 35 show as "25 x 35 mm", and the pixel pair is shown the same way with "px".
     */
    private void fillSpecInfo() {
        if (tabContentBean != null) {
            tvSpe.setText(tabContentBean.getSpecName());
            SpanUtils sizeSpan = new SpanUtils();
            sizeSpan.append(tabContentBean.getWidthMm() + " x ");
            sizeSpan.append(tabContentBean.getHeightMm() + " mm");
            tvSize.setText(sizeSpan.create());
            SpanUtils pixelSpan = new SpanUtils();
            pixelSpan.append(tabContentBean.getWidthPx() + " x ");
            pixelSpan.append(tabContentBean.getHeightPx() + " px");
            tvPixel.setText(pixelSpan.create());
            // A new list takes a copy of the spec's colours, so the adapter holds this activity's
            // list rather than the list returned by the bean.
            colorbeans = new ArrayList<>();
            colorbeans.addAll(tabContentBean.getBackground_Color());
            initColorList();
        }
    }

    /**
     * Adds one dot per page and marks the first one selected, to match the pager's starting page
     * 0; DensityUtils converts the 6 dp side padding to pixels.
     */
    private void addDotIndicators() {
        for (int i = 0; i < pageImageIds.length; i++) {
            ImageView dotView = new ImageView(this);
            if (i == 0) {
                dotView.setImageResource(R.mipmap.point_selected);
            } else {
                dotView.setImageResource(R.mipmap.point_normal);
            }
            dotView.setPadding(DensityUtils.dp2px(6.0F), 0, DensityUtils.dp2px(6.0F), 0);
            dotViews.add(dotView);
            llDot.addView(dotView);
        }
    }
}
