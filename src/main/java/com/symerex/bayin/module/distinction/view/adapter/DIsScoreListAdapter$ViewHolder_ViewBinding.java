/*
 * Binds tvTitle and tv_author of a DIsScoreListAdapter row to the tv_title and tv_author views and
 * nulls them in unbind. Both views are required, and unbind throws IllegalStateException if called
 * a second time.
 */
package com.symerex.bayin.module.distinction.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class DIsScoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DIsScoreListAdapter.ViewHolder target;

  public DIsScoreListAdapter$ViewHolder_ViewBinding(DIsScoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or differently typed view makes this throw while the row is being bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
  }

  @Override
  public void unbind() {
    DIsScoreListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_author = null;
  }
}
