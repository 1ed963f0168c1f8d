/*
 * Checks the first start and the SMS login against SharedPreferences and StubServer. The first
 * test declines and then accepts the agreement on two fresh ShowActivity instances, reading the
 * isFirstIn flag after each, then walks the tabs; the second logs in from the My tab with a wrong
 * and then the right code and follows the relaunch of ShowActivity.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.LoginActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 1 and 2: the first start with its dialogs and tabs, and the SMS login from the My tab. */
@RunWith(AppTestRunner.class)
public class StartLoginTest {

    @Test
    public void firstStartDialogsAndTabs() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name fisrstone is used as it stands; it must match the one ShowActivity writes.
        SharedPreferences first = app.getSharedPreferences("fisrstone", Context.MODE_PRIVATE);
        // the manifest's launcher; declining the agreement closes the app
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ShowActivity.class.getName(), launch.getComponent().getClassName());
        // Built from the launcher intent, as the system would start the app.
        ShowActivity declined = Robolectric.buildActivity(ShowActivity.class, launch).setup().get();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.user_no));
        assertTrue(declined.isFinishing());
        // With default false, only a stored true passes: declining leaves the first-start flag
        // set, so the next start asks again.
        assertTrue(first.getBoolean("isFirstIn", false));

        // accepting it, then the privacy policy, stores the choice
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // The second instance shows the agreement again, since isFirstIn is still true.
        Dialog agreement = ShadowDialog.getLatestDialog();
        Screens.click(agreement.findViewById(R.id.user_success));
        // Accepting closes the agreement and opens the privacy policy as the latest dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertFalse(agreement.isShowing());
        // Back does not close the privacy policy: it has to be answered
        privacy.onBackPressed();
        assertTrue(privacy.isShowing());
        Screens.click(privacy.findViewById(R.id.success_login));
        assertFalse(privacy.isShowing());
        assertFalse(show.isFinishing());
        // With default true, only a stored false passes, so accepting both dialogs has to write
        // the flag.
        assertFalse(first.getBoolean("isFirstIn", true));

        ViewPager pager = show.findViewById(R.id.view_pager);
        // The ids are in pager order, 0 to 4; clicking from the last backwards makes each click
        // change the page, whereas clicking the first tab first could pass on the starting page
        // alone.
        int[] tabs = {R.id.homefrag, R.id.homeserve, R.id.homeissue, R.id.homeorder, R.id.homemy};
        for (int i = tabs.length - 1; i >= 0; i--) {
            Screens.click(show.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
        }
        // the Home tab also sets the Order tab back to its first sub-tab
        ((RadioButton) show.findViewById(R.id.biddservice)).setChecked(true);
        Screens.click(show.findViewById(R.id.homefrag));
        assertTrue(((RadioButton) show.findViewById(R.id.adver)).isChecked());
    }

    @Test
    public void smsLoginFromMyTab() {
        String phone = "13900001001";
        // Agreement accepted but no login, so tapping the user area is expected to open
        // LoginActivity.
        Screens.agreed();
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homemy));
        Screens.click(show.findViewById(R.id.ll_my_user));
        Intent open = shadowOf(show).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();

        ((EditText) login.findViewById(R.id.ed_login_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.tv_login_getcode));
        // The code request is asynchronous; the stub server holds the code for this phone once it
        // is handled.
        Screens.waitUntil(() -> StubServer.smsCode(phone) != null);
        String code = StubServer.smsCode(phone);

        // a wrong code is refused with the server's message
        EditText codeField = login.findViewById(R.id.ed_login_code);
        // The wrong code is picked to differ from the real one: 000000 unless that is the code,
        // then 111111.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        Screens.click(login.findViewById(R.id.tv_login_submit));
        Screens.waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        // A refused code leaves the login screen open.
        assertFalse(login.isFinishing());

        codeField.setText(code);
        Screens.click(login.findViewById(R.id.tv_login_submit));
        Screens.waitUntil(login::isFinishing);
        // A successful login stores the phone and the user record's token in the book preferences.
        SharedPreferences book = login.getSharedPreferences("book", Context.MODE_PRIVATE);
        assertEquals(phone, book.getString("phone", ""));
        JsonObject user = StubServer.records("users").stream()
                .filter(u -> phone.equals(u.get("userPhone").getAsString())).findFirst().get();
        assertEquals(user.get("token").getAsString(), book.getString("sptoken", ""));

        // ShowActivity afresh: the My tab shows the user
        Intent again = shadowOf(login).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), again.getComponent().getClassName());
        // The relaunch clears the task, so the old ShowActivity does not stay below the new one.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity fresh = Robolectric.buildActivity(ShowActivity.class, again).setup().get();
        Screens.click(fresh.findViewById(R.id.homemy));
        TextView name = fresh.findViewById(R.id.tv_my_name);
        // The name arrives from a request, so the test waits for it.
        Screens.waitUntil(() -> user.get("userName").getAsString().equals(name.getText().toString()));
        assertEquals(phone, ((TextView) fresh.findViewById(R.id.tv_my_phone)).getText().toString());
    }
}
