/*
 * Opens the 好物资讯 icon from home and checks the page loads in a WebView inside the app. It then
 * calls the page's WebViewClient directly with two URLs. An http link loads in the same WebView
 * with nothing leaving the app. A tel: link leaves the page unchanged and goes out as an intent.
 * Back returns to MainActivity.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** Web pages open in the app's WebActivity; a link in one stays there. */
public class WebTest extends AppTest {

    /**
     * Depth-first search through the view tree returning the first WebView found, or null; the
     * loop condition stops at views that are not groups.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void aHomeIconOpensItsPageInTheAppAndLinksStayThere() throws Exception {
        agreePrivacy();
        open(MainActivity.class);
        waitFor("好物资讯");
        steps("text 好物资讯");
        waitFor("tv_title: 好物资讯");
        ShadowWebView page = Shadows.shadowOf(webView(device.top().getWindow().getDecorView()));
        assertEquals(server.baseUrl() + "stub/news.html", page.getLastLoadedUrl());

        // Calls shouldOverrideUrlLoading directly, as a tapped link would, instead of clicking
        // inside the page.
        page.getWebViewClient().shouldOverrideUrlLoading(webView(device.top().getWindow().getDecorView()), server.baseUrl() + "stub/more.html");
        assertEquals(server.baseUrl() + "stub/more.html", page.getLastLoadedUrl());
        assertTrue(device.leftApp.isEmpty());
        page.getWebViewClient().shouldOverrideUrlLoading(webView(device.top().getWindow().getDecorView()), "tel:4008001234");
        steps("wait 1");
        assertEquals(server.baseUrl() + "stub/more.html", page.getLastLoadedUrl());
        assertEquals("tel:4008001234", device.leftApp.get(0).getDataString());   // to the dialer
        steps("tap iv_back");
        assertEquals(MainActivity.class, device.top().getClass());
    }
}
