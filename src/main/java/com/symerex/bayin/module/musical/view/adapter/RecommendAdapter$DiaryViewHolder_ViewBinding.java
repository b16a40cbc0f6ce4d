/*
 * Binds the single riv_diary image of a RecommendAdapter.DiaryViewHolder from the source view on
 * construction, and sets it back to null in unbind.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class RecommendAdapter$DiaryViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.DiaryViewHolder target;

  public RecommendAdapter$DiaryViewHolder_ViewBinding(RecommendAdapter.DiaryViewHolder target,
      View source) {
    this.target = target;

    target.riv_diary = Utils.findRequiredViewAsType(source, R.id.riv_diary, "field 'riv_diary'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.DiaryViewHolder target = this.target;
    // Only the first unbind succeeds; after it target is null, and later calls throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_diary = null;
  }
}
