/*
 * Connects ShopDetailActivity's fields to views under a given root and routes taps to its
 * onViewClicked. The constructor looks up each view by id with Utils.findRequiredViewAsType or
 * findRequiredView, each given a description string for the case where the view is missing. It
 * attaches a DebouncingOnClickListener to five clickable views and keeps references to them.
 * unbind reverses this: it nulls the activity's view fields, removes those listeners and drops the
 * references, and it may run only once.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.MyScrollView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it and uses null to detect a second call.
   */
  private ShopDetailActivity target;

  /**
   * Each of these five view fields is kept only so unbind can detach its click listener later.
   */
  private View backView;

  private View moreView;

  private View collectionView;

  private View schoolView;

  private View purchaseView;

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view before its listener is attached.
    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchoolContent = Utils.findRequiredViewAsType(source, R.id.webview, "field 'tvSchoolContent'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    target.ll_comment_more = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'll_comment_more'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.iv_favorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'iv_favorites'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_act_price = Utils.findRequiredViewAsType(source, R.id.tv_act_price, "field 'tv_act_price'", TextView.class);
    target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv\u00a5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick. Every listener
    // here funnels into the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'onViewClicked'");
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase, "method 'onViewClicked'");
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it stops holding the views; any code that touches them
    // afterward sees null.
    target.ll_content = null;
    target.rl_title = null;
    target.banner = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvSchoolContent = null;
    target.recyclerView = null;
    target.rvLike = null;
    target.ll_comment_more = null;
    target.tvBuy = null;
    target.iv_favorites = null;
    target.tvPrice = null;
    target.tv_act_price = null;
    target.tv_comment_total = null;
    target.tvCurrencySymbol = null;

    // Detaches each listener before dropping its reference, so the views no longer call into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    purchaseView.setOnClickListener(null);
    purchaseView = null;
  }
}
