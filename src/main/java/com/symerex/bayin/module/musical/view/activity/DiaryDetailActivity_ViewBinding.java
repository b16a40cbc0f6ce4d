/*
 * Connects DiaryDetailActivity to its layout: the constructor finds each view by id and stores it
 * in the matching activity field. Clicks on the like icon, send, more and back views are routed to
 * the activity's onClickListener. unbind reverses all of this. The constructor needs a view tree
 * that already holds every id, because a missing view or a view of the wrong type makes the lookup
 * throw.
 */
package com.symerex.bayin.module.musical.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayin.R;

public class DiaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private DiaryDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View pariseView;

  private View sendView;

  private View moreView;

  private View backView;

  @UiThread
  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    // Reused for each click-bound lookup, so each view can be both stored as a field and given a
    // listener.
    View view;
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The view is found first and cast second, so the same object can get the listener. The
    // description naming both the field and the method appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_parise, "field 'ivParise' and method 'onClickListener'");
    target.ivParise = Utils.castView(view, R.id.iv_parise, "field 'ivParise'", ImageView.class);
    pariseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick, which
    // passes the clicked view on so the activity's switch on its id can pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvParise = Utils.findRequiredViewAsType(source, R.id.tv_parise, "field 'tvParise'", TextView.class);
    target.llParise = Utils.findRequiredViewAsType(source, R.id.ll_parise, "field 'llParise'", LinearLayout.class);
    target.rvMusical = Utils.findRequiredViewAsType(source, R.id.rv_musical, "field 'rvMusical'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClickListener'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClickListener'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickListener'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiaryDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSend = null;
    target.tvComment = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvVisible = null;
    target.webview = null;
    target.ivParise = null;
    target.tvParise = null;
    target.llParise = null;
    target.rvMusical = null;
    target.tvSend = null;
    target.etContent = null;
    target.scollview = null;
    target.recyclerView = null;
    target.banner = null;
    target.ivMore = null;
    target.ivBack = null;
    target.rlContent = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    pariseView.setOnClickListener(null);
    pariseView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
