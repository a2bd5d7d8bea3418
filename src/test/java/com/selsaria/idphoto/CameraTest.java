/*
 * Drives CameraZjzActivity under Robolectric with a Camera shadow that hands back a known JPEG.
 * @Before registers a back camera at id 0 and a front one at id 1, so the switch button has
 * somewhere to go. Each path (back shot, front shot, gallery pick) ends in photoOpened, which
 * waits for the MakingActivity intent and reads the file named by its image_path extra. Comparing
 * bytes checks what was saved, not just that a file exists.
 */
package com.selsaria.idphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.TextView;

import com.selsaria.idphoto.ui.activity.CameraZjzActivity;
import com.selsaria.idphoto.ui.activity.MakingActivity;
import com.selsaria.idphoto.utils.CameraUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera screen takes or picks the photo that MakingActivity opens with. */
@Config(shadows = CameraTest.JpegCamera.class)
public class CameraTest extends AppTestCase {

    /** Robolectric's camera hands the JPEG callback an empty array: this one hands it the test's JPEG. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        static byte[] jpeg;
        /**
         * The shadowed Camera itself, so the callback receives the same instance the app opened.
         */
        @RealObject
        Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback callback) {
            // The shutter and raw callbacks are never called; only the JPEG callback runs, and it
            // runs synchronously inside takePicture.
            callback.onPictureTaken(jpeg, camera);
        }
    }

    /**
     * A 40-wide, 60-high solid image; the front-camera check relies on these sizes swapping.
     */
    private final byte[] jpeg = Photos.jpeg(40, 60, Color.rgb(0, 160, 0));

    @Before
    public void twoCameras() throws Exception {
        JpegCamera.jpeg = jpeg;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // With ids 0 and 1, switching from the back camera must open id 1, which the test checks
        // through getLastOpenedCameraId.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    private static CameraZjzActivity camera() {
        // The cast selects the Parcelable overload, so the extra is present but null.
        Intent intent = new Intent(ZjzApp.getInstance(), CameraZjzActivity.class).putExtra("tab_content_bean", (android.os.Parcelable) null);
        return Robolectric.buildActivity(CameraZjzActivity.class, intent).setup().get();
    }

    /** The photo MakingActivity was opened with, once the screen has started it. */
    private static byte[] photoOpened(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The start of MakingActivity can arrive after other work on the looper, hence the wait.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent making = shadow.getNextStartedActivity();
        assertEquals(MakingActivity.class.getName(), making.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return Files.readAllBytes(Paths.get(making.getStringExtra("image_path")));
    }

    @Test
    public void takesAPhotoWithEitherCamera() throws Exception {
        CameraZjzActivity activity = camera();
        Views.click(activity.findViewById(R.id.btn_take_photo));
        // 后置：相机给的 JPEG 原样存成文件
        assertArrayEquals(jpeg, photoOpened(activity));

        Thread.sleep(1100); // 快门一秒内只认一次
        activity = camera();
        Views.click(activity.findViewById(R.id.btn_switch_camera));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Views.click(activity.findViewById(R.id.btn_take_photo));
        // 前置：转成竖向后重新编码，40x60 变 60x40
        byte[] rotated = photoOpened(activity);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the size into the options, without decoding pixels.
        BitmapFactory.decodeByteArray(rotated, 0, rotated.length, size);
        assertEquals(60, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    @Test
    public void picksAPhotoFromTheGallery() throws Exception {
        CameraZjzActivity activity = camera();
        Views.click(activity.findViewById(R.id.btn_from_gallery));
        // Reading the pick intent here consumes it, so photoOpened later sees only the
        // MakingActivity intent.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver then returns the test JPEG's bytes for this URI.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg));
        // Delivers the gallery's answer to the activity as the result of the pick request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertArrayEquals(jpeg, photoOpened(activity));
    }

    @Test
    public void focusesAndSaysWhenTheDeviceHasNoFlash() throws Exception {
        CameraZjzActivity activity = camera();
        Views.click(activity.findViewById(R.id.cameraPreview));
        // CameraUtils.getCamera returns the camera the screen opened; the tap on the preview must
        // have asked it to focus.
        assertTrue(shadowOf(CameraUtils.getCamera()).hasRequestedAutoFocus());
        Views.click(activity.findViewById(R.id.iv_light));
        assertEquals("当前设备不支持闪光灯", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
