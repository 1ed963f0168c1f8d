/*
 * Fills GrabmodeActivity's form with the steps GrabOrderTest shares. It checks the toast shown
 * when the time is missing, and that cancelling the map keeps the rest of the form. It then
 * publishes. The stored order is checked field by field, including the category uuid and a picture
 * URL under /files/. It stays unpublished, with ispublish 0, until paying 30 points sets it to 1,
 * and it then shows in the Order tab's list.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.GrabmodeActivity;
import com.minetia.systemunified.ui.activity.PayActivity;
import com.minetia.systemunified.ui.activity.TypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Job 8: publish a bidding order (GrabmodeActivity, type "3") from the Issue tab and pay it with points. */
@RunWith(AppTestRunner.class)
public class BiddingOrderTest {

    @Test
    public void publishAndPayBiddingOrder() throws Exception {
        // Taking nanoTime modulo 100000000 keeps at most eight digits; the title singles out this
        // run's order among records left by other tests.
        String title = "竞价" + System.nanoTime() % 100000000;
        Activity form = GrabOrderTest.openFromIssueTab(R.id.rl_bidd, GrabmodeActivity.class);
        ((EditText) form.findViewById(R.id.grab_send_title)).setText(title);
        ((EditText) form.findViewById(R.id.grab_send_message)).setText("客厅吊顶安装");

        GrabOrderTest.addPhoto(form, R.id.ib_grab_creacm, R.id.grab_recy_img);
        GrabOrderTest.pickCategory(form, R.id.tv_type_grab, TypeActivity.class, R.id.advertisement_typeone, R.id.advertisement_typetwo);
        assertEquals("维修安装/家电维修", ((TextView) form.findViewById(R.id.tv_type_grab)).getText().toString());
        // publishing is refused without a time
        Screens.click(form.findViewById(R.id.tv_grabmessage));
        assertEquals("时间不能为空", ShadowToast.getTextOfLatestToast());

        GrabOrderTest.pickTime(form, R.id.tv_grab_time);
        // back from the map without a pick: the prompt goes back into the address, the text stays
        Screens.click(form.findViewById(R.id.grab_send_address));
        // The map screen is never built; its request is answered with RESULT_CANCELED and no data,
        // as pressing back would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("请选择您的地址", ((TextView) form.findViewById(R.id.grab_send_address)).getText().toString());
        assertEquals("客厅吊顶安装", ((EditText) form.findViewById(R.id.grab_send_message)).getText().toString());
        // The second visit goes through the shared helper, which searches, taps the map, picks a
        // place and returns its text.
        String address = GrabOrderTest.pickAddress(form, R.id.grab_send_address);
        Screens.click(form.findViewById(R.id.tv_grabmessage));
        // PayActivity is waited for, up to ten seconds, so a start that follows a server reply
        // still counts.
        Activity pay = GrabOrderTest.next(form, PayActivity.class, 10000);
        JsonObject order = GrabOrderTest.order(title);
        assertEquals("3", order.get("type").getAsString());
        assertEquals(address, order.get("addressInfo").getAsString());
        assertEquals("客厅吊顶安装", order.get("content").getAsString());
        assertEquals("two-jdwx", order.get("classificationTwoUuid").getAsString());
        // The picked year, 2030, is not stored; July shows as 07 because pickTime's month 6 counts
        // from 0.
        assertEquals("07-09 14:30", order.get("needtime").getAsString());
        assertTrue(order.get("pictureUrl1").getAsString().contains("/files/"));
        assertEquals("0", order.get("ispublish").getAsString());

        // 30 is the points price the pay screen must show for this order, and the user's points
        // must drop by it.
        GrabOrderTest.payWithPoints(pay, "30");
        assertEquals("1", GrabOrderTest.order(title).get("ispublish").getAsString());
        GrabOrderTest.listedInOrderCenter(title, address);
    }
}
