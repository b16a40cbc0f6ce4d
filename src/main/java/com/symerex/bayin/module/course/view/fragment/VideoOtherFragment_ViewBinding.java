/*
 * Binds the fragment's recyclerView field to the R.id.recyclerView view on construction and nulls
 * it on unbind.
 */
package com.symerex.bayin.module.course.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class VideoOtherFragment_ViewBinding implements Unbinder {
  private VideoOtherFragment target;

  public VideoOtherFragment_ViewBinding(VideoOtherFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoOtherFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
