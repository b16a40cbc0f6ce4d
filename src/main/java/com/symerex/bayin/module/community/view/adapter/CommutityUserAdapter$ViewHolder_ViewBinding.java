/*
 * Fills the date-group holder's five view fields (nested list, year, day, month and the date row)
 * by id from the source view, and sets them to null on unbind. As with the header binding, a
 * second unbind throws because the target is nulled on the first call.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CommutityUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommutityUserAdapter.ViewHolder target;

    /**
     * Any of the five ids missing from source, or bound to a view of another type, makes this
     * constructor throw with the quoted field name.
     */
    public CommutityUserAdapter$ViewHolder_ViewBinding(CommutityUserAdapter.ViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommutityUserAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes later unbind calls fail the check above.
        this.target = null;

        target.recyclerView = null;
        target.tvYear = null;
        target.tvDay = null;
        target.tvMonth = null;
        target.llTime = null;
    }
}
