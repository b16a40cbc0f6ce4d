/*
 * Assigns each annotated field of CurriculumDetailsFragment the view with the same id under the
 * source root. It also wires the phone text and the phone icon to the fragment's onClicks through
 * debouncing listeners. Those two views are kept in fields of their own, so unbind can still
 * detach their listeners after it has nulled the fragment's fields. One instance serves one
 * inflated layout, and unbind may be called once; a second call throws.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

public class CurriculumDetailsFragment_ViewBinding implements Unbinder {
  private CurriculumDetailsFragment target;

  /**
   * These fields are kept so unbind can reach the clickable views after the fragment's fields have
   * been cleared.
   */
  private View tvPhoneView;
  private View ivPhoneView;

  @UiThread
  public CurriculumDetailsFragment_ViewBinding(final CurriculumDetailsFragment target, View source) {
    this.target = target;

    // This single local is reused for both clickable lookups.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description names both the field and the method, so a missing id produces an error
    // message that points at both.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClicks'");
    // castView checks that the found view really is a TextView before assigning it.
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so onClicks can tell the phone text and the icon apart by
        // id.
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClicks'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "", WebView.class);
    target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_school_time, "field 'tvSchoolTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tvAllNum'", TextView.class);
    target.llAllnum = Utils.findRequiredViewAsType(source, R.id.ll_allnum, "field 'llAllnum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.bannerDots = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPriceType = null;
    target.tagFlow = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.webview = null;
    target.tvSchoolTime = null;
    target.tvTime = null;
    target.rvTeacher = null;
    target.llCommentMore = null;
    target.llContent = null;
    target.scrollView = null;
    target.tvAllNum = null;
    target.llAllnum = null;

    // The listeners capture the fragment. Removing them after the fields are nulled means the
    // views no longer hold the fragment.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
