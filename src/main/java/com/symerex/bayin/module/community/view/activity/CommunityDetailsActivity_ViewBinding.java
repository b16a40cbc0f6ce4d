/*
 * Looks up the views of a CommunityDetailsActivity layout, stores them in the activity's fields
 * and routes clicks on four of them to its onClicks method; unbind later reverses both. Every
 * lookup is required: ButterKnife's Utils throws if an id is missing from source or the view is
 * not of the requested type, and the quoted description names the field or method in that error.
 * The four click views are also held here, because unbind must remove their listeners after the
 * activity's own fields are cleared. A binding serves one bind and one unbind; a second unbind
 * throws.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CommunityDetailsActivity target;

  /**
   * Raw references to the views given click listeners; they let unbind detach the listeners even
   * where the activity holds no field for the view.
   */
  private View ivDeleteView;

  private View llSendView;

  private View rlCommentView;

  private View rlZanView;

  /**
   * Runs every lookup against source, the root of the inflated layout, so all ids below must exist
   * in that one hierarchy or construction stops with an exception.
   */
  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llYourself = Utils.findRequiredViewAsType(source, R.id.ll_yourself, "field 'llYourself'", LinearLayout.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", TextView.class);
    target.tvEmj = Utils.findRequiredViewAsType(source, R.id.tv_emj, "field 'tvEmj'", EmojiconTextView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", MyVideoPlayerStandardImpl.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View, then castView
    // checks its type; the description mentions the field and the method so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClicks'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", TextView.class);
    ivDeleteView = view;
    // ButterKnife's debouncing listener drops clicks on debounced views until the main thread has
    // run the re-enable step it posts, so a rapid double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click targets call the same onClicks, which has to tell them apart by the id of
        // v.
        target.onClicks(v);
      }
    });
    target.tvCommentNumAll = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tvCommentNumAll'", TextView.class);
    target.tvZanNumAll = Utils.findRequiredViewAsType(source, R.id.tv_zan_num_all, "field 'tvZanNumAll'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.recyclerViewZan = Utils.findRequiredViewAsType(source, R.id.recyclerView_zan, "field 'recyclerViewZan'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.emojiEdit = Utils.findRequiredViewAsType(source, R.id.emoji_edit, "field 'emojiEdit'", EmojiconEditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onClicks'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    // viewComment and viewZan stay plain Views, so no type check is made for them.
    target.viewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
    target.viewZan = Utils.findRequiredView(source, R.id.view_zan, "field 'viewZan'");
    target.rlCommunityBtm = Utils.findRequiredViewAsType(source, R.id.rl_community_btm, "field 'rlCommunityBtm'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.rlCommentList = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentList'", RelativeLayout.class);
    target.rlZanList = Utils.findRequiredViewAsType(source, R.id.rl_zan_list, "field 'rlZanList'", RelativeLayout.class);
    target.llCommentNull = Utils.findRequiredViewAsType(source, R.id.ll_comment_null, "field 'llCommentNull'", LinearLayout.class);
    target.llZanNull = Utils.findRequiredViewAsType(source, R.id.ll_zan_null, "field 'llZanNull'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // rl_comment and rl_zan only take a click and fill no activity field; the reference kept here
    // exists solely for unbind.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClicks'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zan, "method 'onClicks'");
    rlZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the views are released.
    CommunityDetailsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view hierarchy; code that reads
    // these fields after unbind sees null.
    target.ivHead = null;
    target.tvName = null;
    target.llUser = null;
    target.llYourself = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.ivShare = null;
    target.tvEmj = null;
    target.videoPlay = null;
    target.llPlay = null;
    target.recyclerView = null;
    target.rlContent = null;
    target.tvTime = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.ivDelete = null;
    target.tvCommentNumAll = null;
    target.tvZanNumAll = null;
    target.appBar = null;
    target.recyclerViewComment = null;
    target.recyclerViewZan = null;
    target.coordinatorLayout = null;
    target.emojiEdit = null;
    target.tvSend = null;
    target.llSend = null;
    target.ivAttention = null;
    target.viewComment = null;
    target.viewZan = null;
    target.rlCommunityBtm = null;
    target.tvComment = null;
    target.tvZan = null;
    target.rlCommentList = null;
    target.rlZanList = null;
    target.llCommentNull = null;
    target.llZanNull = null;
    target.llTab = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which
    // capture the activity; each reference is then nulled.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlZanView.setOnClickListener(null);
    rlZanView = null;
  }
}
