/*
 * A DialogFragment built by its constructor, not by arguments. The constructor stores the texts
 * and the listener in fields, onCreateView copies them into the dialog_base layout, and the two
 * click handlers read the listener from the same field.
 */
package com.symerex.bayin.common.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.symerex.bayin.R;

/**
 * 提示框：标题、内容、取消、确定。取消文字为空时只有确定键；点任一键先关闭再回调。
 */
public class BaseDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * These are held only in fields and not in getArguments(), so none of them survive a
     * recreation. The no-argument constructor sets all of them to null.
     */
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private final ConfirmListener listener;

    /** For the system, which rebuilds a shown dialog with this constructor. */
    public BaseDialog() {
        this(null, null, null, null, null);
    }

    public BaseDialog(String title, String content, String cancelText, String confirmText, ConfirmListener listener) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the window title bar, and theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base, container, false);
        // Rebuilt by the system (rotation, restored process): the texts and the listener stayed with
        // the old screen, so there is nothing to ask.
        if (savedInstanceState != null) {
            // dismissAllowingStateLoss does not throw when the host's state has already been
            // saved.
            dismissAllowingStateLoss();
            return view;
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(cancelText);
        // A null cancel text hides the key, just as an empty one does.
        cancel.setVisibility(cancelText == null || cancelText.isEmpty() ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        TextView confirm = view.findViewById(R.id.tv_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        return view;
    }

    /**
     * The tag passed here is what findFragmentByTag can later use to find the shown dialog.
     */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismissDialog() {
        dismiss();
    }
}
