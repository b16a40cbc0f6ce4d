/*
 * Finds the five views of a collected-course row in source by id, checks each one's type and
 * assigns it to MyCollectCourseListAdapter.ViewHolder; unbind nulls the same fields. unbind drops
 * its target reference before clearing the fields, so a second call throws IllegalStateException
 * instead of clearing twice.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class MyCollectCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCollectCourseListAdapter.ViewHolder target;

    public MyCollectCourseListAdapter$ViewHolder_ViewBinding(MyCollectCourseListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup fail, naming the field given in
        // the quoted text.
        target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCollectCourseListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoverBig = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvTip = null;
    }
}
