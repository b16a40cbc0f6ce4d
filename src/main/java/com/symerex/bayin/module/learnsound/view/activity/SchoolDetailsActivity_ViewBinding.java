/*
 * Wires SchoolDetailsActivity's views by id into its fields and routes clicks on both back and
 * both share buttons to onClicks. The constructor finds each required view and casts it to the
 * field's type. For the four buttons it also keeps the view in a private field and attaches a
 * debouncing listener. unbind nulls the target's fields and then detaches those four listeners. It
 * can run only once, because a second call finds target null and throws.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.viewpager.NoScrollViewPager;

public class SchoolDetailsActivity_ViewBinding implements Unbinder {
  private SchoolDetailsActivity target;

  /**
   * The four button views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewBack1;

  private View viewShare1;

  private View viewBack2;

  private View viewShare2;

  public SchoolDetailsActivity_ViewBinding(final SchoolDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from the layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_back1, "field 'ivScrollOneBack1' and method 'onClicks'");
    target.ivScrollOneBack1 = Utils.castView(view, R.id.iv_scroll_one_back1, "field 'ivScrollOneBack1'", ImageView.class);
    viewBack1 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap reaches
    // onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_share1, "field 'ivScrollOneShare1' and method 'onClicks'");
    target.ivScrollOneShare1 = Utils.castView(view, R.id.iv_scroll_one_share1, "field 'ivScrollOneShare1'", ImageView.class);
    viewShare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    // Views without click handling are found and cast in one step with findRequiredViewAsType.
    target.rlScrollOneTitle1 = Utils.findRequiredViewAsType(source, R.id.rl_scroll_one_title1, "field 'rlScrollOneTitle1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_back2, "field 'ivScrollOneBack2' and method 'onClicks'");
    target.ivScrollOneBack2 = Utils.castView(view, R.id.iv_scroll_one_back2, "field 'ivScrollOneBack2'", ImageView.class);
    viewBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_share2, "field 'ivScrollOneShare2' and method 'onClicks'");
    target.ivScrollOneShare2 = Utils.castView(view, R.id.iv_scroll_one_share2, "field 'ivScrollOneShare2'", ImageView.class);
    viewShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    target.tlScrollOneTab = Utils.findRequiredViewAsType(source, R.id.tl_scroll_one_tab, "field 'tlScrollOneTab'", SlidingTabLayout.class);
    target.rlScrollOneTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_scroll_one_title2, "field 'rlScrollOneTitle2'", RelativeLayout.class);
    target.nsvScrollOneVp = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_one_vp, "field 'nsvScrollOneVp'", NoScrollViewPager.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SchoolDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call stops at the check above.
    this.target = null;

    target.ivScrollOneBack1 = null;
    target.ivScrollOneShare1 = null;
    target.rlScrollOneTitle1 = null;
    target.ivScrollOneBack2 = null;
    target.ivScrollOneShare2 = null;
    target.tlScrollOneTab = null;
    target.rlScrollOneTitle2 = null;
    target.nsvScrollOneVp = null;
    target.rlContent = null;

    // Listeners are detached last, using the views kept at bind time, since the activity's fields
    // are already null by now.
    viewBack1.setOnClickListener(null);
    viewBack1 = null;
    viewShare1.setOnClickListener(null);
    viewShare1 = null;
    viewBack2.setOnClickListener(null);
    viewBack2 = null;
    viewShare2.setOnClickListener(null);
    viewShare2 = null;
  }
}
