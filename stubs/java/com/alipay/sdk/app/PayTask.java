// Stand-in for Alipay's PayTask (com.alipay.sdk.app). No payment is made here: payV2 answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Runs on the caller's worker thread and returns the keys the callers' PayResult reads. The status is
     * never "9000" (paid), so the callers take their not-paid path.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid: no payment service in this build");
        return result;
    }
}
