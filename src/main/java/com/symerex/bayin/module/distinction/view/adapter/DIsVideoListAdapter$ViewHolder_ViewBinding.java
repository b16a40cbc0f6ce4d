/*
 * Binds the iv_bg image and tv_title text of a DIsVideoListAdapter row into the holder's fields
 * and clears them in unbind. The image view must be a RoundedImageView, and a second unbind throws
 * IllegalStateException since target is already null.
 */
package com.symerex.bayin.module.distinction.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class DIsVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DIsVideoListAdapter.ViewHolder target;

  public DIsVideoListAdapter$ViewHolder_ViewBinding(DIsVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws during binding if iv_bg is absent or not of the expected type.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DIsVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tvTitle = null;
  }
}
