/*
 * Fills the seven view fields of a school row holder from a row view, and clears them again on
 * unbind. The constructor looks up each view by id and casts it, using the rounded image class for
 * the cover. unbind works only once, because it nulls its own reference to the holder first and a
 * second call throws.
 */
package com.symerex.bayin.module.school.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class SchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SchoolListAdapter.ViewHolder target;

    public SchoolListAdapter$ViewHolder_ViewBinding(SchoolListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing view, or one of another class, makes the lookup throw, and the quoted text
        // names the field in the error.
        target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
        target.ivRecomment = Utils.findRequiredViewAsType(source, R.id.iv_recomment, "field 'ivRecomment'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoverBig = null;
        target.ivRecomment = null;
        target.tvTitle = null;
        target.llTitle = null;
        target.tvType = null;
        target.tvMi = null;
        target.tvName = null;
    }
}
