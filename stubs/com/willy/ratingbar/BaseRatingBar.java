// Stand-in for SimpleRatingBar (com.willy.ratingbar 1.4.x, not served): a row of five star texts; tapping star n sets rating n.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int NUM_STARS = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No srb_ attributes are read from attrs here, so XML cannot set the star count, rating or
     * drawables as SimpleRatingBar allows.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            TextView star = new TextView(context);
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            star.setPadding(4, 0, 4, 0);
            final int value = i + 1;
            star.setOnClickListener(v -> {
                if (isClickable()) setRating(value);
            });
            addView(star);
        }
        setClickable(true);
        showStars();
    }

    /** Kept between 0 and the number of stars; the listener hears every change. */
    public void setRating(float rating) {
        float r = Math.max(0, Math.min(NUM_STARS, rating));
        if (r == this.rating) return;
        this.rating = r;
        showStars();
        if (listener != null) listener.onRatingChange(this, r);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void showStars() {
        for (int i = 0; i < NUM_STARS; i++) {
            TextView star = (TextView) getChildAt(i);
            // Stars fill whole: a rating of 2.5 rounds to 3 filled stars, while SimpleRatingBar
            // can draw part of a star by its step size.
            boolean filled = i < Math.round(rating);
            star.setText(filled ? "★" : "☆");
            star.setTextColor(filled ? 0xFFF5A623 : 0xFFCACACA);
        }
    }
}
