/*
 * ButterKnife binding for DisScoreListActivity. The constructor fills the activity's view fields
 * from the layout and sends clicks on the major and grade headers to onClicks. It keeps those two
 * header views so unbind can remove their listeners. unbind nulls every field and listener, and it
 * can run only once.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class DisScoreListActivity_ViewBinding implements Unbinder {
  private DisScoreListActivity target;

  private View majorClickView;

  private View gradeClickView;

  public DisScoreListActivity_ViewBinding(DisScoreListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", RelativeLayout.class);
    // The major header is both a bound field and a click target, so it is found once as a View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'rlMajor' and method 'onClicks'");
    target.rlMajor = Utils.castView(view, R.id.ll_major, "field 'rlMajor'", LinearLayout.class);
    majorClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before they reach onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.iv_major = Utils.findRequiredViewAsType(source, R.id.iv_major, "field 'iv_major'", AppCompatImageView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", AppCompatImageView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    // The grade header has no field, only the click handler, so only its View reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onClicks'");
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisScoreListActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewHead = null;
    target.rlMajor = null;
    target.iv_major = null;
    target.iv_grade = null;
    target.tv_grade = null;
    target.tv_major = null;

    // The anonymous listeners capture the activity, so removing them lets the activity be released
    // along with the views.
    majorClickView.setOnClickListener(null);
    majorClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
  }
}
