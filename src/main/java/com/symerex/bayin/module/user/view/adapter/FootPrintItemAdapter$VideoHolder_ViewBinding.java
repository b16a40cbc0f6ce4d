/*
 * Fills a VideoHolder's five view fields from a row view by resource id and clears them on unbind.
 * Each lookup fails with the quoted field name when its id is missing or the view has another
 * class.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class FootPrintItemAdapter$VideoHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.VideoHolder target;

  public FootPrintItemAdapter$VideoHolder_ViewBinding(FootPrintItemAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Because target is set to null before the fields are cleared, unbind is one-shot and a repeat
    // call throws IllegalStateException.
    FootPrintItemAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivDelete = null;
    target.tv_price = null;
  }
}
