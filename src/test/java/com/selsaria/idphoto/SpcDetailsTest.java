/*
 * Opens the one-inch spec the way a user would: SpeListActivity for tab 1, a tap on its row, then
 * a SpcDetailsActivity built from the started intent. The test checks the spec texts, the colour
 * swatches drawn into bitmaps and the tutorial dots. It then takes the camera entry through the
 * feature check, the permission request and its answer, and the gallery entry through a pick
 * intent.
 */
package com.selsaria.idphoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.ui.activity.CameraZjzActivity;
import com.selsaria.idphoto.ui.activity.SpcDetailsActivity;
import com.selsaria.idphoto.ui.activity.SpeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** A spec's details as the spec list opens them, and the ways on to the camera and gallery. */
public class SpcDetailsTest extends AppTestCase {

    /**
     * The permissions in the order the activity requests them. assertArrayEquals is
     * order-sensitive, and the same array is fed back into onRequestPermissionsResult.
     */
    private static final String[] ALL = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** The details screen of the one-inch spec, opened from the spec list of type 1. */
    private SpcDetailsActivity openOneInch() throws Exception {
        // tab_id is passed as a String, not a number.
        Intent intent = new Intent(ZjzApp.getInstance(), SpeListActivity.class).putExtra("tab_id", "1");
        SpeListActivity list = Robolectric.buildActivity(SpeListActivity.class, intent).setup().get();
        View specs = list.findViewById(R.id.size_rl);
        waitFor(() -> Views.texts(specs).contains("一寸"));
        Views.clickRow(specs, "一寸");
        SpcDetailsActivity details = Robolectric.buildActivity(SpcDetailsActivity.class, nextStarted(list)).setup().get();
        // Waiting for five colour cells means the spec's data has been bound, not just the screen
        // created.
        waitFor(() -> ((RecyclerView) details.findViewById(R.id.rl_replaceBg)).getChildCount() == 5);
        return details;
    }

    /**
     * Draws the view into a new ARGB bitmap and reads its middle pixel, so the check sees the
     * colour the swatch really paints. The view must have a non-zero laid-out size, because
     * createBitmap rejects a width or height of 0.
     */
    private static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void showsTheSpecItsColoursAndTheTutorialDots() throws Exception {
        SpcDetailsActivity activity = openOneInch();
        assertEquals("一寸", ((TextView) activity.findViewById(R.id.tv_spe)).getText().toString());
        assertEquals("25 x 35 mm", ((TextView) activity.findViewById(R.id.tv_size)).getText().toString());
        assertEquals("295 x 413 px", ((TextView) activity.findViewById(R.id.tv_pixel)).getText().toString());
        // white, blue and red, as the data file lists them for the one-inch spec
        ViewGroup colours = activity.findViewById(R.id.rl_replaceBg);
        // Opaque ARGB values; only the first three of the five cells are checked.
        assertEquals(0xFFFFFFFF, centre(colours.getChildAt(0).findViewById(R.id.gv_color)));
        assertEquals(0xFF438EDB, centre(colours.getChildAt(1).findViewById(R.id.gv_color)));
        assertEquals(0xFFFF0000, centre(colours.getChildAt(2).findViewById(R.id.gv_color)));

        ViewGroup dots = activity.findViewById(R.id.ll_dot);
        // After setCurrentItem(2), dot 2 must show the selected picture and dot 0 the normal one.
        // Drawables are compared by their shared constant state, because each getDrawable call
        // returns a new object.
        assertEquals(4, dots.getChildCount());
        ((ViewPager) activity.findViewById(R.id.vp_course)).setCurrentItem(2);
        Object selected = activity.getResources().getDrawable(R.mipmap.point_selected).getConstantState();
        Object normal = activity.getResources().getDrawable(R.mipmap.point_normal).getConstantState();
        assertSame(normal, ((ImageView) dots.getChildAt(0)).getDrawable().getConstantState());
        assertSame(selected, ((ImageView) dots.getChildAt(2)).getDrawable().getConstantState());
    }

    @Test
    public void cameraAndGalleryOpenAfterTheChecks() throws Exception {
        SpcDetailsActivity activity = openOneInch();
        ShadowActivity shadow = shadowOf(activity);
        PackageManager pm = activity.getPackageManager();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // With no camera feature, the tap ends in a toast before any permission is requested.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        Views.click(activity.findViewById(R.id.ll_camera));
        assertEquals("相机未就绪，请检查", ShadowToast.getTextOfLatestToast());

        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Views.click(activity.findViewById(R.id.ll_camera));
        // The permission answer is played back by calling onRequestPermissionsResult by hand with
        // the same request code, 102.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(ALL, request.requestedPermissions);
        // 0 equals PERMISSION_GRANTED. A single denial, here the camera, is enough for the toast
        // and for no camera screen to open.
        activity.onRequestPermissionsResult(102, ALL, new int[]{0, 0, PackageManager.PERMISSION_DENIED});
        assertEquals("未获得相机权限，无法拍照", ShadowToast.getTextOfLatestToast());
        // With everything granted, CameraZjzActivity opens with the one-inch spec, id 1001.
        activity.onRequestPermissionsResult(102, ALL, new int[]{0, 0, 0});
        Intent camera = nextStarted(activity);
        assertEquals(CameraZjzActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(1001, ((TabContentBean) camera.getParcelableExtra("tab_content_bean")).getSpecId());

        // Permissions are granted at the application level, so the gallery tap finds them already
        // held and starts the pick intent for a result.
        shadowOf(ZjzApp.getInstance()).grantPermissions(ALL);
        Views.click(activity.findViewById(R.id.ll_gallery));
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
    }
}
