/*
 * Binds the banner row holder of IndexAdapter to its layout. The constructor fills the holder's
 * banner and dot-strip fields, then hooks four shortcut views so that each click goes to the
 * holder's onViewClicked. It keeps those four views so that unbind can clear their listeners
 * later. unbind releases everything and can be called only once.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayin.R;

public class IndexAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that is being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private IndexAdapter.BannerViewHolder target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners. The holder has no
   * fields for them.
   */
  private View viewMiddleSchool;

  private View viewSchool;

  private View viewEvaluation;

  private View viewVideo;

  @UiThread
  public IndexAdapter$BannerViewHolder_ViewBinding(final IndexAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
    // All four shortcut views share one handler. onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_middle_school, "method 'onViewClicked'");
    viewMiddleSchool = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the earlier one has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'onViewClicked'");
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluation, "method 'onViewClicked'");
    viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.BannerViewHolder target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.bannerDots = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // anonymous listener and, through it, the target.
    viewMiddleSchool.setOnClickListener(null);
    viewMiddleSchool = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
  }
}
