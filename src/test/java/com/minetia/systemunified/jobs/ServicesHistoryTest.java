/*
 * Seeds orders through ApiService calls that block until answered, then checks what the
 * current-services and history screens show. The first test has one phone publish a grab order and
 * a bidding model while a second takes the first and bids on the second, then checks both lists of
 * the second phone and a recreated screen. The second test cancels two orders and follows them
 * into history, details, a swipe delete and a clear-all, each checked against the orders records.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.BiddingBean;
import com.minetia.systemunified.data.bean.ComBiddBean;
import com.minetia.systemunified.data.bean.EditGrabBean;
import com.minetia.systemunified.data.bean.GrabModelBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.ui.activity.CurrentServicesActivity;
import com.minetia.systemunified.ui.activity.HistoryActivity;
import com.minetia.systemunified.ui.activity.HistoryDetailsActivity;
import com.minetia.systemunified.ui.activity.MyorderServerActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 15: the current-services lists (served orders, my bids), the history list, its deletes and details. */
@RunWith(AppTestRunner.class)
public class ServicesHistoryTest {

    /**
     * One ApiService per test instance; its blockingFirst calls return only after the answer, so
     * seeding is done before any screen is built.
     */
    private final ApiService api = new HttpUtils().getService(ApiService.class);

    @Test
    public void currentServicesLists() {
        String poster = "13900006001";
        Screens.signUp(poster);
        String provider = "13900006002";
        Screens.signUp(provider);
        String served = publish(poster, "换锁上门服务J6");
        api.obtainIntegralPay("20", "抢单", "4", served, poster).blockingFirst();
        EditGrabBean take = new EditGrabBean();
        take.setCommonUuid(served);
        take.setState("1");
        take.setPhone(provider);
        // The grab edit ties the provider's phone to the served order, which the provider's served
        // list is then expected to show.
        api.obtainEditGrab(take).blockingFirst();
        GrabModelBean bidding = new GrabModelBean();
        bidding.setPhone(poster);
        bidding.setClassificationTwoUuid("two-bjia");
        bidding.setTitle("小户型搬家求报价J6");
        // The bidding model's commonUuid is the target of the bid and later of the grabSingleId
        // lookup.
        String bidOn = api.obtainGrabModel(bidding).blockingFirst().getCommonUuid();
        api.obtainIntegralPay("30", "投标", "5", bidOn, poster).blockingFirst();
        ComBiddBean bid = new ComBiddBean();
        bid.setCommonUuid(bidOn);
        bid.setMoney("180");
        bid.setPhone(provider);
        api.obtainComBiddBean(bid).blockingFirst();

        // Logged in as the provider, so both lists are the provider's.
        Activity current = currentServices(provider);
        RecyclerView servedList = current.findViewById(R.id.dream_recy);
        Screens.waitUntil(() -> Screens.texts(servedList).contains("换锁上门服务J6"));
        Screens.click(current.findViewById(R.id.bt_myorderservice));
        // The bid tab replaces the served list rather than stacking under it.
        assertFalse(servedList.isShown());
        RecyclerView bids = current.findViewById(R.id.my_serverce_recy);
        Screens.waitUntil(() -> Screens.texts(bids).contains("小户型搬家求报价J6"));
        // The provider has placed only this bid, so row 0 is it.
        Screens.click(bids.getChildAt(0));
        Intent open = shadowOf(current).getNextStartedActivity();
        assertEquals(MyorderServerActivity.class.getName(), open.getComponent().getClassName());
        // The row opens MyorderServerActivity with the orders record's grabSingleId as an int
        // extra.
        assertEquals(order(bidOn).get("grabSingleId").getAsInt(), open.getIntExtra("grabSingleId", 0));

        // recreated (turned), the screen holds its two lists once
        FragmentActivity turned = Robolectric.buildActivity(CurrentServicesActivity.class).setup().recreate().get();
        assertEquals(2, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fly_layout).count());
    }

    @Test
    public void historyListDeleteAndDetails() {
        String phone = "13900006003";
        Screens.signUp(phone);
        // Two closed orders give the history list two rows.
        String first = cancelled(phone, "旧门锁更换J6");
        String second = cancelled(phone, "热水器漏水J6");
        Activity current = currentServices(phone);
        Screens.click(current.findViewById(R.id.tv_current_history));
        Activity history = start(current, HistoryActivity.class);
        SwipeRecyclerView list = history.findViewById(R.id.history_recy);
        Screens.waitUntil(() -> Screens.texts(list).containsAll(java.util.Arrays.asList("旧门锁更换J6", "热水器漏水J6")));

        // details of one
        Screens.click(content(row(list, "旧门锁更换J6")));
        Activity details = start(history, HistoryDetailsActivity.class);
        TextView state = details.findViewById(R.id.tv_history_ispublish);
        // The state loads after the details request; the phone shows as 尾号 and its last four
        // digits, 13900006003 giving 尾号6003.
        Screens.waitUntil(() -> "取消服务".equals(state.getText().toString()));
        assertEquals("【开锁换锁】", ((TextView) details.findViewById(R.id.tv_historydetails_label1)).getText().toString());
        assertEquals("尾号6003", ((TextView) details.findViewById(R.id.tv_historydetails_phone)).getText().toString());

        // swipe one away
        list.smoothOpenRightMenu(list.getChildAdapterPosition(row(list, "旧门锁更换J6")));
        Screens.click(((ViewGroup) row(list, "旧门锁更换J6").findViewById(R.id.swipe_right)).getChildAt(0));
        Screens.waitUntil(() -> row(list, "旧门锁更换J6") == null);
        // Deleting sets historyDel to "1" on the order record; the record itself stays in orders,
        // so order() still finds it.
        assertEquals("1", order(first).get("historyDel").getAsString());
        assertTrue(Screens.texts(list).contains("热水器漏水J6"));

        // clear the rest
        Screens.click(history.findViewById(R.id.tv_delete_history));
        // Clear-all asks through a PopupWindow; its confirm button is rb_history_submit.
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_history_submit));
        // showedToast accepts any toast shown so far with this text, not only the latest.
        Screens.waitUntil(() -> ShadowToast.showedToast("删除成功"));
        assertEquals("1", order(second).get("historyDel").getAsString());
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }


    /** A grab order of the phone in 开锁换锁. */
    private String publish(String phone, String title) {
        // The content is built from the title; the returned commonUuid identifies the order.
        BiddingBean order = new BiddingBean();
        order.setPhone(phone);
        order.setClassificationTwoUuid("two-ks");
        order.setTitle(title);
        order.setContent(title + "，请尽快联系。");
        return api.obtainBiddingmodel(order).blockingFirst().getCommonUuid();
    }

    /** A grab order the phone published and cancelled: a closed order in its history. */
    private String cancelled(String phone, String title) {
        // Returns the uuid publish gave so the order record can be found in orders.
        String uuid = publish(phone, title);
        BackOrderBean cancel = new BackOrderBean();
        cancel.setCommonUuid(uuid);
        cancel.setState("1");
        api.obtainBackOrder(cancel).blockingFirst();
        return uuid;
    }

    /**
     * Agreement and login are set before ShowActivity is built; the My tab then leads to current
     * services, and start fails unless that screen was launched.
     */
    private static Activity currentServices(String phone) {
        Screens.agreed();
        Screens.loggedIn(phone);
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homemy));
        Screens.click(show.findViewById(R.id.tv_my_current_services));
        return start(show, CurrentServicesActivity.class);
    }

    /**
     * First orders record with this commonUuid; get() throws when none matches, failing the test.
     */
    private static JsonObject order(String uuid) {
        return StubServer.records("orders").stream().filter(o -> uuid.equals(o.get("commonUuid").getAsString())).findFirst().get();
    }

    /**
     * Same scan as in ServeTest: the first attached row whose texts include text, else null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row's own view inside the swipe layout. */
    private static View content(View row) {
        return ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0);
    }

    /**
     * Takes the next started intent, asserts its target and builds that screen from it.
     */
    private static <A extends Activity> A start(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
