/*
 * ButterKnife binding for the school row holder. The constructor finds the five annotated views by
 * id and stores them into the holder, and unbind() sets them to null. unbind() is allowed once per
 * binding.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

public class LearnSoundSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LearnSoundSchoolAdapter.ViewHolder target;

    public LearnSoundSchoolAdapter$ViewHolder_ViewBinding(LearnSoundSchoolAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or the wrong view type throws, with the quoted
        // field description in the message.
        target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    }

    @Override
    public void unbind() {
        LearnSoundSchoolAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so a second unbind throws instead of clearing again.
        this.target = null;

        target.ivCoverBig = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tagFlow = null;
        target.tvMi = null;
    }
}
