/*
 * A ScrollView that passes each scroll change to one optional listener, along with itself and the
 * new and old offsets.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView（详情页据此渐变标题栏）
 */
public class MyScrollView extends ScrollView {
    /**
     * Holds only one listener. Setting another replaces it, and setting null stops the calls.
     */
    private OnScrollChangedListener scrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangedListener {
        void onScrollPositionChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first so the ScrollView's own handling is done before the listener is told.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollPositionChanged(this, x, y, oldx, oldy);
        }
    }
}
