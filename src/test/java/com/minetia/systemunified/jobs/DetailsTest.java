/*
 * Opens ads seeded in the stub server from the home list and follows what a user does on
 * DetailsActivity. Each next activity is built from the intent the previous one started. The
 * screen is 2000 dp tall, so lists lay out more rows than on a phone-sized screen. Popup contents
 * are found through the window manager's window views. Comments and reports are looked up among
 * the server's records by their unique text.
 */
package com.minetia.systemunified.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.R;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.ui.activity.DetailsActivity;
import com.minetia.systemunified.ui.activity.FeedBackActivity;
import com.minetia.systemunified.ui.activity.OtherActivity;
import com.minetia.systemunified.ui.activity.PayActivity;
import com.minetia.systemunified.ui.activity.ShowActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Job 4: an ad's details opened from the home list (comments, pay to call, report); job 19: its photo in the image viewer. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DetailsTest {

    @Test
    public void detailsShowTheAdItsCommentsAndPostOneAndPayToCallOpensPay() {
        // The viewer is logged in as 13800000001; the own-call check at the end shows that
        // 13800000002 is the poster.
        Activity details = openAd("13800000001", "专业家庭保洁");
        View root = details.findViewById(android.R.id.content);
        // Waits until the ad's comment list has come from the server; the other texts are read
        // only after that.
        Screens.waitUntil(() -> Screens.texts(root).contains("周末可以上门吗？"));
        List<String> shown = Screens.texts(root);
        // The shown list is the message, so a failure prints everything the page showed.
        assertTrue(shown.toString(), shown.contains("尾号0002") && shown.contains("日常保洁") && shown.contains("无锡市梁溪区中山路88号"));

        // an empty comment is refused; a comment is stored and listed
        Screens.click(details.findViewById(R.id.bt_message));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // nanoTime keeps the comment unique, so record finds this one and not one stored by an
        // earlier run.
        String comment = "j2 周日下午方便吗 " + System.nanoTime();
        ((EditText) details.findViewById(R.id.ed_send)).setText(comment);
        Screens.click(details.findViewById(R.id.bt_message));
        // Both must hold: the list shows the comment, and a toast with that text was shown at some
        // point.
        Screens.waitUntil(() -> Screens.texts(root).contains(comment) && ShadowToast.showedToast("留言成功"));
        JsonObject stored = Screens.record("messages", "leaveMessage", comment);
        // The stored comment carries the ad's uuid and the viewer's phone, not the poster's.
        assertEquals("ad-clean-001", stored.get("commonUuid").getAsString());
        assertEquals("13800000001", stored.get("phone").getAsString());

        // pay to call: PayActivity opens with the ad's data and shows the price of a call
        Screens.click(details.findViewById(R.id.bt_phone));
        // rb_submit lives in a popup window, not in the activity's view tree, hence popup.
        Screens.click(popup(R.id.rb_submit));
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ad-clean-001", pay.getStringExtra("commonUuid"));
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals("专业家庭保洁", pay.getStringExtra("body"));
        // Built from the started intent, so PayActivity gets the extras checked above.
        Activity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // Matching against the joined string finds the price inside a longer text rather than only
        // as a whole entry.
        Screens.waitUntil(() -> Screens.texts(payScreen.findViewById(android.R.id.content)).toString().contains("微信支付 1元"));

        // the poster cannot pay to call himself
        Screens.loggedIn("13800000002");
        Screens.click(details.findViewById(R.id.bt_phone));
        assertEquals("不能拨打自己电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportIsStoredForTheAd() {
        Activity details = openAd("13800000001", "家电上门维修");
        // Waits on the title view alone, since this test needs the page loaded, not its comments.
        Screens.waitUntil(() -> Screens.texts(details.findViewById(R.id.tv_title)).contains("家电上门维修"));
        Screens.click(details.findViewById(R.id.bt_feebback));
        // The report entry sits in the popup that the feedback button opens.
        Screens.click(popup(R.id.pop_feed_back));
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), report.getComponent().getClassName());
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class, report).setup().get();
        // This choice is the one stored as feedbackSelect and checked below as 欺诈骗钱.
        Screens.click(feedback.findViewById(R.id.rb_button2));
        String content = "j2 要求先转账 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.ed_feeb_content)).setText(content);
        ((EditText) feedback.findViewById(R.id.ed_feeb_phone)).setText("13800000001");
        Screens.click(feedback.findViewById(R.id.bt_button_feedback));
        // The report shows up only in the server's records, so the wait polls them.
        Screens.waitUntil(() -> Screens.record("feedback", "feedbackContent", content) != null);
        JsonObject stored = Screens.record("feedback", "feedbackContent", content);
        assertEquals("ad-repair-001", stored.get("commonUuid").getAsString());
        assertEquals("欺诈骗钱", stored.get("feedbackSelect").getAsString());
        assertEquals("13800000001", stored.get("feedback_phone").getAsString());
        // The feedback screen closes itself once the report is stored.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void adPhotoOpensInTheImageViewer() {
        Activity details = openAd("13800000001", "专业家庭保洁");
        RecyclerView photos = details.findViewById(R.id.img_recy);
        // The seeded ad has exactly one photo, so exactly one cell must be laid out.
        Screens.waitUntil(() -> photos.getChildCount() == 1);
        Screens.click(photos.getChildAt(0).findViewById(R.id.iv_img_recy1));
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the photo's full URL as an extra.
        assertEquals("https://www.app-server.example:8080/files/seed/photo1.png", viewer.getStringExtra("pictureUrl1"));
        Activity other = Robolectric.buildActivity(OtherActivity.class, viewer).setup().get();
        ImageView image = other.findViewById(R.id.imageView2);
        // A drawable on the viewer's image is taken as the photo being shown.
        Screens.waitUntil(() -> image.getDrawable() != null);
        Screens.click(image);
        // A tap on the image closes the viewer.
        assertTrue(other.isFinishing());
    }

    /** Logs in, starts the app and opens the ad's row of the home list. */
    private static Activity openAd(String phone, String title) {
        // The preferences are written before ShowActivity is built, so it starts past the
        // first-run dialogs and already logged in.
        Screens.agreed();
        Screens.loggedIn(phone);
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        RecyclerView list = show.findViewById(R.id.rlv_rtinfo);
        // Rows exist only after the home list's reply, hence the wait.
        Screens.waitUntil(() -> Screens.texts(list).contains(title));
        // Every row whose texts contain the title is clicked, not only the first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(title)) {
                Screens.click(list.getChildAt(i));
            }
        }
        Intent intent = shadowOf(show).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /** The view of that id in the newest popup window shown. */
    private static View popup(int id) {
        // The list is searched from its end, so when two windows hold the id, the later one wins.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        // Fails with the id's number when no window has such a view.
        throw new AssertionError("no popup shows view " + id);
    }

}
