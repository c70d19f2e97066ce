/*
 * Checks that the Application's network client exists from the start, while the SDKs, judged by
 * any log under the UMConfigure tag, start only on an onCreate run after the privacy flag is
 * stored.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.peldetec.shop.Utils.PrefTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The Application starts its network client always, the third-party SDKs only once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner.class)
public class GlobalLicationTest {

    @Test
    public void sdksStartOnlyAfterThePrivacyAgreement() {
        GlobalLication app = (GlobalLication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getApi());
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());

        PrefTool.putBoolean("Privacy_Agreement", true);
        // onCreate is called again by hand because the test runner already ran it, without the
        // flag, before the test began.
        app.onCreate();
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
    }
}
