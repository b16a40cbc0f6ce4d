/*
 * Links the article-row holder RecommendAdapter.ViewHolder to its views: the more link, the like
 * area with its icon and count, the title and three image views. The constructor looks each one up
 * by id in the source view with a type check and throws if the layout lacks one. unbind sets all
 * eight back to null.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder target;

  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    // These are the same riv_sup ids that BrandViewHolder binds, resolved here inside the article
    // row's own layout.
    target.rivSup1 = Utils.findRequiredViewAsType(source, R.id.riv_sup1, "field 'rivSup1'", RoundedImageView.class);
    target.rivSup2 = Utils.findRequiredViewAsType(source, R.id.riv_sup2, "field 'rivSup2'", RoundedImageView.class);
    target.rivSup3 = Utils.findRequiredViewAsType(source, R.id.riv_sup3, "field 'rivSup3'", RoundedImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.ll_like = null;
    target.rivSup1 = null;
    target.rivSup2 = null;
    target.rivSup3 = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tv_title = null;
  }
}
