/*
 * Reaches CustomerServiceActivity from MainActivity's mine page and checks the contact texts
 * loaded from StubServers. It then checks three actions: the first contact row starts an
 * ACTION_VIEW chat link, the e-mail row copies the address to the clipboard with a toast, and the
 * second contact row gives a toast when no installed activity can take the link.
 */
package com.selsaria.idphoto;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selsaria.idphoto.ui.activity.CustomerServiceActivity;
import com.selsaria.idphoto.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer service from the mine page, with the backend's QQ numbers and e-mail. */
public class CustomerServiceTest extends AppTestCase {

    /**
     * Reads a TextView's current text as a plain String.
     */
    private static String text(CustomerServiceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBackendsContactsOpensQqAndCopiesTheEmail() throws Exception {
        MainActivity main = MineTest.start(true);
        // The contact details arrive asynchronously; the test waits until the app holds them
        // before opening the screen.
        waitFor(() -> ZjzApp.getInstance().getQqInfo() != null);
        Views.click(main.findViewById(R.id.tv_customer_service));
        // Robolectric does not launch the intent MainActivity started, so the test builds the
        // screen from that intent itself.
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class, nextStarted(main)).setup().get();
        // stubs/servers/specs.json, "app"
        assertEquals("800012345", text(service, R.id.tv_qq1));
        assertEquals("800067890", text(service, R.id.tv_qq2));
        assertEquals("service@app.example", text(service, R.id.tv_ems));

        Views.click(service.findViewById(R.id.ll_qq1));
        Intent chat = nextStarted(service);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", chat.getDataString());

        Views.click(service.findViewById(R.id.ll_email));
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制完成", ShadowToast.getTextOfLatestToast());

        // a device without QQ
        shadowOf(ZjzApp.getInstance()).checkActivities(true);
        Views.click(service.findViewById(R.id.ll_qq2));
        assertEquals("您还没有安装QQ，请先安装软件", ShadowToast.getTextOfLatestToast());
    }
}
