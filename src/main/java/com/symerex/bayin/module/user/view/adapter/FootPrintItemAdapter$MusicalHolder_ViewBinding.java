/*
 * Fills a MusicalHolder's four view fields from a row view by resource id and sets them back to
 * null on unbind. Each lookup fails, naming its field, when the id is missing or the view has
 * another class.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class FootPrintItemAdapter$MusicalHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.MusicalHolder target;

  public FootPrintItemAdapter$MusicalHolder_ViewBinding(FootPrintItemAdapter.MusicalHolder target,
      View source) {
    this.target = target;

    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    // unbind can run once per binding; target is nulled first, so a second call reaches the throw
    // instead of touching the holder.
    FootPrintItemAdapter.MusicalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tv_price = null;
    target.ivDelete = null;
  }
}
