/*
 * Finds the four menu views by id and gives each one a debouncing click listener that passes the
 * tapped view to the fragment's onViewClicked, so one handler serves all four. Each view is kept
 * in a field so that unbind can detach its listener and drop the reference.
 */
package com.symerex.bayin.module.distinction.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class RegisterDistinctionFragment_ViewBinding implements Unbinder {
  private RegisterDistinctionFragment target;

  private View ll_video;

  private View ll_image;

  private View ll_msg;

  private View ll_distinction;

  /**
   * Each lookup uses findRequiredView, so a layout missing any of the four ids fails at bind time
   * with a message naming onViewClicked.
   */
  public RegisterDistinctionFragment_ViewBinding(final RegisterDistinctionFragment target, View source) {
    this.target = target;

    ll_video = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open a
    // screen twice.
    ll_video.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    ll_image = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    ll_image.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    ll_msg = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    ll_msg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    ll_distinction = Utils.findRequiredView(source, R.id.ll_distinction, "method 'onViewClicked'");
    ll_distinction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the fragment, so it is removed before the field is cleared; otherwise
    // the view would keep the fragment reachable.
    ll_video.setOnClickListener(null);
    ll_video = null;
    ll_image.setOnClickListener(null);
    ll_image = null;
    ll_msg.setOnClickListener(null);
    ll_msg = null;
    ll_distinction.setOnClickListener(null);
    ll_distinction = null;
  }
}
