/*
 * Drives the service tab of ShowActivity as a logged-in user and follows one service through its
 * providers, details and points payment, then search, a category filter, questions and a return to
 * the unfiltered grid. Each hop goes through start, which builds the next screen from the intent
 * the previous one launched, so extras travel as in the app. Expected values come from StubServer
 * records through namesOfTwo and words. The steps share show, its grid and its search field, so
 * their order matters.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.PayActivity;
import com.minetia.systemunified.ui.activity.ServerActivity;
import com.minetia.systemunified.ui.activity.ServerDetailsActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 5: the Serve tab (banner, categories, grid, search), a category's providers, one provider's details, its call paid by points, and Q&A. */
@RunWith(AppTestRunner.class)
public class ServeTest {

    private static final String PHONE = "13900002001";

    @Test
    public void serveTabToProviderAndQuestion() {
        // User, accepted agreement and login are set before ShowActivity is built; StartLoginTest
        // shows that without the accepted agreement ShowActivity opens on its agreement dialog.
        Screens.signUp(PHONE);
        Screens.agreed();
        Screens.loggedIn(PHONE);
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homeserve));
        RecyclerView types = show.findViewById(R.id.server_type);
        RecyclerView grid = show.findViewById(R.id.sever_two_type);
        // Both lists fill after their requests return, so the counts below are read only once each
        // has rows.
        Screens.waitUntil(() -> grid.getChildCount() > 0 && types.getChildCount() > 0);
        assertEquals(StubServer.records("billboards").size(), ((ViewGroup) show.findViewById(R.id.sever_banner)).getChildCount());
        // Adapter counts are compared, not child counts, because a RecyclerView only attaches the
        // rows that fit on screen.
        assertEquals(StubServer.records("categoriesOne").size(), types.getAdapter().getItemCount());
        assertEquals(StubServer.records("categoriesTwo").size(), grid.getAdapter().getItemCount());

        // from the 全部 grid, with no category tapped, a service carries its own category on to the price
        Screens.click(row(grid, "水电维修"));
        Activity plumbing = start(show, ServerActivity.class);
        RecyclerView plumbers = plumbing.findViewById(R.id.server_list);
        // The provider row is recognized by the description of the services record srv-sdwx-001.
        String plumber = Screens.record("services", "serverUuid", "srv-sdwx-001").get("serviceDescription").getAsString();
        Screens.waitUntil(() -> row(plumbers, plumber) != null);
        Screens.click(row(plumbers, plumber));
        Activity call = start(plumbing, ServerDetailsActivity.class);
        Screens.click(call.findViewById(R.id.bt_server_phone));
        // The call confirmation is a PopupWindow, not a Dialog, so it is reached through the
        // application shadow.
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_submite));
        Activity pay = start(call, PayActivity.class);
        TextView price = pay.findViewById(R.id.score_pay);
        Screens.waitUntil(() -> price.getText().toString().trim().equals("贡献值支付 10个"));
        // Read after the price shows and before submitting, so the drop measures this payment
        // alone: 50 must become 40.
        int points = Screens.record("users", "userPhone", PHONE).get("userIntegralScore").getAsInt();
        Screens.click(pay.findViewById(R.id.pay_submit));
        // The pay screen finishing marks that the payment answer arrived; only then are the toast
        // and the stored balance checked.
        Screens.waitUntil(pay::isFinishing);
        assertEquals("贡献值支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(points - 10, Screens.record("users", "userPhone", PHONE).get("userIntegralScore").getAsInt());

        // search by name
        EditText search = show.findViewById(R.id.ed_server_search);
        search.setText("水电");
        Screens.click(show.findViewById(R.id.bt_server_search));
        // The grid must show exactly the categoriesTwo names containing 水电, in ascending sort
        // order, as namesOfTwo builds them.
        Screens.waitUntil(() -> Screens.texts(grid).equals(namesOfTwo(c -> c.get("classificationTwoName").getAsString().contains("水电"))));

        // a category shows its services
        search.setText("");
        // The search is cleared first so it does not narrow the category; child 1 is expected to
        // be 维修安装 (one-wx), as the label check confirms.
        Screens.click(types.getChildAt(1));
        List<String> repair = namesOfTwo(c -> "one-wx".equals(c.get("classificationOneUuid").getAsString()));
        Screens.waitUntil(() -> Screens.texts(grid).equals(repair));
        assertEquals("维修安装", ((TextView) show.findViewById(R.id.tv_service)).getText().toString());

        // its providers
        Screens.click(grid.getChildAt(repair.indexOf("家电维修")));
        // repair has the grid's order, asserted above, so the index of 家电维修 in it is its child
        // position.
        Activity list = start(show, ServerActivity.class);
        // The title joins the picked category and the service with a dash followed by two spaces.
        assertEquals("维修安装 —  家电维修", ((TextView) list.findViewById(R.id.tv_server_name)).getText().toString());
        JsonObject service = StubServer.records("services").stream()
                .filter(s -> "srv-jdwx-001".equals(s.get("serverUuid").getAsString())).findFirst().get();
        String description = service.get("serviceDescription").getAsString();
        RecyclerView providers = list.findViewById(R.id.server_list);
        Screens.waitUntil(() -> row(providers, description) != null);
        assertTrue(Screens.texts(row(providers, description)).contains("尾号0001"));

        // one provider and its questions
        Screens.click(row(providers, description));
        Activity details = start(list, ServerDetailsActivity.class);
        TextView count = details.findViewById(R.id.tv_details_number);
        // Counted from the stored words before the details load; the label reads 留言(n), so with 3
        // stored it must show 留言(3).
        int asked = words().size();
        Screens.waitUntil(() -> count.getText().toString().equals("留言(" + asked + ")"));
        assertEquals("家电维修", ((TextView) details.findViewById(R.id.tv_details_title)).getText().toString());
        assertEquals(service.get("address").getAsString(), ((TextView) details.findViewById(R.id.tv_details_addres)).getText().toString());

        // an empty question is refused, a question is stored and listed
        Screens.click(details.findViewById(R.id.tv_word_release));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        String question = "洗衣机脱水时响声很大，能上门看看吗？";
        ((EditText) details.findViewById(R.id.tv_send_word)).setText(question);
        Screens.click(details.findViewById(R.id.tv_word_release));
        RecyclerView questions = details.findViewById(R.id.rcv_words);
        // Waits for both the new row and the raised count, e.g. 3 stored before gives 留言(4) after.
        Screens.waitUntil(() -> Screens.texts(questions).contains(question)
                && count.getText().toString().equals("留言(" + (asked + 1) + ")"));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = words().stream().filter(w -> question.equals(w.get("leaveMessage").getAsString())).findFirst().get();
        assertEquals(PHONE, stored.get("phone").getAsString());
        // The stored question carries the poster's phone and the category picked at the 维修安装 tap,
        // one-wx.
        assertEquals("one-wx", stored.get("classification_one_uuid").getAsString());

        // back to 全部: a service opened from the whole grid carries no picked category
        Screens.click(show.findViewById(R.id.query));
        Screens.waitUntil(() -> row(grid, "日常保洁") != null);
        Screens.click(row(grid, "日常保洁"));
        Activity cleaning = start(show, ServerActivity.class);
        assertEquals("全部 —  日常保洁", ((TextView) cleaning.findViewById(R.id.tv_server_name)).getText().toString());
    }

    /**
     * Filters categoriesTwo, sorts by the sort field ascending (sort 1 before sort 3) and returns
     * the names.
     */
    private static List<String> namesOfTwo(java.util.function.Predicate<JsonObject> which) {
        return StubServer.records("categoriesTwo").stream().filter(which)
                .sorted((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt())
                .map(c -> c.get("classificationTwoName").getAsString()).collect(Collectors.toList());
    }

    /**
     * Reads the stored words for srv-jdwx-001 afresh on each call, so a call after posting counts
     * the new question.
     */
    private static List<JsonObject> words() {
        return StubServer.records("words").stream()
                .filter(w -> "srv-jdwx-001".equals(w.get("serverUuid").getAsString())).collect(Collectors.toList());
    }

    /**
     * Scans only attached rows and returns the first whose texts include text; null when none
     * does, which the waits treat as not loaded yet.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Consumes the next intent from started, asserts its target and builds screen from that same
     * intent; with none started, the null intent fails the test.
     */
    private static <A extends Activity> A start(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
