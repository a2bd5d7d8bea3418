/*
 * Starts MainActivity with the agreement already accepted and waits for three separate loads to
 * arrive: the type tabs, the grouped specs and the banner pages. It then checks their texts
 * against the StubServers data and the extras each tap sends to the screen it opens. The second
 * test stops the servers first, so the backend call fails and the error toast shows.
 */
package com.selsaria.idphoto;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.prefs.PreferenceWrapper;
import com.selsaria.idphoto.ui.activity.CourseActivity;
import com.selsaria.idphoto.ui.activity.MainActivity;
import com.selsaria.idphoto.ui.activity.SearchActivity;
import com.selsaria.idphoto.ui.activity.SpcDetailsActivity;
import com.selsaria.idphoto.ui.activity.SpeListActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.servers.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home page of MainActivity, its data from the backend stand-in, and where it leads. */
public class HomeTest extends AppTestCase {

    private static MainActivity start() {
        // Set before setup, so the activity starts with the agreement already accepted.
        PreferenceWrapper.getInstance().putBoolean("IS_AGREEMENT", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen the activity opened last, checked to be of the given class. */
    private static Intent opened(MainActivity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTypesBannersAndGroupedSpecsAndOpensThem() throws Exception {
        MainActivity activity = start();
        View tabs = activity.findViewById(R.id.rv_tab);
        View groups = activity.findViewById(R.id.ll_groups);
        // The Banner's first child is its ViewPager, whose child count is the number of page views
        // created.
        ViewPager banners = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        // All three conditions are checked together because the replies arrive from separate
        // requests in any order.
        waitFor(() -> Views.texts(tabs).size() == 5 && !Views.texts(groups).isEmpty() && banners.getChildCount() == 2);
        assertEquals(Arrays.asList("常用尺寸", "证件照", "签证照", "考试报名", "更多"), Views.texts(tabs));
        // each group under its type's name: 4 titles and the 17 specs of the data file, name and size
        List<String> texts = Views.texts(groups);
        // 4 group titles + 17 specs x 2 texts (name and size) = 38.
        assertEquals(4 + 17 * 2, texts.size());
        assertEquals(Arrays.asList("常用尺寸", "一寸", "295x413px | 25x35mm"), texts.subList(0, 3));
        // A group's title comes right before its first spec, so the text just before this spec is
        // its type's name.
        assertEquals("考试报名", texts.get(texts.indexOf("国家公务员考试") - 1));

        Views.clickRow(tabs, "签证照");
        assertEquals("3", opened(activity, SpeListActivity.class).getStringExtra("tab_id"));
        Views.clickRow(tabs, "更多");
        // This tab opens the list with no tab_id extra at all.
        assertNull(opened(activity, SpeListActivity.class).getStringExtra("tab_id"));
        // the second banner leads to its type, 3
        Views.click(banners.getChildAt(1));
        assertEquals("3", opened(activity, SpeListActivity.class).getStringExtra("tab_id"));

        Views.clickRow(groups, "教师资格证");
        Intent details = opened(activity, SpcDetailsActivity.class);
        // 4002 is the spec id of that entry in the data file.
        assertEquals(4002, ((TabContentBean) details.getParcelableExtra("tab_content_bean")).getSpecId());
        Views.click(activity.findViewById(R.id.tv_search));
        opened(activity, SearchActivity.class);
        Views.click(activity.findViewById(R.id.tv_course));
        opened(activity, CourseActivity.class);
    }

    @Test
    public void aFailedBackendCallSaysSo() throws Exception {
        // The servers are stopped before the activity starts, so its first backend call already
        // fails.
        StubServers.stop();
        MainActivity activity = start();
        waitFor(() -> ShadowToast.showedToast("网络异常，请检查网络后重试"));
        // After the failure the tab row stays empty.
        assertTrue(Views.texts(activity.findViewById(R.id.rv_tab)).isEmpty());
    }
}
