/*
 * Connects the views of one follower row to CommunityFansAdapter.ViewHolder. The constructor finds
 * five ids in the row view and stores each one, cast to its type, in the holder, and unbind sets
 * them back to null. A second unbind throws IllegalStateException because the first call drops the
 * holder reference.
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

public class CommunityFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityFansAdapter.ViewHolder holder;

  public CommunityFansAdapter$ViewHolder_ViewBinding(CommunityFansAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of another class makes the lookup throw, so community_fans_item must
    // contain all five views.
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    holder.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    holder.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityFansAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivHead = null;
    holder.tvName = null;
    holder.tvAttention = null;
    holder.llAttention = null;
    holder.ivAttention = null;
  }
}
