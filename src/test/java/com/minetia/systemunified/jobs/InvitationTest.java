/*
 * Walks the face-to-face invitation flow from a logged-in promoter's My tab and checks its effect
 * on the stub server's records. The test opens FaceInvitationActivity from the intent that
 * ShowActivity started. It then rejects a self-invite, requests an SMS code for a new phone and
 * submits that code. Finally it compares the server's user records before and after, which user()
 * and points() read by phone.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.FaceInvitationActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 16: face-to-face invitation from the My tab. */
@RunWith(AppTestRunner.class)
public class InvitationTest {

    private static final String PROMOTER = "13800000002";
    private static final String INVITEE = "13900007001";

    @Test
    public void inviteeIsRegisteredAndPromoterCredited() {
        Screens.agreed();
        Screens.loggedIn(PROMOTER);
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homemy));
        Screens.click(show.findViewById(R.id.tv_my_face_invitation));
        Intent next = shadowOf(show).getNextStartedActivity();
        assertEquals(FaceInvitationActivity.class.getName(), next.getComponent().getClassName());
        FaceInvitationActivity screen = Robolectric.buildActivity(FaceInvitationActivity.class, next).setup().get();

        // the captcha the backend made is shown
        TextView captcha = screen.findViewById(R.id.tv_share_catch);
        // Waiting for four characters lets the captcha reply arrive. The next line then requires
        // that exact text to be among the captchas the server generated.
        Screens.waitUntil(() -> captcha.getText().length() == 4);
        assertTrue(StubServer.records("captchas").stream().anyMatch(c -> c.get("code").getAsString().equals(captcha.getText().toString())));

        EditText phone = screen.findViewById(R.id.ed_share_phone);
        EditText code = screen.findViewById(R.id.ed_share_msg);
        // oneself cannot be invited
        phone.setText(PROMOTER);
        Screens.click(screen.findViewById(R.id.tv_shareinfo));
        assertEquals("不能邀请自己", ShadowToast.getTextOfLatestToast());

        // the SMS code goes to the invitee
        phone.setText(INVITEE);
        Screens.click(screen.findViewById(R.id.tv_share_msg));
        Screens.waitUntil(() -> ShadowToast.showedToast("验证码已发送"));
        // The promoter's points are read only after the code was sent, so the +20 checked later
        // comes from the submission alone.
        String sent = StubServer.smsCode(INVITEE);
        int before = points(PROMOTER);

        code.setText(sent);
        Screens.click(screen.findViewById(R.id.tv_shareinfo));
        Screens.waitUntil(() -> ShadowToast.showedToast("推广成功"));
        assertEquals(PROMOTER, user(INVITEE).get("referrer").getAsString());
        assertEquals(before + 20, points(PROMOTER));
        // The test expects the invitee's SMS code to be gone from the server once it has been
        // used.
        assertNull(StubServer.smsCode(INVITEE));
    }

    private static JsonObject user(String phone) {
        return Screens.record("users", "userPhone", phone);
    }

    /**
     * A missing record or a missing userIntegralScore ends in an exception, which fails the test
     * instead of yielding a default.
     */
    private static int points(String phone) {
        return user(phone).get("userIntegralScore").getAsInt();
    }
}
