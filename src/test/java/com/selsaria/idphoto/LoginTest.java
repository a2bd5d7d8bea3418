/*
 * Builds WxLoginActivity and checks that the login button gives only a toast while the agree box
 * is unticked: no dialog, no finish, no logged-in user. Each agreement link must open WebActivity
 * with its title and an article URL ending in that page's protocol id.
 */
package com.selsaria.idphoto;

import android.content.Intent;

import com.selsaria.idphoto.ui.activity.WebActivity;
import com.selsaria.idphoto.ui.activity.WxLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The login screen refuses to sign in until the agree box is ticked; its two links. */
public class LoginTest extends AppTestCase {

    @Test
    public void loginWaitsForTheAgreeBoxAndTheLinksOpenTheAgreements() {
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        Views.click(login.findViewById(R.id.wx_login));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // no sign-in started: no progress dialog, no user, still open
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
        assertFalse(ZjzApp.getInstance().isLoggedIn());

        // Expected title and protocol id for each link, in the same order as links.
        String[][] pages = {{"服务协议", "73a55975892d402bb70a6006a36f9875"}, {"隐私协议", "b39456759fd741bba63e6e9ba0e1ad44"}};
        int[] links = {R.id.user_agreement, R.id.privacy_policy};
        for (int i = 0; i < links.length; i++) {
            Views.click(login.findViewById(links[i]));
            // Consumed on each pass, so the second pass sees the second link's intent.
            Intent page = nextStarted(login);
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("title"));
            assertEquals("http://api.app.example/web/app/article/u/protocolInfo?protocolId=" + pages[i][1], page.getStringExtra("url"));
        }
    }
}
