/*
 * Checks MainActivity as started from the manifest's launch intent: the bottom bar's labels, the
 * agreement dialog that shows until IS_AGREEMENT is stored true, the camera button's device and
 * permission checks, and back-key handling. launch builds the activity the way the launcher would,
 * and launchAgreed stores the flag first so the dialog stays away. The agreement links and the
 * camera button open other screens through started intents, which nextStarted reads back.
 * Permission answers are fed by calling onRequestPermissionsResult directly, because Robolectric
 * only records the request and shows no system prompt.
 */
package com.selsaria.idphoto;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.selsaria.idphoto.event.GotoHomeEvent;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.ui.activity.CameraZjzActivity;
import com.selsaria.idphoto.ui.activity.MainActivity;
import com.selsaria.idphoto.ui.activity.WebActivity;
import com.selsaria.idphoto.ui.dialog.AgreementDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start, its bottom bar, the agreement dialog, the camera button and going back. */
public class StartTest extends AppTestCase {

    /**
     * The permissions in the order the camera button requests them; assertArrayEquals compares
     * order too, so reordering the request breaks the test.
     */
    private static final String[] ALL = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** The launcher activity the manifest names, as the app starts. */
    private static MainActivity launch() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so the cast below
        // fails if the launcher stops being MainActivity.
        Intent launch = ZjzApp.getInstance().getPackageManager().getLaunchIntentForPackage(ZjzApp.getInstance().getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static MainActivity launchAgreed() {
        // Stored before launch, so the activity already sees the flag when it is created and shows
        // no agreement dialog.
        PreferenceWrapper.getInstance().putBoolean("IS_AGREEMENT", true);
        return launch();
    }

    @Test
    public void firstStartShowsTheAgreementUntilAgreed() {
        MainActivity activity = launch();
        // Only the labelled tabs add text, because texts skips empty TextViews: the camera button
        // at child 1 shows none, so three children give two texts.
        assertEquals(Arrays.asList("首页", "我的"), Views.texts(activity.findViewById(R.id.bottom_nav)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());

        // Both links start WebActivity with title and url extras, and the dialog is still showing
        // after them, as checked below.
        Views.click(dialog.findViewById(R.id.user_agreement));
        Intent web = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("服务协议", web.getStringExtra("title"));
        // Only the end of the url is compared, so a change of host does not break this check.
        assertTrue(web.getStringExtra("url").endsWith("protocolInfo?protocolId=73a55975892d402bb70a6006a36f9875"));
        Views.click(dialog.findViewById(R.id.privacy_policy));
        assertEquals("隐私协议", nextStarted(activity).getStringExtra("title"));
        assertTrue(dialog.isShowing());

        // btn_know both dismisses the dialog and stores IS_AGREEMENT; the relaunch after it adds
        // no dialog, so the count of shown dialogs stays at 1.
        Views.click(dialog.findViewById(R.id.btn_know));
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceWrapper.getInstance().getBoolean("IS_AGREEMENT", false));
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancellingTheAgreementEndsTheApp() {
        MainActivity activity = launch();
        // btn_cancel finishes the activity without storing the flag, so the first-start test's
        // dialog would show again on the next start.
        Views.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceWrapper.getInstance().getBoolean("IS_AGREEMENT", false));
    }

    @Test
    public void theCameraButtonChecksTheDeviceAsksForPermissionsThenOpensTheCamera() {
        MainActivity activity = launchAgreed();
        View cameraButton = ((ViewGroup) activity.findViewById(R.id.bottom_nav)).getChildAt(1);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The device check comes before any permission request: with no camera feature, the click
        // only leaves the toast below.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        Views.click(cameraButton);
        assertEquals("相机未就绪，请检查", ShadowToast.getTextOfLatestToast());
        // the middle button is no page: home stays selected
        assertEquals(0, pager.getCurrentItem());

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Both device conditions hold for the second click, which then requests the three
        // permissions with request code 102.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Views.click(cameraButton);
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(ALL, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // One denied grant among the three is enough for the refusal toast; 0 is
        // PERMISSION_GRANTED, so {0, 0, 0} grants everything and starts the camera.
        activity.onRequestPermissionsResult(102, ALL, new int[]{0, 0, PackageManager.PERMISSION_DENIED});
        assertEquals("未允许使用相机！", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(102, ALL, new int[]{0, 0, 0});
        Intent camera = nextStarted(activity);
        assertEquals(CameraZjzActivity.class.getName(), camera.getComponent().getClassName());
        // Opened from the bottom bar, the camera gets no tab_content_bean, unlike a spec picked
        // from the list.
        assertNull(camera.getParcelableExtra("tab_content_bean"));
    }

    @Test
    public void backReturnsHomeBeforeWarningOfTheExitAndGotoHomeSelectsHome() {
        MainActivity activity = launchAgreed();
        ViewGroup nav = activity.findViewById(R.id.bottom_nav);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Child 2 is the 我的 tab, which is page 2 of the pager because the camera button at child 1
        // is no page; that page hides the title bar.
        Views.click(nav.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.titleBar).getVisibility());

        // The first back from another page returns home and shows the title bar again without any
        // toast; only a back press on home gives the exit warning, and both presses return true as
        // consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.titleBar).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次将退出", ShadowToast.getTextOfLatestToast());

        Views.click(nav.getChildAt(2));
        // Posting GotoHomeEvent on the default EventBus moves the pager from page 2 back to 0.
        EventBus.getDefault().post(new GotoHomeEvent());
        assertEquals(0, pager.getCurrentItem());
    }
}
