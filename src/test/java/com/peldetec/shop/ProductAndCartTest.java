/*
 * Tests the product page and the cart against the server's seeded user 10001. Besides what the
 * screens show, ask posts JSON straight to the server with that user's token. serverShows keeps
 * the app running while it polls, so a tap's effect on the server is checked only after the app's
 * request has gone out. The cart tests rely on a seeded cart that holds both valid and off-shelf
 * items.
 */
package com.peldetec.shop;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.m7.imkfsdk.KfChatActivity;
import com.peldetec.shop.Utils.CodeUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

/** The product page (detail, SKU and quantity, reviews, favourite, service, licence), adding to and the cart. */
public class ProductAndCartTest extends AppTest {

    /** What the stand-in server answers the seeded user on one of its endpoints. */
    private String ask(String path, String json) throws Exception {
        // Paths are passed without a leading slash and appended to baseUrl as they are.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput turns the request into a POST with the JSON body; the fixed token is the
        // seeded user's, so the answers are that user's whatever the app holds.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("accessToken", "tk10001seed");
        c.getOutputStream().write(json.getBytes(UTF_8));
        // The whole reply body is read as UTF-8; a status of 400 or above makes getInputStream
        // throw instead.
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }

    /** Runs the app until the server's answer holds the text (or no longer does); fails after 5 s. */
    private void serverShows(String path, String json, String text, boolean shows) throws Exception {
        // Up to 100 rounds of 50 ms, about 5 s, asking the server again each round; the last ask
        // is repeated in the assert so a failure names the text and the path.
        for (int i = 0; i < 100 && ask(path, json).contains(text) != shows; i++) device.waitMs(50);
        assertEquals(text + " in " + path, shows, ask(path, json).contains(text));
    }

    private String cart() throws Exception {
        return ask("api/shoppingCart/listProductInCart", "{\"mall\":2}");
    }

    @Test
    public void detailShowsPriceLimitReviewAndShopAndIsRecordedAsVisited() throws Exception {
        login();
        open(CommodityActivity.class, "id", 104);
        waitFor("tv_mall_name: 好物聚自营旗舰店");
        waitFor("tv_remark_content: 保温效果不错");
        String s = waitFor("tv_limit_hint: 每人限购2件"); // the last view the product's reply fills
        assertTrue(s, s.contains("tv_price: 49.00") && s.contains("tv_guige: 颜色") && !s.contains("btn_video"));
        // The visit is recorded with today's date, matched as a prefix of browsingTime, and polled
        // for because the record is written only after the page has loaded.
        serverShows("api/browsingHistory/getBHAndroid", "{}", "\"productId\":\"104\",\"browsingTime\":\"" + java.time.LocalDate.now(), true);
        steps("tap iv_back");
        // Going back from a product page opened on its own leaves no screen.
        assertEquals(null, device.top());
    }

    @Test
    public void withoutLoginNoReviewsAndActionsLeadToLogin() throws Exception {
        agreePrivacy();
        open(CommodityActivity.class, "id", 101);
        // Logged out, the review block stays empty, and the favourite tap sends the user to login.
        assertFalse(waitFor("tv_mall_name: 山野农场直营店").contains("tv_remark_content"));
        steps("tap tv_like");
        assertEquals(LoginAcitivity.class, device.top().getClass());
    }

    @Test
    public void offShelfProductCanBeNeitherBoughtNorFavourited() throws Exception {
        login();
        open(CommodityActivity.class, "id", 109);
        String s = waitFor("btn_sell_out: 已下架");
        // An off-shelf product shows neither the add nor the buy button.
        assertFalse(s, s.contains("bt_add") || s.contains("bt_buy"));
        steps("tap tv_like");
        waitFor("toast: 此商品已下架");
    }

