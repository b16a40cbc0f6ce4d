/*
 * Binds IndexLimitListAdapter's item holder to its layout. The constructor fills the cover and
 * type images plus the title, tag, discounted-price and price labels. unbind nulls all six fields
 * and clears its target, so it can run only once.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class IndexLimitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null value means bindings are already released.
   */
  private IndexLimitListAdapter.ViewHolder target;

  @UiThread
  public IndexLimitListAdapter$ViewHolder_ViewBinding(IndexLimitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not the expected class. The
    // string names the field in that message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvTag is bound here even though the holder's bindData never writes to it.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvPriceDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexLimitListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, leaving the already-null fields alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivType = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvPriceDiscount = null;
    target.tvPrice = null;
  }
}
