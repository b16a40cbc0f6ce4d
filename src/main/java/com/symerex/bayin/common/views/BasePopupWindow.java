/*
 * When the height is MATCH_PARENT on API 24 and above, this shows the popup with a height that
 * ends at the bottom of the screen below the anchor, then sets MATCH_PARENT back.
 */
package com.symerex.bayin.common.views;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从 Android 7.0 起，高度为 MATCH_PARENT 的下拉弹窗会盖住整个屏幕：这里让它只占锚点下方。
 */
public class BasePopupWindow extends PopupWindow {

    @Override
    public void showAsDropDown(View anchor) {
        boolean matchParentHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT;
        if (matchParentHeight) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // For example, a 1920 px screen and an anchor bottom at 300 give a 1620 px popup.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
        if (matchParentHeight) {
            // Sets MATCH_PARENT back so the next call sees it again and measures afresh for its
            // own anchor.
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
