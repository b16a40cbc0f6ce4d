/*
 * Connects the nested list, the year, day and month labels, and the date header container of
 * CommutityMyselfAdapter.ViewHolder to views found by id under a source view. unbind nulls the
 * target first and then each field, so unbind works only once and a repeated call throws
 * IllegalStateException.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CommutityMyselfAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommutityMyselfAdapter.ViewHolder target;

    public CommutityMyselfAdapter$ViewHolder_ViewBinding ( CommutityMyselfAdapter.ViewHolder target, View source ) {
        this.target = target;

        // Uses the androidx RecyclerView type, matching the field's declared type.
        target.recyclerView = Utils.findRequiredViewAsType( source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class );
        target.tvYear = Utils.findRequiredViewAsType( source, R.id.tv_year, "field 'tvYear'", TextView.class );
        target.tvDay = Utils.findRequiredViewAsType( source, R.id.tv_day, "field 'tvDay'", TextView.class );
        target.tvMonth = Utils.findRequiredViewAsType( source, R.id.tv_month, "field 'tvMonth'", TextView.class );
        target.llTime = Utils.findRequiredViewAsType( source, R.id.ll_time, "field 'llTime'", LinearLayout.class );
    }

    @Override
    public void unbind() {
        CommutityMyselfAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.recyclerView = null;
        target.tvYear = null;
        target.tvDay = null;
        target.tvMonth = null;
        target.llTime = null;
    }
}
