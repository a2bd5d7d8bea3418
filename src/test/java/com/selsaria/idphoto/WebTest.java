/*
 * Opens WebActivity directly with the title and url extras that the agreement links put. It then
 * checks that the title bar shows that title and, through Robolectric's WebView shadow, that the
 * last URL loaded is exactly that url.
 */
package com.selsaria.idphoto;

import android.content.Intent;
import android.webkit.WebView;

import com.selsaria.idphoto.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** An agreement page, opened with the extras the agreement dialog's link puts. */
public class WebTest extends AppTestCase {

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        String url = "http://api.app.example/web/app/article/u/protocolInfo?protocolId=b39456759fd741bba63e6e9ba0e1ad44";
        Intent intent = new Intent(ZjzApp.getInstance(), WebActivity.class).putExtra("title", "隐私协议").putExtra("url", url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The search covers only the title bar, so the title must appear there and not merely
        // somewhere on the screen.
        assertNotNull(Views.withText(activity.findViewById(R.id.titleBar), "隐私协议"));
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
