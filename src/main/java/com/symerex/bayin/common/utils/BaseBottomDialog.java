/*
 * Abstract dialog pinned to the bottom of the screen: a subclass builds the content view from the
 * data given at construction, and show wraps that view in a dialog window.
 */
package com.symerex.bayin.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的菜单：子类用 data 建内容，show 时从屏幕底部弹出，占满宽度。
 */
public abstract class BaseBottomDialog<T> {
    protected Context context;
    private final T data;
    /**
     * Null until show is called, so dismiss does nothing before then.
     */
    private Dialog dialog;

    public BaseBottomDialog(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    protected abstract View createView(T data);

    public void show(Activity activity) {
        // Each show builds a new dialog and createView runs again, and only the newest dialog can
        // be closed by dismiss.
        dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView(data));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Zeroing the decor padding lets the content reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
