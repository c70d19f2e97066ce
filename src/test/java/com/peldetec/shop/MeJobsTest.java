/*
 * Tests the Me tab and the screens behind it against the server's seeded user 10001. Most tests
 * start from me(), which logs in and waits for the profile's nickname. table and rowsOf read the
 * server's private tables by reflection, so a test can check what a tap changed on the server and
 * not only on screen. pickMonth and collect work the month picker dialog by finding its
 * NumberPicker views and setting their values directly.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldetec.common.utils.MMKVTool;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.myGoldenBean.GoldenBeanComingSoonActivity;
import com.peldetec.shop.myGoldenBean.MyGoldenBeanActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.time.LocalDate;

/** The Me tab, settings and log-out, favourites, history, golden beans, feedback, about, purchasing, share. */
public class MeJobsTest extends AppTest {

    /** Logged in, on the Me tab. */
    private void me() throws Exception {
        login();
        open(MainActivity.class);
        steps("text 我的");
        // Waiting for the nickname makes sure the profile reply has arrived before a test taps
        // anything.
        waitFor("tv_nickname: 小林");
    }

    /** A table of the stand-in server's state (rows of every user). */
    private JsonArray table(String name) throws Exception {
        // table is private on the server class, so it is looked up by name and made accessible; a
        // rename there breaks these tests at run time, not at compile time.
        Method m = server.getClass().getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        return (JsonArray) m.invoke(server, name);
    }

    private int rowsOf(String name, int userId) throws Exception {
        int n = 0;
        // Counts the rows whose userId equals the given id; a row without a userId field would
        // throw here, because get returns null.
        for (com.google.gson.JsonElement e : table(name)) if (e.getAsJsonObject().get("userId").getAsInt() == userId) n++;
        return n;
    }

    @Test
    public void meShowsProfileBeansAndCounts() throws Exception {
        me();
        waitFor("tv_golden_bean_num: 67");
        waitFor("tv_fav: 2");
        // waitFor returns the screen text in which it found its target, so the history count is
        // checked on the same screen as the remark count.
        String shown = waitFor("tv_remark: 3");
        assertTrue(shown, shown.contains("tv_history: 3"));
        // the order badges: 2 not sent, 1 partly sent, 2 delivering, 3 not reviewed; none is hidden
        for (int id : new int[]{R.id.tv_not_send_cnt, R.id.tv_part_send_cnt, R.id.tv_delivering_cnt, R.id.tv_not_review_cnt})
            assertEquals(View.VISIBLE, device.top().findViewById(id).getVisibility());
    }

    @Test
    public void settingsShowTheAccount_andLogOutEndsTheSession() throws Exception {
        me();
        steps("tap iv_setting");
        waitFor("13800000001");
        steps("tap btn_logout");
        assertTrue(device.top() instanceof MainActivity);
        // Logging out removes the token but keeps the privacy consent, so the next tap on Me leads
        // to login and not to the consent dialog.
        assertNull(PrefTool.getString("token"));
        assertTrue(PrefTool.getBoolean("Privacy_Agreement", false));
        steps("text 我的");
        waitFor("top: " + LoginAcitivity.class.getName());
    }

    @Test
    public void anExpiredTokenGoesBackHome_notOutOfTheApp() throws Exception {
        login();
        // A token the server does not know plays the expired session.
        PrefTool.putString("token", "tk-expired");
        open(MainActivity.class);
        // answered() is called so the main screen's requests have their replies before the top
        // screen is checked.
        answered();
        assertTrue(String.valueOf(device.top()), device.top() instanceof MainActivity);
        assertNull(PrefTool.getString("token"));
    }

    @Test
    public void anExpiredTokenRefusedToTheGoldenBeansIsNoLongerSent() throws Exception {
        login();
        PrefTool.putString("token", "tk-expired");
        open(MyGoldenBeanActivity.class);
        waitFor("toast: token错误");
        // The golden-bean screen keeps its own token copy in MMKVTool; after the refusal it is
        // emptied, so later requests stop carrying it.
        assertEquals("", MMKVTool.INSTANCE.decodeString(MMKVTool.TOKEN));
    }

    @Test
    public void favouritesSwitchLayout_andDeleteTheChosen() throws Exception {
        me();
        steps("tap lb_fav");
        waitFor("云南小粒咖啡豆 500g");
        answered(); // the list comes twice (on opening, on resuming): the second would end the choosing
        steps("tap iv_switch_layout");
        RecyclerView rv = device.top().findViewById(R.id.rv);
        // The first switch gives a grid of three columns; the second switches back to the list
        // before editing starts.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        steps("tap iv_switch_layout", "tap tv_edit", "tap btn_del");
        waitFor("请选择要删除的收藏");
        // Choosing row 1 deletes only that favourite, leaving 1 of the seeded 2; select-all then
        // removes the last one and the empty text shows.
        steps("row rv 1", "tap btn_del");
        waitFor("删除成功");
        assertEquals(1, rowsOf("favs", 10001));
        steps("tap cbx_all", "tap btn_del");
        waitFor("暂无收藏");
        assertEquals(0, rowsOf("favs", 10001));
    }

