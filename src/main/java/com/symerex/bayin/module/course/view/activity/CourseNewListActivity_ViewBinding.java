/*
 * Butter Knife binder for CourseNewListActivity. It looks up six required views by id, casts each
 * one to its field type, and attaches debounced click listeners to iv_close and tv_close that both
 * call onClicks. unbind sets the fields to null, removes both listeners and releases the held
 * views.
 */
package com.symerex.bayin.module.course.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class CourseNewListActivity_ViewBinding implements Unbinder {
  private CourseNewListActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here; tvCloseView plays the same
   * role for tv_close.
   */
  private View ivCloseView;

  private View tvCloseView;

  public CourseNewListActivity_ViewBinding(final CourseNewListActivity target, View source) {
    this.target = target;

    // Reused holder for the views that need both a field assignment and a click listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is what findRequiredView reports if the id is absent. It names both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClicks'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reloads page 1 once
    // instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClicks'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    // Bound last, but onClicks hides it, so it must be bound before any click can arrive, and it
    // is, since binding finishes in the constructor.
    target.rlMajor = Utils.findRequiredViewAsType(source, R.id.rl_major, "field 'rlMajor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseNewListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewHead = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.tvClose = null;
    target.rlMajor = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // handlers.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
