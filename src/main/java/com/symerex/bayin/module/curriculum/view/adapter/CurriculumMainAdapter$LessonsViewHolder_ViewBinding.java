/*
 * Binds a LessonsViewHolder to its layout by assigning five required views to the holder's fields.
 * unbind clears them and refuses to run twice.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CurriculumMainAdapter$LessonsViewHolder_ViewBinding implements Unbinder {
  private CurriculumMainAdapter.LessonsViewHolder target;

  public CurriculumMainAdapter$LessonsViewHolder_ViewBinding(CurriculumMainAdapter.LessonsViewHolder target,
      View source) {
    // Every lookup below throws if its id is absent from source. A layout change that removes any
    // of these ids fails at bind time.
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup checks the type, so ll_more must be a LinearLayout in this layout.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    CurriculumMainAdapter.LessonsViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call throws without
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.llMore = null;
    target.gridview = null;
    target.viewBottom = null;
  }
}
