/*
 * Runs product searches and checks the local search history through `RecordsDao` directly. The
 * history is expected newest first and without the empty search. The tests cover deleting records
 * one at a time in delete mode, searching again from a record, and clearing everything.
 */
package com.peldetec.shop.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.peldetec.shop.AppTest;
import com.peldetec.shop.db.RecordsDao;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Search, with the local history (add, delete one, clear). */
public class SearchTest extends AppTest {

    private void search(String words) throws Exception {
        open(SearchProductActivity.class);
        steps("type search_bar " + words, "enter search_bar");
    }

    private RecordsDao history() {
        // Reads the same `search` table the search screen writes, so assertions see exactly what
        // the screen saved.
        return new RecordsDao(app, "search");
    }

    @Test
    public void searchesKeepAHistoryToSearchAgainDeleteOneByOneAndClear() throws Exception {
        agreePrivacy();
        search("苹果");
        waitFor("有机红富士苹果");
        steps("back");
        search("咖啡");
        waitFor("云南小粒咖啡豆 500g");
        steps("back");
        search("大米");
        steps("back");
        // Records come back newest first.
        assertEquals(Arrays.asList("大米", "咖啡", "苹果"), history().getRecordsByNumber(10));

        open(SearchProductActivity.class);
        // `clear_all_records` switches the list to delete mode. Each tapped record is then removed
        // instead of searched.
        steps("tap clear_all_records", "text 咖啡", "text 苹果"); // one after the other
        assertEquals(Collections.singletonList("大米"), history().getRecordsByNumber(10));
        // `tv_complete` leaves delete mode, so tapping a record searches it again.
        steps("tap tv_complete", "text 大米"); // a record searches again
        waitFor("五常稻花香大米 10kg");
        steps("back");

        search("咖啡");
        steps("back");
        open(SearchProductActivity.class);
        // In delete mode, `tv_clean_all` removes every record at once.
        steps("tap clear_all_records", "tap tv_clean_all");
        assertEquals(Collections.emptyList(), history().getRecordsByNumber(10));
    }

    @Test
    public void nothingFoundSaysSoAndAnEmptySearchCloses() throws Exception {
        agreePrivacy();
        search("不存在的东西");
        waitFor("没有找到相关商品");
        steps("back");
        search("");
        // An empty search closes the screen, and with it the only Activity, so nothing is on top.
        assertNull(device.top());
        // The empty search added no record.
        assertEquals(Collections.singletonList("不存在的东西"), history().getRecordsByNumber(10));
    }
}