    @Test
    public void skuDialogAsksForEachSpecAndKeepsToStock() throws Exception {
        login();
        open(CommodityActivity.class, "id", 103);
        waitFor("tv_guige: 颜色、尺寸");
        steps("tap bt_add", "tap btn_add_cart");
        waitFor("toast: 请选择颜色");
        // Light grey with the 1.8 m bed size picks a SKU with no stock, so adding is refused, and
        // closing the dialog leaves the sold-out button.
        steps("text 浅灰", "text 1.8m床");
        waitFor("tv_sku_quantity: 库存0件");
        steps("tap btn_add_cart");
        waitFor("toast: 此商品已经售罄啦");
        steps("tap iv_close");
        waitFor("btn_sell_out: 已售罄");
        steps("tap tv_guige", "text 浅灰", "text 1.5m床");
        waitFor("tv_sku_quantity: 库存6件");
        // Quantity starts at 1, so seven taps would make 8, but it stops at the stock of 6.
        for (int i = 0; i < 7; i++) steps("tap add");
        waitFor("et: [6]");
    }

    @Test
    public void buyNowHandsTheChosenSkuAndQuantityToTheOrder() throws Exception {
        login();
        open(CommodityActivity.class, "id", 101);
        waitFor("tv_guige: 规格");
        steps("tap bt_buy", "text 10斤装", "tap add", "tap btn_submit");
        assertEquals(SubmitOrderActivity.class, device.top().getClass());
        // One tap takes the quantity to 2, and 2 × 69.90 gives the 139.80 shown, so both the SKU
        // and the quantity reached the order screen.
        waitFor("tv_product_price: ￥139.80");
    }

