/*
 * Exercises SearchActivity's keyword box and hot keywords, taking each started intent to check its
 * keyword and building SearchResultActivity from it. History is checked both on the open activity
 * and on fresh instances, which only works because it is kept in the preferences. Results come
 * from the backend and are read as the texts of the result list.
 */
package com.selsaria.idphoto;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.ui.activity.SearchActivity;
import com.selsaria.idphoto.ui.activity.SearchResultActivity;
import com.selsaria.idphoto.ui.activity.SpcDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search by keyword, the kept history, and the results from the backend stand-in. */
public class SearchTest extends AppTestCase {

    @Test
    public void keywordsAreKeptOnceEachAndCanBeCleared() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        EditText box = activity.findViewById(R.id.rtSearch);
        // An empty box shows a toast and starts nothing.
        Views.click(activity.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        // 签证 is searched twice. The expected two-entry history shows that a repeated keyword is
        // kept only once.
        for (String keyword : new String[]{"签证", "一寸", "签证"}) {
            box.setText(keyword);
            Views.click(activity.findViewById(R.id.tvSearch));
            Intent result = nextStarted(activity);
            assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
            assertEquals(keyword, result.getStringExtra("mKey"));
            // back from the results
            controller.pause().resume();
        }
        assertEquals(Arrays.asList("签证", "一寸"), Views.texts(activity.findViewById(R.id.historyLayout)));

        // kept in the preferences for the next visit, until cleared
        SearchActivity next = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("签证", "一寸"), Views.texts(next.findViewById(R.id.historyLayout)));
        // ivDelete clears the history and hides llHistory.
        Views.click(next.findViewById(R.id.ivDelete));
        assertEquals(View.GONE, next.findViewById(R.id.llHistory).getVisibility());
        // A further fresh instance shows that clearing reached the preferences and not only the
        // view.
        SearchActivity cleared = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Collections.emptyList(), Views.texts(cleared.findViewById(R.id.historyLayout)));
        assertEquals(View.GONE, cleared.findViewById(R.id.llHistory).getVisibility());
    }

    @Test
    public void resultsListTheMatchingSpecsOrSayNoneWasFound() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View hot = search.findViewById(R.id.hotLayout);
        // Hot keywords are tapped by their text, and the tap starts SearchResultActivity directly.
        Views.click(Views.withText(hot, "社保"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, nextStarted(search)).setup().get();
        View list = result.findViewById(R.id.rv_result);
        waitFor(() -> !Views.texts(list).isEmpty());
        // The single match shows two texts: its name and a line giving its pixel and millimetre
        // size.
        assertEquals(Arrays.asList("社保卡", "358x441px | 26x32mm"), Views.texts(list));
        assertEquals(View.GONE, result.findViewById(R.id.tv_empty).getVisibility());
        Views.clickRow(list, "社保卡");
        Intent details = nextStarted(result);
        assertEquals(SpcDetailsActivity.class.getName(), details.getComponent().getClassName());
        // 2005 is the spec id the matched row passes on to the details screen.
        assertEquals(2005, ((TabContentBean) details.getParcelableExtra("tab_content_bean")).getSpecId());

        Views.click(Views.withText(hot, "英语四六级"));
        SearchResultActivity none = Robolectric.buildActivity(SearchResultActivity.class, nextStarted(search)).setup().get();
        // A keyword with no match shows tv_empty. Its message is looked for among all texts under
        // the content view.
        waitFor(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertTrue(Views.texts(none.findViewById(android.R.id.content)).contains("没有找到相关规格"));
    }
}
