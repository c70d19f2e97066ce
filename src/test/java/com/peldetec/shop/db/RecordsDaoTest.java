/*
 * Checks the keyword history that RecordsDao keeps per name. Each DAO is made with its own name,
 * and lists come back newest first.
 */
package com.peldetec.shop.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The search screen shows the newest ten keywords of its user name, each once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordsDaoTest {

    @Test
    public void keepsTheNewestKeywordsFirstUpToTheLimit() {
        RecordsDao dao = new RecordsDao(RuntimeEnvironment.getApplication(), "search");
        // After k1 to k12 the order is k12 down to k1; adding k3 again moves it to the front
        // without a second copy, so the top ten are k3, k12 to k5, k4, and all twelve still come
        // back for a limit of 20.
        for (int i = 1; i <= 12; i++) {
            dao.addRecords("k" + i);
        }
        dao.addRecords("k3");
        assertEquals(Arrays.asList("k3", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4"),
                dao.getRecordsByNumber(10));
        assertEquals(12, dao.getRecordsByNumber(20).size());
    }

    @Test
    public void changesReachTheListenerAndStayWithTheirUser() {
        RecordsDao dao = new RecordsDao(RuntimeEnvironment.getApplication(), "search");
        RecordsDao other = new RecordsDao(RuntimeEnvironment.getApplication(), "other");
        int[] changes = {0};
        // Counts notifications: two adds, one delete and one delete-all on dao make 4; the add on
        // other is not counted.
        dao.setNotifyDataChanged(() -> changes[0]++);
        dao.addRecords("shoes");
        // A keyword with an apostrophe must be stored and read back unchanged.
        dao.addRecords("it's");
        other.addRecords("tea");
        dao.deleteRecord("shoes");
        assertEquals(Arrays.asList("it's"), dao.getRecordsByNumber(10));
        dao.deleteAllRecords();
        assertEquals(0, dao.getRecordsByNumber(10).size());
        // deleteAllRecords on dao leaves the other name's keywords in place.
        assertEquals(Arrays.asList("tea"), other.getRecordsByNumber(10));
        assertEquals(4, changes[0]);
    }
}
