/*
 * Publishes a grab order through BiddingmodeActivity, pays it with points, and holds the steps
 * that BiddingOrderTest reuses. Each step taps a real view and reads the intent the app started.
 * It then builds the next activity from that intent; for screens opened for a result, answer hands
 * the result back to the form. Waits go through Screens, so replies from the stub server are
 * polled while the main looper runs. The checks read what the server stored: the order with this
 * run's title and the user's points. Every step logs in as PHONE, whose points pay for the orders.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.BiddTypeActivity;
import com.minetia.systemunified.ui.activity.BiddingmodeActivity;
import com.minetia.systemunified.ui.activity.LocationMapActivity;
import com.minetia.systemunified.ui.activity.PayActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Job 7: publish a grab order (BiddingmodeActivity, type "2") from the Issue tab and pay it with points. */
@RunWith(AppTestRunner.class)
public class GrabOrderTest {

    /**
     * The logged-in user of every step here; points() reads this user's score.
     */
    static final String PHONE = "13800000002";

    @Test
    public void publishAndPayGrabOrder() throws Exception {
        // Unique per run; order(title) finds the stored order by it.
        String title = "抢单" + System.nanoTime() % 100000000;
        Activity form = openFromIssueTab(R.id.rl_grab, BiddingmodeActivity.class);
        ((EditText) form.findViewById(R.id.title_biddingmodel)).setText(title);
        ((EditText) form.findViewById(R.id.ed_message_biddingmodel)).setText("厨房深度保洁");

        // publishing is refused until the form is complete
        addPhoto(form, R.id.ib_img_biddingmodel, R.id.bidd_recy);
        // The form is still missing its category, address and time, and the toast shown is the
        // address one.
        Screens.click(form.findViewById(R.id.send_biddingmodel));
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());

        pickCategory(form, R.id.label_biddingmodel, BiddTypeActivity.class, R.id.bidd_typeone, R.id.bidd_typetwo);
        // The label shows both category levels joined by a slash.
        assertEquals("维修安装/家电维修", text(form, R.id.label_biddingmodel));
        String address = pickAddress(form, R.id.addres_biddingmodel);
        // The field shows the place's name with its street in brackets, as the list row did.
        assertEquals("市图书馆(和风路28号)", text(form, R.id.addres_biddingmodel));
        pickTime(form, R.id.time_label_biddingmidel);
        // The date picker counts months from 0, so month 6 is July and 2030-07-09 14:30 shows as
        // 07-09 14:30, without the year.
        assertEquals("07-09 14:30", text(form, R.id.time_label_biddingmidel));

        Screens.click(form.findViewById(R.id.send_biddingmodel));
        // next polls for PayActivity to be started rather than expecting it right after the tap.
        Activity pay = next(form, PayActivity.class, 10000);
        JsonObject order = order(title);
        assertEquals("2", order.get("type").getAsString());
        assertEquals(address, order.get("addressInfo").getAsString());
        // two-jdwx is the uuid stored for the second-level category 家电维修.
        assertEquals("two-jdwx", order.get("classificationTwoUuid").getAsString());
        assertEquals("07-09 14:30", order.get("needtime").getAsString());
        assertTrue(order.get("pictureUrl1").getAsString().contains("/files/"));
        // Stored but unpublished until paid.
        assertEquals("0", order.get("ispublish").getAsString());

