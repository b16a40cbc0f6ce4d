/*
 * Fills the header holder's seven view fields by finding each view by id in the source view and
 * casting it to the field's type, and sets them back to null on unbind. The constructor runs once
 * per holder and stores the holder as the target. Calling unbind clears the target and every
 * field, so a holder must be bound again before its views are used.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommutityUserAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private CommutityUserAdapter.HeadViewHolder target;

    /**
     * Each findRequiredViewAsType call throws if the id is not found under source or the view has
     * another type, and the field name in quotes goes into that message, so a layout missing any
     * of the seven ids makes construction fail.
     */
    public CommutityUserAdapter$HeadViewHolder_ViewBinding(CommutityUserAdapter.HeadViewHolder target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommutityUserAdapter.HeadViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind call hits the null check and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvFansNum = null;
        target.tvAttention = null;
        target.llAttention = null;
        target.ivAttention = null;
        target.viewBg = null;
    }
}
