/*
 * Fills a SchoolHolder's seven view fields from a row view by resource id and clears them on
 * unbind. Every lookup is required, so school_holder_item, the layout this holder is inflated
 * from, must contain each id. That includes the two tag labels the adapter shows or hides per
 * record.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class FootPrintItemAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.SchoolHolder target;

  public FootPrintItemAdapter$SchoolHolder_ViewBinding(FootPrintItemAdapter.SchoolHolder target,
      View source) {
    this.target = target;

    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvMenu1 and tvMenu2 receive the first two slash-separated parts of a record's tag.
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first makes a second unbind throw rather
    // than run again.
    FootPrintItemAdapter.SchoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvMi = null;
    target.ivDelete = null;
  }
}
