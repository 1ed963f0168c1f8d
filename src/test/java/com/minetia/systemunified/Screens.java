/*
 * Static helpers that the app tests share. They seed the shared preferences the app reads at
 * start, drive the app's LoginModel together with the stub server, and pump Robolectric's paused
 * main looper. All waiting goes through waitUntil, which alternates idling the looper with short
 * sleeps, so work posted from other threads gets run. idleFor and signUp are built on it. texts
 * walks a view tree to read what a screen shows.
 */
package com.minetia.systemunified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.di.model.LoginModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Helpers for the job tests: idle the main looper until a reply from the stub backend reaches the
 * screen, and read what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** What LoginActivity stores after a login: the phone and a token in "book". */
    public static void loggedIn(String phone) {
        // commit writes synchronously, so an activity built right after reads the values.
        RuntimeEnvironment.getApplication().getSharedPreferences("book", Context.MODE_PRIVATE).edit()
                .putString("phone", phone).putString("sptoken", "token-" + phone).commit();
    }

    /** A new user signed up through the app's own LoginModel (a first login brings points); its token. */
    public static String signUp(String phone) {
        LoginModel model = new LoginModel();
        AtomicReference<Object> sent = new AtomicReference<>();
        // Whatever the send callback delivers only signals arrival; the code itself is read from
        // the stub server below.
        model.RequesSendMsgData(phone, sent::set);
        waitUntil(() -> sent.get() != null);
        AtomicReference<LoginBean> login = new AtomicReference<>();
        model.RequesLoginData(phone, StubServer.smsCode(phone), login::set);
        waitUntil(() -> login.get() != null);
        assertEquals(200, login.get().getCode());
        return login.get().getToken();
    }

    /** The first record of a kind that the stub backend stored with key = value, or null. */
    public static JsonObject record(String kind, String key, String value) {
        for (JsonObject o : StubServer.records(kind)) {
            // has is checked first because Gson's get gives null for a missing key; getAsString
            // lets numbers and strings compare by their text.
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** What ShowActivity stores once the first-run agreement and privacy dialogs are accepted. */
    public static void agreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("fisrstone", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstIn", false).commit();
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        // idle runs only what is already due on the paused looper; delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is on the wall clock: work posted from other threads arrives in real time,
        // which idling the looper does not wait for.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling, so even a condition that is already true lets
            // one round of posted work run first.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives other threads time to post before the next idle, without
                // spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on, so the wait still ends only
                // by the condition or the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws, so a wait that runs out stops the test here.
        fail("the screen did not get there in time");
    }

    /** Runs the main looper for the given time, so that replies already on their way arrive. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition only turns true after the time has passed, so the looper is pumped the
        // whole while; a time of 10000 ms or more hits waitUntil's limit and fails.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The texts of every shown TextView under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so EditTexts without input and blank labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first in child index order: a group's own text comes before its children's.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
