/*
 * Binds the recycler and drag button fields from the layout by id and type on construction. unbind
 * clears both and throws IllegalStateException if called a second time.
 */
package com.symerex.bayin.module.course.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.DragFloatActionButton;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class VideoQAFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as cleared.
   */
  private VideoQAFragment target;

  public VideoQAFragment_ViewBinding(VideoQAFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.dragButtom = Utils.findRequiredViewAsType(source, R.id.drag_buttom, "field 'dragButtom'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    VideoQAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dragButtom = null;
  }
}
