/*
 * Drives the home tab's ShowActivity under Robolectric against the stub backend and checks what
 * its lists show. Each test starts a logged-in ShowActivity through start(), finds views by id,
 * and polls row texts with Screens.waitUntil, because replies arrive asynchronously. row() turns a
 * visible text into the row to click, and assertOnly() checks the category column of every
 * laid-out row. settle() advances the main looper around a wait so that SmartRefreshLayout's
 * animated refresh or load-more reaches the network and its reply reaches the adapter.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.ui.activity.DetailsActivity;
import com.minetia.systemunified.ui.activity.MoreTypeActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;
import com.minetia.systemunified.ui.adapter.ShowDetailsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 3: the home tab's category grid, its nearby ads list (filter, refresh, load-more) and "更多". */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest {

    @Test
    public void gridFiltersTheNearbyListAndRefreshLoadMoreAndHomeTabReset() {
        Activity show = start();
        RecyclerView grid = show.findViewById(R.id.rlv_shopping);
        RecyclerView list = show.findViewById(R.id.rlv_rtinfo);
        TextView header = show.findViewById(R.id.tv_classtwoname);
        SmartRefreshLayout refresh = show.findViewById(R.id.more_refresh);
        // Both the category grid and the unfiltered nearby list must be loaded first, because
        // row() can only find rows that are already laid out.
        Screens.waitUntil(() -> Screens.texts(grid).contains("家电维修") && Screens.texts(list).contains("专业家庭保洁"));

        // tapping a category lists only its ads
        Screens.click(row(grid, "家电维修"));
        // The header gains the chosen category in brackets. After the home tab resets the filter,
        // it reads plain 广而告之 again.
        assertEquals("广而告之(家电维修)", header.getText().toString());
        // Waiting for the cleaning ad to vanish, and not only for the repair ad to appear, shows
        // that the list was replaced rather than appended to.
        Screens.waitUntil(() -> Screens.texts(list).contains("家电上门维修") && !Screens.texts(list).contains("专业家庭保洁"));
        assertOnly(list, "家电维修");

        // pull-to-refresh keeps the category; load-more asks the next page and repeats no row
        refresh.autoRefresh();
        settle();
        Screens.waitUntil(() -> Screens.texts(list).contains("家电上门维修"));
        assertOnly(list, "家电维修");
        // The count is captured before load-more, and the test expects the next page to add no
        // rows. An equal count together with unique ids shows that nothing was appended twice.
        int shown = list.getAdapter().getItemCount();
        refresh.autoLoadMore();
        settle();
        assertEquals(shown, list.getAdapter().getItemCount());
        Set<Integer> ids = new HashSet<>();
        // HashSet.add returns false for an id already seen, so any repeated grabSingleId in the
        // adapter's data fails the assertion.
        for (ShowDetailsBean.RowsBean ad : ((ShowDetailsAdapter) list.getAdapter()).getData()) {
            assertTrue(ids.add(ad.getGrabSingleId()));
        }

        // the home tab drops the category, and a refresh after it stays unfiltered
        Screens.click(show.findViewById(R.id.homefrag));
        Screens.waitUntil(() -> Screens.texts(list).contains("专业家庭保洁"));
        refresh.autoRefresh();
        settle();
        Screens.waitUntil(() -> Screens.texts(list).contains("专业家庭保洁") && Screens.texts(list).contains("家电上门维修"));
        assertEquals("广而告之", header.getText().toString());
    }

    @Test
    public void moreOpensBigThenSmallCategoriesAndTheirList() {
        Activity show = start();
        Screens.click(show.findViewById(R.id.tv_more));
        Intent started = shadowOf(show).getNextStartedActivity();
        assertEquals(MoreTypeActivity.class.getName(), started.getComponent().getClassName());
        // getNextStartedActivity only records the intent, so MoreTypeActivity is built from that
        // intent by hand and receives the same extras.
        Activity more = Robolectric.buildActivity(MoreTypeActivity.class, started).setup().get();
        RecyclerView list = more.findViewById(R.id.more_recy);
        Screens.waitUntil(() -> list.getVisibility() == View.VISIBLE && Screens.texts(list).contains("专业家庭保洁"));
        ((SmartRefreshLayout) more.findViewById(R.id.more_type_refresh)).autoLoadMore();
        // This load-more on the unfiltered list runs before any category is chosen, so the
        // filtered list checked later already has a page appended.
        settle();

        // big categories, then the small ones of the chosen big one
        Screens.click(more.findViewById(R.id.more_text_type_one));
        RecyclerView big = more.findViewById(R.id.more_type_one);
        Screens.waitUntil(() -> Screens.texts(big).contains("维修安装"));
        assertTrue(Screens.texts(big).contains("家政服务"));
        // only the group that Home's serchType 1 asks for
        assertFalse(Screens.texts(big).contains("活动策划"));
        Screens.click(row(big, "维修安装"));
        TextView bigHeader = more.findViewById(R.id.more_text_type_one);
        assertEquals("维修安装", bigHeader.getText().toString());
        RecyclerView small = more.findViewById(R.id.more_type_two);
        // the header opens the newest small categories once 维修安装's have arrived
        Screens.waitUntil(() -> {
            // The click sits inside the polled condition, so the header is reopened on every poll
            // until 维修安装's categories replace the earlier set that held 日常保洁.
            Screens.click(more.findViewById(R.id.more_text_type_two));
            return Screens.texts(small).contains("家电维修") && !Screens.texts(small).contains("日常保洁");
        });
        assertTrue(Screens.texts(small).contains("开锁换锁"));

        // a small category lists its ads (also after a load-more); a row opens its details
        Screens.click(row(small, "家电维修"));
        Screens.waitUntil(() -> Screens.texts(list).contains("家电上门维修") && !Screens.texts(list).contains("专业家庭保洁"));
        Screens.click(row(list, "家电上门维修"));
        Intent details = shadowOf(more).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails here as a wrong value. The test
        // expects the 家电上门维修 row to carry id 2.
        assertEquals(2, details.getIntExtra("grabSingleId", 0));
    }

    /**
     * The agreement and a seed login are stored before the activity is built, because setup() runs
     * the whole create-to-resume sequence at once.
     */
    private static Activity start() {
        Screens.agreed();
        Screens.loggedIn("13800000001");
        return Robolectric.buildActivity(ShowActivity.class).setup().get();
    }

    /** Lets the refresh layout's animation run to the request and its reply reach the list. */
    private static void settle() {
        // The first looper advance lets the refresh animation finish and fire the request. The
        // 1500 ms wait covers the reply's round trip, and the second advance runs the callbacks
        // that hand it to the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.idleFor(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The shown row of a list that holds the text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is never found. The
        // tall screen qualifier on the class keeps more rows laid out, and a miss fails with every
        // visible text in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    /** Every shown row of the home list is of the category. */
    private static void assertOnly(RecyclerView list, String category) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Screens.texts(list.getChildAt(i));
            // A row's second text is taken as its category. Rows with one text or none are
            // skipped, and the row's texts become the failure message.
            assertFalse(texts.toString(), texts.size() > 1 && !texts.get(1).equals(category));
        }
    }
}
