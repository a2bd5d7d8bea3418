/*
 * Drives MakingActivity under Robolectric on a 300x300 one-colour green JPEG written by Photos,
 * then checks the bitmap that iv_img shows pixel by pixel. The beauty version that
 * StubServers.photo() reports picks the path. By default the rl_online panel shows and
 * cut_check_pic makes the photo. With beautyVersion set to 1, ll_local shows and sdk_cut_pic runs
 * with the local whitening slider. Each step that remakes the photo is followed by waitFor until
 * the shown bitmap is a different object, because the work finishes off the test thread. Colour
 * checks use loose thresholds because JPEG compression and scaling shift channel values.
 */
package com.selsaria.idphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.bean.SaveBean;
import com.selsaria.idphoto.ui.activity.MakingActivity;
import com.selsaria.idphoto.ui.activity.SaveActivity;
import com.selsaria.idphoto.ui.fragment.ClothesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.servers.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MakingActivity on both paths of the beauty version, its error path and its save. */
public class MakingTest extends AppTestCase {

    /**
     * Shorthand for the red channel, used in every whiteness check below: the green photo has red
     * near 0, so red above 60 means the pixel moved towards white.
     */
    private static int red(int c) {
        return Color.red(c);
    }

    /** Versions differ: cut_check_pic makes the photo in the first spec (one inch, 295x413 px); colours; save. */
    @Test
    public void onlinePathShowsTheMadePhotoInTheSpecsSizeAndSavesTheChosenColour() throws Exception {
        MakingActivity activity = Photos.making(Photos.write("green.jpg", Photos.jpeg(300, 300, Color.rgb(0, 160, 0))));
        ImageView image = activity.findViewById(R.id.iv_img);
        // The photo is made asynchronously. Until it arrives the view holds no drawable or a
        // placeholder, and Photos.shown reports both as null.
        waitFor(() -> Photos.shown(image) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_online).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_local).getVisibility());
        Bitmap shown = Photos.shown(image);
        // 照片是方的，显示的是规格比例 295:413，中间是照片的绿色，上角是第一个背景色（白）
        assertEquals(295f / 413f, shown.getWidth() / (float) shown.getHeight(), 0.01f);
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.green(centre) > 120 && red(centre) < 60);
        assertTrue(red(shown.getPixel(2, 2)) > 240);

        // 第二个颜色（蓝）
        RecyclerView colours = activity.findViewById(R.id.rl_replace_bg);
        assertEquals(5, colours.getAdapter().getItemCount());
        Views.click(activity.findViewById(R.id.second_button));
        // A RecyclerView creates no child views until it is measured and laid out, so Views.layout
        // forces a 1000x200 size to make getChildAt(1) exist.
        Views.layout(colours, 1000, 200);
        Views.click(colours.getChildAt(1));
        // A new Bitmap object means the remake finished. The null check covers a moment when a
        // placeholder is shown in between.
        waitFor(() -> Photos.shown(image) != shown && Photos.shown(image) != null);
        assertTrue(Color.blue(Photos.shown(image).getPixel(2, 2)) > 180);

        // 美白 5 级后重做：cut_check_pic 做出的照片里人像各通道向白靠近
        ((SeekBar) activity.findViewById(R.id.seekbar_mb1)).setProgress(1000);
        // plain is taken before back is clicked, because clicking back is what remakes the photo
        // with the new whitening level. The point at three quarters of the height lies in the
        // portrait, where red starts below 40.
        Bitmap plain = Photos.shown(image);
        assertTrue(red(plain.getPixel(plain.getWidth() / 2, plain.getHeight() * 3 / 4)) < 40);
        Views.click(activity.findViewById(R.id.back));
        waitFor(() -> Photos.shown(image) != plain && Photos.shown(image) != null);
        Bitmap fair = Photos.shown(image);
        assertTrue(red(fair.getPixel(fair.getWidth() / 2, fair.getHeight() * 3 / 4)) > 60);

        // Child 2 of the title bar is the save entry on its right. On the online path the save
        // intent is started at once, so getNextStartedActivity needs no waiting.
        Views.click(((android.view.ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2));
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        SaveBean bean = save.getParcelableExtra("save_info");
        // Position 1 is the blue colour chosen above. 1001 is the first spec's id, which is used
        // because the intent carried no spec.
        assertEquals(1, bean.getPosi());
        assertEquals(1001, bean.getmBean().getSpecId());
        // Index 1 of the image list matches posi 1. The URL is fetched over the network and must
        // decode at the spec's full 295x413 size.
        Bitmap made = Photos.download(bean.getmImgList().get(1));
        assertEquals(295, made.getWidth());
        assertEquals(413, made.getHeight());

        // 保存页回来后再重做：新照片显示在制作页，不再打开保存页
        ((SeekBar) activity.findViewById(R.id.seekbar_mb1)).setProgress(0);
        Views.click(activity.findViewById(R.id.back));
        waitFor(() -> Photos.shown(image) != fair && Photos.shown(image) != null);
        // The coordinates taken from fair still apply, because the remade photo has the same spec
        // size. With progress back at 0, red falls below 40 again.
        assertTrue(red(Photos.shown(image).getPixel(fair.getWidth() / 2, fair.getHeight() * 3 / 4)) < 40);
        // The earlier save intent was already taken by getNextStartedActivity, so any intent here
        // would be a new one.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** A clothes cell shows its picture, and choosing it sends its key to cut_change_clothes. */
    @Test
    public void aChosenClothesCellDressesTheMadePhoto() throws Exception {
        MakingActivity activity = Photos.making(Photos.write("green.jpg", Photos.jpeg(300, 300, Color.rgb(0, 160, 0))));
        ImageView image = activity.findViewById(R.id.iv_img);
        waitFor(() -> Photos.shown(image) != null);
        Bitmap plain = Photos.shown(image);
        // At 29/30 of the height, near the bottom edge, the undressed portrait still shows the
        // photo's green.
        assertTrue(Color.green(plain.getPixel(plain.getWidth() / 2, plain.getHeight() * 29 / 30)) > 120);

        // third_button opens the clothes panel. Its list is then found in the first
        // ClothesFragment among the activity's fragments.
        Views.click(activity.findViewById(R.id.third_button));
        RecyclerView cells = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClothesFragment && cells == null) cells = f.getView().findViewById(R.id.recyclerView);
        }
        // The list is laid out at 1000x400 so that its cells exist, and the second cell is the one
        // chosen.
        Views.layout(cells, 1000, 400);
        View cell = cells.getChildAt(1);
        ImageView picture = cell.findViewById(R.id.iv_clothes);
        // Cell pictures load asynchronously. Waiting for a real bitmap shows that the cell has its
        // picture before it is clicked.
        waitFor(() -> Photos.shown(picture) != null);

        Views.click(cell);
        waitFor(() -> Photos.shown(image) != plain && Photos.shown(image) != null);
        // 人像下部画上了服装：不再是照片的绿色
        Bitmap dressed = Photos.shown(image);
        int bottom = dressed.getPixel(dressed.getWidth() / 2, dressed.getHeight() * 29 / 30);
        // Either test passes: green dropping under 120 or red rising above 60 both mean the bottom
        // is no longer the photo's green.
        assertTrue(Color.green(bottom) < 120 || red(bottom) > 60);
    }

    /** Versions equal: sdk_cut_pic, then the whitening slider goes through BitmapUtils.applyBeauty. */
    @Test
    public void localPathAppliesTheBeautySlider() throws Exception {
        // This is set before the activity is built, because the path is chosen from this value; 1
        // makes the versions equal.
        StubServers.photo().beautyVersion = 1;
        MakingActivity activity = Photos.making(Photos.write("green.jpg", Photos.jpeg(300, 300, Color.rgb(0, 160, 0))));
        ImageView image = activity.findViewById(R.id.iv_img);
        waitFor(() -> Photos.shown(image) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_local).getVisibility());
        Bitmap before = Photos.shown(image);
        assertTrue(red(before.getPixel(before.getWidth() / 2, before.getHeight() / 2)) < 40);

        // fourth_button shows the local beauty panel, which holds seekbar_mb.
        Views.click(activity.findViewById(R.id.fourth_button));
        SeekBar whitening = activity.findViewById(R.id.seekbar_mb);
        assertTrue(whitening.isShown());
        // 1000 is the slider's top position, which the label shows as level 5.
        whitening.setProgress(1000);
        assertEquals("5级", ((TextView) activity.findViewById(R.id.max_levelmb)).getText().toString());
        // Advances the main looper clock by 300 ms so that tasks posted with a delay run; without
        // this, waitFor would never see a new bitmap.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> Photos.shown(image) != before);
        Bitmap after = Photos.shown(image);
        assertEquals(295, after.getWidth());
        assertEquals(413, after.getHeight());
        // 美白 5 级：绿色的照片各通道向白靠近
        assertTrue(red(after.getPixel(147, 300)) > 60);

        // 本地路径的保存先处理，处理完才打开保存页
        Views.click(((android.view.ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2));
        // Unlike the online path, the save intent appears only after processing, so the test peeks
        // until it exists before taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SaveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoTheApiCannotReadSaysSo() throws Exception {
        // These bytes are not a JPEG, so the flow ends in a toast instead of a shown photo.
        Photos.making(Photos.write("broken.jpg", "not a photo".getBytes("UTF-8")));
        waitFor(() -> "图片无法识别".equals(ShadowToast.getTextOfLatestToast()));
    }
}
