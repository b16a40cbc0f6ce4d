/*
 * Connects a RecommendAdapter.SpeciaViewHolder to its flag icon and main image. The constructor
 * resolves both ids in the source view with a type check, and unbind drops both references so the
 * holder no longer holds those views.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class RecommendAdapter$SpeciaViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.SpeciaViewHolder target;

  public RecommendAdapter$SpeciaViewHolder_ViewBinding(RecommendAdapter.SpeciaViewHolder target,
      View source) {
    this.target = target;

    target.iv_flag_icon = Utils.findRequiredViewAsType(source, R.id.iv_flag_icon, "field 'iv_flag_icon'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.SpeciaViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind again throws rather than touching an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_flag_icon = null;
    target.iv_image = null;
  }
}
