/*
 * Builds its whole layout in code: a vertical, centred, translucent black panel with a progress
 * spinner and a white message line under it.
 */
package com.symerex.bayin.common.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：转圈加文字，点外面不消失。
 */
public class LoadingDialog2 extends Dialog {
    private final TextView messageView;

    public LoadingDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp converted to pixels. On a screen with density 3, pad is 60 px and the message gets
        // 30 px of space above it.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        // A transparent window background, so only the panel's own colour shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Shows the default text until setMessage is called with real text.
        setMessage(null);
    }

    /** null 或空串时显示“加载中...” */
    public void setMessage(String message) {
        messageView.setText(message == null || message.isEmpty() ? "加载中..." : message);
    }
}
