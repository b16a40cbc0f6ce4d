/*
 * Binds a PopularViewHolder's one RecyclerView field from the item view, and clears it on unbind.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CurriculumMainAdapter$PopularViewHolder_ViewBinding implements Unbinder {
  private CurriculumMainAdapter.PopularViewHolder target;

  public CurriculumMainAdapter$PopularViewHolder_ViewBinding(CurriculumMainAdapter.PopularViewHolder target,
      View source) {
    this.target = target;

    // This throws if recyclerView is missing from the layout or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurriculumMainAdapter.PopularViewHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
