/*
 * Connects IndexFragment2 to the views of its inflated layout for ButterKnife. The constructor
 * stores nine required views on the fragment's fields. It also attaches debouncing click listeners
 * to six shortcut views, all forwarding to onViewClicked, and keeps each clickable view in a
 * private field. unbind may run only once: it clears target, nulls the fragment's fields and
 * removes every stored listener.
 */
package com.symerex.bayin.module.index.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhpan.bannerview.BannerViewPager;
import com.symerex.bayin.R;

public class IndexFragment2_ViewBinding implements Unbinder {
  private IndexFragment2 target;

  private View viewQupu;

  private View viewEvaluation;

  private View viewVideo;

  private View viewCourse;

  private View viewMoreZixun;

  private View viewMore;

  /**
   * Each required lookup throws an IllegalStateException naming the field or method when its id is
   * missing, so the layout must contain all fifteen ids.
   */
  public IndexFragment2_ViewBinding(IndexFragment2 target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.viewMarquee = Utils.findRequiredViewAsType(source, R.id.view_marquee, "field 'viewMarquee'", ViewFlipper.class);
    target.llHeadNews = Utils.findRequiredViewAsType(source, R.id.ll_head_news, "field 'llHeadNews'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
    target.recyclerViewMeiyu = Utils.findRequiredViewAsType(source, R.id.recyclerView_meiyu, "field 'recyclerViewMeiyu'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvTitleZixun = Utils.findRequiredViewAsType(source, R.id.tv_title_zixun, "field 'tvTitleZixun'", TextView.class);
    // Click-only views are looked up without a cast. The local view is reused for each one, and
    // the stored copy is what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.ll_qupu, "method 'onViewClicked'");
    viewQupu = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluation, "method 'onViewClicked'");
    viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
    viewCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_zixun, "method 'onViewClicked'");
    viewMoreZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment2 target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to this view tree.
    target.banner = null;
    target.viewMarquee = null;
    target.llHeadNews = null;
    target.tvTitle = null;
    target.gridview = null;
    target.recyclerViewMeiyu = null;
    target.rlLoading = null;
    target.scrollView = null;
    target.tvTitleZixun = null;

    // Listeners are removed before the stored views are dropped, so the views stop calling into
    // the fragment.
    viewQupu.setOnClickListener(null);
    viewQupu = null;
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewCourse.setOnClickListener(null);
    viewCourse = null;
    viewMoreZixun.setOnClickListener(null);
    viewMoreZixun = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
