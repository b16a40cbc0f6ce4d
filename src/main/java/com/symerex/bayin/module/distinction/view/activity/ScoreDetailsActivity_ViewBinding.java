/*
 * Binds the previewPager field of ScoreDetailsActivity to the preview_pager view and clears it
 * again in unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.lib.widget.PreviewViewPager;

public class ScoreDetailsActivity_ViewBinding implements Unbinder {
  private ScoreDetailsActivity target;

  public ScoreDetailsActivity_ViewBinding(ScoreDetailsActivity target, View source) {
    this.target = target;

    // Throws at bind time if preview_pager is missing from the layout or is not a
    // PreviewViewPager.
    target.previewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'previewPager'", PreviewViewPager.class);
  }

  @Override
  public void unbind() {
    ScoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewPager = null;
  }
}
