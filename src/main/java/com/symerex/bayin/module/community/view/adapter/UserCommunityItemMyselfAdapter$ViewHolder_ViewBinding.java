/*
 * Connects the views of one user_community_time_item row to the fields of
 * UserCommunityItemMyselfAdapter.ViewHolder. ButterKnife.bind, called in the holder's constructor,
 * creates this object. The constructor looks up each id in the inflated source view and assigns
 * it, cast to the field's type. unbind drops all of those references and can run only once per
 * binding.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class UserCommunityItemMyselfAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is what marks the
   * bindings as released.
   */
  private UserCommunityItemMyselfAdapter.ViewHolder target;

  public UserCommunityItemMyselfAdapter$ViewHolder_ViewBinding(
      UserCommunityItemMyselfAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted field text is used only to describe that failure.
    target.tvEmj = Utils.findRequiredViewAsType(source, R.id.tv_emj, "field 'tvEmj'", EmojiconTextView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", MyVideoPlayerStandardImpl.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // iv_delete and iv_share are bound as TextView, so the layout must declare text views under
    // those ids for the cast to succeed.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", TextView.class);
    target.rlCommunityBtm = Utils.findRequiredViewAsType(source, R.id.rl_community_btm, "field 'rlCommunityBtm'", RelativeLayout.class);
    target.llYourself = Utils.findRequiredViewAsType(source, R.id.ll_yourself, "field 'llYourself'", LinearLayout.class);
    // The view id is bound as a plain View because the adapter only toggles its visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its fields can still be
    // reset below. A second call finds null and throws instead of clearing twice.
    UserCommunityItemMyselfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference taken in the constructor is released here, one field per bound id.
    target.tvEmj = null;
    target.videoPlay = null;
    target.llPlay = null;
    target.recyclerView = null;
    target.rlContent = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.ivDelete = null;
    target.ivShare = null;
    target.rlCommunityBtm = null;
    target.llYourself = null;
    target.view = null;
  }
}
