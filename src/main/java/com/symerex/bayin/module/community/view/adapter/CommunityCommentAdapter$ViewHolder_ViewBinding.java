/*
 * Connects the views of one comment row to the fields of CommunityCommentAdapter.ViewHolder. The
 * constructor looks up seven ids in the row's view and stores each view, cast to its type, in the
 * matching holder field. unbind sets those fields back to null. The instance keeps the holder only
 * until unbind, so a second unbind call throws IllegalStateException.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommunityCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityCommentAdapter.ViewHolder holder;

  public CommunityCommentAdapter$ViewHolder_ViewBinding(CommunityCommentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws, naming the field, when the id is absent from the row or the view has
    // another type. The row layout must therefore define all seven ids with these view classes.
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.emojiComment = Utils.findRequiredViewAsType(source, R.id.emoji_comment, "field 'emojiComment'", EmojiconTextView.class);
    holder.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    holder.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityCommentAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes the guard above reject a
    // repeated call.
    this.holder = null;

    holder.ivHead = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.emojiComment = null;
    holder.tvReply = null;
    holder.tvDelete = null;
    holder.llHeader = null;
  }
}
