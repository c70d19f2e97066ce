package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Buy now, check out from the cart, delivery addresses, payment (no billing: it stays unpaid). */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class CheckoutJobsTest extends AppTest {

    private JsonArray unpaid() throws Exception {
        // The first page of ten orders with orderStatus 1, the same status status() reports as "1"
        // for an unpaid order.
        return ServerCalls.call(server, "api/transactionOrder/listOrder", "{\"orderStatus\":1,\"page\":1,\"pageSize\":10}")
                .getAsJsonObject("orderInfoList").getAsJsonArray("list");
    }

    private String status(int orderId) throws Exception {
        return ServerCalls.order(server, orderId).get("orderStatus").getAsString();
    }

    @Test
    public void buyNowSubmitsTheOrderWithItsQuantityAndRemark() throws Exception {
        login();
        open(CommodityActivity.class, "id", 105);
        waitFor("tv_title: 若羌灰枣 1kg");
        steps("tap bt_buy");
        waitFor("收货地址: 浙江省杭州市西湖区");
        // The tap on add makes the quantity 2; the order on the server must then carry that count
        // and the total 78.00 shown here.
        steps("tap add", "type et_remarks 请放门卫室");
        waitFor("￥78.00");
        steps("tap bt_submit");
        waitFor("立即支付");

        // get(0) is taken as the order just placed, listed ahead of the seeded one.
        JsonObject placed = unpaid().get(0).getAsJsonObject();
        JsonObject order = ServerCalls.order(server, placed.getAsJsonObject("transactionOrder").get("orderId").getAsInt());
        assertEquals("请放门卫室", order.get("remarks").getAsString());
        assertEquals("78.00", order.get("orderAmount").getAsString());
        assertEquals(2, order.getAsJsonArray("orderItemList").get(0).getAsJsonObject().get("productNum").getAsInt());
    }

    @Test
    public void aRemoteAddressAsksFirstAndNoAddressOrdersNothing() throws Exception {
        login();
        open(CommodityActivity.class, "id", 102);
        waitFor("tv_title: 云南小粒咖啡豆 500g");
        steps("tap bt_buy", "text 深度烘焙", "tap btn_submit");
        waitFor("收货地址: 浙江省");
        steps("tap address");
        waitFor("林爸爸");
        steps("row rv_real_name 1");
        waitFor("收货地址: 西藏自治区");
        // The Tibet address brings a remote-area confirmation; cancelling it places nothing, so
        // only the seeded unpaid order is listed.
        steps("tap bt_submit");
        waitFor("偏远地区");
        steps("dialog 取消");
        assertEquals(1, unpaid().size());
        steps("tap bt_submit");
        waitFor("偏远地区");
        steps("dialog 确认");
        waitFor("立即支付");
        assertEquals(2, unpaid().size());

        // Both seeded addresses are deleted on the server so the account has none.
        ServerCalls.call(server, "api/consignee/deleteConsignee", "{\"consigneeId\":1}");
        ServerCalls.call(server, "api/consignee/deleteConsignee", "{\"consigneeId\":2}");
        open(CommodityActivity.class, "id", 105);
        waitFor("tv_title: 若羌灰枣 1kg");
        steps("tap bt_buy");
        waitFor("填写收货地址");
        steps("tap bt_submit");
        waitFor("请填写收货信息");
        steps("tap address");
        assertEquals(AddAddressActivity.class, device.top().getClass());
        // Still two, because the submit without an address placed no order.
        assertEquals(2, unpaid().size());
    }

    @Test
    public void cartCheckoutTakesTheOrderedItemsOutOfTheCart() throws Exception {
        login();
        open(MainActivity.class);
        steps("text 购物车");
        waitFor("新疆长绒棉四件套");
        steps("tap bt_settle");
        waitFor("至少选择一个商品");
        // Settling with nothing checked is refused; after cb_all the order gets 2 items while
        // product 109 stays in the cart.
        steps("tap cb_all", "tap bt_settle");
        waitFor("￥238.90");
        steps("tap bt_submit");
        waitFor("立即支付");

        JsonArray cart = ServerCalls.call(server, "api/shoppingCart/listProductInCart", "{}").getAsJsonArray("shoppingCartList");
        assertEquals(1, cart.size());
        assertEquals(109, cart.get(0).getAsJsonObject().getAsJsonObject("shoppingCart").get("productId").getAsInt());
        assertEquals(2, unpaid().get(0).getAsJsonObject().getAsJsonArray("orderItems").size());
    }

    @Test
    public void anAddressAddedAtCheckoutBecomesTheDefaultAndIsChosen() throws Exception {
        login();
        open(CommodityActivity.class, "id", 105);
        waitFor("tv_title: 若羌灰枣 1kg");
        steps("tap bt_buy");
        waitFor("收货地址: 浙江省");
        steps("tap address");
        waitFor("林爸爸");
        steps("row rv_real_name 1");
        // Row 1 is the address product 105 can't be shipped to, so tapping it leaves the address
        // list open.
        assertEquals("a place the product can't go to can't be chosen", MyAddressActivity.class, device.top().getClass());
        // 1380000 has 7 digits, short of a full 11-digit phone number, so saving is refused.
        steps("tap bt_add", "type et_name 王小二", "type et_phone 1380000", "tap bt_save");
        waitFor("请填写正确的手机号");
        steps("type et_phone 13700001111", "type et_province 江苏省", "type et_city 南京市", "type et_area 鼓楼区",
                "type et_address 中山路1号", "tap cb_default", "tap bt_save");
        // The new default address is listed first, so row 0 selects it.
        waitFor("您已经创建3个地址");
        steps("row rv_real_name 0");
        waitFor("收件人:  王小二");

        JsonObject first = ServerCalls.call(server, "api/consignee/listConsignee", "{}").getAsJsonArray("consigneeList").get(0).getAsJsonObject();
        assertEquals("中山路1号", first.get("addressDetail").getAsString());
        assertEquals(1, first.get("isDefault").getAsInt());
    }

    @Test
    public void editMakeDefaultAndDelete() throws Exception {
        login();
        open(MyAddressActivity.class);
        waitFor("林爸爸");
        steps("row rv_real_name 1 iv_edit");
        waitFor("编辑收货地址");
        steps("type et_address 北京中路9号", "tap cb_default");
        waitFor("已设为默认地址");
        steps("tap bt_save");
        waitFor("保存成功");
        waitFor("tv_address:   西藏自治区拉萨市城关区北京中路9号");
        steps("row rv_real_name 1 iv_edit");
        // Row 1 now shows the other address, so the edited one, now the default, has moved to the
        // top.
        waitFor("[文三路100号 3幢501室]");
        steps("tap bt_delete", "dialog 确认");
        waitFor("您已经创建1个地址");

        JsonArray left = ServerCalls.call(server, "api/consignee/listConsignee", "{}").getAsJsonArray("consigneeList");
        assertEquals(1, left.size());
        // Only consignee 2, the edited address, is left, and it is the default.
        assertEquals(2, left.get(0).getAsJsonObject().get("consigneeId").getAsInt());
        assertEquals(1, left.get(0).getAsJsonObject().get("isDefault").getAsInt());
    }

    @Test
    public void eachPayMethodReachesItsSdkAndTheOrderStaysUnpaid() throws Exception {
        login();
        open(OrderDetailNotPayActivity.class, "orderId", "2001");
        waitFor("tv_need_pay: ￥87.80");
        // One expected message per row of rv_pay_way, in order; the empty entry means row 1 shows
        // nothing to wait for.
        String[] outcome = {"您还未安装微信", "", "易宝支付", "您还未安装支付宝", "请安装微信客户端"};
        for (int way = 0; way < outcome.length; way++) {
            steps("tap btn_right");
            // The 原子币支付 option must not be offered for this order.
            assertFalse(waitFor("立即支付").contains("原子币支付"));
            steps("row rv_pay_way " + way, "tap btn_pay");
            // Waits until the pay request is answered so the message that follows comes from this
            // attempt.
            answered();
            if (!outcome[way].isEmpty()) waitFor(outcome[way]);
            if (way == 2) {   // the cashier page hands a payment app's link to that app
                android.webkit.WebView page = WebTest.webView(device.top().getWindow().getDecorView());
                // The shadow lets the test feed the page's WebViewClient a link directly; after
                // going back, the last intent sent out of the app must carry it.
                Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=yee1");
                steps("wait 1", "back");
                assertEquals("weixin://wap/pay?prepayid=yee1", device.leftApp.get(device.leftApp.size() - 1).getDataString());
            }
            if (way == 3) {
                steps("dialog 立即下载");
                assertEquals(H5DownAliAcitvity.class, device.top().getClass());
                steps("back");
            }
            assertEquals(OrderDetailNotPayActivity.class, device.top().getClass());
        }
        waitFor("等待买家付款");
        // No pay way went through, so order 2001 keeps status 1 and still appears under the tab at
        // index 1.
        assertEquals("1", status(2001));
        open(com.peldetec.shop.returngoods.OrderAllActivity.class, "index", 1);
        waitFor("订单编号：2001");
    }

    @Test
    public void anOrderMadeOutsideIsPaidHereAndAnotherAccountIsAskedToSwitch() throws Exception {
        login();
        open(PayWayForAtoshiActivity.class, "orderId", "2001", "price", "87.80", "userId", "10001", "accountId", "13800000001",
                "type", "shop", "payType", 1, "mall", 3);
        waitFor("微信支付");
        steps("tap btn_pay");
        waitFor("您还未安装微信");
        assertEquals("1", status(2001));

        open(PayWayForAtoshiActivity.class, "orderId", "2001", "price", "87.80", "userId", "10002", "accountId", "13800000002",
                "type", "shop", "payType", 2);
        // userId 10002 is not the logged-in 10001, so the screen asks to switch to that account.
        waitFor("您当前登录的账号不是\n13800000002");
        steps("dialog 切换");
        assertEquals(LoginAcitivity.class, device.top().getClass());
        // The login screen opens with the other account's phone filled in.
        assertTrue(screen().contains("[13800000002]"));

        open(PayWayForAtoshiActivity.class, "orderId", "2001", "price", "87.80", "userId", "10002", "accountId", "13800000002",
                "type", "shop", "payType", 2);
        // The same request made again now asks whether to log out, and cancelling lands on the
        // main screen.
        waitFor("是否退出当前账号");
        steps("dialog 取消");
        assertEquals(MainActivity.class, device.top().getClass());
    }
}
