/*
 * Fills and clears the fragment's recyclerView. The constructor looks the view up in source by
 * R.id.recyclerView and assigns it to the target's field, and unbind nulls that field and drops
 * the target.
 */
package com.symerex.bayin.module.user.view.fragment;

import android.view.View;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the list.
 */
public class MyCollectinCourseFragment_ViewBinding implements Unbinder {
  private MyCollectinCourseFragment target;

  public MyCollectinCourseFragment_ViewBinding(MyCollectinCourseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectinCourseFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
