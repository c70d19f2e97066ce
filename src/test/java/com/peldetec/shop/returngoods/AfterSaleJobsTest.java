/*
 * Drives the after-sale flows end to end through the app's screens and then checks the server's
 * stored cases. Each test logs in, walks the screens with `steps` and `waitFor`, and reads the
 * server's `applies` rows to see what was saved. The tests cover applying for a return, an
 * exchange or a refund, the eligibility limits, each case state's detail screen, revoking and
 * modifying, sending goods back, confirming receipt of exchanged goods, and the negotiation
 * history. `cases()` is the shared entry point: it logs in and brings up the after-sale list. The
 * list tests rely on its rows keeping the server's order.
 */
package com.peldetec.shop.returngoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldetec.shop.AppTest;
import com.peldetec.shop.MainActivity;
import com.peldetec.shop.OrderDetailNotReceiveActivity;
import com.peldetec.shop.OrderDetailPartActivity;
import com.peldetec.shop.OrderDetailPayedActivity;
import com.peldetec.shop.R;
import com.peldetec.yuanzi.module.returngoods.DetailSellerSendActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Applying for after-sale, the cases and their screens, revoke and modify, sending goods back, receiving exchanged goods, the negotiation history. */
@Config(qualifiers = "w360dp-h720dp-mdpi") // a phone's screen, as the start command has
public class AfterSaleJobsTest extends AppTest {

    /** The stand-in server's after-sale cases (live rows). */
    private JsonArray applies() throws Exception {
        // `table` is private on the server, so it is reached by reflection. Tests may add rows to
        // the returned array, as the eligibility test does, and the server sees those rows.
        Method m = server.getClass().getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        return (JsonArray) m.invoke(server, "applies");
    }

