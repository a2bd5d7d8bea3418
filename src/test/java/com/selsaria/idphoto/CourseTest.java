/*
 * Builds CourseActivity, checks that its dot row follows the pager, then walks the camera button
 * through its gates in order. A removed SD card gives a toast before anything is asked. A mounted
 * card leads to a request for three permissions, and a partial grant gives a different toast. Only
 * after the app holds every permission does the click start CameraZjzActivity.
 */
package com.selsaria.idphoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.selsaria.idphoto.ui.activity.CameraZjzActivity;
import com.selsaria.idphoto.ui.activity.CourseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The tutorial's pages with dots, and its button on to the camera after the checks. */
public class CourseTest extends AppTestCase {

    @Test
    public void pagesWithDotsThenTheCameraOnceAllowed() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        ViewGroup dots = activity.findViewById(R.id.ll_dot);
        // Four dots in the row.
        assertEquals(4, dots.getChildCount());
        ((ViewPager) activity.findViewById(R.id.vp_course)).setCurrentItem(5);
        // Drawables loaded from the same resource share one constant state, so assertSame shows
        // dot 1 is displaying point_pressed.
        Object pressed = activity.getResources().getDrawable(R.drawable.point_pressed).getConstantState();
        assertSame(pressed, ((ImageView) dots.getChildAt(1)).getDrawable().getConstantState());

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Storage is checked first: with the card removed the click gives a toast and asks for
        // nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Views.click(activity.findViewById(R.id.ll_open_camera));
        assertEquals("SD卡不可用，请检查", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Views.click(activity.findViewById(R.id.ll_open_camera));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, asked);
        // The grant array lines up with asked: the READ_EXTERNAL_STORAGE entry is denied and the
        // other two are granted.
        activity.onRequestPermissionsResult(102, asked, new int[]{0, PackageManager.PERMISSION_DENIED, 0});
        assertEquals("未允许读写存储！", ShadowToast.getTextOfLatestToast());
        // nothing but the permission request was started
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Granted at the app level, so the next click finds every permission held and opens the
        // camera.
        shadowOf(ZjzApp.getInstance()).grantPermissions(asked);
        Views.click(activity.findViewById(R.id.ll_open_camera));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraZjzActivity.class.getName(), camera.getComponent().getClassName());
    }
}
