/*
 * Binds CurriculumMainFragment's title, menu icon, list and header, and routes debounced taps on
 * the menu icon to onClicks, which takes no view argument. The menu view is kept in its own field
 * so unbind can remove its listener after the fragment's fields are cleared.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class CurriculumMainFragment_ViewBinding implements Unbinder {
  private CurriculumMainFragment target;

  private View menuView;

  @UiThread
  public CurriculumMainFragment_ViewBinding(final CurriculumMainFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClicks'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumMainFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivMenu = null;
    target.recyclerView = null;
    target.llHeader = null;

    // The listener captures the fragment, so removing it stops the view from holding the fragment
    // after unbind.
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
