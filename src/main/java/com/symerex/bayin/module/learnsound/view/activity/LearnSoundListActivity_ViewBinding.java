/*
 * Looks up the activity's RefreshRecyclerView by id and stores it in the activity's field, and
 * unbind clears that field again.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class LearnSoundListActivity_ViewBinding implements Unbinder {
  private LearnSoundListActivity target;

  public LearnSoundListActivity_ViewBinding(LearnSoundListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnSoundListActivity target = this.target;
    // unbind works only once, because the first call nulls target and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
