/*
 * Checks the two payment paths on PayActivity and the points renewal of a registered service,
 * reading StubServer's records before and after each tap. Unpaid ads are stored through
 * AdvertisemntModel, and payScreen then opens PayActivity with the extras the ad screen sends. The
 * renewal starts from ShowActivity's My tab and goes through the registered services list. The
 * renewal's balance and history counts are read at the start and compared afterwards, so those
 * checks are relative to what the store holds.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.data.bean.AdvertsimentBean;
import com.minetia.systemunified.di.model.AdvertisemntModel;
import com.minetia.systemunified.ui.activity.PayActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 11: WeChat Pay and points payment on PayActivity, and the points renewal on JfPayActivity. */
@RunWith(AppTestRunner.class)
public class PaymentTest {

    @Test
    public void wechatPayGetsThePrepayOrderAndStaysUnpaid() throws Exception {
        String uuid = newAd("13800000002", "j3 微信支付广告");
        Activity pay = payScreen("13800000002", "j3 微信支付广告", uuid);
        Screens.click(pay.findViewById(R.id.wx_pay));
        Screens.click(pay.findViewById(R.id.pay_submit));
        // no WeChat app here: the SDK says so after the backend's prepay order came back
        Screens.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
        JsonObject order = Screens.record("payOrders", "targetUuid", uuid);
        // The stored order holds amount 5 and a prepayid beginning with wx, while paid stays
        // false.
        assertEquals("5", order.get("amount").getAsString());
        assertTrue(order.get("prepayid").getAsString().startsWith("wx"));
        assertFalse(order.get("paid").getAsBoolean());
        // Without a confirmed payment, the ad stays unpublished.
        assertEquals("0", Screens.record("orders", "commonUuid", uuid).get("ispublish").getAsString());
    }

    @Test
    public void pointsPayIsRefusedWhenTooFew() throws Exception {
        String phone = "13900003002";
        Screens.signUp(phone);
        // Both ads are stored unpaid before either payment, so the second can only be paid from
        // what the first leaves.
        String first = newAd(phone, "j3 积分广告一");
        String second = newAd(phone, "j3 积分广告二");

        // the first ad takes all 50 points of the new user (PublishAdTest checks what a payment stores)
        Activity pay = payScreen(phone, "j3 积分广告一", first);
        // No payment option is tapped, because points are the default on this screen.
        Screens.click(pay.findViewById(R.id.pay_submit));
        Screens.waitUntil(pay::isFinishing);
        // Paying 50 from a balance of 50 leaves 0.
        assertEquals(0, Screens.record("users", "userPhone", phone).get("userIntegralScore").getAsInt());

        Activity again = payScreen(phone, "j3 积分广告二", second);
        Screens.click(again.findViewById(R.id.pay_submit));
        Screens.waitUntil(() -> ShadowToast.showedToast("贡献值不足"));
        // A refused payment keeps PayActivity open, leaves the ad unpublished and keeps the
        // balance at 0.
        assertFalse(again.isFinishing());
        assertEquals("0", Screens.record("orders", "commonUuid", second).get("ispublish").getAsString());
        assertEquals(0, Screens.record("users", "userPhone", phone).get("userIntegralScore").getAsInt());
    }

