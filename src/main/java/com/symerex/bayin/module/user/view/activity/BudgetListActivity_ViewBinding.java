/*
 * Butter Knife view binding for BudgetListActivity. The constructor finds three required views in
 * the source view by resource id and stores each in a field of the target. unbind clears those
 * fields and drops the held target, so calling unbind a second time throws.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;

public class BudgetListActivity_ViewBinding implements Unbinder {
  private BudgetListActivity target;

  public BudgetListActivity_ViewBinding(BudgetListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BudgetListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.viewPager = null;
    target.llContent = null;
  }
}
