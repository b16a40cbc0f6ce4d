/*
 * Binds MineFragment's profile layout. Fifteen views get debounced listeners: thirteen call click,
 * and ll_kefu and ll_setting call onLoginClick. Four views are also stored on fragment fields.
 * Each clickable view is kept in a private field, so unbind can detach its listener after the
 * fragment fields are nulled. The binding is single use, because unbind clears target first and
 * throws if it is called again.
 */
package com.symerex.bayin.module.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the profile tab; the entries that need a login go to click, ll_kefu and ll_setting to onLoginClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are already
   * undone.
   */
  private MineFragment target;

  /**
   * The fifteen view* fields exist for unbind. Twelve of the clickable views have no fragment
   * field, so these are the binding's only references to them.
   */
  private View viewIvNewsMsg;

  private View viewLlMeEdit;

  private View viewLlFeedback;

  private View viewLlSafe;

  private View viewLlMyOrder;

  private View viewLlFootprint;

  private View viewLlMyCollect;

  private View viewLlMyLession;

  private View viewIvProfileAvatar;

  private View viewLlQuestion;

  private View viewLlMoeny;

  private View viewTvName;

  private View viewLlCoupon;

  private View viewLlKefu;

  private View viewLlSetting;

  /**
   * Every ID is searched for under source, and one missing ID throws. Fields assigned before the
   * failure stay set on the fragment.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // iv_news_msg is both a field and a click source; the description names both so a failed
    // lookup says which.
    view = Utils.findRequiredView(source, R.id.iv_news_msg, "field 'ivNewsMsg' and method 'click'");
    target.ivNewsMsg = Utils.castView(view, R.id.iv_news_msg, "field 'ivNewsMsg'", ImageView.class);
    viewIvNewsMsg = view;
    // The debouncing listener drops a click that comes while an earlier one is still being handled
    // in the same frame, so a double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen click listeners pass the tapped view, so click must branch on its ID.
        target.click(p0);
      }
    });
    // Entries bound only to a method are found with findRequiredView and never cast, so any View
    // type works under these IDs.
    view = Utils.findRequiredView(source, R.id.ll_me_edit, "method 'click'");
    viewLlMeEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'click'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe, "method 'click'");
    viewLlSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'click'");
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'click'");
    viewLlFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'click'");
    viewLlMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_lession, "method 'click'");
    viewLlMyLession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_avatar, "field 'ivProfileAvatar' and method 'click'");
    // castView requires a CircleImageView here; a plain ImageView under iv_profile_avatar fails at
    // bind time.
    target.ivProfileAvatar = Utils.castView(view, R.id.iv_profile_avatar, "field 'ivProfileAvatar'", CircleImageView.class);
    viewIvProfileAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'click'");
    viewLlQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moeny, "method 'click'");
    viewLlMoeny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'click'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'click'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two entries go to onLoginClick rather than click; the two handlers are separate
    // methods on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onLoginClick'");
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onLoginClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    // tvQuestionNum is a field only, and taps on it are not routed by this binding.
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of running the
    // rest a second time.
    this.target = null;

    // Only the four views stored on the fragment are nulled; the others were never assigned to it.
    target.ivProfileAvatar = null;
    target.tvName = null;
    target.ivNewsMsg = null;
    target.tvQuestionNum = null;

    // Removing each listener drops the anonymous class and the fragment reference it captured, so
    // the views no longer keep the fragment reachable through their click handlers.
    viewIvNewsMsg.setOnClickListener(null);
    viewIvNewsMsg = null;
    viewLlMeEdit.setOnClickListener(null);
    viewLlMeEdit = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlSafe.setOnClickListener(null);
    viewLlSafe = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewLlFootprint.setOnClickListener(null);
    viewLlFootprint = null;
    viewLlMyCollect.setOnClickListener(null);
    viewLlMyCollect = null;
    viewLlMyLession.setOnClickListener(null);
    viewLlMyLession = null;
    viewIvProfileAvatar.setOnClickListener(null);
    viewIvProfileAvatar = null;
    viewLlQuestion.setOnClickListener(null);
    viewLlQuestion = null;
    viewLlMoeny.setOnClickListener(null);
    viewLlMoeny = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
