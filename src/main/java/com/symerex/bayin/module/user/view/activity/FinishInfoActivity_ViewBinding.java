/*
 * Binds FinishInfoActivity's avatar with one lookup, both as the ivHead field and as the source of
 * a debounced click that calls onViewClicked. unbind clears the field, detaches the listener and
 * throws if it is called a second time.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the avatar, which goes to onViewClicked.
 */
public class FinishInfoActivity_ViewBinding implements Unbinder {
  private FinishInfoActivity target;

  /**
   * Kept apart from target.ivHead so the listener can still be removed after unbind has nulled
   * that field.
   */
  private View viewIvHead;

  public FinishInfoActivity_ViewBinding(final FinishInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView fails at bind time if the view under iv_head is not an ImageView.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;

    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
  }
}
