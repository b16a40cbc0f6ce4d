// Stand-in for XPopup AttachPopupView (not served): a popup placed under its anchor view (XPopup.Builder.atView), on its background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected View initPopupContent() {
        FrameLayout container = new FrameLayout(getContext());
        Drawable background = getPopupBackground();
        if (background != null) container.setBackground(background);
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return container;
    }

    /** Below the anchor, moved by the offsets; right-aligned with it when it sits on the right half. */
    @Override
    protected void placeContent(View content, ViewGroup root) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeContent(content, root);
            return;
        }
        int[] a = new int[2];
        int[] r = new int[2];
        anchor.getLocationInWindow(a);
        root.getLocationInWindow(r);
        int left = a[0] - r[0];
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // The popup is always placed below the anchor, and the margin is clamped at 0. The
        // library's AttachPopupView shows it above the anchor when there is not enough room below.
        lp.topMargin = Math.max(0, a[1] - r[1] + anchor.getHeight() + popupInfo.offsetY);
        if (left + anchor.getWidth() / 2 > root.getWidth() / 2) {
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            lp.rightMargin = Math.max(0, root.getWidth() - left - anchor.getWidth() - popupInfo.offsetX);
        } else {
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            lp.leftMargin = Math.max(0, left + popupInfo.offsetX);
        }
        content.setLayoutParams(lp);
    }
}
