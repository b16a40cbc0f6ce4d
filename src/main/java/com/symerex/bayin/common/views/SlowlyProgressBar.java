/*
 * Wraps a ProgressBar and animates it from its current value to each new value, keeping at most
 * one animator at a time. onProgressStart resets the bar to 0. After destroy the bar is dropped
 * and every method returns at once.
 */
package com.symerex.bayin.common.views;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 网页加载进度条：进度平滑地走到新值，到100后隐藏
 */
public class SlowlyProgressBar {
    private ProgressBar progressBar;
    private ValueAnimator animator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setMax(100);
    }

    public void onProgressStart() {
        if (progressBar == null) return;
        // Cancels first so a running animation cannot overwrite the reset to 0.
        cancel();
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onProgressChange(int newProgress) {
        if (progressBar == null) return;
        cancel();
        progressBar.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(progressBar.getProgress(), newProgress);
        // The last stretch to 100 runs faster, 200 ms instead of 600 ms.
        animator.setDuration(newProgress >= 100 ? 200 : 600);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            progressBar.setProgress(value);
            if (value >= 100) progressBar.setVisibility(View.GONE);
        });
        animator.start();
    }

    public void destroy() {
        cancel();
        progressBar = null;
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
