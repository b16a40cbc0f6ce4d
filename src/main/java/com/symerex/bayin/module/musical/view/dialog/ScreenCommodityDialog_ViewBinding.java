/*
 * Connects a ScreenCommodityDialog to its views. The constructor looks up the recycler view and
 * three clickable views inside source, and wires each click to the dialog's onViewClicked through
 * a debouncing listener. unbind reverses all of this and may run only once per binding.
 */
package com.symerex.bayin.module.musical.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class ScreenCommodityDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it to detect a second call.
     */
    private ScreenCommodityDialog target;

    private View cancelView;
    private View confirmView;
    private View clearView;

    @UiThread
    public ScreenCommodityDialog_ViewBinding(ScreenCommodityDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or it is not a RecyclerView, so a
        // mismatched layout fails at construction time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        cancelView = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
        // The debouncing listener drops a repeat tap that arrives before the pending click is
        // handled, so a quick double tap calls onViewClicked once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        clearView = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenCommodityDialog target = this.target;
        // The first unbind clears target, so a second call throws here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The listeners are removed before the fields are dropped, so the views stop holding
        // callbacks that point back to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
