/*
 * Drives the spec list screen under Robolectric against the data StubServers serves. It opens the
 * list with and without a tab_id extra and reads what the rows of types and specs show through
 * Views. It switches type both from the row and from the title bar's grid, then follows a spec
 * click to the details screen. Every check first waits for the texts, because the lists fill only
 * after their data arrives. The second test stops the servers between two launches, so the first
 * launch there still sees data and the second does not.
 */
package com.selsaria.idphoto;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.ui.activity.SpcDetailsActivity;
import com.selsaria.idphoto.ui.activity.SpeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.servers.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The types and specs the backend stand-in computed from its data file, by type. */
public class SpeListTest extends AppTestCase {

    @Test
    public void showsTheSpecsOfTheChosenTypeSwitchesTypeAndOpensDetails() throws Exception {
        // tab_id is put as a String; "3" picks the type whose specs are the four visas checked
        // below.
        Intent intent = new Intent(ZjzApp.getInstance(), SpeListActivity.class).putExtra("tab_id", "3");
        SpeListActivity activity = Robolectric.buildActivity(SpeListActivity.class, intent).setup().get();
        View types = activity.findViewById(R.id.rl_linspetype);
        View specs = activity.findViewById(R.id.size_rl);
        // Waits on both lists together, because asserting before both have filled would compare
        // against a half-built screen.
        waitFor(() -> Views.texts(specs).contains("日本签证") && Views.texts(types).size() == 4);
        assertEquals(Arrays.asList("常用尺寸", "证件照", "签证照", "考试报名"), Views.texts(types));
        // Each spec shows as a name followed by its size, so four specs give eight texts in this
        // order.
        assertEquals(Arrays.asList("美国签证", "600x600px | 51x51mm", "日本签证", "531x531px | 45x45mm",
                "申根签证", "413x531px | 35x45mm", "韩国签证", "413x531px | 35x45mm"), Views.texts(specs));

        // another type from the row of types
        Views.clickRow(types, "证件照");
        waitFor(() -> Views.texts(specs).contains("护照"));
        // 10 texts are five name-and-size pairs for the newly chosen type.
        assertEquals(10, Views.texts(specs).size());

        // the title bar's grid of all types
        View grid = activity.findViewById(R.id.fl_grid);
        // The grid opens from the title bar's 全部类型 text; picking a type in it hides it again,
        // which the GONE check proves.
        Views.click(Views.withText(activity.findViewById(R.id.titleBar), "全部类型"));
        waitFor(() -> Views.texts(grid).size() == 4);
        Views.clickRow(grid, "考试报名");
        assertEquals(View.GONE, grid.getVisibility());
        waitFor(() -> Views.texts(specs).contains("教师资格证"));

        // A spec click starts SpcDetailsActivity and passes the spec as the tab_content_bean
        // parcelable; its id, pixel width and single background colour are read back from that
        // intent.
        Views.clickRow(specs, "教师资格证");
        Intent details = nextStarted(activity);
        assertEquals(SpcDetailsActivity.class.getName(), details.getComponent().getClassName());
        TabContentBean bean = details.getParcelableExtra("tab_content_bean");
        assertEquals(4002, bean.getSpecId());
        assertEquals(295, bean.getWidthPx());
        assertTrue(bean.getBackground_Color().size() == 1);
    }

    @Test
    public void withoutATypeShowsTheFirstTypeOrDropsTheLoadingWhenOffline() throws Exception {
        // the home screen's "more" entry opens the list without a type id
        Intent intent = new Intent(ZjzApp.getInstance(), SpeListActivity.class).putExtra("tab_id", (String) null);
        // With a null tab_id the screen falls back to the first type, whose specs include 一寸,
        // again as five name-and-size pairs.
        SpeListActivity activity = Robolectric.buildActivity(SpeListActivity.class, intent).setup().get();
        View specs = activity.findViewById(R.id.size_rl);
        waitFor(() -> Views.texts(specs).contains("一寸"));
        assertEquals(10, Views.texts(specs).size());

        // no type list, so no spec list will come to close the loading dialog
        StubServers.stop();
        // After StubServers.stop, this launch gets no type list, so the loading dialog it shows
        // must be closed by the failure path, which also leaves a toast.
        Robolectric.buildActivity(SpeListActivity.class, intent).setup();
        // Taken right after setup, so the latest dialog is the one this second launch showed.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !loading.isShowing());
    }
}
