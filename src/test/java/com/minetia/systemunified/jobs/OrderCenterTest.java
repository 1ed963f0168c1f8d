/*
 * Drives the order center end to end against the stub server. Two orders are published and paid,
 * and a service is registered and marked paid, all straight through the app's ApiService with
 * blocking calls. Only then is ShowActivity built, logged in as the taker. The test works the
 * Order tab's list, its load-more and its type popup, then the grab and bid screens reached from
 * list rows, and checks each outcome both on screen and in StubServer's records. publish and
 * registerService must run after signUp of their phones. popup, next and row are screen helpers,
 * and record reads the stored data.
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
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.data.bean.AddServerBean;
import com.minetia.systemunified.data.bean.BiddingBean;
import com.minetia.systemunified.data.bean.GrabModelBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.ui.activity.ComBiddActivity;
import com.minetia.systemunified.ui.activity.GrabDetailsctivity;
import com.minetia.systemunified.ui.activity.ShowActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 9: the Order tab's order center lists open orders, filters them by type, grabs one and bids on one. */
@RunWith(AppTestRunner.class)
public class OrderCenterTest {

    /**
     * The poster owns both orders, and the grab and bid screens show it by its last four digits,
     * so the checks below wait for 尾号5001.
     */
    private static final String POSTER = "13900005001";
    /**
     * The taker is the one logged in on the screens, so its phone is what the backend must store
     * as grabber and bidder.
     */
    private static final String TAKER = "13900005002";

