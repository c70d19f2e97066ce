/*
 * Drives the review centre through the app's screens as a logged-in user, then reads the server's
 * record back through ServerCalls to check what was stored. Each test first runs openReviewCentre.
 * It then alternates steps, which tap and type, with waitFor, which blocks until the given text is
 * on screen. After the last screen it checks the first entry of the user's review list.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The review centre; a review with stars, text and a picture; a changed and an appended review. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class ReviewJobsTest extends AppTest {

    /**
     * Asks for page 1 with up to 20 entries and returns element 0 of evaluateList.list, so the
     * test relies on the review it just wrote being first; an empty list makes get(0) throw.
     */
    private JsonObject latestReview() throws Exception {
        return ServerCalls.call(server, "api/productEvaluate/getUserOrderEvaluate", "{\"pageNum\":1,\"pageSize\":20}")
                .getAsJsonObject("evaluateList").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /**
     * Each call creates a new temporary file ending in .png and writes four bytes into it, enough
     * for the picker step to hand a real file over.
     */
    private File picture() throws Exception {
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return f;
    }

    /**
     * Logs in before MainActivity opens so the profile loads as that user; waiting for tv_remark
     * to show 3 makes sure the data arrived before lb_remark is tapped.
     */
    private void openReviewCentre() throws Exception {
        login();
        open(MainActivity.class);
        steps("text 我的");
        waitFor("tv_remark: 3");
        steps("tap lb_remark");
        waitFor("评价中心");
    }

    @Test
    public void writeAReviewWithStarsTextAndAPicture() throws Exception {
        openReviewCentre();
        waitFor("订单编号：2007");
        steps("tap btn_right");
        waitFor("蓝牙降噪耳机");
        steps("tap btn_remark");
        waitFor("商品评分");
        // A one-character text is turned down first, so the length rule is checked before the star
        // rule.
        steps("type et_remark 好", "tap btn_commit_remark");
        waitFor("评价内容不能少于三个字");
        // A long enough text with no stars set yet brings the second message.
        steps("type et_remark 降噪效果很好，佩戴舒适", "tap btn_commit_remark");
        waitFor("您还没有选择星级评分");
        // All four rating bars are tapped, then the first rv row opens the photo choice whose file
        // is picked before committing.
        steps("tap rtb_all", "tap rtb_describe", "tap rtb_express", "tap rtb_service", "row rv 0", "text 从相册选择",
                "pick " + picture(), "tap btn_commit_remark");
        waitFor("评价成功！");

        JsonObject review = latestReview();
        assertEquals("降噪效果很好，佩戴舒适", review.get("evaluate").getAsString());
        assertEquals(1, review.getAsJsonArray("evaluateImgList").size());
        assertTrue(review.get("integral").getAsInt() > 0);
        assertEquals(20071, review.get("newOrderItemId").getAsInt());
    }

    @Test
    public void changeAReviewThenAppendToIt() throws Exception {
        openReviewCentre();
        steps("text 已评价/追评");
        pageInSight(1);
        waitFor("修改评价");
        // Row 0 of the already-reviewed list is the review that gets changed and then appended to.
        steps("row rv 0 tv_change_remark");
        waitFor("商品评分");
        steps("type et_remark 第二包依然新鲜", "tap rtb_all", "tap rtb_describe", "tap rtb_express", "tap rtb_service", "tap btn_commit_remark");
        waitFor("tv_remark: 第二包依然新鲜");

        steps("row rv 0 btn_append_remark");
        waitFor("发表追评");
        steps("type et_remark 喝完一包了，回购中", "tap btn_commit_remark");
        waitFor("tv_add_remark: 喝完一包了，回购中");
        JsonObject review = latestReview();
        // The appended review is still reported under the same evaluateId as the changed one.
        assertEquals(4001, review.get("evaluateId").getAsInt());
        assertEquals("0", review.get("isChange").getAsString());
    }
}