    @Test
    public void renewalOfARegisteredServiceTakesPointsOnceThenIsRefused() throws Exception {
        // the seed provider: 500 points and two registered services; a renewal costs 300
        String phone = "13800000001";
        // The balance is read rather than assumed, so the later checks work from whatever the seed
        // record holds now.
        int before = Screens.record("users", "userPhone", phone).get("userIntegralScore").getAsInt();
        // Counted beforehand, so the check after the payment can require exactly one more −300 row
        // of type 6.
        int renewals = history(phone, -300, "6");
        Screens.agreed();
        Screens.loggedIn(phone);
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homemy));
        Screens.click(show.findViewById(R.id.tv_my_refisterserver));
        // open builds the started activity from its intent, so extras such as serverUuid are
        // present.
        Activity services = open(shadowOf(show).getNextStartedActivity());
        RecyclerView list = services.findViewById(R.id.service_recy);
        Screens.waitUntil(() -> list.getChildCount() > 0);

        Screens.click(list.getChildAt(0).findViewById(R.id.register_pay));
        Activity jf = open(shadowOf(services).getNextStartedActivity());
        // The expiry is read before paying so the renewal can be seen to extend it.
        String serverUuid = jf.getIntent().getStringExtra("serverUuid");
        String expires = Screens.record("services", "serverUuid", serverUuid).get("expirestime").getAsString();
        TextView score = jf.findViewById(R.id.score_pay);
        // The tap waits until the renewal cost of 300 is shown.
        Screens.waitUntil(() -> score.getText().toString().contains("300"));
        Screens.click(jf.findViewById(R.id.pay_submit));
        Screens.waitUntil(jf::isFinishing);
        assertEquals("贡献值支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 300, Screens.record("users", "userPhone", phone).get("userIntegralScore").getAsInt());
        assertEquals(renewals + 1, history(phone, -300, "6"));
        // expirestime is compared as strings, and the stored value must sort after the one read
        // before the payment.
        assertTrue(Screens.record("services", "serverUuid", serverUuid).get("expirestime").getAsString().compareTo(expires) > 0);

        // what is left is under 300: refused, the screen stays
        Screens.click(list.getChildAt(0).findViewById(R.id.register_pay));
        Activity short_ = open(shadowOf(services).getNextStartedActivity());
        TextView score2 = short_.findViewById(R.id.score_pay);
        Screens.waitUntil(() -> score2.getText().toString().contains("300"));
        Screens.click(short_.findViewById(R.id.pay_submit));
        // With the seed's 500 points, the first renewal leaves 200, which is less than the 300 a
        // second one needs.
        Screens.waitUntil(() -> ShadowToast.showedToast("贡献值不足"));
        assertFalse(short_.isFinishing());
        // The refusal leaves the balance where the first renewal put it.
        assertEquals(before - 300, Screens.record("users", "userPhone", phone).get("userIntegralScore").getAsInt());
    }

    /** PayActivity as AdvertisementActivity opens it for a new ad (type 3). */
    private static Activity payScreen(String phone, String title, String commonUuid) throws Exception {
        // Logs the phone in before the screen is built. The extras match an ad of type 3 in the
        // one-jz / two-bj-clean categories, and the wait for 50 holds the caller until the price
        // is shown.
        Screens.loggedIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("classificationOneUuid", "one-jz").putExtra("classificationTwoUuid", "two-bj-clean")
                .putExtra("body", title).putExtra("type", "3").putExtra("commonUuid", commonUuid).putExtra("phone", phone);
        Activity pay = open(intent);
        TextView score = pay.findViewById(R.id.score_pay);
        Screens.waitUntil(() -> score.getText().toString().contains("50"));
        return pay;
    }

    /** An unpaid ad stored through the app's model, as AdvertisementActivity sends it. */
    private static String newAd(String phone, String title) {
        // RequestAdvertisemntData reports the saved ad through a callback. The AtomicReference
        // carries it to the polling wait, and the stored commonUuid is returned.
        AdvertsimentBean ad = new AdvertsimentBean();
        ad.setTitle(title);
        ad.setContent(title);
        ad.setClassificationOneUuid("one-jz");
        ad.setClassificationTwoUuid("two-bj-clean");
        ad.setPhone(phone);
        ad.setType("1");
        AtomicReference<AdvertsimentBean> saved = new AtomicReference<>();
        new AdvertisemntModel().RequestAdvertisemntData(ad, saved::set);
        Screens.waitUntil(() -> saved.get() != null);
        return saved.get().getCommonUuid();
    }

    private static Activity open(Intent intent) throws Exception {
        // The class named in the intent is loaded by reflection and must be an Activity, or
        // asSubclass throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }


    private static int history(String phone, int score, String type) {
        // Counts pointsHistory rows for the phone with exactly that score and type; a −300 row of
        // type 6 is a renewal in the test above.
        List<JsonObject> rows = StubServer.records("pointsHistory").stream().filter(h -> phone.equals(h.get("phone").getAsString())
                && h.get("score").getAsInt() == score && type.equals(h.get("type").getAsString())).collect(Collectors.toList());
        return rows.size();
    }

}
