/*
 * Camera screen that takes a photo or picks one from the gallery and passes its file path to
 * MakingActivity. Clicks routed through onViewClicked start a capture with takePhoto, open the
 * gallery, switch cameras, toggle the flash or trigger autofocus. A captured JPEG goes through
 * onPictureTaken to saveJpegBytes, or is rotated and sent to saveBitmap; each writes a file on a
 * background thread and then returns to the UI thread to open MakingActivity with image_path and
 * the tabContentBean read in initExtras. A gallery pick comes back through onActivityResult with
 * request code 102 and is handled by handlePickedImage. The preview runs from onStart to onStop,
 * and progressDialog and toast are shared UI state that onDestroy clears.
 */
package com.selsaria.idphoto.ui.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.ui.dialog.ProgressDialog;
import com.selsaria.idphoto.utils.BundleBuilder;
import com.selsaria.idphoto.utils.CameraUtils;
import com.selsaria.idphoto.utils.FastClickUtils;
import com.selsaria.idphoto.utils.FileUtils;
import com.selsaria.idphoto.utils.UriUtils;
import com.selsaria.idphoto.utils.toast.ToastUtils;
import com.selsaria.idphoto.weight.CameraPreview;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CameraZjzActivity extends AppCompatActivity {

    /**
     * Read from the launching intent in initExtras and forwarded unchanged to MakingActivity under
     * the same key. It stays null when the intent carries no extras.
     */
    private TabContentBean tabContentBean;

    private Unbinder unbinder;

    @BindView(R.id.cameraPreview)
    CameraPreview cameraPreview;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_light)
    ImageView iv_light;
    @BindView(R.id.iv_jg)
    ImageView iv_jg;

    /**
     * Created in onCreate after binding. The progress helpers do nothing while it is null.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the last custom toast so that showToast can cancel it before showing a new one, and so
     * that onDestroy can cancel it.
     */
    private Toast toast;

    /**
     * Resolves the gallery result URI to a file path through UriUtils and opens MakingActivity
     * with that path. A null URI, an empty path or any exception only shows a message and leaves
     * this screen open.
     */
    private void handlePickedImage(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            showMessage("选择图片失败");
            return;
        }

        try {
            String path = UriUtils.getPath(this, data);
            if (TextUtils.isEmpty(path)) {
                showMessage("图片获取失败");
                return;
            }

            BundleBuilder builder = new BundleBuilder();
            builder.putString("image_path", path);
            builder.putParcelable("tab_content_bean", tabContentBean);

            startActivity(MakingActivity.class, builder.build());
            // Finishing removes this screen from the back stack, so pressing back in
            // MakingActivity does not return to the camera.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("图片获取失败");
        }
    }

    /**
     * Reports whether the app may post notifications, and showMessage uses the answer to choose a
     * toast style. Below KitKat it returns true. From KitKat up to but not including N, it calls
     * AppOpsManager.checkOpNoThrow by reflection with the OP_POST_NOTIFICATION code, this app's
     * uid and its package, then compares the result with MODE_ALLOWED. From N onward it asks
     * NotificationManagerCompat.
     */
    private boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
        return true;
    }

    /**
     * Camera JPEG callback. The preview is stopped first so it stays on the captured frame. When
     * isBackCamera is true, the raw bytes are written unchanged. Otherwise the bytes are decoded,
     * rotated and re-encoded.
     */
    private void onPictureTaken(byte[] bytes, Camera camera) {
        camera.stopPreview();
        if (cameraPreview.isBackCamera()) {
            saveJpegBytes(bytes);
        } else {
            // Progress is shown here because saveBitmap does not show it itself, unlike
            // saveJpegBytes. The callbacks in saveBitmap hide it.
            showProgress();
            Bitmap originBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (originBitmap == null) {
                hideProgress();

                showMessage("图片保存失败");
                return;
            }

            // 旋转成当前屏幕显示的方向
            Matrix matrix = new Matrix();
            // A 270-degree rotation swaps width and height, so a decoded 640x480 frame becomes a
            // 480x640 bitmap. The final true argument applies filtering while resampling.
            matrix.postRotate(270);
            Bitmap bitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
            if (bitmap == null) {
                hideProgress();

                showMessage("图片保存失败");
            } else {
                saveBitmap(bitmap);
            }
        }
    }

    /**
     * Writes the JPEG bytes unchanged on a new thread, then returns to the UI thread to hide
     * progress. From there it either opens MakingActivity or shows a failure message.
     */
    private void saveJpegBytes(final byte[] bytes) {
        showProgress();

        // 使用线程将图片保存至SD卡
        new Thread() {
            // Only hides the progress. The failure message comes from onImageSaved, which also
            // runs after a write error.
            private void onImageSaveError() {
                CameraZjzActivity.this.hideProgress();
            }

            // Runs on the UI thread. A file that exists counts as saved and is passed to
            // MakingActivity as image_path, together with the same tabContentBean.
            private void onImageSaved(String fileName) {
                CameraZjzActivity.this.hideProgress();
                if (FileUtils.isFileExists(fileName)) {
                    BundleBuilder builder = new BundleBuilder();
                    builder.putString("image_path", fileName);
                    builder.putParcelable("tab_content_bean", tabContentBean);
                    CameraZjzActivity.this.startActivity(MakingActivity.class, builder.build());
                    CameraZjzActivity.this.finish();
                } else {
                    CameraZjzActivity.this.showMessage("图片保存失败");
                }
            }

            @Override
            public void run() {
                FileOutputStream fos = null;
                // 获取到SD中存储图片的位置
                //Android SDK版本是不是10 . 10以上。10一下
                String baseDir = "";
                // From Android 10 (Q), files go under the app's external cache directory. Below
                // that, they go under DCIM on shared external storage. Both use a qwzjz folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    baseDir = getExternalCacheDir().getAbsolutePath() + File.separator + "qwzjz";
                } else {
                    baseDir = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator
                            + "qwzjz";
                }

                // The file name becomes .../qwzjz/IMG_qwzjz<millis>.jpg, so captures taken in
                // different milliseconds get different files.
                File path = new File(baseDir);
                // 判断文件是否存在，不存在则创建
                if (!path.exists()) {
                    // mkdirs also creates any missing parent directories.
                    path.mkdirs();
                }
                // 图像保存位置、名称
                String fileName = path.getAbsolutePath() + File.separator + "IMG_qwzjz" + System.currentTimeMillis() + ".jpg";
                // 图像要写入的文件
                File picture = new File(fileName);

                try {
                    fos = new FileOutputStream(picture);
                    // 写入文件
                    fos.write(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A partly written file must not pass for a saved picture in onImageSaved.
                    picture.delete();

                    // This code runs on the worker thread, while the progress dialog must be
                    // changed on the UI thread, so the callback is posted with runOnUiThread.
                    runOnUiThread(() -> onImageSaveError());
                } finally {
                    //关闭资源
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // The broadcast and onImageSaved sit in finally, so they run after a write
                    // error too. onImageSaved then decides success only by whether the file
                    // exists, and the catch above removes a failed one.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileName))));

                    runOnUiThread(() -> onImageSaved(fileName));
                }
            }
        }.start();
    }

    /**
     * Encodes the rotated bitmap as JPEG at quality 100 on a new thread. It writes the file using
     * the same folder and naming rules as saveJpegBytes. Results return to the UI thread through
     * onImageGenerateError and onImageSaved.
     */
    private void saveBitmap(final Bitmap bitmap) {
        new Thread() {
            // Hides progress and shows a retry message. It is posted when encoding produces no
            // bytes and when the write fails.
            private void onImageGenerateError() {
                CameraZjzActivity.this.hideProgress();
                CameraZjzActivity.this.showMessage("图片生成失败，请重试");
            }

            private void onImageSaved(String fileName) {
                CameraZjzActivity.this.hideProgress();
                if (FileUtils.isFileExists(fileName)) {
                    BundleBuilder builder = new BundleBuilder();
                    builder.putString("image_path", fileName);
                    builder.putParcelable("tab_content_bean", tabContentBean);
                    CameraZjzActivity.this.startActivity(MakingActivity.class, builder.build());
                    CameraZjzActivity.this.finish();
                } else {
                    CameraZjzActivity.this.showMessage("图片保存失败");
                }
            }

            @Override
            public void run() {
                // 创建一个字节数组输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // 将字节数组输出流转化为字节数组byte[]
                byte[] imagedata = baos.toByteArray();
                if (imagedata == null || imagedata.length <= 0) {
                    runOnUiThread(() -> onImageGenerateError());
                }
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FileOutputStream fos = null;
                // 获取到SD中存储图片的位置
                //Android SDK版本是不是10 . 10以上。10一下
                String baseDir = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    baseDir = getExternalCacheDir().getAbsolutePath() + File.separator + "qwzjz";
                } else {
                    baseDir = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator
                            + "qwzjz";
                }

                File path = new File(baseDir);
                // 判断文件是否存在，不存在则创建
                if (!path.exists()) {
                    path.mkdirs();
                }
                // 图像保存位置、名称
                String fileName = path.getAbsolutePath() + File.separator + "IMG_qwzjz" + System.currentTimeMillis() + ".jpg";
                // 图像要写入的文件
                File picture = new File(fileName);

                try {
                    fos = new FileOutputStream(picture);
                    // 写入文件
                    fos.write(imagedata);
                } catch (Exception e) {
                    e.printStackTrace();
                    picture.delete();

                    runOnUiThread(() -> onImageGenerateError());
                } finally {
                    //关闭资源
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Asks the media scanner to index the file path, whether or not the write
                    // succeeded.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileName))));

                    runOnUiThread(() -> onImageSaved(fileName));
                }
            }
        }.start();
    }

    /**
     * Replaces any visible custom toast with a new one built from a rounded TextView. It appears
     * at the bottom, shifted 250 px upward. Cancelling first keeps toasts from piling up when
     * messages arrive in quick succession.
     */
    private void showToast(String message) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        TextView textView = new TextView(this);
        //对TextView对象设置布局参数
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //设置背景资源
        textView.setBackgroundResource(R.drawable.shape___282828_25);
        //设置文本显示的颜色
        textView.setTextColor(Color.WHITE);
        //设置内边距
        textView.setPadding(30, 20, 30, 20);
        //设置文本显示的内容
        textView.setText(message);

        toast = new Toast(this);
        toast.setView(textView);
        toast.setGravity(Gravity.BOTTOM, 0, 250);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Disabling the preview view keeps taps on it from reaching the autofocus branch of
     * onViewClicked during the capture.
     */
    private void takePhoto() {
        cameraPreview.setEnabled(false);

        Camera camera = CameraUtils.getCamera();
        // Only the JPEG callback is passed, and the shutter and raw callbacks are null. So
        // onPictureTaken receives compressed bytes.
        camera.takePicture(null, null, (data, camera1) -> onPictureTaken(data, camera1));
    }

    /**
     * Builds an explicit intent, attaches the bundle when there is one, and applies
     * slide_left_in_right as both the enter and exit transition. The public overloads at the end
     * route here with this activity as the context.
     */
    private void startActivity(Activity context, Class<? extends Activity> targetClass, Bundle bundle) {
        Intent intent = new Intent(context, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);

        overridePendingTransition(R.anim.slide_left_in_right, R.anim.slide_left_in_right);
    }

    /**
     * Called in onCreate before the layout is set, so tabContentBean is ready before any click or
     * result handler can forward it.
     */
    protected void initExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tabContentBean = extras.getParcelable("tab_content_bean");
        }
    }

    /**
     * Does nothing until progressDialog exists. It is called from the save callbacks and from
     * onDestroy.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.stopAnimation();
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        showProgressWithMessage("");
    }

    /**
     * The empty message passed by showProgress still replaces any earlier text.
     */
    public void showProgressWithMessage(String message) {
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setMessage(message);
            progressDialog.startAnimation();
        }
    }

    /**
     * Uses ToastUtils when notifications are disabled and the custom toast from showToast
     * otherwise.
     */
    public void showMessage(String message) {
        if (!isNotificationEnabled(this)) {
            ToastUtils.show(message);
        } else {
            showToast(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 102, the gallery pick started in onViewClicked, are
        // handled. A cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) { // 从相册获取照片返回
                handlePickedImage(data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initExtras();

        setContentView(R.layout.activity_camera_zjz);

        // Binding must come after setContentView so that ButterKnife can find the views of
        // activity_camera_zjz.
        unbinder = ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After unbind, the bound view fields are null. onStart and onStop check cameraPreview for
        // null before using it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        // Dismisses a dialog that is still showing, for example when the activity is destroyed
        // while a save thread is running.
        hideProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (cameraPreview != null) {
            cameraPreview.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    @OnClick({R.id.btn_take_photo, R.id.btn_from_gallery, R.id.btn_switch_camera, R.id.iv_back, R.id.iv_light, R.id.cameraPreview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo: //拍照
                // takePhoto is skipped when FastClickUtils reports a fast click.
                if (!FastClickUtils.isFastClick()) {
                    takePhoto();
                }
                break;
            case R.id.btn_from_gallery: //从相册获取照片
                Intent gallery = new Intent(Intent.ACTION_PICK, null);
                gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // This value, 102, must match the request code that onActivityResult checks.
                startActivityForResult(gallery, 102);
                break;
            case R.id.btn_switch_camera: //切换前后置摄像头
                cameraPreview.switchCamera();
                break;
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.iv_light: //闪光灯
                // toggleFlash returns the new flash state, which selects the on or off icon.
                boolean supportFlash = CameraUtils.isFlashSupported(this);
                if (supportFlash) {
                    boolean lightOpened = cameraPreview.toggleFlash();
                    iv_light.setImageResource(lightOpened ? R.mipmap.icon_flash_on : R.mipmap.icon_flash_off);
                } else {
                    showMessage(getResources().getString(R.string.device_not_support_flash_light));
                }
                break;
            case R.id.cameraPreview: //对焦
                cameraPreview.autoFocus();
                break;
        }
    }

    /**
     * Starts the target with this activity as the context. The single-argument overload below
     * passes no extras.
     */
    public void startActivity(Class<? extends Activity> targetClass, Bundle bundle) {
        startActivity(this, targetClass, bundle);
    }

    @SuppressWarnings("unused")
    public void startActivity(Class<? extends Activity> targetClass) {
        startActivity(targetClass, null);
    }
}
