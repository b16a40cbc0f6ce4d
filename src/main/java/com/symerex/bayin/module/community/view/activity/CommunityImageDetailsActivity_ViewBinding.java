/*
 * Fills the three view fields of CommunityImageDetailsActivity from its layout, each lookup
 * throwing if the id is missing or the view has another type. unbind nulls the fields and clears
 * the stored activity, so calling it a second time throws an IllegalStateException.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.lib.photoview.PhotoView;
import com.symerex.bayin.common.views.lib.widget.longimage.SubsamplingScaleImageView;

public class CommunityImageDetailsActivity_ViewBinding implements Unbinder {
  private CommunityImageDetailsActivity target;

  public CommunityImageDetailsActivity_ViewBinding(CommunityImageDetailsActivity target,
      View source) {
    this.target = target;

    target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", PhotoView.class);
    target.longImg = Utils.findRequiredViewAsType(source, R.id.longImg, "field 'longImg'", SubsamplingScaleImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityImageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    target.previewImage = null;
    target.longImg = null;
    target.ivPlay = null;
  }
}
