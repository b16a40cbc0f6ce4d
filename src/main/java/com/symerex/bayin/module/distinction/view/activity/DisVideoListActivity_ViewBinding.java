/*
 * Binds the views of a DisVideoListActivity layout into the activity's fields and routes clicks on
 * two containers to its onClicks method, then undoes both in unbind. The constructor looks up each
 * required view by id in the source view and casts it to the field's type. It keeps the two
 * clickable views in viewMajor and viewGrade so their listeners can be removed later. unbind may
 * run only once: a second call finds target null and throws IllegalStateException.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class DisVideoListActivity_ViewBinding implements Unbinder {
  private DisVideoListActivity target;

  /**
   * Kept only so unbind can detach the listener on the ll_major view; the activity field rlMajor
   * holds the same view.
   */
  private View viewMajor;

  /**
   * The ll_grade view has no matching activity field, so this reference is the only handle unbind
   * has for clearing its listener.
   */
  private View viewGrade;

  public DisVideoListActivity_ViewBinding(final DisVideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", RelativeLayout.class);
    // One lookup serves both the rlMajor field and the click listener, and the description names
    // both uses so a missing view is reported for either.
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'rlMajor' and method 'onClicks'");
    target.rlMajor = Utils.castView(view, R.id.ll_major, "field 'rlMajor'", LinearLayout.class);
    viewMajor = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onClicks runs
    // once per burst; both containers share this handler, which tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.iv_major = Utils.findRequiredViewAsType(source, R.id.iv_major, "field 'iv_major'", AppCompatImageView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", AppCompatImageView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onClicks'");
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    DisVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above catch a repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.viewHead = null;
    target.rlMajor = null;
    target.iv_major = null;
    target.iv_grade = null;
    target.tv_grade = null;
    target.tv_major = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    viewMajor.setOnClickListener(null);
    viewMajor = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
  }
}