    @Test
    public void historyDeletesTheChosen() throws Exception {
        me();
        steps("tap lb_history");
        waitFor("tv_title: 有机红富士苹果");
        answered(); // the list comes twice (on opening, on resuming): the second would end the choosing
        // Rows 0 and 2 of the seeded three are chosen, leaving one, and the Me tab's count shows 1
        // after going back.
        steps("tap tv_edit", "row rv 0", "row rv 2", "tap btn_del");
        waitFor("删除成功");
        assertEquals(1, rowsOf("history", 10001));
        steps("back");
        waitFor("tv_history: 1");
    }

    @Test
    public void goldenBeansShowBalance_monthlyFlow_andComingSoon() throws Exception {
        me();
        steps("tap cl_golden_bean");
        // 47 and 65 are the seeded balance and coming-soon figures.
        waitFor("tv_beans_num: 47");
        waitFor("tv_coming_soon_num: 65");
        String shown = waitFor("金豆兑换礼品");
        View type = ((RecyclerView) device.top().findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_type);
        // A width above zero shows the first flow entry's label has been laid out with room for
        // its name.
        assertTrue("the flow's name has room", type.getWidth() > 0);

        // Sixty days back lands in the month of the seeded sign-up reward. The year wheel's values
        // count from 2021 and the month wheel's from 0, so the third year after 2021 and the fifth
        // month become values 3 and 4.
        LocalDate month = LocalDate.now().minusDays(60);   // the sign-up reward's month
        pickMonth(month.getYear() - 2021, month.getMonthValue() - 1);
        shown = waitFor("新人注册奖励");
        // The month's list holds that month's reward and not the current month's exchange entry.
        assertTrue(shown, shown.contains("tv_time: " + month.getYear() + "年" + month.getMonthValue() + "月") && !shown.contains("金豆兑换礼品"));
        // Values 0 and 0, January of 2021, have no records, so the empty text shows.
        pickMonth(0, 0);
        waitFor("暂无数据");

        steps("tap tv_detail");
        waitFor("订单奖励（确认收货后发放）");
        assertTrue(device.top() instanceof GoldenBeanComingSoonActivity);
        waitFor("tv_beans: 65");
        // The right-hand icon opens the explanation of coming-soon beans.
        steps("tap iv_right");
        waitFor("什么是即将到账？");
    }

    /** Opens the month picker, turns its wheels as a finger would, and confirms. */
    private void pickMonth(int year, int month) throws Exception {
        steps("tap tv_time");
        // The picker is the latest dialog; its wheels are gathered in layout order, the first
        // taken as the year and the second as the month.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(root, wheels);
        // setValueInternal is private; with notify set to true it calls the value-change listener
        // as a finger's scroll does, which the public setValue does not.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheels.get(0), year, true);
        turn.invoke(wheels.get(1), month, true);
        // The 500 ms wait gives the chosen month's list time to load.
        steps("tap tv_finish", "wait 500");
    }

