/*
 * Exercises the home page on a 360×720 dp screen: feed paging and pull-to-refresh, where each
 * banner and icon leads, special areas, the earn-coins list and categories. home() agrees to
 * privacy, opens MainActivity and waits for feed rows. Checks then read the activity on top of the
 * device stack, or the intents that left the app in device.leftApp.
 */
package com.peldetec.shop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldetec.shop.AEarnCoins;
import com.peldetec.shop.AppTest;
import com.peldetec.shop.CommodityActivity;
import com.peldetec.shop.MainActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.WebActivity;
import com.peldetec.shop.activity.SpecialActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home page, the special areas, the earn-coins list and the categories (on a phone-sized screen). */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class HomeTest extends AppTest {

    private Activity home() throws Exception {
        agreePrivacy();
        Activity main = open(MainActivity.class);
        // Polls up to 200 × 50 ms for feed rows but does not assert, so a feed that never loads
        // fails later checks instead.
        for (int i = 0; i < 200 && feedRows(main) == 0; i++) device.waitMs(50);
        return main;
    }

    private int feedRows(Activity main) {
        // The adapter's first item is the header, so an adapter with 11 items counts as 10 feed
        // rows.
        return ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount() - 1; // less the header
    }

    private void waitRows(Activity main, int rows) throws Exception {
        // Same ten-second poll as home(), but ends with an assert so a wrong count fails here.
        for (int i = 0; i < 200 && feedRows(main) != rows; i++) device.waitMs(50);
        assertEquals(rows, feedRows(main));
    }

    /** Pages to the next banner as a swipe would, then taps it; returns the screen. */
    private String nextBanner(Activity main) throws Exception {
        // The banner's first child is its ViewPager; jumping one page without animation and then
        // tapping means each call reaches the next banner in turn.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        steps("tap banner");
        return screen();
    }

    /**
     * Synthesises a drag at mid-width from y 10 down to 600 in steps of 60 px, with event times
     * offset by the same amounts, then lifts at 600.
     */
    private void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 600; y += 60) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
    }

    @Test
    public void theFeedPagesAndRefreshesAndTheEarnCarouselShowsItsProducts() throws Exception {
        // Adds five copies of the first product with ids 201 to 205 to the server's db before home
        // loads, so there is more than one page; deepCopy keeps the original entry unchanged.
        JsonArray products = ((JsonObject) field(server, "db")).getAsJsonArray("products");
        for (int id = 201; id <= 205; id++) {
            JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", id);
            p.addProperty("name", "新品 " + id);
            products.add(p);
        }
        Activity main = home();
        waitFor("tv_name: 儿童科普绘本（10册）"); // a carousel page of three
        assertEquals(10, feedRows(main));
        RecyclerView feed = main.findViewById(R.id.rv);
        // Reaching the end loads the next page, taking the feed from 10 to 14 rows; a refresh goes
        // back to the first 10.
        feed.scrollToPosition(10); // scrolled to the end
        waitRows(main, 14);
        feed.scrollToPosition(0);
        device.waitMs(100);
        pullDown(main.findViewById(R.id.refresh));
        waitRows(main, 10);
        // The server is stopped, so this second refresh gets no answer.
        server.stop();
        pullDown(main.findViewById(R.id.refresh));
        waitFor("刷新完成");   // a refresh that gets no answer still ends
    }

    @Test
    public void eachBannerAndIconKindLeadsWhereItsCodeSays() throws Exception {
        Activity main = home();
        waitFor("tv_name: 儿童科普绘本（10册）");
        steps("text 儿童科普绘本（10册）"); // the carousel, before it turns
        // The carousel entry opens product 107.
        assertEquals(107, device.top().getIntent().getIntExtra("id", 0));
        steps("back", "tap banner"); // type 2: a product
        assertEquals(101, device.top().getIntent().getIntExtra("id", 0));
        steps("back");
        // Each call advances one banner from where the pager is, so the order of these calls
        // follows the banner order.
        nextBanner(main); // type 1: the link, in the browser
        assertTrue(device.leftApp.get(0).getDataString().endsWith("/stub/brand.html"));
        nextBanner(main); // type 0: the picture
        assertEquals(cc.shinichi.library.ImagePreviewActivity.class, device.top().getClass());
        steps("back");
        nextBanner(main); // type 5: a special area
        waitFor("五常稻花香大米 10kg");
        assertEquals(SpecialActivity.class, device.top().getClass());
        steps("back");

        steps("text 好物资讯"); // jumpType 1: a page in the app
        assertEquals(WebActivity.class, device.top().getClass());
        steps("back", "back", "text 合作伙伴"); // (back closes the page's 加载中… first) 2: the browser
        assertTrue(device.leftApp.get(1).getDataString().endsWith("/stub/partner.html"));
        steps("text 今日推荐"); // 3: a product
        assertEquals(104, device.top().getIntent().getIntExtra("id", 0));
        // Without this the product page's replies could land after back.
        answered(); // the product page's replies land before it is left
        steps("back", "text 赚金豆"); // 5, special type 3: the activity list
        waitFor("限时抢购 智能保温杯");
        assertEquals(SpecialActivity.class, device.top().getClass());
    }

    @Test
    public void anEmptySpecialAreaSaysSo() throws Exception {
        agreePrivacy();
        // Special type 1 named 清仓 has no items on the server.
        open(SpecialActivity.class, "specialName", "清仓", "specialType", 1);
        waitFor("暂无数据");
    }

    @Test
    public void theEarnCoinsListOpensItsProducts() throws Exception {
        agreePrivacy();
        open(AEarnCoins.class);
        waitFor("返5.0原子币");
        steps("row rv 2");
        assertEquals(CommodityActivity.class, device.top().getClass());
        assertEquals(107, device.top().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void aCategoryShowsItsProductsAndOpensThem() throws Exception {
        home();
        steps("text 分类");
        waitFor("若羌灰枣 1kg");
        steps("row rv_left 2");
        waitFor("新疆长绒棉四件套");
        assertTrue(!screen().contains("若羌灰枣 1kg"));
        steps("row rv_right 1");
        assertEquals(104, device.top().getIntent().getIntExtra("id", 0));
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses; used to reach
     * the server's private db.
     */
    static Object field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
