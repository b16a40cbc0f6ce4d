/*
 * ButterKnife binding for the school video row holder. The constructor finds the six annotated
 * views by id and stores them into the holder, and unbind() sets them back to null. unbind() may
 * run only once per binding.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class SchoolVideoRvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SchoolVideoRvAdapter.ViewHolder target;

    public SchoolVideoRvAdapter$ViewHolder_ViewBinding(SchoolVideoRvAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a mismatched view type throws, with the quoted
        // field description in the message.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.ivYinfu = Utils.findRequiredViewAsType(source, R.id.iv_yinfu, "field 'ivYinfu'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolVideoRvAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before clearing, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.ivCover = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTip = null;
        target.ivYinfu = null;
        target.tvPrice = null;
    }
}
