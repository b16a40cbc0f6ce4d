/*
 * Binds IndexAdapter's default article row holder to its layout. The constructor assigns the
 * more-bar, rounded cover image, title and the read and like count labels. unbind nulls those five
 * fields, and a second call throws IllegalStateException.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class IndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. A null value after unbind marks the bindings as cleared.
   */
  private IndexAdapter.ViewHolder target;

  @UiThread
  public IndexAdapter$ViewHolder_ViewBinding(IndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type. The quoted name appears in that
    // error.
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    // The cover must be a RoundedImageView, not just any ImageView, or the typed lookup fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.ViewHolder target = this.target;
    // Stops a repeated unbind before it touches the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_more = null;
    target.ivImage = null;
    target.ivTitle = null;
    target.tv_comment = null;
    target.tv_like = null;
  }
}
