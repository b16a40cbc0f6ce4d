/*
 * Binds the send-video screen's layout views to the activity's fields with ButterKnife, and routes
 * clicks on the video area, the select-video text and the visibility row to the activity's single
 * onClicks method. The constructor must run after the activity's layout is in place, because each
 * lookup throws when an id is missing or the view has another type. unbind reverses the work once:
 * it clears the fields, detaches the three listeners and throws on a second call.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class SendVideoActivity_ViewBinding implements Unbinder {
  private SendVideoActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the next two
   * fields.
   */
  private View rlVideoView;

  private View tvSelectVideoView;

  private View llIsSeeView;

  public SendVideoActivity_ViewBinding(final SendVideoActivity target, View source) {
    this.target = target;

    View view;
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    // Uses findRequiredView and then castView rather than findRequiredViewAsType, because the raw
    // view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClicks'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not reach
    // onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_video, "field 'tvSelectVideo' and method 'onClicks'");
    target.tvSelectVideo = Utils.castView(view, R.id.tv_select_video, "field 'tvSelectVideo'", TextView.class);
    tvSelectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.rlBac = Utils.findRequiredViewAsType(source, R.id.rl_bac, "field 'rlBac'", RelativeLayout.class);
    target.emojiEdit = Utils.findRequiredViewAsType(source, R.id.emoji_edit, "field 'emojiEdit'", EmojiconEditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_is_see, "field 'llIsSee' and method 'onClicks'");
    target.llIsSee = Utils.castView(view, R.id.ll_is_see, "field 'llIsSee'", LinearLayout.class);
    llIsSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SendVideoActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoImg = null;
    target.rlVideo = null;
    target.tvSelectVideo = null;
    target.rlBac = null;
    target.emojiEdit = null;
    target.ivIcon = null;
    target.llIsSee = null;
    target.tvMenu = null;
    target.tvNum = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it alive.
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    tvSelectVideoView.setOnClickListener(null);
    tvSelectVideoView = null;
    llIsSeeView.setOnClickListener(null);
    llIsSeeView = null;
  }
}
