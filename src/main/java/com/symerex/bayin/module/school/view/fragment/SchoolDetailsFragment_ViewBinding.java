/*
 * Binder that injects nine views into `SchoolDetailsFragment` and routes clicks on the address and
 * phone views to `onclicks`. The two clickable views are also kept in fields so that unbind can
 * detach their listeners after the fragment's fields are nulled. A missing view or a wrong type
 * fails with the quoted description.
 */
package com.symerex.bayin.module.school.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.MyScrollView;

public class SchoolDetailsFragment_ViewBinding implements Unbinder {
  private SchoolDetailsFragment target;

  /**
   * Kept only so that unbind can remove the click listener. The fragment's own field is nulled by
   * then.
   */
  private View addressView;

  private View phoneView;

  public SchoolDetailsFragment_ViewBinding(final SchoolDetailsFragment target, View source) {
    this.target = target;

    // A reused local for the two views that need both a typed field and a click listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    // The view is found once, then cast for the field and given the listener, so both refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onclicks'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before `doClick` forwards
    // them to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onclicks'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclicks(clicked);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolDetailsFragment target = this.target;
    // A second unbind throws. Clearing `target` first leaves the binder with no reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvMi = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.webview = null;
    target.llContent = null;
    target.scrollView = null;
    target.bannerDots = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it alive.
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
