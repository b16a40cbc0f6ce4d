/*
 * Connects LogisticsInfoDialog's annotated fields to views in the inflated layout and routes
 * close-button clicks to onViewClicked. unbind reverses both steps and can run only once per
 * instance.
 */
package com.symerex.bayin.module.order.view.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class LogisticsInfoDialog_ViewBinding implements Unbinder {
  private LogisticsInfoDialog target;

  private View viewTvClose;

  /**
   * Each lookup requires the view to exist with the given type, otherwise ButterKnife throws and
   * names the field in its message.
   */
  public LogisticsInfoDialog_ViewBinding(LogisticsInfoDialog target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    View view;
    // The close view has no field on the target. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    // The debouncing listener ignores a second click that lands before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoDialog target = this.target;
    // A second call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvStatus = null;
    target.tvCompany = null;
    target.tvNo = null;
    target.listview = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
