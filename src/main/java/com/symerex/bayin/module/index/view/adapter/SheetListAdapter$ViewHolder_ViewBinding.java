/*
 * Binds the single title view of a sheet-list row by id into SheetListAdapter.ViewHolder.tv_title,
 * failing if it is absent or not a TextView. unbind nulls it again exactly once.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class SheetListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SheetListAdapter.ViewHolder target;

    public SheetListAdapter$ViewHolder_ViewBinding(SheetListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        SheetListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a later unbind call hits the exception above.
        this.target = null;

        target.tv_title = null;
    }
}
