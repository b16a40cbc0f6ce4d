/*
 * Binds the five views of a followed-user row to the holder's fields with ButterKnife. The holder
 * calls this binding when its view is initialised. Each lookup throws if the layout lacks the id
 * or the view has another type. unbind clears the fields once and throws if it is called again.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityAttentionAdapter.ViewHolder target;

  public CommunityAttentionAdapter$ViewHolder_ViewBinding(CommunityAttentionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, or the typed lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityAttentionAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAttention = null;
    target.ivAttention = null;
    target.llAttention = null;
  }
}
