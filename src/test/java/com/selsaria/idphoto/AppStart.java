/*
 * Opens the app's launcher activity on a simulated phone and renders what it shows. start() marks
 * storage as mounted and a camera as present, then resolves the launcher class from the package
 * manager and builds that activity. It pumps the main looper for about two seconds, then passes
 * the decor view, and any dialog still showing, to draw(). draw() measures each root, centres it
 * on one shared 1080x1920 canvas, and printTexts walks the visible tree.
 */
package com.selsaria.idphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;


/**
 * The README's start command (mvn test -Pstart), not part of the test run: starts the stand-in
 * servers, launches the app's launcher activity as the manifest names it, prints the texts on
 * screen and writes a picture of the screen to target/start.png.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        {
            // The host device: a camera and mounted storage, as on a phone.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // Both device properties are set before the activity is built, so its first checks see
            // them.
            shadowOf(ZjzApp.getInstance().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
            // The launch intent follows the manifest's launcher entry; with no such entry this is
            // null and the next line throws.
            Intent launch = ZjzApp.getInstance().getPackageManager()
                    .getLaunchIntentForPackage(ZjzApp.getInstance().getPackageName());
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Twenty rounds of 100 ms sleep give background replies time to post to the main
            // looper, and idleMainLooper then runs what they posted.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            System.out.println("== " + activity.getClass().getSimpleName());
            draw(screen, canvas);
            // A dialog has its own window, so it is drawn in a second pass over the activity on
            // the same canvas.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog " + dialog.getClass().getSimpleName());
                draw(dialog.getWindow().getDecorView(), canvas);
            }
            // The path is relative to the working directory; if target is missing,
            // FileOutputStream throws.
            File out = new File("target/start.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("== picture: " + out.getAbsolutePath());
        }
    }

    private static void draw(View root, Canvas canvas) {
        // AT_MOST lets a root be smaller than the canvas, which is what makes a dialog centre
        // rather than fill.
        root.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Example: a 900x600 dialog on the 1080x1920 canvas lands at (90, 660).
        int left = (canvas.getWidth() - root.getWidth()) / 2;
        int top = (canvas.getHeight() - root.getHeight()) / 2;
        // save and restore keep this translate from shifting the next root drawn on the same
        // canvas.
        canvas.save();
        canvas.translate(left, top);
        root.draw(canvas);
        canvas.restore();
        // Texts print depth-first in child order, after the picture is drawn.
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so nothing under it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager's other pages lie beside the shown one, off the screen.
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    printTexts(child);
                }
            }
        }
    }
}
