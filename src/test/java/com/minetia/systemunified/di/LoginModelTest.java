/*
 * Drives LoginModel directly, without any screen, against the stub server, and waits for its
 * callbacks by idling the main looper. The first test requests an SMS code and reads the code the
 * server recorded. It then shows that a different code is refused and that the right one gives a
 * token. The second test points Api.BASE_Url at localhost port 1 and routes RxJava's unhandled
 * errors into a list, so a crash would show up as an entry there.
 */
package com.minetia.systemunified.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.minetia.systemunified.AppTestRunner;
import com.minetia.systemunified.Screens;
import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.data.utils.Api;
import com.minetia.systemunified.di.model.LoginModel;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * The app's own LoginModel against the stub backend: the SMS code logs in, a wrong one does not;
 * with the backend out of reach a request calls no callback and does not crash the app.
 */
@RunWith(AppTestRunner.class)
public class LoginModelTest {

    @Test
    public void sentCodeGivesTokenAndWrongCodeIsRefused() {
        LoginModel model = new LoginModel();
        AtomicReference<SendMsgBean> sent = new AtomicReference<>();
        model.RequesSendMsgData("13900000077", sent::set);
        Screens.waitUntil(() -> sent.get() != null);
        String code = StubServer.smsCode("13900000077");

        AtomicReference<LoginBean> refused = new AtomicReference<>();
        // The wrong code can never equal the real one: it is 000000, unless the real code is
        // 000000, in which case it is 111111.
        model.RequesLoginData("13900000077", code.equals("000000") ? "111111" : "000000", refused::set);
        Screens.waitUntil(() -> refused.get() != null);
        // Any code other than 200 counts as a refusal.
        assertNotEquals(200, refused.get().getCode());

        AtomicReference<LoginBean> login = new AtomicReference<>();
        model.RequesLoginData("13900000077", code, login::set);
        Screens.waitUntil(() -> login.get() != null);
        assertEquals(200, login.get().getCode());
        assertFalse(login.get().getToken().isEmpty());
    }

    @Test
    public void failedRequestCallsNoCallbackAndDoesNotCrash() {
        List<Throwable> crashes = new ArrayList<>();
        // The handler receives errors RxJava could not hand to any subscriber; without one, such
        // an error goes to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        String baseUrl = Api.BASE_Url;
        // BASE_Url is static and shared by every test in the JVM, hence the restore in finally; it
        // is changed before the LoginModel is created.
        Api.BASE_Url = "https://localhost:1/";
        try {
            AtomicReference<SendMsgBean> sent = new AtomicReference<>();
            new LoginModel().RequesSendMsgData("13900000078", sent::set);
            // A fixed second of idling instead of waitUntil, since the expected outcome is that
            // nothing arrives.
            Screens.idleFor(1000);
            assertNull(sent.get());
            // The list's text is the failure message, so any caught error is shown.
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Api.BASE_Url = baseUrl;
            RxJavaPlugins.reset();
        }
    }
}
