/*
 * Starts a local JDK HttpServer on a free port and points the app at it through the shop.server
 * system property. It then initialises GlobalLication and stores a token before each test. Every
 * request's headers and "path body" text are recorded, and each one gets the reply string the test
 * set. The tests check that a call carries the app's headers and a body whose appSign matches the
 * signature rebuilt here. They also check that code 400 shows the message without success, and
 * that code 401 clears the token and shows its message.
 */
package com.peldetec.shop.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.peldetec.common.utils.SignatureUtils;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ServiceApi;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/** ServiceApi calls go to the server that shop.server names, signed, and their replies are dispatched by code. */
@RunWith(RobolectricTestRunner.class)
public class ServiceApiTest {
    private HttpServer server;
    /**
     * Synchronized because the server's handler threads add to these while the test thread reads
     * them.
     */
    private final List<com.sun.net.httpserver.Headers> headers = Collections.synchronizedList(new ArrayList<>());
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    /**
     * Written by the test thread and read by the handler thread; it must be set before a call, or
     * the handler fails on null.
     */
    private volatile String reply;
    private GlobalLication app;
    private ServiceApi api;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            headers.add(exchange.getRequestHeaders());
            // Path and body joined by one space; the test later splits only at the first space, so
            // spaces in the body stay intact.
            bodies.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Set before the app and its api are obtained, and cleared in tearDown so other tests do
        // not see it.
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        app = GlobalLication.getlication();
        // The Android ID is set before initsdk runs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3"); // a device has one
        GlobalLication.initsdk(app); // the privacy terms agreed
        api = app.getApi();
        // The stored token comes back from PrefTool for each call and is expected in the
        // accessToken header.
        PrefTool.putString("token", "tok-1");
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        server.stop(0);
    }

    @Test
    public void callReachesTheServerWithTheAppsHeadersAndASignedBody() throws Exception {
        reply = "{\"code\":100,\"msg\":\"ok\",\"data\":{\"consigneeList\":[{\"consigneeId\":7,\"deliver\":true}]}}";
        AtomicReference<AddressList> got = new AtomicReference<>();
        api.getAddress(PrefTool.getString("token"), json("{\"mall\":2}"))
                .compose(RxHelper.observableIO2Main(app))
                .subscribe(new MyObserver<AddressList>(app) {
                    @Override
                    public void onSuccess(AddressList data) {
                        got.set(data);
                    }
                });
        // The observer's result is delivered on the main thread, which waitFor runs by idling the
        // main looper.
        waitFor(() -> got.get() != null);

        assertEquals(7, got.get().getConsigneeList().get(0).getConsigneeId());
        assertEquals("tok-1", headers.get(0).getFirst("accessToken"));
        assertEquals("haowuju", headers.get(0).getFirst("appName"));
        assertEquals("android", headers.get(0).getFirst("appType"));
        String[] request = bodies.get(0).split(" ", 2);
        assertEquals("/api/consignee/listConsignee", request[0]);
        JSONObject body = new JSONObject(request[1]);
        assertEquals(2, body.getInt("mall"));
        // Rebuilds the signed string with keys in alphabetical order (appNonce, appTimeStamp,
        // mall), adds signSercetKey salted from the nonce, and expects its MD5 to equal appSign.
        String signed = "appNonce=" + body.getString("appNonce") + "&appTimeStamp=" + body.getString("appTimeStamp")
                + "&mall=2&signSercetKey=" + SignatureUtils.getSignSaltKey(body.getString("appNonce"));
        assertEquals(SignatureUtils.getMd5(signed), body.getString("appSign"));
    }

    @Test
    public void code400ShowsTheMessageAndNothingSucceeds() {
        reply = "{\"code\":400,\"msg\":\"库存不足\",\"data\":{}}";
        List<String> succeeded = new ArrayList<>();
        // This call goes through a Retrofit Call and DataCallBack rather than Rx, so both reply
        // paths are covered.
        api.add2Cart(PrefTool.getString("token"), json("{}")).enqueue(new DataCallBack<BaseBean>(app) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                succeeded.add("yes");
            }
        });
        // Waits for the server's message as a toast; succeed must never have run.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(succeeded.isEmpty());
    }

    @Test
    public void code401LogsOut() {
        reply = "{\"code\":401,\"msg\":\"登录已失效\",\"data\":{}}";
        List<Integer> failures = new ArrayList<>();
        api.getInfo(PrefTool.getString("token"))
                .compose(RxHelper.observableIO2Main(app))
                .subscribe(new MyObserver<UserInfo>(app) {
                    @Override
                    public void onSuccess(UserInfo data) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        failures.add(code);
                        // Calling super keeps the base 401 handling, which the test expects to
                        // clear the token and show the message.
                        super.onFailure(code, msg);
                    }
                });
        waitFor(() -> !failures.isEmpty());
        assertEquals(401, (int) failures.get(0));
        assertNull(PrefTool.getString("token"));
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
    }

    private static RequestBody json(String text) {
        // Builds a JSON body with the okhttp3 MediaType-first form of RequestBody.create.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), text);
    }

    /**
     * Loops until done is true, failing with "timed out" after ten seconds. Each turn idles the
     * main looper so posted callbacks and toasts run, then sleeps 10 ms. An interrupt is rethrown
     * as a RuntimeException.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
