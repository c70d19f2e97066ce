package com.peldetec.shop;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import apphost.Device;
import stubserver.ShopServer;

/**
 * Base of the job tests: each test gets a fresh stand-in server (the shop.server setting points the app at it) and
 * drives the app through apphost.Device, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ShopServer server;
    protected Device device;
    protected GlobalLication app;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.baseUrl());
        app = (GlobalLication) RuntimeEnvironment.getApplication();
        device = new Device(null);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("shop.server");
    }

    /** What agreeing to the privacy terms does: the flag, then the SDK start. */
    protected void agreePrivacy() {
        PrefTool.putBoolean("Privacy_Agreement", true);
        GlobalLication.initsdk(app);
    }

    /** The seeded user 10001 (13800000001 / shop1234), logged in. */
    protected void login() {
        agreePrivacy();
        PrefTool.putString("token", "tk10001seed");
        PrefTool.putString("userid", "10001");
    }

    /** Opens an Activity as another app or the system would; extras come in name, value pairs. */
    protected Activity open(Class<? extends Activity> cls, Object... extras) throws Exception {
        Intent intent = new Intent(app, cls);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (boolean) (Boolean) v);
            else if (v instanceof String) intent.putExtra((String) extras[i], (String) v);
            else intent.putExtra((String) extras[i], (Serializable) v);
        }
        device.launch(intent);
        return device.top();
    }

    protected void steps(String... lines) throws Exception {
        for (String line : lines) device.step(line);
    }

    /** What the screen shows now (top Activity, texts, the latest new toast). */
    protected String screen() throws Exception {
        return device.report("");
    }

    /** Runs the app until the screen shows the text (network replies arrive meanwhile); fails after 10 s. */
    protected String waitFor(String text) throws Exception {
        String shown = screen();
        for (int i = 0; i < 200 && !shown.contains(text); i++) {
            device.waitMs(50);
            shown = screen();
        }
        assertTrue("expected \"" + text + "\" on\n" + shown, shown.contains(text));
        return shown;
    }

    /** Runs the app until the condition holds (network replies arrive meanwhile); fails after 10 s. */
    protected void waitUntil(String what, java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) device.waitMs(50);
        if (!condition.getAsBoolean()) fail(what + " on\n" + screen());
    }

    /** Runs the app until every request sent so far through ServiceApi is answered and the answer handled; fails after 10 s. */
    protected void answered() throws Exception {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitUtils.retrofit().callFactory()).dispatcher();
        waitUntil("every request answered", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        device.waitMs(1); // a call ends after posting its answer to the main thread, which runs it now
    }

    /** Runs the app until the top screen's pager (vp) has come to rest on the page; fails after 10 s. */
    protected void pageInSight(int page) throws Exception {
        androidx.viewpager.widget.ViewPager vp = device.top().findViewById(R.id.vp);
        waitUntil("page " + page + " in sight", () -> vp.getScrollX() == page * vp.getWidth());
    }
}
