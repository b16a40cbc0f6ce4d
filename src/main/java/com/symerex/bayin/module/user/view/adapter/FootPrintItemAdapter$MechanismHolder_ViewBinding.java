/*
 * Fills a MechanismHolder's five view fields from a row view by resource id and clears them on
 * unbind. Every lookup is required: a missing id, or a view of another class, makes the lookup
 * fail with the quoted field name.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class FootPrintItemAdapter$MechanismHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.MechanismHolder target;

  public FootPrintItemAdapter$MechanismHolder_ViewBinding(FootPrintItemAdapter.MechanismHolder target,
      View source) {
    this.target = target;

    // The same ids are read for LessonHolder, which the adapter inflates from the same layout.
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The binding is single-use: target is nulled before the holder's fields are, so calling
    // unbind again throws IllegalStateException.
    FootPrintItemAdapter.MechanismHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvMi = null;
    target.ivDelete = null;
  }
}
