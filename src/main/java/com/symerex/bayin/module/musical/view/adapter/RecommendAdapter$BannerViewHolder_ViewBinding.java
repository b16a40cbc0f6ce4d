/*
 * Binds and releases the banner view of a RecommendAdapter.BannerViewHolder. The constructor looks
 * up R.id.banner in the source view and stores it in the holder, and unbind clears it.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayin.R;

public class RecommendAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.BannerViewHolder target;

  public RecommendAdapter$BannerViewHolder_ViewBinding(RecommendAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.BannerViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