    private JsonObject apply(int id) throws Exception {
        // A linear scan by `returnApplyId`. An unknown id fails the test and names the missing id.
        for (JsonElement e : applies()) if (e.getAsJsonObject().get("returnApplyId").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError("no case " + id);
    }

    private JsonObject newest() throws Exception {
        // The newest case is taken to be the last row. This holds only while the server appends
        // each new application at the end.
        return applies().get(applies().size() - 1).getAsJsonObject();
    }

    private String picture() throws Exception {
        // Writes a four-byte file in the app cache. `Device.pick` accepts only an existing file,
        // so the content just has to be there.
        File f = new File(app.getCacheDir(), "proof.png");
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return f.getPath();
    }

    /** Logged in, on the after-sale list (Me → 退款/售后). */
    private void cases() throws Exception {
        // Waiting for the first row's status text shows the list has loaded before any `row rv N`
        // step runs.
        login();
        open(MainActivity.class);
        steps("text 我的", "text 退款/售后");
        waitFor("审核中  退款中");
    }

    @Test
    public void returnAndRefund_withAnEditedAmountAndAPicture() throws Exception {
        login();
        open(OrderDetailNotReceiveActivity.class, "orderId", "2006");
        waitFor("btn_left: 退换");
        steps("row recycler 0 btn_left");
        waitFor("我要换货");
        steps("text 我要退货退款", "tap btn_submit");
        waitFor("toast: 请选择退款原因");
        steps("tap sb_reason", "text 商品质量问题", "tap tv_ok");
        waitFor("可修改，最多￥70.00");
        // `-` types into the first field of the top window, which is the amount dialog's field.
        steps("tap sb_money", "type - 80");
        // The brackets match how `Device` prints an `EditText`'s text in the screen dump. Typing
        // 80 against a limit of 70.00 should show 70.00.
        assertTrue(screen().contains("[70.00]")); // more than the most is cut back to it
        steps("type - 50.5", "text 确定", "type et_describe 枣子有霉点，退回一袋");
        // Row 0 of `rv` is the picture grid's add cell. `pick` then answers the album request that
        // left the app with the file.
        steps("row rv 0", "text 从相册选择", "pick " + picture(), "tap btn_submit");
        waitFor("售后申请成功！请等待卖家审核");
        waitFor("btn_left: 退货中");
        JsonObject a = newest();
        assertEquals(20061, a.get("item").getAsInt());
        assertEquals(2, a.get("svc").getAsInt());
        assertEquals("50.50", a.get("amount").getAsString());
        assertEquals("商品质量问题", a.get("reason").getAsString());
        assertEquals(1, a.getAsJsonArray("imgs").size());
    }

    @Test
    public void exchange_toAnotherSkuOfTheSamePrice_atAnotherAddress() throws Exception {
        login();
        open(OrderDetailPartActivity.class, "orderId", "2005");
        waitFor("btn_left: 退换");
        steps("row recycler 0 btn_left", "text 我要换货", "tap btn_submit");
        waitFor("toast: 请选择换货商品");
        answered(); // the product bar opens its dialog once the product has come
        steps("tap sb_product", "text 浅灰", "text 1.5m床", "tap btn_exchange", "tap btn_submit");
        waitFor("toast: 请选择收货地址");
        steps("tap sb_address");
        waitFor("林爸爸");
        steps("row rv_real_name 1", "tap sb_reason", "text 颜色/规格不合适", "tap tv_ok", "type et_describe 想换浅灰色", "tap btn_submit");
        waitFor("换货申请成功！请等待卖家审核");
        JsonObject a = newest();
        assertEquals(3, a.get("svc").getAsInt());
        assertEquals(1033, a.get("skuId").getAsInt());
        assertEquals(2, a.get("consigneeId").getAsInt());
        assertEquals(1, a.get("num").getAsInt());
    }

    @Test
    public void refundOfAnUnshippedItem_asksNoGoodsStatus_andReturnsTheFreight() throws Exception {
        login();
        open(OrderDetailPayedActivity.class, "orderId", "2010");
        waitFor("手工挂面");
        steps("row recycler 1 btn_left");
        // `waitFor` returns the shown text. For an item not yet shipped, the service choice must
        // not offer an exchange.
        assertFalse(waitFor("我要退款（无需退货）").contains("我要换货")); // not shipped: a refund only
        steps("text 我要退款（无需退货）");
        assertFalse(screen().contains("货物状态"));
        steps("tap sb_reason", "text 商品缺货", "tap tv_ok");
        waitFor("不可修改，最多￥33.80，含发货邮费￥8.00");
        steps("type et_describe 拍错了", "tap btn_submit");
        waitFor("售后申请成功！请等待卖家审核");
        JsonObject a = newest();
        assertEquals("33.80", a.get("amount").getAsString());
        assertEquals("8.00", a.get("freightAmount").getAsString());
        assertEquals(0, a.get("goodsStatus").getAsInt());
    }

    @Test
    public void eligibility_refusedAfterThreeApplications_andSevenDaysAfterReceipt() throws Exception {
        login();
        for (int n = 0; n < 2; n++) {
            // `deepCopy` keeps case 3001 itself unchanged while the copies get new ids. `vs` 6 is
            // the value the revoke test sees after a case is revoked.
            JsonObject earlier = apply(3001).deepCopy();
            earlier.addProperty("returnApplyId", 3101 + n);
            earlier.addProperty("vs", 6);
            applies().add(earlier);
        }
        // The copies raise the count of earlier applications past the limit, so the service screen
        // refuses and offers no refund option.
        open(SelectServiceActivity.class, "orderItemId", "20101", "orderId", "2010", "orderStatus", 1);
        String shown = waitFor("亲爱的，您已经申请售后超过3次，不能申请售后了");
        assertFalse(shown, shown.contains("我要退款"));
        open(SelectServiceActivity.class, "orderItemId", "20091", "orderId", "2009", "orderStatus", 5);
        waitFor("亲爱的，距您确认收货已超过7天，不能申请售后了");
    }

    @Test
    public void casesList_opensEachCaseOnTheScreenOfItsState() throws Exception {
        cases();
        // Each entry holds the expected detail class, the status text, and one text that shows the
        // details have loaded. Entry n belongs to list row n.
        Object[][] rows = {
                {DetailReviewingActivity.class, "商家处理中", "tv_money: ￥49.00"},
                {DetailRefuseActivity.class, "商家拒绝", "tv_refuse: 商品已发出，请收货后申请退货退款"},
                {DetailReviewPassActivity.class, "待买家退货", "tv_return_name: 好物聚售后部"},
                {DetailClosedActivity.class, "退货关闭", "tv_no: 3006"},
                {DetailBuyerReturnActivity.class, "等待商家确认收货", "发货物流：顺丰速运（SF20243003）"},
                {DetailSellerSendActivity.class, "商家已发货", "换成“中度烘焙”"},
                {DetailExchangeFinishActivity.class, "换货成功", "tv_time: 3007"},
                {DetailSellerReceivedActivity.class, "退货退款 退款成功", "退回微信"}};
        for (int n = 0; n < rows.length; n++) {
            steps("row rv " + n + " btn_return_detail");
            // The screen each case opens is chosen by its state. The test checks the top
            // Activity's class directly.
            assertEquals(rows[n][0], device.top().getClass());
            waitFor("tv_status: " + rows[n][1]);
            waitFor((String) rows[n][2]);
            // Back returns to the list so the next row can be tapped.
            steps("back");
        }
    }

    @Test
    public void revokeAsksFirst_andAModifiedRefusalGoesBackToReview() throws Exception {
        cases();
        steps("row rv 0 btn_return_detail", "tap btn_revoke", "dialog 再想想");
        assertEquals(1, apply(3001).get("vs").getAsInt());
        steps("tap btn_revoke", "dialog 撤销");
        waitFor("撤销成功！");
        assertEquals(6, apply(3001).get("vs").getAsInt());
        waitFor("已关闭  退款关闭");

        // After the revoke, row 1 is the refused case 3005. Modifying it opens the application
        // form again.
        steps("row rv 1 btn_return_detail", "tap btn_change", "tap sb_reason", "text 商品缺货", "tap tv_ok");
        waitFor("不可修改，最多￥35.00");
        steps("tap sb_good_status", "text 已收到货", "tap btn_submit");
        // The description is required even when the other fields are filled.
        waitFor("toast: 请填写退款说明");
        steps("type et_describe 已收到货，仍希望退款", "tap btn_submit");
        waitFor("修改售后申请成功！请等待卖家审核");
        JsonObject a = apply(3005);
        assertEquals(1, a.get("vs").getAsInt());
        assertEquals("商品缺货", a.get("reason").getAsString());
        assertEquals(1, a.get("goodsStatus").getAsInt());
        // Modifying adds a history step with `verifyStatus` 11. `vs` returns to 1, so the case is
        // back under review.
        assertTrue(a.get("hist").toString().contains("\"verifyStatus\":11"));
    }

    @Test
    public void sendGoodsBack_withCompanyNumberAndPicture_thenSeeTheShipment() throws Exception {
        cases();
        // Submitting first with nothing filled checks the validation order: the company comes
        // before the waybill number.
        steps("row rv 2 btn_return_detail", "tap btn_fill_express", "tap btn_submit");
        waitFor("toast: 请选择物流公司");
        steps("tap sb_express_company");
        waitFor("中国邮政EMS");
        steps("row rv 1", "tap btn_submit");
        waitFor("toast: 请填写运单号");
        steps("type et_no ZTO778899001", "type et_phone 13800000001", "type et_describe 已寄回");
        steps("row rv 0", "text 从相册选择", "pick " + picture(), "tap btn_submit");
        waitFor("物流填写成功");
        JsonObject a = apply(3002);
        assertEquals(3, a.get("vs").getAsInt());
        assertEquals("ZTO778899001", a.getAsJsonObject("express").get("expressNumber").getAsString());
        assertEquals(1, a.getAsJsonArray("imgs").size());
        // The list row's status changes once the express details are saved. Opening the case again
        // shows the shipment line.
        waitFor("买家已退货  退货中");
        steps("row rv 2 btn_return_detail");
        waitFor("发货物流：中通快递（ZTO778899001）");
        steps("tap cl_express");
        waitFor("物流信息");
    }

    /**
     * Records every String posted on the bus it is registered with, in arrival order.
     */
    public static class Heard {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            events.add(event);
        }
    }

