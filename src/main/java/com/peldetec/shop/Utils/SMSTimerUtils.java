package com.peldetec.shop.Utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The get-code button counts down (and can't be pressed) until a new code may be asked for.
 */
public class SMSTimerUtils extends CountDownTimer {
    private final Button button;

    public SMSTimerUtils(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
