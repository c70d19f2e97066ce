/*
 * Tests the order list tabs, the detail screen for each order state, cancelling, deleting,
 * confirming receipt and parcel tracking against the server's seeded orders. The screen is fixed
 * at 360 by 720 dp, so the pager's neighbouring pages lie outside the window; shownOrders relies
 * on this to read only the visible page's order numbers. listed opens the list on one tab and
 * collects those numbers, while item and ServerCalls read the server's state to check what a tap
 * changed.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldetec.shop.returngoods.OrderAllActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Order lists and details by state, cancel and delete, confirm receipt, shipment tracking. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class OrderJobsTest extends AppTest {

    /** The order numbers on the page the pager shows (its neighbours are laid out beside it, off the screen). */
    private static void shownOrders(View v, List<String> into) {
        // Recurses into every group; only leaf views with the order-number id are counted.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownOrders(((ViewGroup) v).getChildAt(i), into);
        } else if (v.isShown() && v.getId() == R.id.tv_orderId) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // A view counts only if its left edge lies inside the window's width. On this
            // 360-pixel-wide mdpi window the next page starts at 360 and the previous one below 0,
            // so both are skipped. The label prefix is then stripped, leaving the bare number.
            if (at[0] >= 0 && at[0] < v.getRootView().getWidth()) into.add(((TextView) v).getText().toString().replace("订单编号：", ""));
        }
    }

    private List<String> listed(int index, String first) throws Exception {
        // index picks the tab, and waiting for the first expected number makes sure the list has
        // loaded before its views are read.
        open(OrderAllActivity.class, "index", index);
        waitFor(first);
        List<String> ids = new ArrayList<>();
        shownOrders(device.top().getWindow().getDecorView(), ids);
        return ids;
    }

    private JsonObject item(int orderId, int n) throws Exception {
        return ServerCalls.order(server, orderId).getAsJsonArray("orderItemList").get(n).getAsJsonObject();
    }

    @Test
    public void eachListShowsTheOrdersInItsState() throws Exception {
        login();
        // The expected order numbers for tabs 1 to 5, with the first of each row expected at the
        // top.
        String[][] byTab = {{"2001"}, {"2002", "2010"}, {"2005"}, {"2006", "2012"}, {"2007", "2013", "2011"}};
        for (int tab = 1; tab <= 5; tab++) {
            List<String> ids = listed(tab, "订单编号：" + byTab[tab - 1][0]);
            assertEquals(byTab[tab - 1][0], ids.get(0));
            // Tab k uses row k-1. The first order shown must be the first expected, and every
            // order shown must belong to the tab; orders further down that have not been laid out
            // are not required.
            assertTrue(tab + ": " + ids, List.of(byTab[tab - 1]).containsAll(ids));
        }
    }

    @Test
    public void theDetailOfEachState() throws Exception {
        login();
        open(OrderDetailNotPayActivity.class, "orderId", "2001");
        // Each detail screen gets the order number as the string extra orderId, and its state's
        // texts are checked on the screen text waitFor returns.
        assertTrue(waitFor("tv_need_pay: ￥87.80").contains("等待买家付款"));
        open(OrderDetailPayedActivity.class, "orderId", "2002");
        String paid = waitFor("tv_pay_way: 微信");
        // The paid amount shows in its own field and is not repeated under the other payment
        // label.
        assertTrue(paid.contains("tv_real_pay: ￥96.00") && !paid.contains("实付款：￥"));
        open(OrderDetailValidActivity.class, "orderId", "2003");
        waitFor("删除订单");
        open(OrderDetailPartActivity.class, "orderId", "2005");
        assertTrue(waitFor("tv_item_status: 待发货").contains("部分商品 已发货"));
        open(OrderDetailNotPayActivity.class, "orderId", "2004");   // what the list opens for an order under review
        waitFor("tv_item_status: 待审核");
        open(OrderDetailNotReceiveActivity.class, "orderId", "2006");
        assertFalse("ten days to confirm from shipping", waitFor("自动确认").contains("还剩0时"));
        open(OrderDetailFinishActivity.class, "orderId", "2008");
        assertTrue(waitFor("交易成功").contains("btn_right: 追评"));
        open(OrderDetailFinishActivity.class, "orderId", "2009");
        waitFor("已追评");
    }

    @Test
    public void cancelInTheListThenDeleteInTheDetail() throws Exception {
        login();
        open(OrderAllActivity.class, "index", 1);
        waitFor("去支付");
        // Dismissing the confirmation leaves the order at status 1; confirming turns it to 3 and
        // empties the tab.
        steps("tap btn_left", "dialog 取消");
        assertEquals(1, ServerCalls.order(server, 2001).get("orderStatus").getAsInt());
        steps("tap btn_left", "dialog 确认");
        waitFor("暂无订单");
        assertEquals(3, ServerCalls.order(server, 2001).get("orderStatus").getAsInt());

        open(OrderDetailValidActivity.class, "orderId", "2001");
        waitFor("tv_no: 2001");
        steps("tap btn_right", "dialog 确认");
        waitFor("删除订单成功");
        // The deleted order must be gone from the server's list; the trailing comma stops 2001
        // from matching a longer number such as 20010.
        assertFalse(ServerCalls.call(server, "api/transactionOrder/listOrder", "{}").toString().contains("\"orderId\":2001,"));
    }

    @Test
    public void confirmReceiptOfEachSubOrderThenTheOrderIsDone() throws Exception {
        login();
        open(OrderDetailNotReceiveActivity.class, "orderId", "2006");
        waitFor("确认收货");
        steps("tap btn_right", "dialog 确认");
        waitFor("已确认收货");
        // Confirming from the header marks item 0 with status 8 while the order itself goes to 7;
        // only after the second item is confirmed does the order reach 8.
        assertEquals(8, item(2006, 0).get("orderStatus").getAsInt());
        assertEquals(7, ServerCalls.order(server, 2006).get("orderStatus").getAsInt());

        // An after-sale request on item 20062 is made straight on the server, so that item's
        // confirm button is refused.
        ServerCalls.call(server, "api/refund/refundApply", "{\"newOrderItemId\":20062,\"returnServiceType\":1,\"returnReason\":\"不想要了\","
                + "\"returnReasonId\":1,\"returnAmount\":\"10\",\"freightAmount\":\"0\"}");
        open(OrderDetailNotReceiveActivity.class, "orderId", "2006");
        waitFor("申请售后");
        // The step taps btn_right inside row 1 of the recycler.
        steps("row recycler 1 btn_right");
        waitFor("您的订单正处于售后中，无法确认收货或评价");
        // Cancelling the request, with its id read from item 1, frees that item to be confirmed
        // again.
        ServerCalls.call(server, "api/refund/cancelReturnApply", "{\"returnApplyId\":" + item(2006, 1).get("returnApplyId").getAsInt() + "}");

        open(OrderDetailNotReceiveActivity.class, "orderId", "2006");
        waitFor("申请售后");
        steps("row recycler 1 btn_right", "dialog 确认");
        waitFor("已确认收货");
        assertEquals(8, ServerCalls.order(server, 2006).get("orderStatus").getAsInt());
    }

    @Test
    public void trackAnItemShippedInTwoParcels() throws Exception {
        login();
        open(OrderAllActivity.class, "index", 4);
        waitFor("查看物流");
        steps("tap btn_left");
        // On this tab the left button opens the order, and its tracking button lists both parcels,
        // each with its own waybill number.
        waitFor("儿童科普绘本（10册）");
        steps("tap btn_express");
        String both = waitFor("快递2");
        assertTrue(both.contains("快递1") && both.contains("运单编号：YD1158863059") && both.contains("运单编号：JD1158863060"));
        steps("text 快递2");
        // pageInSight(1) makes the second parcel's page the visible one before its copy icon is
        // tapped, so the copied number and currPosition are that parcel's.
        pageInSight(1);
        steps("tap iv_copy");
        waitFor("复制成功");
        assertEquals(1, ((ExpressActivity) device.top()).currPosition);
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JD1158863060", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
