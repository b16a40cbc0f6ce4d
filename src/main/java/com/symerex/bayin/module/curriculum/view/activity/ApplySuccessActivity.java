/*
 * Shows the result screen after a request, with a title chosen by the type extra. For one of the
 * two types it starts a three-second countdown that rewrites an info line each second and then
 * opens the course list. Leaving the screen cancels the countdown, and nothing in this file
 * restarts it.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;

public class ApplySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    private JumpCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_success);
        ButterKnife.bind(this);

        if (getIntent().getStringExtra("type").equals("")) {
            initTitleWithBack("");
            tvTitle.setText("");
        } else {
            initTitleWithBack("");
            tvTitle.setText("");
            // 3000 ms in total, with a tick about every 1000 ms.
            countDownTimer = new JumpCountDownTimer(3 * 1000, 1 * 1000);
            countDownTimer.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer exists only in the second branch, so this check covers the first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class JumpCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public JumpCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The final text is set here because CountDownTimer does not promise a tick at zero;
            // this activity stays open after the navigation.
            tvInfo.setText("0s 跳转我的课程");
            ActivityNavigator.openMyCourseList(ApplySuccessActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only the seconds value reaches the label; for example, 2999 ms left gives 2, padded
            // to "02", so the label reads "02s".
            int seconds = (int) (millisUntilFinished / 1000);
            int sec = seconds % 60;
            String time = "";
            int minus = (seconds / 60) % 60;
            int hour = seconds / 3600;
            String minusStr = "" + minus;
            String hourStr = "" + hour;
            if (hour < 10) {
                hourStr = "0" + hour;
            }
            if (minus < 10) {
                minusStr = "0" + minus;
            }
            String secondsStr = "" + sec;
            if (sec < 10) {
                secondsStr = "0" + sec;
            }
            time = secondsStr + "s 跳转我的课程";
            tvInfo.setText(time);
        }
    }
}
