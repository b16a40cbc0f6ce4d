/*
 * Binds SettingActivity's three text fields and routes clicks on four views to onViewClicked. Each
 * clickable view gets a DebouncingOnClickListener, which drops clicks that arrive too close
 * together. Each view is also kept in its own field so unbind can detach its listener. unbind
 * clears the activity fields, removes all four listeners and throws IllegalStateException if
 * called again.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewUpdate;

  private View viewSettingLogout;

  private View viewCache;

  private View viewAbout;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // The logout view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "field 'tv_setting_logout' and method 'onViewClicked'");
    target.tv_setting_logout = Utils.castView(view, R.id.tv_setting_logout, "field 'tv_setting_logout'", TextView.class);
    viewSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // The three row containers are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tv_setting_logout = null;
    target.tvUpdate = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
