/*
 * Creates two orders by tapping ivNull twice on a SaveActivity built from Photos.saved, then marks
 * the second one paid in StubServers.backend(). It then opens MainActivity's order page and reads
 * that page's RecyclerView rows as text. The same SaveActivity stays alive, so a third order
 * created at the end can show that the list reloads. The download step checks the files written to
 * the app's external pictures directory.
 */
package com.selsaria.idphoto;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selsaria.idphoto.bean.OrderBean;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.ui.activity.MainActivity;
import com.selsaria.idphoto.ui.activity.PayDetailsActivty;
import com.selsaria.idphoto.ui.activity.SaveActivity;
import com.selsaria.idphoto.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubs.servers.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The logged-in user's orders in MainActivity's order page: pay, download, reload. */
public class OrderTest extends AppTestCase {

    /**
     * The list is laid out tall, at 1000x3000, on every call so that each row is bound before its
     * texts are collected. It is called inside waitFor while the rows are still loading.
     */
    private static List<String> rows(RecyclerView list) {
        Views.layout(list, 1000, 3000);
        return Views.texts(list);
    }

    /**
     * Counts exact matches only. Both orders share the same spec and price, so those texts appear
     * twice.
     */
    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) if (t.equals(text)) n++;
        return n;
    }

    @Test
    public void listsTheUsersOrdersPaysDownloadsAndReloads() throws Exception {
        PreferenceWrapper.getInstance().putBoolean("IS_AGREEMENT", true);
        PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", "{\"id\":\"u7\"}");
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, Photos.saved()).setup().get();
        Views.click(save.findViewById(R.id.ivNull));
        // Each tap creates an order asynchronously. Waiting on the backend count after each tap
        // keeps the order fixed, so index 1 is the second order.
        waitFor(() -> StubServers.backend().orderIds().size() == 1);
        Views.click(save.findViewById(R.id.ivNull));
        waitFor(() -> StubServers.backend().orderIds().size() == 2);
        String paid = StubServers.backend().orderIds().get(1);
        StubServers.backend().markPaid(paid);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_orders switches the pager to page 1, the order page.
        Views.click(main.findViewById(R.id.tv_orders));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // 订单页上中间的相机按钮照样先检查相机
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        // Child 1 of bottom_nav is the middle camera button. With the camera feature turned off,
        // it only shows the toast.
        Views.click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1));
        assertEquals("相机未就绪，请检查", ShadowToast.getTextOfLatestToast());
        OrderFragment orders = null;
        // If several OrderFragments exist, the last one found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) orders = (OrderFragment) f;
        }
        RecyclerView list = orders.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).contains("已付款") && rows(list).contains("待付款"));
        assertEquals(2, count(rows(list), "一寸"));
        assertEquals(2, count(rows(list), "总价：￥9.9"));

        // Only the unpaid order shows the pay button, and that is order 0, because order 1 was
        // marked paid.
        Views.click(Views.withText(list, "去支付"));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDetailsActivty.class.getName(), pay.getComponent().getClassName());
        assertEquals(StubServers.backend().orderIds().get(0), ((OrderBean) pay.getParcelableExtra("order_bean")).getId());

        // Downloading the paid order saves two files: the 295x413 photo and a file ending in
        // _print.jpg that is wider than two photos side by side.
        Views.click(Views.withText(list, "下载"));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到"));
        File dir = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        assertEquals(2, files.length);
        for (File file : files) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (file.getName().endsWith("_print.jpg")) {
                assertTrue(bitmap.getWidth() > 295 * 2);
            } else {
                assertEquals(295, bitmap.getWidth());
                assertEquals(413, bitmap.getHeight());
            }
        }

        // 下单后 SaveActivity 发出 OrderListEvent，订单页重新加载
        Views.click(save.findViewById(R.id.ivNull));
        // Two unpaid orders now show: the first order and the one just created.
        waitFor(() -> count(rows(list), "待付款") == 2);
    }
}
