/*
 * ButterKnife binding for DisMsgListActivity. The constructor finds the tab strip, pager and
 * content layout in the source view and writes them into the activity's fields, and unbind sets
 * those fields back to null.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;

public class DisMsgListActivity_ViewBinding implements Unbinder {
  private DisMsgListActivity target;

  public DisMsgListActivity_ViewBinding(DisMsgListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DisMsgListActivity target = this.target;
    // Because the first call nulls target, a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.viewPager = null;
    target.llContent = null;
  }
}
