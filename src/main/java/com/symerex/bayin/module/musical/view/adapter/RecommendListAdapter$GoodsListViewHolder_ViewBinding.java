/*
 * Binds the six views of a RecommendListAdapter.GoodsListViewHolder by id from the source view:
 * image, name, price, original price, the tv_1 label and the item container. unbind clears them
 * all. Each lookup checks the view's type and throws if the layout lacks the id.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class RecommendListAdapter$GoodsListViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.GoodsListViewHolder target;

  public RecommendListAdapter$GoodsListViewHolder_ViewBinding(
      RecommendListAdapter.GoodsListViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    // The field tv_¥ is bound to R.id.tv_1, so the field name and the id name differ here.
    target.tv_¥ = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_¥'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendListAdapter.GoodsListViewHolder target = this.target;
    // After the first unbind target is null, and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvRealPrice = null;
    target.tv_¥ = null;
    target.llItem = null;
  }
}
