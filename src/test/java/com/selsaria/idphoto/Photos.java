/*
 * Builds the inputs the tests share: a one-colour JPEG written into the app cache, MakingActivity
 * started on it with the extras the camera screen passes, and the intent MakingActivity starts for
 * SaveActivity. shown turns an ImageView's drawable into its bitmap, so tests can wait for a new
 * photo by comparing bitmap identity. download fetches a made photo from its URL.
 */
package com.selsaria.idphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selsaria.idphoto.ui.activity.MakingActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/** Photos the tests take, and MakingActivity run on one up to its save, as the camera opens it. */
final class Photos {

    private Photos() {
    }

    /** A JPEG of one colour, as a camera would hand it over. */
    static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Even at quality 95, JPEG shifts channel values slightly, which is why the tests compare
        // colours against thresholds.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    static String write(String name, byte[] bytes) throws Exception {
        // Files go into the cache directory under the given name, so writing the same name again
        // replaces the earlier file. The absolute path is what MakingActivity receives as
        // image_path.
        File file = new File(ZjzApp.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file.getAbsolutePath();
    }

    /** MakingActivity on a photo, with the extras CameraZjzActivity gives it (no spec chosen yet). */
    static MakingActivity making(String imagePath) {
        Intent intent = new Intent(ZjzApp.getInstance(), MakingActivity.class)
                .putExtra("image_path", imagePath).putExtra("tab_content_bean", (android.os.Parcelable) null);
        return Robolectric.buildActivity(MakingActivity.class, intent).setup().get();
    }

    /** The bitmap the image view shows, or null while it shows none or a placeholder. */
    static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Any other drawable, such as a placeholder, counts as no photo.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** A green photo made on the online path and saved: the intent MakingActivity opens SaveActivity with. */
    static Intent saved() throws Exception {
        MakingActivity making = making(write("green.jpg", jpeg(300, 300, Color.rgb(0, 160, 0))));
        ImageView image = making.findViewById(R.id.iv_img);
        AppTestCase.waitFor(() -> shown(image) != null);
        // 标题栏右边的“保存”
        Views.click(((ViewGroup) making.findViewById(R.id.titleBar)).getChildAt(2));
        // On the online path the save intent is started at once, so it can be taken without
        // waiting.
        return shadowOf(making).getNextStartedActivity();
    }

    static Bitmap download(String url) throws Exception {
        // Reads the URL that the save bean carries. decodeStream returns null if the bytes are not
        // an image.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
