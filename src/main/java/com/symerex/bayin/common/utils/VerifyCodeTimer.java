package com.symerex.bayin.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the send-code button, which can't be tapped meanwhile. At the end (or when
 * onFinish is called early) the button is enabled again and the finish action restores its style.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView button;
    private final Runnable onFinished;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView button, Runnable onFinished) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.onFinished = onFinished;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        cancel();
        button.setEnabled(true);
        button.setText("重新获取验证码");
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
