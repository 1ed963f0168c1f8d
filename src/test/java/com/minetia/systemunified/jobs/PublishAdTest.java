/*
 * Walks a new user through the Issue tab's ad screen. The category comes from TypeActivity's
 * search, and two photos come from a faked picker and are uploaded. Sending stores the order
 * unpublished before PayActivity opens. Paying with points publishes the order, empties the
 * balance and writes a history row, after which a fresh ShowActivity lists the title. Sub-screen
 * results are handed back with receiveResult, because the test builds each activity itself from
 * the intent the previous one started.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.ShowActivity;
import com.minetia.systemunified.ui.adapter.PhotoListAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 6: a new user publishes an ad from the Issue tab, pays it with points, and Home lists it. */
@RunWith(AppTestRunner.class)
public class PublishAdTest {

    private static final String PHONE = "13900003001";
    /**
     * The title is also the key myAd uses to find the stored order.
     */
    private static final String TITLE = "j3 窗户清洗广告";
    // a 1x1 PNG
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void publishedAdIsPaidWithPointsAndListedOnHome() throws Exception {
        Screens.signUp(PHONE);
        Screens.agreed();
        Screens.loggedIn(PHONE);
        // Location permissions are granted before the ad screen is built, so it may ask for a
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homeissue));
        Screens.click(show.findViewById(R.id.rl_adver));
        // the screen gets no location fix: the ad goes up at the app's default position
        String position = System.clearProperty("amap.location");
        Activity ad;
        try {
            ad = open(shadowOf(show).getNextStartedActivity());
        } finally {
            System.setProperty("amap.location", position);
        }

        ((EditText) ad.findViewById(R.id.tv_advertisement_title)).setText(TITLE);
        ((EditText) ad.findViewById(R.id.tv_advertisement_content)).setText("擦窗户，高层也可以");
        // the category: TypeActivity answers with the chosen pair
        Screens.click(ad.findViewById(R.id.tv_advertisement_label));
        // The started intent is kept because receiveResult below needs it to route TypeActivity's
        // result back.
        Intent typeIntent = shadowOf(ad).getNextStartedActivity();
        Activity type = open(typeIntent);
        RecyclerView grid = type.findViewById(R.id.advertisement_typetwo);
        Screens.waitUntil(() -> grid.getChildCount() > 0);
        // the screen asks for the first row's list twice; both replies arrive before a person's first tap
        Screens.idleFor(500);
        // the search box finds categories by a part of their name, within the selected first-level one
        ((EditText) type.findViewById(R.id.ed_type_search)).setText("家电");
        Screens.click(type.findViewById(R.id.bt_type_search));
        // The search must leave exactly one row, 家电清洗, and that row is the one tapped.
        Screens.waitUntil(() -> Screens.texts(grid).equals(List.of("家电清洗")));
        Screens.click(grid.getChildAt(0));
        assertTrue(type.isFinishing());
        shadowOf(ad).receiveResult(typeIntent, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        // The label joins the first-level and second-level names with a slash.
        assertEquals("家政服务/家电清洗", ((TextView) ad.findViewById(R.id.tv_advertisement_label)).getText().toString());

        // two photos from the picker, uploaded to the backend
        Screens.click(ad.findViewById(R.id.ib_advertisement_camera));
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_camera));
        Intent picker = shadowOf(ad).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        // Two files are written to the cache dir from the same PNG data, and their paths go back
        // under select_result, the key the screen reads.
        for (int i = 0; i < 2; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j3-photo" + i + ".png");
            Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
            paths.add(png.getAbsolutePath());
        }
        shadowOf(ad).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        PhotoListAdapter photos = (PhotoListAdapter) ((RecyclerView) ad.findViewById(R.id.recy)).getAdapter();
        // A photo counts as uploaded once its serverurl is non-empty.
        Screens.waitUntil(() -> photos.getDatas().size() == 2
                && photos.getDatas().stream().allMatch(p -> !p.serverurl.isEmpty()));

        Screens.click(ad.findViewById(R.id.bt_advertisement_send));
        // Sending stores the order and then starts the pay screen, so a queued start means the
        // order can be read.
        Screens.waitUntil(() -> shadowOf(ad).peekNextStartedActivity() != null);
        JsonObject order = myAd();
        assertEquals("0", order.get("ispublish").getAsString());
        // The second photo's server URL is stored as pictureUrl2.
        assertEquals(photos.getDatas().get(1).serverurl, order.get("pictureUrl2").getAsString());
        // This is the latitude the ad gets when the screen has no location fix.
        assertEquals("31.491064", order.get("latitudeOne").getAsString());

        // PayActivity: points are the default; the ad costs 50, all the new user has
        Activity pay = open(shadowOf(ad).getNextStartedActivity());
        TextView score = pay.findViewById(R.id.score_pay);
        Screens.waitUntil(() -> score.getText().toString().contains("50"));
        Screens.click(pay.findViewById(R.id.pay_submit));
        Screens.waitUntil(pay::isFinishing);
        // The ad costs 50 and the new user has 50, so 50 − 50 = 0 and the history gets a −50 row
        // of type 3.
        assertEquals("贡献值支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", myAd().get("ispublish").getAsString());
        assertEquals(0, Screens.record("users", "userPhone", PHONE).get("userIntegralScore").getAsInt());
        assertTrue(StubServer.records("pointsHistory").stream().anyMatch(h -> PHONE.equals(h.get("phone").getAsString())
                && h.get("score").getAsInt() == -50 && "3".equals(h.get("type").getAsString())));

        // A new ShowActivity loads Home from the store, where the now-published ad must appear
        // among the window's texts.
        Activity home = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.waitUntil(() -> Screens.texts(home.getWindow().getDecorView()).contains(TITLE));
    }

    private static Activity open(Intent intent) throws Exception {
        // Loads the intent's target class by reflection and builds it with that intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static JsonObject myAd() {
        // Returns the first order with this title; with no match, Optional.get throws
        // NoSuchElementException.
        return StubServer.records("orders").stream().filter(o -> o.has("title") && TITLE.equals(o.get("title").getAsString()))
                .findFirst().get();
    }


}
