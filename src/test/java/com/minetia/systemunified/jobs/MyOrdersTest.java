/*
 * Runs one poster's orders through the Order tab across three freshly signed-up users and verifies
 * each step against the stub server's order records. Orders and bids are created directly through
 * ApiService. The poster's and then the bidder's ShowActivity are started with orderTab(), detail
 * screens are built with OrderCenterTest's next(), and rows are found with its row(). Confirmation
 * dialogs are PopupWindows reached through popup(), and each state change is awaited on the server
 * record rather than on the UI.
 */
package com.minetia.systemunified.jobs;

import static com.minetia.systemunified.jobs.OrderCenterTest.next;
import static com.minetia.systemunified.jobs.OrderCenterTest.publish;
import static com.minetia.systemunified.jobs.OrderCenterTest.record;
import static com.minetia.systemunified.jobs.OrderCenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.data.bean.ComBiddBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.ui.activity.MyorderCombiddActivity;
import com.minetia.systemunified.ui.activity.MyorderDetailsActivity;
import com.minetia.systemunified.ui.activity.MyorderServerActivity;
import com.minetia.systemunified.ui.activity.ScreenActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Job 10: my orders on the Order tab: cancel a sent grab order, choose a bidder, complete a taken order. */
@RunWith(AppTestRunner.class)
public class MyOrdersTest {

    private static final String POSTER = "13900005011";
    private static final String BIDDER = "13900005012";
    private static final String OTHER_BIDDER = "13900005013";

    @Test
    public void cancelChooseBidderAndComplete() {
        ApiService api = new HttpUtils().getService(ApiService.class);
        // The suffix keeps titles from matching orders left by earlier runs. For example, a
        // nanoTime of 123456789012 gives 56789012 and the title 换锁56789012.
        String tag = String.valueOf(System.nanoTime() % 100000000);
        String grabTitle = "换锁" + tag;
        String bidTitle = "搬钢琴" + tag;
        Screens.signUp(POSTER);
        Screens.signUp(BIDDER);
        Screens.signUp(OTHER_BIDDER);
        String grabUuid = publish(api, POSTER, "4", grabTitle, "two-ks");
        String bidUuid = publish(api, POSTER, "5", bidTitle, "two-bjia");
        // Two bids at different prices let the test check that choosing one bidder stores that
        // bidder's phone and amount, not the other's.
        bid(api, bidUuid, BIDDER, "280");
        bid(api, bidUuid, OTHER_BIDDER, "300");

        // the poster's sent orders
        Activity show = orderTab(POSTER, R.id.biddservice);
        View sent = show.findViewById(R.id.colleague_recy);
        Screens.waitUntil(() -> Screens.texts(sent).contains(grabTitle) && Screens.texts(sent).contains(bidTitle));

        // cancel the grab order nobody took
        Screens.click(row(sent, grabTitle));
        Activity details = next(show, MyorderDetailsActivity.class);
        // Waiting on the status text ensures the details have loaded before the cancel button is
        // used.
        Screens.waitUntil(() -> "未完成".equals(text(details, R.id.tv_order_complete)));
        assertEquals("暂无接单", text(details, R.id.tv_myorder_phone));
        Screens.click(details.findViewById(R.id.tv_cancel_details));
        // The cancel button opens a confirmation PopupWindow. Its submit button sends the
        // cancellation, and the activity finishes on success.
        Screens.click(popup().findViewById(R.id.rb_order_submit));
        Screens.waitUntil(details::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The test expects serveType 3 on the cancelled grab order.
        assertEquals("3", record("orders", "commonUuid", grabUuid).get("serveType").getAsString());

        // choose the bidder of 280 among the bids
        Screens.click(row(sent, bidTitle));
        Activity bidding = next(show, MyorderCombiddActivity.class);
        Screens.waitUntil(() -> "未完成".equals(text(bidding, R.id.tv_combidd_complete)));
        Screens.click(bidding.findViewById(R.id.tv_myorder_bidd));
        Activity screen = next(bidding, ScreenActivity.class);
        View bids = screen.findViewById(R.id.screen_recy);
        Screens.waitUntil(() -> Screens.texts(bids).contains("出价:280元") && Screens.texts(bids).contains("出价:300元"));
        // 尾号5012 is the last four digits of BIDDER's phone, so this picks the 280 bid over the 300
        // one.
        Screens.click(row(bids, "尾号5012"));
        // The choice is written asynchronously, so the record's state is polled before its phone
        // and money are read.
        Screens.waitUntil(() -> "1".equals(record("orders", "commonUuid", bidUuid).get("state").getAsString()));
        JsonObject chosen = record("orders", "commonUuid", bidUuid);
        assertEquals(BIDDER, chosen.get("grabSinglePhone").getAsString());
        assertEquals("280", chosen.get("money").getAsString());

        // the bidder's taken orders: complete the service
        Activity worker = orderTab(BIDDER, R.id.myservice);
        View taken = worker.findViewById(R.id.dream_recy);
        Screens.waitUntil(() -> Screens.texts(taken).contains(bidTitle));
        Screens.click(row(taken, bidTitle));
        Activity server = next(worker, MyorderServerActivity.class);
        Screens.waitUntil(() -> "已经抢单".equals(text(server, R.id.tv_orderserver_count)));
        // The taken order identifies the poster by the last four digits of POSTER's phone.
        assertEquals("尾号5011", text(server, R.id.tv_orderserver_phone));
        Screens.click(server.findViewById(R.id.bt_confirm_server));
        Screens.click(popup().findViewById(R.id.rb_order_submit));
        Screens.waitUntil(server::isFinishing);
        assertEquals("服务已完成", ShadowToast.getTextOfLatestToast());
        // After completion the test expects serveType 1, unlike the 3 left on the cancelled order.
        assertEquals("1", record("orders", "commonUuid", bidUuid).get("serveType").getAsString());
    }

    /** A provider's bid, sent as ComBiddActivity sends it. */
    private static void bid(ApiService api, String uuid, String phone, String money) {
        // The fields match the request ComBiddActivity builds. blockingFirst waits for the reply,
        // so the bid exists before any screen opens.
        ComBiddBean b = new ComBiddBean();
        b.setCommonUuid(uuid);
        b.setMoney(money);
        b.setPhone(phone);
        b.setLatitude_one("31.4950");
        b.setLongitude_one("120.3150");
        assertEquals(200, api.obtainComBiddBean(b).blockingFirst().getCode());
    }

    /** The app started with phone logged in, on the Order tab's sub-tab. */
    private static Activity orderTab(String phone, int tab) {
        // Logging in again as another phone lets one test drive the poster's screens and then the
        // bidder's. Idling the main looper first runs any tasks already queued.
        Screens.agreed();
        Screens.loggedIn(phone);
        shadowOf(Looper.getMainLooper()).idle();
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homeorder));
        Screens.click(show.findViewById(tab));
        return show;
    }

    private static View popup() {
        // Reads the most recent PopupWindow recorded by the application's shadow, so it must be
        // called right after the click that shows it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