    private static void collect(View v, java.util.List<NumberPicker> out) {
        // The search is depth-first, so wheels come out in layout order, and a NumberPicker's own
        // children are not searched.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void feedbackChecksItsFields_andGoesOutWithPictures() throws Exception {
        me();
        steps("tap iv_setting", "tap sb_feedback");
        waitFor("反馈历史");
        steps("tap btn_submit");
        waitFor("请选择问题类型");
        steps("tap tv_hint2", "tap btn_submit");
        waitFor("请填写详细内容");
        // A one-character detail fails the 3 to 500 length rule, and then a seven-digit phone
        // number fails the phone check.
        steps("type et_detail 好", "tap btn_submit");
        waitFor("详细内容须填写3-500字");
        steps("type et_detail 希望增加夜间模式", "type et_phone 1390000", "tap btn_submit");
        waitFor("请填写正确的电话号码");
        File picture = new File(app.getCacheDir(), "shot.png");
        // A small file is written to the cache and picked twice through row 0, so the server
        // records two images.
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        steps("row rv 0", "dialog 从相册选择", "pick " + picture, "row rv 0", "dialog 从相册选择", "pick " + picture);
        steps("type et_phone 13900000009", "tap btn_submit");
        waitFor("您的投诉/反馈及建议已提交成功，我们会尽快给您回复，您可在历史记录中查看处理进度！");
        // The newest advice is the table's last row; problem type 2 is the one chosen with
        // tv_hint2.
        JsonObject sent = table("advice").get(table("advice").size() - 1).getAsJsonObject();
        assertEquals("希望增加夜间模式", sent.get("content").getAsString());
        assertEquals(2, sent.get("problemType").getAsInt());
        assertEquals(2, sent.getAsJsonArray("images").size());
        steps("dialog 好的");
        // Confirming the success dialog goes back to the settings screen, from where the second
        // feedback starts.
        assertTrue(device.top() instanceof MyInfoActivity);

        // quotes in the text reach the server as typed
        steps("tap sb_feedback", "tap tv_hint1", "type et_detail 希望增加\"夜间模式\"", "type et_phone 13900000009", "tap btn_submit");
        waitFor("已提交成功");
        assertEquals("希望增加\"夜间模式\"", table("advice").get(table("advice").size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void complaintGoesToHistory_andAReplyIsReadOnce() throws Exception {
        me();
        steps("tap iv_setting", "tap sb_feedback");
        waitFor("反馈历史");
        // The dot is visible from the start because the seeded feedback has an unread reply;
        // waitUntil polls until it shows.
        waitUntil("iv_dot shown", () -> device.top().findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE);
        // The complaint type brings up its own fields, hence the short wait before typing into
        // et_complaint; the missing complaint object is then reported.
        steps("tap ns_type", "dialog 投诉", "wait 300", "type et_complaint 客服回复太慢了", "type et_phone 13900000009", "tap btn_submit");
        waitFor("请填写投诉对象");
        steps("type et_object 客服", "tap btn_submit");
        waitFor("提交成功");
        steps("dialog 好的", "tap sb_feedback", "tap tv_right");
        String shown = waitFor("客服回复太慢了");
        // The new complaint is listed with its object and an unprocessed state.
        assertTrue(shown, shown.contains("tv_submit_type: 客服") && shown.contains("tv_progress: 未处理"));
        // the seeded feedback (third row, oldest) has a reply; only its progress icon opens it
        steps("row rv 2");
        waitFor("分类页面加载有点慢");
        RecyclerView rv = device.top().findViewById(R.id.rv);
        // Position 2 is the seeded row; its iv_progress is found inside that row's own view,
        // because every row carries a view with the same id.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_progress).performClick();
        waitFor("您好，我们已优化分类页的加载速度，感谢反馈！");
        steps("back", "back", "back", "tap sb_feedback"); // the reply's dialog closes first
        answered();
        // Having read the reply once, the next visit shows no dot.
        assertEquals(View.GONE, device.top().findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void aboutShowsVersionPoliciesAndLicences() throws Exception {
        me();
        steps("tap iv_setting", "tap sb_about");
        waitFor("当前版本1.0");
        steps("tap sb_version");
        waitFor("当前已经是最新版本！");
        steps("tap sb_agreements", "tap sb_policies");
        waitFor("tv_title: 隐私政策");
        // The policy page gets its address as the url extra.
        assertEquals("https://share.example/#/privacyagreement", device.top().getIntent().getStringExtra("url"));
        steps("back", "back", "tap sb_agreements"); // back closes the page's 加载中… first
        waitFor("tv_title: 用户协议");
        // After leaving the agreement pages, the licence list opens the third licence, which shows
        // as a picture screen.
        steps("back", "back", "back", "tap tv_shop_license", "tap business_license_third");
        waitFor("tv_title: 食品许可证");
        assertTrue(device.top() instanceof ShopLicenseHWJPicActivity);
    }

    @Test
    public void buyDepartmentDialsItsNumber_andSavesTheQrCode() throws Exception {
        me();
        steps("tap iv_setting", "tap sb_buy_department");
        waitFor("采购部联系方式");
        // sb_phone is a composite row; the click goes to its inner view with the id parent.
        device.top().findViewById(R.id.sb_phone).findViewById(R.id.parent).performClick();
        // getNextStartedActivity returns the intent the app sent out, here the dial intent, and
        // nothing is opened.
        Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        steps("tap sb_wechat", "tap btn_save");
        waitFor("图片保存成功");
        // The saved image is caigou.jpg in the ShopGallery folder of external storage; a length
        // above zero shows bytes were written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ShopGallery/caigou.jpg").length() > 0);
    }

    /** The product page's share control: the product's link, with the sharer as the inviter, to WeChat and out to Weibo. */
    @Test
    public void theProductPageSharesItsLink() throws Exception {
        login();
        open(CommodityActivity.class, "id", 101);
        waitFor("tv_guige: 规格");
        steps("tap tv_share", "text 微信好友");
        // With no chat client installed, that share target only shows a toast.
        waitFor("toast: 请安装微信客户端");
        steps("tap tv_share", "text 微博");
        // device.leftApp holds the intents that went out of the app; the first is a send intent
        // addressed to the package checked below.
        Intent sent = device.leftApp.get(0);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.sina.weibo", sent.getPackage());
        // The share sheet is gone once a target is chosen.
        assertFalse(screen().contains("微信好友"));

        // a friend taps the link: the system hands it to the app, which opens the same product with the sharer as inviter
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        steps("link " + text.substring(text.indexOf("https://")));
        waitFor("top: " + CommodityActivity.class.getName());
        assertEquals(101, device.top().getIntent().getIntExtra("id", 0));
        // The link carries the sharer's id 10001, so the opened product page gets it as inviterId.
        assertEquals("10001", device.top().getIntent().getStringExtra("inviterId"));
    }
}
