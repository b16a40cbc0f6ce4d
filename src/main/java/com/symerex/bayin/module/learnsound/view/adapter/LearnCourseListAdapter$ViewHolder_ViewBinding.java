/*
 * ButterKnife binding for the course list row holder. The constructor finds each annotated view by
 * id in the row and stores it into the matching holder field. unbind() sets those fields back to
 * null. A binding can be unbound once; a second call throws, because the first one drops the
 * target reference.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class LearnCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LearnCourseListAdapter.ViewHolder target;

    public LearnCourseListAdapter$ViewHolder_ViewBinding(LearnCourseListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // field description goes into the message.
        target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.rlCoverBig = Utils.findRequiredViewAsType(source, R.id.rl_cover_big, "field 'rlCoverBig'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        LearnCourseListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a repeated unbind hits the check
        // above instead of clearing twice.
        this.target = null;

        target.ivCoverBig = null;
        target.ivType = null;
        target.rlCoverBig = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTip = null;
        target.tvNumber = null;
    }
}
