/*
 * Fills a RecommendAdapter.BrandViewHolder's supplier text and three image views from the source
 * view, and unbind clears them again. findRequiredViewAsType fails if an id is missing from the
 * layout or the view has another type, so a layout mismatch shows up at construction rather than
 * at bind time.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class RecommendAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.BrandViewHolder target;

  public RecommendAdapter$BrandViewHolder_ViewBinding(RecommendAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.riv_sup1 = Utils.findRequiredViewAsType(source, R.id.riv_sup1, "field 'riv_sup1'", RoundedImageView.class);
    target.riv_sup2 = Utils.findRequiredViewAsType(source, R.id.riv_sup2, "field 'riv_sup2'", RoundedImageView.class);
    target.riv_sup3 = Utils.findRequiredViewAsType(source, R.id.riv_sup3, "field 'riv_sup3'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.BrandViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supplier = null;
    target.riv_sup1 = null;
    target.riv_sup2 = null;
    target.riv_sup3 = null;
  }
}
