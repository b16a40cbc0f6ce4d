/*
 * Binds the pager and indicator fields of BigImagesActivity to views in the given root. If a view
 * is missing or has the wrong type, the lookup throws an error that names the field. unbind clears
 * both fields and can run only once.
 */
package com.symerex.bayin.main.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.viewpager.HackyViewPager;

public class BigImagesActivity_ViewBinding implements Unbinder {
  private BigImagesActivity target;

  public BigImagesActivity_ViewBinding(BigImagesActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", HackyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  public void unbind() {
    BigImagesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.indicator = null;
  }
}
