/*
 * Binds IndexAdapter's recommended-course row holder to the shared index_school layout. The
 * constructor assigns the title, more-bar, horizontal list and the two divider views. unbind nulls
 * them all, and it works once only.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class IndexAdapter$LessonsViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind. A null value means the bindings are already gone.
   */
  private IndexAdapter.LessonsViewHolder target;

  @UiThread
  public IndexAdapter$LessonsViewHolder_ViewBinding(IndexAdapter.LessonsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout. The string names the field
    // in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
    // The two divider views are bound as plain View, so no cast check is made.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.LessonsViewHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llMore = null;
    target.gridview = null;
    target.viewTop = null;
    target.viewBottom = null;
  }
}
