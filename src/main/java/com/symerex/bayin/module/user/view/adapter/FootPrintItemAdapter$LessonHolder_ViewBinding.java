/*
 * Fills a LessonHolder's six view fields from a row view by resource id, and clears them again on
 * unbind. Each Utils.findRequiredViewAsType call fails, naming the quoted field, when the id is
 * absent from the row or the view is not of the given class. The layout the holder is inflated
 * from must therefore carry all six ids.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class FootPrintItemAdapter$LessonHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.LessonHolder target;

  public FootPrintItemAdapter$LessonHolder_ViewBinding(FootPrintItemAdapter.LessonHolder target,
      View source) {
    this.target = target;

    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so unbind works only once; a
    // second call finds null and throws.
    FootPrintItemAdapter.LessonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvMi = null;
    target.ivDelete = null;
    target.tv_price = null;
  }
}
