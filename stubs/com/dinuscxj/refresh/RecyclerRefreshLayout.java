// Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh, not served): pull-down refresh around a target view, with a refresh view shown while refreshing.
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The target is the child given in the layout. A nested-scrolling pull down past the target's top
 * moves it down; released past the refresh offset it refreshes and calls the listener.
 */
public class RecyclerRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private View refreshView;
    private IDragDistanceConverter converter = (scrollDistance, refreshDistance) -> scrollDistance / 2;
    private float refreshTargetOffset;
    private OnRefreshListener listener;
    private boolean refreshing;
    /** Finger distance pulled down past the target's top. */
    private float pulled;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshTargetOffset = 50 * context.getResources().getDisplayMetrics().density;
    }

    /** Replaces the refresh view; it sits behind the target and shows only while pulled or refreshing. */
    public void setRefreshView(View view, ViewGroup.LayoutParams layoutParams) {
        if (refreshView != null) removeView(refreshView);
        refreshView = view;
        view.setVisibility(GONE);
        addView(view, 0, layoutParams);
    }

    public void setDragDistanceConverter(IDragDistanceConverter converter) {
        this.converter = converter;
    }

    public void setRefreshTargetOffset(float offset) {
        this.refreshTargetOffset = offset;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the refreshing state; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        View target = target();
        if (refreshing) {
            show(true);
            status().refreshing();
            if (target != null) target.setTranslationY(refreshTargetOffset);
        } else {
            if (target != null) target.setTranslationY(0);
            status().refreshComplete();
            status().reset();
            show(false);
        }
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshView) return getChildAt(i);
        }
        return null;
    }

    private IRefreshStatus status() {
        return refreshView instanceof IRefreshStatus ? (IRefreshStatus) refreshView : NO_STATUS;
    }

    private void show(boolean show) {
        if (refreshView != null) refreshView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return !refreshing && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        pulled = 0;
    }

    /** Scrolling back up first takes back the pull. */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && pulled > 0) {
            consumed[1] = (int) Math.min(dy, pulled);
            pulled -= consumed[1];
            pull();
        }
    }

    /** What the target could not scroll down past its top becomes the pull. */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            pulled -= dyUnconsumed;
            pull();
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        if (pulled <= 0 || refreshing) return;
        boolean refresh = converter.convert(pulled, refreshTargetOffset) >= refreshTargetOffset;
        pulled = 0;
        setRefreshing(refresh);
        if (refresh && listener != null) listener.onRefresh();
    }

    private void pull() {
        View target = target();
        float distance = Math.max(0, converter.convert(pulled, refreshTargetOffset));
        show(distance > 0);
        if (target != null) target.setTranslationY(distance);
        status().pullProgress(distance, distance / refreshTargetOffset);
        if (distance >= refreshTargetOffset) status().releaseToRefresh();
        else status().pullToRefresh();
    }

    private static final IRefreshStatus NO_STATUS = new IRefreshStatus() {
        @Override
        public void reset() {
        }

        @Override
        public void refreshing() {
        }

        @Override
        public void refreshComplete() {
        }

        @Override
        public void pullToRefresh() {
        }

        @Override
        public void releaseToRefresh() {
        }

        @Override
        public void pullProgress(float pullDistance, float pullProgress) {
        }
    };
}
