/*
 * Finds the shop screen's six views by id and stores them in MusicalShoppingMallActivity's fields.
 * Clicks on the tag area go to its onClickListener. unbind clears the fields and removes that
 * listener.
 */
package com.symerex.bayin.module.musical.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;

public class MusicalShoppingMallActivity_ViewBinding implements Unbinder {
  private MusicalShoppingMallActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  private View rvTagView;

  @UiThread
  public MusicalShoppingMallActivity_ViewBinding(final MusicalShoppingMallActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    // The view is found and then cast, so the same view object gets the listener. A missing view
    // throws, with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.rv_tag, "field 'rvTag' and method 'onClickListener'");
    target.rvTag = Utils.castView(view, R.id.rv_tag, "field 'rvTag'", RelativeLayout.class);
    rvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicalShoppingMallActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rvTag = null;
    target.ll_header = null;
    target.viewPager = null;
    target.llContent = null;
    target.ivTag = null;

    // Detaching the listener drops the view's reference to the activity.
    rvTagView.setOnClickListener(null);
    rvTagView = null;
  }
}