    @Test
    public void listFilterGrabAndBid() {
        ApiService api = new HttpUtils().getService(ApiService.class);
        // This is at most eight digits, appended to both titles so that waits and row lookups by
        // title match only the orders made in this run.
        String tag = String.valueOf(System.nanoTime() % 100000000);
        String grabTitle = "水管漏水" + tag;
        String bidTitle = "搬家报价" + tag;
        // Both accounts must exist before publish pays with their points; the two payments
        // together take 20 + 30 = 50 points from the poster.
        Screens.signUp(POSTER);
        Screens.signUp(TAKER);
        // the poster's two paid orders at the device's position, and the taker's service (the popup's types)
        String grabUuid = publish(api, POSTER, "4", grabTitle, "two-sdwx");
        String bidUuid = publish(api, POSTER, "5", bidTitle, "two-bjia");
        registerService(api, TAKER, "two-sdwx");

        Screens.agreed();
        Screens.loggedIn(TAKER);
        // Runs whatever the earlier steps queued on the main looper before the screen is created.
        shadowOf(Looper.getMainLooper()).idle();
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homeorder));
        View list = show.findViewById(R.id.grab_recy);
        Screens.waitUntil(() -> Screens.texts(list).contains(grabTitle) && Screens.texts(list).contains(bidTitle));

        // pulled up for the next page, then the type popup: 水电维修 leaves the move out; 全部 brings it back
        SmartRefreshLayout swip = show.findViewById(R.id.grab_swip);
        // The assertion requires that a load-more actually started. One second of looper time lets
        // it run, and the wait keeps the popup untouched while the layout is still Loading.
        assertTrue(swip.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitUntil(() -> swip.getState() != RefreshState.Loading);
        // popup returns the content of the newest popup window, so it has to be read right after
        // the button opens it.
        View popup = popup(show);
        View types = popup.findViewById(R.id.pop_two_item);
        Screens.waitUntil(() -> Screens.texts(types).contains("水电维修"));
        // The row is matched by its text inside the popup's list; this filter keeps the two-sdwx
        // order and drops the two-bjia one.
        Screens.click(row(types, "水电维修"));
        Screens.waitUntil(() -> Screens.texts(list).contains(grabTitle) && !Screens.texts(list).contains(bidTitle));
        // popup() is called again, which taps the button and takes the newest window, before
        // tv_query is tapped.
        Screens.click(popup(show).findViewById(R.id.tv_query));
        Screens.waitUntil(() -> Screens.texts(list).contains(bidTitle));

        // grab: the backend stores the taker
        Screens.click(row(list, grabTitle));
        // next waits for the started intent, checks its class and builds the screen from that
        // intent, so the order's extras reach GrabDetailsctivity.
        Activity grab = next(show, GrabDetailsctivity.class);
        Screens.waitUntil(() -> Screens.texts(grab.findViewById(R.id.lv_details)).contains("尾号5001"));
        Screens.click(grab.findViewById(R.id.tv_grab_bt_center));
        // A successful grab finishes the detail screen, and the toast is read only after that.
        Screens.waitUntil(grab::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject grabbed = record("orders", "commonUuid", grabUuid);
        assertEquals("1", grabbed.get("state").getAsString());
        assertEquals(TAKER, grabbed.get("grabSinglePhone").getAsString());

        // bid: 0 is refused on the screen, 260 is stored
        Screens.click(row(list, bidTitle));
        Activity bid = next(show, ComBiddActivity.class);
        Screens.waitUntil(() -> Screens.texts(bid.findViewById(R.id.data_details)).contains("尾号5001"));
        EditText money = bid.findViewById(R.id.ed_bidd);
        money.setText("0");
        // The zero check happens on the screen without a request, so the toast is asserted right
        // after the click with no wait.
        Screens.click(bid.findViewById(R.id.tv_combidd_bt));
        assertEquals("您的竞价必须大于0", ShadowToast.getTextOfLatestToast());
        money.setText("260");
        Screens.click(bid.findViewById(R.id.tv_combidd_bt));
        Screens.waitUntil(bid::isFinishing);
        assertEquals("投标成功", ShadowToast.getTextOfLatestToast());
        // Looks for the taker's bid on this order; if none is stored, orElseThrow fails the test
        // with an AssertionError.
        JsonObject stored = StubServer.records("bids").stream()
                .filter(b -> bidUuid.equals(b.get("commonUuid").getAsString()) && TAKER.equals(b.get("phone").getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals("260", stored.get("money").getAsString());
        // A bid, unlike a grab, leaves the order without a grabSinglePhone.
        assertFalse(record("orders", "commonUuid", bidUuid).has("grabSinglePhone"));
    }

    /** Logs a fresh phone in as LoginActivity does: SMS code, then login. */

    /** Publishes a grab order (pay type "4") or a bidding order ("5") of the phone and pays it with points. */
    static String publish(ApiService api, String phone, String payType, String title, String twoUuid) {
        // Pay type "4" builds a BiddingBean sent by obtainBiddingmodel, and any other value builds
        // a GrabModelBean sent by obtainGrabModel. blockingFirst waits for the first reply, and
        // the new order's commonUuid is taken from it.
        String uuid;
        if ("4".equals(payType)) {
            BiddingBean b = new BiddingBean();
            b.setTitle(title);
            b.setContent(title + "，请师傅上门。");
            b.setClassificationTwoUuid(twoUuid);
            b.setAddressInfo("无锡市新吴区长江路21号");
            b.setLatitudeOne("31.491064");
            b.setLongitudeOne("120.311889");
            b.setNeedtime("07-01 10:00");
            b.setPhone(phone);
            uuid = api.obtainBiddingmodel(b).blockingFirst().getCommonUuid();
        } else {
            GrabModelBean b = new GrabModelBean();
            b.setTitle(title);
            b.setContent(title + "，请报价。");
            b.setClassificationTwoUuid(twoUuid);
            b.setAddressInfo("无锡市新吴区长江路21号");
            b.setLatitudeOne("31.491064");
            b.setLongitudeOne("120.311889");
            b.setNeedtime("07-02 09:00");
            b.setPhone(phone);
            uuid = api.obtainGrabModel(b).blockingFirst().getCommonUuid();
        }
        // Pay type "4" pays 20 points, and "5" (or anything else) pays 30. The payment must answer
        // code 200 or the test fails here.
        String points = "4".equals(payType) ? "20" : "30";
        assertEquals(200, api.obtainIntegralPay(points, title, payType, uuid, phone).blockingFirst().getCode());
        return uuid;
    }

    /** Registers a service of the phone in the category and pays it by WeChat (marked paid by the test). */
    static void registerService(ApiService api, String phone, String twoUuid) {
        // The service is created first so that its commonUuid can go into the WeChat prepay
        // request, which uses amount "30" and type "6".
        AddServerBean s = new AddServerBean();
        s.setClassificationTwoUuid(twoUuid);
        s.setAddress("无锡市新吴区长江路21号");
        s.setLatitude("31.491064");
        s.setLongitude("120.311889");
        s.setServiceDescription("水电维修，随叫随到。");
        s.setRealName("赵师傅");
        s.setServerPhone(phone);
        String uuid = api.obtainAddServer(s).blockingFirst().getCommonUuid();
        String prepayid = api.obtainBackxufeiWxpay("30", "服务注册", "6", phone, uuid).blockingFirst().getPrepayid();
        // No real WeChat payment happens, so StubServer.markPaid settles the prepay order and must
        // report true.
        assertTrue(StubServer.markPaid(prepayid));
    }

    /** Opens the type popup of the order center. */
    private static View popup(Activity show) {
        // Tapping bt_ib_button shows the popup, and getLatestPopupWindow gives the most recently
        // shown one in the application.
        Screens.click(show.findViewById(R.id.bt_ib_button));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Returns the first record of the kind whose key, read as a string, equals value. Records
     * without the key are skipped, and no match throws AssertionError.
     */
    static JsonObject record(String kind, String key, String value) {
        return StubServer.records(kind).stream().filter(o -> o.has(key) && value.equals(o.get(key).getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** The activity that from started (waiting for it), built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the intent queued while polling; getNextStartedActivity then consumes it, so
        // a later call sees only newer starts.
        Screens.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The child row of a list whose texts contain text. */
    static View row(View list, String text) {
        // Only direct children are searched, in order, and the first whose texts contain the text
        // wins. A miss fails with every text of the list in the message.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (Screens.texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }
}
