/*
 * Connects UserActivity's layout to its fields and its click handler. The constructor looks up
 * both header views and the two clickable rows, and unbind reverses this. Each lookup throws with
 * the field or method name if the id is missing from the layout.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View llNameView;

  private View llHeadView;

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.tvNameLittle = Utils.findRequiredViewAsType(source, R.id.tv_name_little, "field 'tvNameLittle'", TextView.class);
    target.ivHeadLittle = Utils.findRequiredViewAsType(source, R.id.iv_head_little, "field 'ivHeadLittle'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap can't open two screens or
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind throws. Fields and listeners are then nulled, so the views no longer hold
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameLittle = null;
    target.ivHeadLittle = null;

    llNameView.setOnClickListener(null);
    llNameView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
