/*
 * Butter Knife binder that fills VideoDetailActivity's six view fields from the inflated layout,
 * with each id required, and sets them back to null on unbind.
 */
package com.symerex.bayin.module.course.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.video.JZVideoPlayerStandardImpl;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandardImpl.class);
    target.tvTryLook = Utils.findRequiredViewAsType(source, R.id.tv_try_look, "field 'tvTryLook'", TextView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // target is cleared by the first unbind, so calling it again throws instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views, including the
    // player, after unbind.
    target.videoplayer = null;
    target.tvTryLook = null;
    target.tlTab = null;
    target.viewPager = null;
    target.llContent = null;
    target.ivStart = null;
  }
}
