/*
 * Registers a new, invited provider through the My tab and RegServerActivity, pays the fee on
 * RegisterPayActivity, and checks the registered services list. A second test covers the
 * certification refusals and the liveness screen. Each sub-screen is built by follow from the
 * intent its parent started, and results come back through giveBack, in place of the system's
 * result delivery. Between two payment attempts the provider's points are topped up by inviting
 * more users with invite, which logs the promoter in and types the SMS code StubServer keeps. The
 * service is found by a unique description.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.AiFaceActivity;
import com.minetia.systemunified.ui.activity.CertificationActivity;
import com.minetia.systemunified.ui.activity.FaceInvitationActivity;
import com.minetia.systemunified.ui.activity.LocationMapActivity;
import com.minetia.systemunified.ui.activity.RefisterserverActivity;
import com.minetia.systemunified.ui.activity.RegServerActivity;
import com.minetia.systemunified.ui.activity.RegisterPayActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;
import com.minetia.systemunified.ui.activity.TypeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 18: register as a service provider from the My tab, pay the fee, certification. */
@RunWith(AppTestRunner.class)
public class RegisterServiceTest {

    /**
     * Base64 image data, decoded and written out as each photo the picker returns.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    @Test
    public void registerPayAndList() throws Exception {
        // a fresh provider, invited: 50 points for joining
        String provider = "13900007100";
        invite("13800000002", provider);
        // The expected display name is 用户 followed by the phone's last four digits, 7100.
        ShowActivity show = myTab(provider, "用户7100");
        Screens.click(show.findViewById(R.id.tv_my_regserver));
        RegServerActivity reg = follow(show, RegServerActivity.class);
        // A new provider starts uncertified.
        assertEquals("未认证", text(reg, R.id.tv_register));

        // category and address through their own screens
        Screens.click(reg.findViewById(R.id.tv_register_type));
        TypeActivity type = follow(reg, TypeActivity.class);
        // The first second-level row is taken; the screen then shows 家政服务·日常保洁, and the record
        // stores two-bj-clean.
        tapFirstRow(type.findViewById(R.id.advertisement_typetwo));
        giveBack(reg, type);
        assertEquals("家政服务·日常保洁", text(reg, R.id.tv_register_type));
        // Location permissions must be granted before the map screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.click(reg.findViewById(R.id.tv_address_type));
        LocationMapActivity map = follow(reg, LocationMapActivity.class);
        tapFirstRow(map.findViewById(R.id.locate_recycler));
        giveBack(reg, map);
        String address = text(reg, R.id.tv_address_type);
        // Any first row of the map list will do; the check is only that an address replaced the
        // placeholder 请选择您的地址.
        assertFalse(address.isEmpty() || address.equals("请选择您的地址"));

        // two photos picked and uploaded
        Screens.click(reg.findViewById(R.id.ib_service_creame));
        pick(reg, 2);
        // Waiting for the upload toast means the photos have been uploaded before the form is
        // submitted.
        Screens.waitUntil(() -> ShadowToast.showedToast("上传成功"));
        // nanoTime makes the description unique, which service() needs in order to find exactly
        // one record.
        String description = "j7 保洁上门 " + System.nanoTime();
        ((EditText) reg.findViewById(R.id.ed_service_content)).setText(description);
        Screens.click(reg.findViewById(R.id.tv_register_submit));
        // Submitting stores the service and then starts the pay screen, so the record is read once
        // a start is queued.
        Screens.waitUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        JsonObject service = service(description);
        assertEquals("two-bj-clean", service.get("classificationTwoUuid").getAsString());
        assertEquals(address, service.get("address").getAsString());
        assertTrue(service.get("pictureUrl2").getAsString().startsWith("http"));
        // ispublish stays 0 until the fee is paid.
        assertEquals("0", service.get("ispublish").getAsString());
        String uuid = service.get("serverUuid").getAsString();

        // the fee (30 yuan or 300 points): WeChat leaves an unpaid order, 50 points are refused, 310 pay it
        RegisterPayActivity pay = follow(reg, RegisterPayActivity.class);
        TextView wx = pay.findViewById(R.id.wx_pay);
        // The wait ensures the price 30元 is shown before WeChat is chosen.
        Screens.waitUntil(() -> wx.getText().toString().contains("30元"));
        Screens.click(wx);
        Screens.click(pay.findViewById(R.id.pay_submit));
        Screens.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
        // The WeChat attempt leaves a payOrders record of 30, tied to the service's serverUuid,
        // with paid still false.
        JsonObject order = StubServer.records("payOrders").stream()
                .filter(o -> uuid.equals(o.get("targetUuid").getAsString())).findFirst().orElseThrow(AssertionError::new);
        assertEquals("30", order.get("amount").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("0", service(description).get("ispublish").getAsString());
        // Switches the payment method to points, where the fee is 300.
        Screens.click(pay.findViewById(R.id.score_pay));
        Screens.click(pay.findViewById(R.id.pay_submit));
        Screens.waitUntil(() -> ShadowToast.showedToast("贡献值不足"));
        assertFalse(pay.isFinishing());
        // 50 is less than 300, so nothing is taken.
        assertEquals(50, points(provider));
        // Invites 13 fresh numbers ending 7101 to 7113, each call logging the provider in again.
        // The balance goes from 50 to 310, which is (310 − 50) / 13 = 20 per invitation.
        for (int i = 1; i <= 13; i++) {
            invite(provider, String.format("139000071%02d", i));
        }
        // The same pay screen, still on points, tries again, and 310 − 300 leaves 10.
        Screens.click(pay.findViewById(R.id.pay_submit));
        Screens.waitUntil(() -> ShadowToast.showedToast("贡献值支付成功"));
        assertTrue(pay.isFinishing());
        assertEquals(10, points(provider));
        // The expiry is read after the payment, since the list below shows it.
        String expires = service(description).get("expirestime").getAsString();

        // the registered services list shows it
        Screens.click(show.findViewById(R.id.tv_my_refisterserver));
        RefisterserverActivity list = follow(show, RefisterserverActivity.class);
        // The list row shows the first ten characters of expirestime followed by 到期.
        Screens.waitUntil(() -> Screens.texts(list.findViewById(R.id.service_recy)).contains(expires.substring(0, 10) + "到期"));
    }

    @Test
    public void certificationRefusedAndLivenessLicenceStays() throws Exception {
        // a certified user is told so
        ShowActivity certified = myTab("13800000001", "张师傅");
        Screens.click(certified.findViewById(R.id.tv_my_regserver));
        RegServerActivity done = follow(certified, RegServerActivity.class);
        assertEquals("已认证", text(done, R.id.tv_register));
        Screens.click(done.findViewById(R.id.tv_register));
        assertEquals("已经实名认证", ShadowToast.getTextOfLatestToast());
        // Tapping the certification status only shows a toast and starts no screen.
        assertNull(shadowOf(done).peekNextStartedActivity());

        ShowActivity show = myTab("13800000003", "王先生");
        Screens.click(show.findViewById(R.id.tv_my_regserver));
        RegServerActivity reg = follow(show, RegServerActivity.class);
        assertEquals("未认证", text(reg, R.id.tv_register));
        Screens.click(reg.findViewById(R.id.tv_register));
        CertificationActivity cert = follow(reg, CertificationActivity.class);
        Screens.click(cert.findViewById(R.id.bt_certification));
        // Submitting with no ID photo is refused with a toast, and the screen stays.
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());

        // the ID photo goes up, the identity service cannot read it and refuses
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.click(cert.findViewById(R.id.idcard_one));
        pick(cert, 1);
        // idImages is counted first, so the wait notices the upload made by this submit.
        int images = StubServer.records("idImages").size();
        Screens.click(cert.findViewById(R.id.bt_certification));
        Screens.waitUntil(() -> StubServer.records("idImages").size() > images);
        // After the upload, 1.5 seconds of idling gives the refusal time to land before the checks
        // that nothing started and the screen stayed open.
        Screens.idleFor(1500);
        assertNull(shadowOf(cert).peekNextStartedActivity());
        assertFalse(cert.isFinishing());
        // The refused check leaves the user uncertified.
        assertEquals("0", user("13800000003").get("authentication").getAsString());

        // the liveness check, as the certification starts it, ends at its licence
        AiFaceActivity face = Robolectric.buildActivity(AiFaceActivity.class, new Intent(cert, AiFaceActivity.class)).setup().get();
        Screens.waitUntil(face::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权文件"));
        // A result code above RESULT_FIRST_USER is neither RESULT_OK nor RESULT_CANCELED.
        assertTrue(shadowOf(face).getResultCode() > Activity.RESULT_FIRST_USER);
    }

    /** ShowActivity for a logged-in user, on the My tab once the user's data is shown. */
    private static ShowActivity myTab(String phone, String name) {
        // agreed and loggedIn must come before building ShowActivity, and the wait on the name
        // shows that the user's data has loaded.
        Screens.agreed();
        Screens.loggedIn(phone);
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homemy));
        Screens.waitUntil(() -> name.equals(text(show, R.id.tv_my_name)));
        return show;
    }

    /** One face-to-face invitation through job 16's screen. */
    private static void invite(String promoter, String invitee) {
        // Leaves the promoter logged in; callers such as myTab log the right user in again.
        Screens.loggedIn(promoter);
        FaceInvitationActivity screen = Robolectric.buildActivity(FaceInvitationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ed_share_phone)).setText(invitee);
        Screens.click(screen.findViewById(R.id.tv_share_msg));
        // The code is read from StubServer once it exists and typed into the screen, and the wait
        // on the invitee's record means the invitation was stored.
        Screens.waitUntil(() -> StubServer.smsCode(invitee) != null);
        ((EditText) screen.findViewById(R.id.ed_share_msg)).setText(StubServer.smsCode(invitee));
        Screens.click(screen.findViewById(R.id.tv_shareinfo));
        Screens.waitUntil(() -> user(invitee) != null);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // This does not wait, so the start must already be queued. peek checks the class, and
        // getNextStartedActivity then consumes the intent to build the screen.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void giveBack(Activity from, Activity sub) {
        assertTrue(sub.isFinishing());
        // The sub-screen's own intent stands in for the request, and the short idle lets the
        // parent handle the result.
        shadowOf(from).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        Screens.idleFor(100);
    }

    private static void tapFirstRow(RecyclerView rows) {
        // Waits for at least one row, then taps the first.
        Screens.waitUntil(() -> rows.getChildCount() > 0);
        Screens.click(rows.getChildAt(0));
    }

    /** Taps the popup's "choose photo" and answers the picker with small PNGs. */
    private static void pick(Activity screen, int count) throws Exception {
        // The photo popup must already be showing. Its pop_camera opens the picker, whose intent
        // is answered with RESULT_OK and the written paths.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.click(popup.findViewById(R.id.pop_camera));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Names built from nanoTime keep new files from overwriting earlier picks.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j7-" + System.nanoTime() + ".png");
            Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
            paths.add(file.getAbsolutePath());
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JsonObject service(String description) {
        // Exactly one service must carry the description, or the assert fails.
        List<JsonObject> found = StubServer.records("services").stream()
                .filter(s -> s.has("serviceDescription") && description.equals(s.get("serviceDescription").getAsString()))
                .collect(Collectors.toList());
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static JsonObject user(String phone) {
        return Screens.record("users", "userPhone", phone);
    }

    /**
     * Reads the user's current userIntegralScore from the store.
     */
    private static int points(String phone) {
        return user(phone).get("userIntegralScore").getAsInt();
    }
}
