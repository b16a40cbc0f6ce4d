/*
 * Fills the three view fields of ApplyRetreatActivity from a root view, and unbind clears them
 * again; the binder holds the activity until unbind is called.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.NoScrollGridView;

public class ApplyRetreatActivity_ViewBinding implements Unbinder {
  private ApplyRetreatActivity target;

  public ApplyRetreatActivity_ViewBinding(ApplyRetreatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRetreatActivity target = this.target;
    // A second unbind fails with this exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    target.gridview = null;
    target.etContent = null;
    target.tvNum = null;
  }
}