    @Test
    public void reviewFiltersNarrowTheList() throws Exception {
        login();
        open(ProductRemarkActivity.class, "id", 101);
        String s = waitFor("tv_add_remark: 放了一周依然新鲜");
        // The seeded reviews number two, one with pictures and one with an appended review; the
        // append filter leaves one, polled for up to 5 s.
        assertTrue(s, s.contains("rb_have_pictures: 有图(1)") && s.contains("rb_append_remark: 追评(1)"));
        RecyclerView rv = device.top().findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        steps("tap rb_append_remark");
        for (int i = 0; i < 100 && rv.getAdapter().getItemCount() != 1; i++) device.waitMs(50);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshOfTheReviewsStopsSpinning() throws Exception {
        login();
        open(ProductRemarkActivity.class, "id", 101);
        waitFor("tv_add_remark: 放了一周依然新鲜");
        // With the server stopped the pull-to-refresh fails; the test passes only if the refresh
        // still ends with its done text.
        server.stop();
        steps("scroll rv -3");   // a pull down from the top of the list
        waitFor("刷新完成");
    }

    @Test
    public void favouriteThenUnfavourite() throws Exception {
        login();
        open(CommodityActivity.class, "id", 101);
        waitFor("tv_guige: 规格");
        steps("tap tv_like");
        waitFor("tv_like: 已收藏");
        // The server is asked after each tap, so the screen's label alone is not taken as proof.
        serverShows("api/collectShop/isExist", "{\"productId\":101}", "\"isExist\":true", true);
        steps("tap tv_like");
        waitFor("toast: 取消收藏");
        serverShows("api/collectShop/isExist", "{\"productId\":101}", "\"isExist\":false", true);
    }

    @Test
    public void customerServiceGetsTheProductCardWithTheChosenSpec() throws Exception {
        login();
        open(CommodityActivity.class, "id", 101);
        waitFor("tv_guige: 规格");
        // The spec is chosen and the dialog closed before service opens, so the product card
        // carries that spec, its price 69.90 and productId=101.
        steps("tap tv_guige", "text 10斤装", "tap iv_close", "tap tv_kefu");
        assertEquals(KfChatActivity.class, device.top().getClass());
        String s = screen();
        assertTrue(s, s.contains("有机红富士苹果") && s.contains("10斤装") && s.contains("￥69.90") && s.contains("productId=101"));
    }

    @Test
    public void licenceOpensOnlyForTheCodeInTheImage() throws Exception {
        login();
        open(CommodityActivity.class, "id", 101);
        waitFor("tv_mall_name: 山野农场直营店");
        steps("tap tv_business_license");
        // getInstance gives the object that drew the image, so the test reads the drawn code
        // directly.
        String drawn = CodeUtils.getInstance().getCode();
        steps("tap iv_verify"); // a new code is drawn; the one before no longer opens the licence
        // Tapping the image draws a new code; the earlier code is then refused and only the
        // current one opens the licence.
        assertNotEquals(drawn, CodeUtils.getInstance().getCode());
        steps("type et_input " + drawn, "tap tv_commit");
        waitFor("toast: 请正确填写验证码");
        steps("type et_input " + CodeUtils.getInstance().getCode(), "tap tv_commit");
        assertEquals(ShopLicenseActivity.class, device.top().getClass());
        waitFor("tv_shop_name: 山野农场直营店");
    }

    @Test
    public void addToCartThroughTheDialogThenDirectlyAndTheBuyLimit() throws Exception {
        login();
        open(CommodityActivity.class, "id", 101);
        waitFor("tv_guige: 规格");
        steps("tap bt_add", "text 10斤装", "tap add", "tap btn_add_cart");
        waitFor("toast: 添加成功");
        // The dialog added quantity 2; matching up to "addTime" pins the number to productNum. A
        // second tap on bt_add, with the SKU already chosen, adds one more to make 3.
        serverShows("api/shoppingCart/listProductInCart", "{}", "\"productNum\":2,\"addTime\"", true);
        steps("tap bt_add");
        serverShows("api/shoppingCart/listProductInCart", "{}", "\"productNum\":3,\"addTime\"", true);

        open(CommodityActivity.class, "id", 104);
        waitFor("tv_guige: 颜色");
        steps("tap bt_add", "text 曜石黑", "tap add", "tap add", "tap btn_add_cart");
        // Two taps take the quantity to 3, above the limit of 2 per person, so nothing of product
        // 104 reaches the cart.
        waitFor("toast: 该商品每人限购2件");
        assertFalse(cart().contains("\"productId\":104"));
    }

    @Test
    public void cartSelectAllLeavesInvalidOutAndGoesToCheckout() throws Exception {
        login();
        open(MainActivity.class);
        steps("text 购物车");
        // The off-shelf marker showing means the cart has loaded.
        waitFor("tv_xiajia: 商品已下架");
        steps("tap bt_settle");
        // Settling with nothing chosen is refused; select-all picks only the valid items, 238.90
        // in total, and the order screen shows the same amount.
        waitFor("toast: 至少选择一个商品");
        steps("tap cb_all");
        waitFor("tv_price: ¥238.90");
        steps("tap bt_settle");
        assertEquals(SubmitOrderFromCartActivity.class, device.top().getClass());
        waitFor("tv_product_price: ￥238.90");
    }

    @Test
    public void cartDeleteInManageModeAndClearInvalid() throws Exception {
        login();
        open(MainActivity.class);
        steps("text 购物车");
        waitFor("tv_xiajia: 商品已下架");
        // In manage mode the settle button deletes; one ticked item is deleted after the dialog,
        // and the server is then checked to no longer hold the apples.
        steps("tap tv_right", "tap cb_item", "tap bt_settle");
        waitFor("确认将这1个宝贝删除？");
        steps("dialog 删除");
        serverShows("api/shoppingCart/listProductInCart", "{}", "有机红富士苹果", false);
        waitFor("tv_clear: 清空失效商品");
        steps("tap tv_clear");
        // Clearing invalid items removes the off-shelf lamp while the valid bedding set stays in
        // the cart.
        serverShows("api/shoppingCart/listProductInCart", "{}", "复古黄铜台灯", false);
        assertTrue(cart().contains("新疆长绒棉四件套"));
    }
}
