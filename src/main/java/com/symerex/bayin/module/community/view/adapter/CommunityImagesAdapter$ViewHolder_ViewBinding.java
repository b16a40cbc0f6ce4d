/*
 * Connects the single image view of an image cell to CommunityImagesAdapter.ViewHolder.fiv and
 * clears it on unbind. A second unbind throws IllegalStateException because the first call drops
 * the holder.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class CommunityImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityImagesAdapter.ViewHolder holder;

  public CommunityImagesAdapter$ViewHolder_ViewBinding(CommunityImagesAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the cell has no RoundedImageView with id fiv.
    holder.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    CommunityImagesAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.fiv = null;
  }
}
