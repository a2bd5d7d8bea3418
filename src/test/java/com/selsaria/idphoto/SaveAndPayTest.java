/*
 * Follows one saved photo from SaveActivity through order creation, PayDetailsActivty and
 * PaySuccessActivity, building each screen from the intent the one before it started. The first
 * pay attempt fails because the backend still holds the order as unpaid. Calling
 * StubServers.backend().markPaid makes the second attempt open the receipt. HomeEvents counts
 * GotoHomeEvent posts on the EventBus to show that the receipt's home button posts exactly one.
 */
package com.selsaria.idphoto;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsaria.idphoto.bean.OrderBean;
import com.selsaria.idphoto.event.GotoHomeEvent;
import com.selsaria.idphoto.ui.activity.MainActivity;
import com.selsaria.idphoto.ui.activity.PayDetailsActivty;
import com.selsaria.idphoto.ui.activity.PaySuccessActivity;
import com.selsaria.idphoto.ui.activity.SaveActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.servers.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The save screen, the order it creates, paying through the stand-in and the receipt. */
public class SaveAndPayTest extends AppTestCase {

    public static class HomeEvents {
        int count;

        @Subscribe
        public void onGotoHome(GotoHomeEvent event) {
            count++;
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savesOrdersPaysAndGoesHome() throws Exception {
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, Photos.saved()).setup().get();
        // The price and both pictures load asynchronously, so each is waited for.
        waitFor(() -> "￥9.90".equals(text(save, R.id.tvPrice)));
        waitFor(() -> Photos.shown((ImageView) save.findViewById(R.id.ivPic)) != null
                && Photos.shown((ImageView) save.findViewById(R.id.ivPicPb)) != null);
        assertEquals("电子照尺寸：295x413px", text(save, R.id.tvSize));
        assertTrue(text(save, R.id.tvWarn).contains("水印"));

        // ivNull creates the order. The intent for the details screen comes only after the backend
        // answers, hence the wait.
        Views.click(save.findViewById(R.id.ivNull));
        waitFor(() -> shadowOf(save).peekNextStartedActivity() != null);
        Intent details = shadowOf(save).getNextStartedActivity();
        assertEquals(PayDetailsActivty.class.getName(), details.getComponent().getClassName());
        OrderBean order = details.getParcelableExtra("order_bean");
        // Exactly one order exists in the backend, and it is the one passed on.
        assertEquals(StubServers.backend().orderIds(), java.util.Collections.singletonList(order.getId()));
        // ivReturn must finish the save screen.
        Views.click(save.findViewById(R.id.ivReturn));
        assertTrue(save.isFinishing());

        PayDetailsActivty pay = Robolectric.buildActivity(PayDetailsActivty.class, details).setup().get();
        assertEquals("一寸", text(pay, R.id.tvSpe));
        assertEquals("待付款", text(pay, R.id.tvState));
        assertEquals("合计：￥9.90", text(pay, R.id.tvAllPrice));

        // 支付替身答未付款，后台也还是待付款
        Views.click(pay.findViewById(R.id.gotoPay));
        // The progress dialog is taken right after the click, so the wait can check that it closes
        // again.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()) && !progress.isShowing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("待付款", text(pay, R.id.tvState));

        // markPaid returns true for an order id it knows.
        assertTrue(StubServers.backend().markPaid(order.getId()));
        Views.click(pay.findViewById(R.id.gotoPay));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(order.getOrderSn(), receipt.getStringExtra("order_sn"));
        assertEquals(9.9, receipt.getDoubleExtra("order_price", 0), 0.001);

        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, receipt).setup().get();
        assertEquals("订单编号：" + order.getOrderSn(), text(success, R.id.tvOrderSn));
        HomeEvents home = new HomeEvents();
        // The subscriber is registered only now, so events posted earlier are not counted.
        EventBus.getDefault().register(home);
        Views.click(success.findViewById(R.id.btnGoHome));
        assertEquals(1, home.count);
        Intent main = shadowOf(success).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
