/*
 * Writes the login JSON and the agreement flag through PreferenceWrapper, then checks that they
 * land in the SharedPreferences named after the package. It also checks that ZjzApp reads its
 * login state and user id from the stored JSON. The first assertion relies on each test starting
 * with no stored user.
 */
package com.selsaria.idphoto;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsaria.idphoto.prefs.PreferenceWrapper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PreferenceWrapperTest extends AppTestCase {

    @Test
    public void storesTheLoginInTheAppsPreferences() {
        ZjzApp app = ZjzApp.getInstance();
        assertFalse(app.isLoggedIn());
        PreferenceWrapper.getInstance().putString("PREFERENCE_USER_DATA", "{\"id\":\"u7\"}");
        PreferenceWrapper.getInstance().putBoolean("IS_AGREEMENT", true);

        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("IS_AGREEMENT", false));
        assertTrue(app.isLoggedIn());
        assertEquals("u7", app.getLoginUserId());
    }
}