    @Test
    public void confirmReceiptOfTheExchangedGoods() throws Exception {
        cases();
        Heard heard = new Heard();
        // The default bus is shared across the whole process, so `heard` is registered only for
        // this test and unregistered at its end.
        EventBus.getDefault().register(heard);
        steps("row rv 5 btn_return_detail", "tap btn_receive", "dialog 取消");
        // Cancelling the confirm dialog leaves the case in state 4.
        assertEquals(4, apply(3004).get("vs").getAsInt());
        steps("tap btn_receive", "dialog 确认");
        waitFor("买家已收货  换货完成");
        assertEquals(7, apply(3004).get("vs").getAsInt());
        assertTrue(heard.events.contains("refreshAfterSaleOrder")); // on the bus the case list listens to
        EventBus.getDefault().unregister(heard);
    }

    @Test
    public void aNewApplicationEndsTheShippedExchange() throws Exception {
        cases();
        steps("row rv 5 btn_return_detail", "tap btn_return", "dialog 确定");
        waitFor("我要退货退款");
        assertEquals(4, apply(3004).get("vs").getAsInt());
        steps("text 我要退货退款", "tap sb_reason", "text 商品质量问题", "tap tv_ok", "type et_describe 换来的也有划痕", "tap btn_submit");
        waitFor("售后申请成功！请等待卖家审核");
        assertEquals(20113, newest().get("item").getAsInt());
        assertEquals(6, apply(3004).get("vs").getAsInt());
    }

    @Test
    public void negotiationHistory_newestStepFirstAndMarked() throws Exception {
        cases();
        steps("row rv 5 btn_return_detail", "tap sb_negotiate");
        String shown = waitFor("等待处理");
        // A smaller index means the step appears higher on the screen. Later steps are listed
        // above earlier ones.
        assertTrue(shown, shown.indexOf("商家发货") < shown.indexOf("买家寄件") && shown.indexOf("商家同意") < shown.indexOf("等待处理"));
        RecyclerView rv = device.top().findViewById(R.id.rv);
        // Adapter positions 1 and 4 are compared as the first and last steps of this history.
        View first = rv.findViewHolderForAdapterPosition(1).itemView, last = rv.findViewHolderForAdapterPosition(4).itemView;
        // The first step is marked by its text colour. Its timeline line is shown, and the last
        // step has none.
        assertEquals(Color.parseColor("#ff7800"), ((TextView) first.findViewById(R.id.accept_station_tv)).getCurrentTextColor());
        assertEquals(View.VISIBLE, first.findViewById(R.id.time_line_view).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.time_line_view).getVisibility());
    }
}
