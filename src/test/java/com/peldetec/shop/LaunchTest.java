/*
 * Drives the launcher through its consent dialogs, a later start with consent already stored,
 * shared product links, and the main tabs that send a logged-out user to login. Several tests
 * replace device with a new apphost.Device to act as a fresh start of the app; the stored
 * preferences survive this, so consent and the session carry over. SDK start-up is judged by
 * whether any log under the UMConfigure tag exists.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.peldetec.shop.Utils.PrefTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's paths (privacy consent, a shared product link) and the tabs behind the login. */
public class LaunchTest extends AppTest {

    @Test
    public void declinedTwiceTheAppCloses() throws Exception {
        open(GuideActivity.class);
        steps("tap btn_disagree");
        // The first refusal only brings up a second-chance dialog; the second refusal finishes the
        // launcher and leaves no screen.
        waitFor("仍不同意");
        steps("tap btn_disagree");
        assertNull(device.top());
        assertFalse(PrefTool.getBoolean("Privacy_Agreement", false));
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
    }

    @Test
    public void agreedAfterReadingAgainMainOpensAndTheSdksStart() throws Exception {
        open(GuideActivity.class);
        steps("tap btn_disagree", "tap btn_agree"); // 查看协议: back to the first dialog
        waitFor("温馨提示");
        steps("tap btn_agree");
        assertEquals(MainActivity.class, device.top().getClass());
        assertTrue(PrefTool.getBoolean("Privacy_Agreement", false));
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());

        // the next start asks nothing and opens the shop after the splash
        device = new apphost.Device(null);
        open(GuideActivity.class);
        // The launcher stays on top at first, and waitFor then waits through the splash until the
        // main screen is on top.
        assertEquals(GuideActivity.class, device.top().getClass());
        waitFor("top: " + MainActivity.class.getName());

        // leaving during the splash opens nothing
        device = new apphost.Device(null);
        open(GuideActivity.class);
        // Backing out and waiting 3 s shows that the delayed opening of the main screen does not
        // happen once the launcher is gone.
        steps("back", "wait 3000");
        assertNull(device.top());
    }

    @Test
    public void aSharedLinkOpensItsProductWithTheInviter() throws Exception {
        agreePrivacy();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?productId=104&userId=10002&type=1"));
        // The view intent resolves to the launcher, so the app's declared link handling routes
        // such links to it.
        assertEquals(GuideActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // The launcher passes the link's productId and userId to the product page as the extras id
        // and inviterId, here 104 and 10002.
        device.launch(link.setClass(app, GuideActivity.class));
        waitFor("限时抢购 智能保温杯");
        Activity product = device.top();
        assertEquals(CommodityActivity.class, product.getClass());
        assertEquals(104, product.getIntent().getIntExtra("id", 0));
        assertEquals("10002", product.getIntent().getStringExtra("inviterId"));

        // without an inviter
        device.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?productId=101")).setClass(app, GuideActivity.class));
        waitFor("有机红富士苹果");
        assertNull(device.top().getIntent().getStringExtra("inviterId"));

        // a link without a product opens the shop
        device.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?userId=10002")).setClass(app, GuideActivity.class));
        waitFor("top: " + MainActivity.class.getName());
    }

    @Test
    public void cartAndMeOpenTheLoginUntilAUserIsLoggedIn() throws Exception {
        agreePrivacy();
        open(MainActivity.class);
        steps("text 购物车");
        waitFor("top: " + LoginAcitivity.class.getName());
        // The toast shows the tab itself sent the user to login.
        assertEquals("登录解锁更多功能", ShadowToast.getTextOfLatestToast());
        steps("back", "text 我的");
        waitFor("top: " + LoginAcitivity.class.getName());

        login();
        // A fresh device after login acts as a restarted app that already holds the session.
        device = new apphost.Device(null);
        open(MainActivity.class);
        waitFor("购物车\n  3\n"); // the badge: the seeded user's three cart entries
        steps("text 购物车");
        // Once logged in, the cart and Me tabs stay inside the main screen instead of opening
        // login.
        assertEquals(MainActivity.class, device.top().getClass());
        waitFor("新疆长绒棉四件套");
        steps("text 我的");
        assertEquals(MainActivity.class, device.top().getClass());
    }
}
