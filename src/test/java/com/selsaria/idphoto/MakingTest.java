package com.selsaria.idphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.bean.SaveBean;
import com.selsaria.idphoto.ui.activity.MakingActivity;
import com.selsaria.idphoto.ui.activity.SaveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.servers.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: MakingActivity on both paths of the beauty version, its error path and its save. */
public class MakingTest extends AppTestCase {

    private static int red(int c) {
        return Color.red(c);
    }

    /** Versions differ: cut_check_pic makes the photo in the first spec (one inch, 295x413 px); colours; save. */
    @Test
    public void onlinePathShowsTheMadePhotoInTheSpecsSizeAndSavesTheChosenColour() throws Exception {
        MakingActivity activity = Photos.making(Photos.write("green.jpg", Photos.jpeg(300, 300, Color.rgb(0, 160, 0))));
        ImageView image = activity.findViewById(R.id.iv_img);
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
        colours.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1000, 200);
        Views.click(colours.getChildAt(1));
        waitFor(() -> Photos.shown(image) != shown && Photos.shown(image) != null);
        assertTrue(Color.blue(Photos.shown(image).getPixel(2, 2)) > 180);

        Views.click(((android.view.ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2));
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        SaveBean bean = save.getParcelableExtra("save_info");
        assertEquals(1, bean.getPosi());
        assertEquals(1001, bean.getmBean().getSpecId());
        Bitmap made = Photos.download(bean.getmImgList().get(1));
        assertEquals(295, made.getWidth());
        assertEquals(413, made.getHeight());
    }

    /** Versions equal: sdk_cut_pic, then the whitening slider goes through BitmapUtils.applyBeauty. */
    @Test
    public void localPathAppliesTheBeautySlider() throws Exception {
        StubServers.photo().beautyVersion = 1;
        MakingActivity activity = Photos.making(Photos.write("green.jpg", Photos.jpeg(300, 300, Color.rgb(0, 160, 0))));
        ImageView image = activity.findViewById(R.id.iv_img);
        waitFor(() -> Photos.shown(image) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_local).getVisibility());
        Bitmap before = Photos.shown(image);
        assertTrue(red(before.getPixel(before.getWidth() / 2, before.getHeight() / 2)) < 40);

        Views.click(activity.findViewById(R.id.fourth_button));
        SeekBar whitening = activity.findViewById(R.id.seekbar_mb);
        assertTrue(whitening.isShown());
        whitening.setProgress(1000);
        assertEquals("5级", ((TextView) activity.findViewById(R.id.max_levelmb)).getText().toString());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> Photos.shown(image) != before);
        Bitmap after = Photos.shown(image);
        assertEquals(295, after.getWidth());
        assertEquals(413, after.getHeight());
        // 美白 5 级：绿色的照片各通道向白靠近
        assertTrue(red(after.getPixel(147, 300)) > 60);
    }

    @Test
    public void aPhotoTheApiCannotReadSaysSo() throws Exception {
        Photos.making(Photos.write("broken.jpg", "not a photo".getBytes("UTF-8")));
        waitFor(() -> "图片无法识别".equals(ShadowToast.getTextOfLatestToast()));
    }
}
