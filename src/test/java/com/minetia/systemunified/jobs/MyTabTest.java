/*
 * Covers the My tab screens: profile and avatar upload, the settings page with cache clearing,
 * feedback and logout, points balance, history and ranking, and the information counts. Every test
 * opens ShowActivity on the My tab with myTab() after a user is logged in, either as a seed user
 * or through signUp(), which stores the token where the app reads it. opened() turns each entry
 * click into a built activity so the next screen can be driven. Results are compared with the stub
 * server's records.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.AboutUsActivity;
import com.minetia.systemunified.ui.activity.ContributionActivity;
import com.minetia.systemunified.ui.activity.CurrentServicesActivity;
import com.minetia.systemunified.ui.activity.FaceInvitationActivity;
import com.minetia.systemunified.ui.activity.InforMationActivity;
import com.minetia.systemunified.ui.activity.RefisterserverActivity;
import com.minetia.systemunified.ui.activity.RegServerActivity;
import com.minetia.systemunified.ui.activity.SetUnMessageActivity;
import com.minetia.systemunified.ui.activity.SetUpActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 12, 13, 14 and 17: the My tab, its settings, points and information screens. */
@RunWith(AppTestRunner.class)
public class MyTabTest {

    @Test
    public void profileAvatarAndEntries() throws Exception {
        // A fresh sign-up gives a known start: the test expects the name 用户1002, which matches the
        // phone's last four digits, and a balance of 50 points.
        String phone = signUp("13900001002");
        ShowActivity show = myTab();
        TextView name = show.findViewById(R.id.tv_my_name);
        Screens.waitUntil(() -> "用户1002".equals(name.getText().toString()));
        assertEquals(phone, ((TextView) show.findViewById(R.id.tv_my_phone)).getText().toString());

        // picker result -> upload -> edit
        Screens.click(show.findViewById(R.id.iv_my_avatar));
        // The avatar click starts a picker. Its intent is answered below with a result carrying
        // one file path under select_result, as the picker would send it.
        Intent picker = shadowOf(show).getNextStartedActivity();
        File png = new File(show.getCacheDir(), "avatar1002.png");
        // An 8 by 8 RGB PNG written with ImageIO gives the upload a real image file in the app's
        // cache directory.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        shadowOf(show).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        SharedPreferences userUrl = show.getSharedPreferences("userUrl", Context.MODE_PRIVATE);
        // A stored userPhotoUrl marks the end of the upload and profile edit. It must equal the
        // server's user record and end with the stored file name of avatar1002.png.
        Screens.waitUntil(() -> userUrl.contains("userPhotoUrl"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String url = userUrl.getString("userPhotoUrl", "");
        assertEquals(url, Screens.record("users", "userPhone", phone).get("userPhotoUrl").getAsString());
        assertTrue(StubServer.records("files").stream().anyMatch(f -> "avatar1002.png".equals(f.get("originalName").getAsString())
                && url.endsWith("/" + f.get("fileName").getAsString())));

        // a seed user's avatar comes with the profile
        Screens.loggedIn("13800000002");
        // A second ShowActivity is built for the seed user only to see the avatar load. The entry
        // checks below still click through the first activity.
        ShowActivity seed = myTab();
        ImageView avatar = seed.findViewById(R.id.iv_my_avatar);
        Screens.waitUntil(() -> avatar.getDrawable() != null);

        // These are parallel arrays: each entry id opens the class at the same index, so both
        // arrays must keep the same length and order.
        Class<?>[] screens = {SetUpActivity.class, ContributionActivity.class, CurrentServicesActivity.class,
                FaceInvitationActivity.class, InforMationActivity.class, RefisterserverActivity.class};
        int[] entries = {R.id.tv_my_setup, R.id.tv_my_contribution, R.id.tv_my_current_services,
                R.id.tv_my_face_invitation, R.id.tv_my_information, R.id.tv_my_refisterserver};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i], opened(show, entries[i]).getClass());
        }
        Screens.click(show.findViewById(R.id.tv_my_regserver));
        Intent reg = shadowOf(show).getNextStartedActivity();
        assertEquals(RegServerActivity.class.getName(), reg.getComponent().getClassName());
        // The registration entry only has its intent checked, including the authentication_is
        // extra, which the test expects to be 0.
        assertEquals("0", reg.getStringExtra("authentication_is"));
    }

    @Test
    public void settingsCacheAboutFeedbackLogout() throws Exception {
        Screens.loggedIn("13800000003");
        ShowActivity show = myTab();
        // Setting the length to 3 MiB without writing data makes the settings page report about 3
        // MB of cache.
        try (RandomAccessFile cache = new RandomAccessFile(new File(show.getCacheDir(), "big.bin"), "rw")) {
            cache.setLength(3 * 1024 * 1024);
        }
        SetUpActivity setUp = (SetUpActivity) opened(show, R.id.tv_my_setup);
        TextView size = setUp.findViewById(R.id.delete_code);
        // The pattern accepts 3.00M through 3.09M, which leaves room for other small files in the
        // cache directory.
        assertTrue(size.getText().toString(), size.getText().toString().matches("3\\.0\\dM"));
        Screens.click(setUp.findViewById(R.id.delete));
        // The cleared size reads 0.00M right after the click and the file is gone, so the deletion
        // completes within the click.
        assertEquals("0.00M", size.getText().toString());
        assertFalse(new File(show.getCacheDir(), "big.bin").exists());

        AboutUsActivity about = (AboutUsActivity) opened(setUp, R.id.show_my);
        assertTrue(((TextView) about.findViewById(R.id.tv_about_version)).getText().toString().startsWith("v"));

        SetUnMessageActivity feedback = (SetUnMessageActivity) opened(setUp, R.id.tv_unmessage);
        int before = StubServer.records("feedback").size();
        String text = "设置页反馈 jobs1";
        ((EditText) feedback.findViewById(R.id.ed_setup)).setText(text);
        Screens.click(feedback.findViewById(R.id.tv_message_submit));
        // Content alone is rejected with a toast. The 300 ms wait gives any wrongly sent request
        // time to reach the server, so an unchanged count shows none was made.
        assertEquals("手机号和内容不能为空", ShadowToast.getTextOfLatestToast());
        Screens.idleFor(300);
        assertEquals(before, StubServer.records("feedback").size());
        ((EditText) feedback.findViewById(R.id.ed_phone)).setText("13800000003");
        Screens.click(feedback.findViewById(R.id.tv_message_submit));
        // With both phone and content filled in, the screen finishes on success, and the stored
        // feedback must carry both fields.
        Screens.waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("feedback").stream().anyMatch(f -> text.equals(f.get("feedbackContent").getAsString())
                && "13800000003".equals(f.get("feedback_phone").getAsString())));

        Screens.click(setUp.findViewById(R.id.un_login));
        assertTrue(setUp.isFinishing());
        // Logout empties the book preferences that hold phone and token. It then restarts
        // ShowActivity with FLAG_ACTIVITY_CLEAR_TASK, which drops the old task's activities.
        assertTrue(setUp.getSharedPreferences("book", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent again = shadowOf(setUp).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), again.getComponent().getClassName());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void pointsHistoryAndRanking() {
        String phone = signUp("13900001003");
        ShowActivity show = myTab();
        Activity points = opened(show, R.id.tv_my_contribution);
        TextView balance = points.findViewById(R.id.tv_points_money);
        // For a new user, both the balance and the entry total read 50, the same amount as the
        // single history row.
        Screens.waitUntil(() -> "50".equals(balance.getText().toString()));
        assertEquals("50", ((TextView) points.findViewById(R.id.tv_entry_money)).getText().toString());

        Activity history = opened(points, R.id.tv_history_data);
        RecyclerView rows = history.findViewById(R.id.historydata_recy);
        Screens.waitUntil(() -> rows.getChildCount() == 1);
        List<String> row = Screens.texts(rows.getChildAt(0));
        assertTrue(row.toString(), row.contains("登录获取") && row.contains("+50") && row.contains(phone));

        Activity ranking = opened(points, R.id.tv_history_king);
        RecyclerView list = ranking.findViewById(R.id.ranking_recy);
        Screens.waitUntil(() -> list.getChildCount() > 0);
        // the first row is the highest score on the server
        int top = StubServer.records("users").stream().mapToInt(u -> u.get("userIntegralScore").getAsInt()).max().getAsInt();
        // The top score is taken from every user on the server at that moment, seed users
        // included. The first row must show rank 1 and that score.
        List<String> first = Screens.texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("1") && first.contains(String.valueOf(top)));
        // Rank is one more than the number of users scoring strictly above 50. With three such
        // users the title reads 第4名|50积分, and users tied at 50 do not lower it.
        long higher = StubServer.records("users").stream().filter(u -> u.get("userIntegralScore").getAsInt() > 50).count();
        TextView mine = ranking.findViewById(R.id.tv_title_rangking);
        Screens.waitUntil(() -> mine.getText().toString().equals("第" + (higher + 1) + "名|50积分"));
    }

    @Test
    public void informationList() {
        Screens.loggedIn("13800000001");
        Activity info = opened(myTab(), R.id.tv_my_information);
        TextView users = info.findViewById(R.id.totalregistrationscount);
        // The total shown must equal the number of user records the server holds at that moment.
        Screens.waitUntil(() -> String.valueOf(StubServer.records("users").size()).equals(users.getText().toString()));
        assertEquals("0.10", ((TextView) info.findViewById(R.id.valuationvalue)).getText().toString());
        assertFalse(((TextView) info.findViewById(R.id.contributionvaluecount)).getText().toString().isEmpty());
    }

    /** A new user through the app's own login model; its phone and token stored as the app does. */
    private static String signUp(String phone) {
        // commit writes synchronously, so the ShowActivity built next already sees the phone and
        // sptoken.
        String token = Screens.signUp(phone);
        RuntimeEnvironment.getApplication().getSharedPreferences("book", Context.MODE_PRIVATE).edit()
                .putString("phone", phone).putString("sptoken", token).commit();
        return phone;
    }

    private static ShowActivity myTab() {
        Screens.agreed();
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        Screens.click(show.findViewById(R.id.homemy));
        return show;
    }

    /** Clicks an entry and starts the screen it asks for. */
    private static Activity opened(Activity from, int entry) {
        Screens.click(from.findViewById(entry));
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class named by the started intent is loaded and built with that intent, so its
            // extras reach the new screen. An unknown class name becomes an AssertionError.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}
