/*
 * Looks up the five views of a DIsMsgListAdapter row by id and assigns them to the holder's
 * fields, then sets those fields back to null in unbind. Every lookup is required, so the row
 * layout must contain all five ids with matching view types or binding throws. unbind may run
 * once; after it target is null and a repeated call throws IllegalStateException.
 */
package com.symerex.bayin.module.distinction.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class DIsMsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DIsMsgListAdapter.ViewHolder target;

  public DIsMsgListAdapter$ViewHolder_ViewBinding(DIsMsgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the view is missing or has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.iv_jiezhi = Utils.findRequiredViewAsType(source, R.id.iv_jiezhi, "field 'iv_jiezhi'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DIsMsgListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_time = null;
    target.tv_school = null;
    target.iv_jiezhi = null;
    target.ll_content = null;
  }
}
