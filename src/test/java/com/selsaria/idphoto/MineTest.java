/*
 * Starts MainActivity through the start helper, which writes the agreement flag to
 * PreferenceWrapper first, and reads the mine page's nickname and logout views. Login goes through
 * a WxLoginActivity built from the intent MainActivity started. The user the backend returns ends
 * up both in ZjzApp and on the page. With the agreement not yet accepted, a dialog shows. Tapping
 * its btn_know button runs the auto login, which either refreshes the stored user or logs it out.
 */
package com.selsaria.idphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsaria.idphoto.bean.UserBean;
import com.selsaria.idphoto.event.LoginEvent;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.ui.activity.CourseActivity;
import com.selsaria.idphoto.ui.activity.CustomerServiceActivity;
import com.selsaria.idphoto.ui.activity.MainActivity;
import com.selsaria.idphoto.ui.activity.WebActivity;
import com.selsaria.idphoto.ui.activity.WxLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine page of MainActivity, login through WxLoginActivity, auto login, logout. */
public class MineTest extends AppTestCase {

    /**
     * The flag is written before buildActivity so that MainActivity reads it when it is created;
     * with false, the agreement dialog appears. idleMainLooper runs the tasks posted during setup,
     * so the page is filled before it is returned.
     */
    static MainActivity start(boolean agreed) {
        PreferenceWrapper.getInstance().putBoolean("IS_AGREEMENT", agreed);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String nickname(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** Opens the login screen the mine page asked for, ticks the box and signs in with WeChat. */
    private static void login(MainActivity main) throws Exception {
        // ll_user opens the login screen only while logged out. The login activity is built from
        // that same intent, so it sees the same extras.
        Views.click(main.findViewById(R.id.ll_user));
        Intent intent = nextStarted(main);
        assertEquals(WxLoginActivity.class.getName(), intent.getComponent().getClassName());
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class, intent).setup().get();
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        Views.click(login.findViewById(R.id.wx_login));
        waitFor(login::isFinishing);
    }

    @Test
    public void logsInFromTheMinePageAndOut() throws Exception {
        MainActivity main = start(true);
        assertEquals("点击登录", nickname(main));
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());

        login(main);
        // the backend's user is stored, and LoginEvent showed it on the page
        UserBean user = ZjzApp.getInstance().getUserBean();
        // The id comes from the backend, so only its presence is checked, not its value.
        assertTrue(user.getId().length() > 0);
        assertTrue(user.getNickname().startsWith("微信用户"));
        assertEquals(user.getNickname(), nickname(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());

        Views.click(main.findViewById(R.id.tv_logout));
        assertFalse(ZjzApp.getInstance().isLoggedIn());
        assertEquals("点击登录", nickname(main));
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void autoLoginAfterTheAgreementRefreshesTheStoredUser() throws Exception {
        login(start(true));
        UserBean user = ZjzApp.getInstance().getUserBean();
        String nickname = user.getNickname();
        // The user is changed locally and then stored as JSON under PREFERENCE_USER_DATA to
        // simulate an outdated stored user.
        user.setNickname("旧昵称");

        // a user the backend knows comes back fresh; one it does not know is logged out
        PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", new Gson().toJson(user));
        MainActivity main = start(false);
        // Until btn_know is tapped, the page shows the stored, outdated nickname.
        assertEquals("旧昵称", nickname(main));
        Views.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_know));
        waitFor(() -> nickname.equals(nickname(main)));
        assertEquals(nickname, ZjzApp.getInstance().getUserBean().getNickname());

        // The backend does not know this id, so the refresh after the agreement logs the user out.
        PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", "{\"id\":\"gone\",\"nickname\":\"旧昵称\"}");
        MainActivity again = start(false);
        Views.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_know));
        waitFor(() -> "点击登录".equals(nickname(again)));
        assertFalse(ZjzApp.getInstance().isLoggedIn());
    }

    @Test
    public void entriesOpenTheirScreens() {
        // start(false) leaves the agreement dialog showing. It is kept so its links can be
        // compared with the mine page's.
        MainActivity main = start(false);
        Dialog agreement = ShadowDialog.getLatestDialog();
        Views.click(main.findViewById(R.id.tv_customer_service));
        assertEquals(CustomerServiceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        Views.click(main.findViewById(R.id.tv_course));
        assertEquals(CourseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // the same two agreement pages as MainActivity's agreement dialog opens
        int[][] links = {{R.id.tv_user_agreement, R.id.user_agreement}, {R.id.tv_privacy, R.id.privacy_policy}};
        // Each pair is a mine-page entry and the matching link in the agreement dialog. Both must
        // open WebActivity with equal title and url extras.
        for (int[] link : links) {
            Views.click(main.findViewById(link[0]));
            Intent page = nextStarted(main);
            Views.click(agreement.findViewById(link[1]));
            Intent expected = nextStarted(main);
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(expected.getStringExtra("title"), page.getStringExtra("title"));
            assertEquals(expected.getStringExtra("url"), page.getStringExtra("url"));
        }
        // logged in, the user row opens nothing
        PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", "{\"id\":\"u1\",\"nickname\":\"小明\"}");
        // The user is written straight into the preferences, and posting LoginEvent makes the page
        // read it again without a real login.
        EventBus.getDefault().post(new LoginEvent());
        assertEquals("小明", nickname(main));
        Views.click(main.findViewById(R.id.ll_user));
        // A null next intent means that, while logged in, the row started nothing.
        assertNull(nextStarted(main));
    }
}
