package com.peldetec.shop.Utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The get-code view counts down with its suffix (and can't be pressed) until a new code may be asked for.
 */
public class CountDownTimerUtil extends CountDownTimer {
    private final TextView textView;
    private final String suffix;

    public CountDownTimerUtil(TextView textView, String suffix, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.suffix = suffix;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished / 1000) + suffix);
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新发送");
    }
}
