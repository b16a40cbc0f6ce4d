/*
 * Binds IndexAdapter's school-strip holder to the same index_school layout that the course row
 * uses. The constructor fills the holder's list, more-bar, title and divider fields. unbind nulls
 * them and throws on a repeated call.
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

public class IndexAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind runs, which marks the binding as used up.
   */
  private IndexAdapter.SchoolViewHolder target;

  @UiThread
  public IndexAdapter$SchoolViewHolder_ViewBinding(IndexAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // The layout id gridview goes to the holder field recyclerView. Field names follow the holder,
    // not the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'recyclerView'", RecyclerView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    // The divider is a plain View with no cast check. A missing id still throws.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.SchoolViewHolder target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_more = null;
    target.viewTop = null;
    target.tvTitle = null;
    target.viewBottom = null;
  }
}
