/*
 * Copies each view of an article row from the row's view hierarchy into the matching
 * ArtLearnAdapter.ViewHolder field, looking each one up by id and checking it against the expected
 * class. unbind later clears those same fields once and marks the binding as spent.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class ArtLearnAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArtLearnAdapter.ViewHolder target;

    public ArtLearnAdapter$ViewHolder_ViewBinding(ArtLearnAdapter.ViewHolder target, View source) {
        this.target = target;

        // If a view is missing or has another class, this lookup throws with the field name in the
        // message, so a layout without these five ids fails here rather than later.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    }

    @Override
    public void unbind() {
        ArtLearnAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
        target.tvReadNum = null;
        target.tvTime = null;
        target.tvSchool = null;
    }
}
