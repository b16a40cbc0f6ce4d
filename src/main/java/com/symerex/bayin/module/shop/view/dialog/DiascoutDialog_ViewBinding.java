/*
 * Binds a DiascoutDialog to its close button and list view, routes close-button taps through a
 * debouncing listener to onViewClicked, and undoes both in unbind.
 */
package com.symerex.bayin.module.shop.view.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class DiascoutDialog_ViewBinding implements Unbinder {
    private DiascoutDialog target;

    private View viewClose;

    public DiascoutDialog_ViewBinding(final DiascoutDialog target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        DiascoutDialog target = this.target;
        // Calling unbind twice throws, because target is cleared here on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.listview = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
