/*
 * Binder that injects the fragment's `RefreshRecyclerView` from the inflated layout and clears it
 * on unbind. `findRequiredViewAsType` fails, naming the field, if the view is missing or of
 * another type.
 */
package com.symerex.bayin.module.school.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class SchoolCurriculumFragment_ViewBinding implements Unbinder {
  private SchoolCurriculumFragment target;

  public SchoolCurriculumFragment_ViewBinding(SchoolCurriculumFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolCurriculumFragment target = this.target;
    // A second unbind throws. The target is cleared before its field, so the binder keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
