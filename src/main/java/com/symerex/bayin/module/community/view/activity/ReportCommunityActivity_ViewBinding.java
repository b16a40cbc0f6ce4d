/*
 * Binds ReportCommunityActivity's four views from the inflated layout: two text views, the edit
 * box and the reason grid. It clears them all on unbind.
 */
package com.symerex.bayin.module.community.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class ReportCommunityActivity_ViewBinding implements Unbinder {
  private ReportCommunityActivity target;

  public ReportCommunityActivity_ViewBinding(ReportCommunityActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is of another type, so
    // the activity fails at bind time rather than later.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.tvContent = null;
    target.tvNum = null;
    target.etContent = null;
    target.recyclerView = null;
  }
}
