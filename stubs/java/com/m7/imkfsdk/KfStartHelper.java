// Stand-in for 7moor's KfStartHelper (com.m7.imkfsdk): initSdkChat opens a plain chat screen (KfChatActivity)
// for the user, showing the card given through setCard. No chat service is reached.
package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.model.entity.CardInfo;

public class KfStartHelper {
    private final Activity activity;
    private CardInfo card;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    /** Opens the chat once the caller's current message is done, so a card set right after is shown. */
    public void initSdkChat(String accessId, String userName, String userId) {
        new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(new Intent(activity, KfChatActivity.class)
                .putExtra("accessId", accessId).putExtra("userName", userName).putExtra("userId", userId)
                .putExtra("card", card)));
    }

    public void setCard(CardInfo card) {
        this.card = card;
    }
}
