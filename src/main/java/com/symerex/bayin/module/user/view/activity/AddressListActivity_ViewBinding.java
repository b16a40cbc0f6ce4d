/*
 * Attaches the activity's list, empty label and add button when constructed, and detaches them
 * again in unbind. The button's view is kept so its listener can be removed later.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the list and its empty label; tv_add goes to onViewClicked.
 */
public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewTvAdd;

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    // ButterKnife's debouncing listener drops a second tap arriving before its shared guard is
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddress = null;
    target.tvEmpty = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