        // 20 points must be shown and deducted here, whereas BiddingOrderTest expects 30.
        payWithPoints(pay, "20");
        assertEquals("1", order(title).get("ispublish").getAsString());
        listedInOrderCenter(title, address);
    }

    // ---- steps shared with BiddingOrderTest

    /** Logs in, opens the Issue tab and taps one of its entries. */
    static Activity openFromIssueTab(int entry, Class<? extends Activity> form) {
        // Preferences first, because ShowActivity reads them when it is built.
        Screens.agreed();
        Screens.loggedIn(PHONE);
        // the user accepts the location permission
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homeissue));
        Screens.click(show.findViewById(entry));
        // With wait 0, the tap must already have started the form by the time the looper went
        // idle, or there is no intent to read.
        return next(show, form, 0);
    }

    /** The category screen: first level "维修安装", then "家电维修"; its result goes back to the form. */
    static void pickCategory(Activity form, int label, Class<? extends Activity> screen, int one, int two) {
        Screens.click(form.findViewById(label));
        // peek leaves the intent queued for next, and this same intent is the request that answer
        // matches the result to.
        Intent request = shadowOf(form).peekNextStartedActivity();
        Activity types = next(form, screen, 0);
        // the first level and the grid of its first row ("家政服务")
        Screens.waitUntil(() -> Screens.texts(types.findViewById(two)).contains("日常保洁"));
        // the screen asks for the first row's list twice; both replies arrive before a person's first tap
        Screens.idleFor(500);
        // row finds the child whose texts contain the label, so the tap hits the whole row, not
        // just its TextView.
        Screens.click(row(types.findViewById(one), "维修安装"));
        // The second-level grid switches to the children of the tapped first level.
        Screens.waitUntil(() -> Screens.texts(types.findViewById(two)).contains("家电维修"));
        Screens.click(row(types.findViewById(two), "家电维修"));
        // answer requires the category screen to have finished itself after the second tap.
        answer(form, request, types);
    }

    /** The map screen: search a keyword, tap the map, pick a place from the list. */
    static String pickAddress(Activity form, int field) {
        Screens.click(form.findViewById(field));
        // Same peek-then-next pattern as pickCategory.
        Intent request = shadowOf(form).peekNextStartedActivity();
        Activity map = next(form, LocationMapActivity.class, 0);
        View list = map.findViewById(R.id.locate_recycler);
        // the places near the device's fix are listed
        Screens.waitUntil(() -> Screens.texts(list).contains("市民中心(金融一街8号)"));
        ((EditText) map.findViewById(R.id.ed_map_search)).setText("图书馆");
        // Searching replaces the nearby places with results for the keyword.
        Screens.click(map.findViewById(R.id.tv_bt_search));
        Screens.waitUntil(() -> Screens.texts(list).contains("市图书馆(和风路28号)"));
        View mapView = map.findViewById(R.id.map);
        // 40 px right of and 30 px above the centre, which lands inside any map view of at least
        // 80×60 px.
        tap(mapView, mapView.getWidth() / 2f + 40, mapView.getHeight() / 2f - 30);
        // the tap reached the map's click listener, which keeps the tapped point
        assertTrue((double) ReflectionHelpers.getField(map, "latitude") > 31);
        Screens.click(row(list, "市图书馆(和风路28号)"));
        answer(form, request, map);
        // Returns the text the row showed; the form displays it, and the stored order must carry
        // it.
        return "市图书馆(和风路28号)";
    }

    /** The time picker: Android's date dialog, then its time dialog. */
    static void pickTime(Activity form, int field) {
        Screens.click(form.findViewById(field));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 6 is July, because the date picker counts months from 0.
        date.updateDate(2030, 6, 9);
        // Confirming the date opens the time dialog, which the next getLatestDialog picks up.
        Screens.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        Screens.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The photo button's popup, the picker's answer (a small PNG) in the grid, and its upload. */
    static void addPhoto(Activity form, int button, int grid) throws Exception {
        Screens.click(form.findViewById(button));
        // The photo button shows a PopupWindow, which is found through the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(popup.getContentView().findViewById(R.id.pop_camera));
        // The picker activity is never built; its result is supplied with receiveResult.
        Intent picker = shadowOf(form).getNextStartedActivity();
        // nanoTime keeps the file name unique in the cache directory.
        File png = new File(form.getCacheDir(), "photo" + System.nanoTime() + ".png");
        // A blank 16×16 RGB image is enough for a decodable photo.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        // select_result carries the list of chosen file paths that the form reads.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The toast shown after the upload ends the wait.
        Screens.waitUntil(() -> ShadowToast.showedToast("上传成功"));
        // the photo's cell and the add cell
        assertEquals(2, ((ViewGroup) form.findViewById(grid)).getChildCount());
    }

    /** The pay screen shows the category's points price; paying with points publishes the order. */
    static void payWithPoints(Activity pay, String points) {
        TextView scorePay = pay.findViewById(R.id.score_pay);
        // Waits for the loaded price; 个 follows the number in the label.
        Screens.waitUntil(() -> scorePay.getText().toString().contains(points + "个"));
        // Read from the server before paying, so the check below sees only the change this payment
        // made.
        int before = points();
        Screens.click(pay.findViewById(R.id.pay_submit));
        Screens.waitUntil(() -> ShadowToast.showedToast("贡献值支付成功"));
        // The pay screen closes itself after a points payment.
        assertTrue(pay.isFinishing());
        // The points price is parsed, so a price of 20 must lower the user's score by exactly 20.
        assertEquals(before - Integer.parseInt(points), points());
    }

    /** The Order tab's order center lists the paid order. */
    static void listedInOrderCenter(String title, String address) {
        // A fresh ShowActivity, so the order center loads after the payment.
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homeorder));
        View list = show.findViewById(R.id.grab_recy);
        Screens.waitUntil(() -> Screens.texts(list).contains(title));
        // The title's row must also show the address the order was published with.
        assertTrue(Screens.texts(row(list, title)).contains(address));
    }

    static JsonObject order(String title) {
        // Throws AssertionError when no stored order has that title; if several do, the first
        // match wins.
        return StubServer.records("orders").stream().filter(o -> o.has("title") && title.equals(o.get("title").getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
    }

    private static int points() {
        // get() throws if PHONE has no user record; userIntegralScore holds the points.
        return StubServer.records("users").stream().filter(u -> PHONE.equals(u.get("userPhone").getAsString()))
                .findFirst().get().get("userIntegralScore").getAsInt();
    }

    /** The activity that from started (waiting up to wait ms for it), built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type, long wait) {
        // wait is only tested for being positive: the polling itself always runs up to waitUntil's
        // ten seconds.
        if (wait > 0) {
            Screens.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started class is checked before building, so a wrong screen fails showing both
        // names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void answer(Activity caller, Intent request, Activity callee) {
        // The callee must have called finish; its result code and intent then go to the caller, as
        // onActivityResult would receive them.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The child row of a list whose texts contain text. */
    private static View row(View list, String text) {
        // list must be a ViewGroup, and only its direct children count as rows.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (Screens.texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        // The failure message lists every text the list shows.
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view, float x, float y) {
        // Both events share one down time and the up follows 50 ms later, a short tap the map
        // treats as a click.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // idleFor(0) still pumps the looper at least once, so what the tap posted gets run.
        Screens.idleFor(0);
    }
}
