/*
 * Connects a PaySettingActivity to its view tree. The constructor looks up the three display views
 * by id and stores them in the activity's fields. It also attaches a debouncing click listener to
 * each of the WeChat, Alipay and password rows, and each listener forwards to onViewClicked. The
 * binding keeps its own references to those three rows so that unbind can detach their listeners
 * and clear every field it set.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class PaySettingActivity_ViewBinding implements Unbinder {
  private PaySettingActivity target;

  private View viewWx;

  private View viewAli;

  private View viewPwd;

  public PaySettingActivity_ViewBinding(final PaySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is not found or the view has a different type; the quoted string
    // names the field or method in that failure message.
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.tvQb = Utils.findRequiredViewAsType(source, R.id.tv_qb, "field 'tvQb'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    viewAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySettingActivity target = this.target;
    // target is set to null right after this check, so a second unbind call throws here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPwd = null;
    target.tvQb = null;
    target.llContent = null;

    viewWx.setOnClickListener(null);
    viewWx = null;
    viewAli.setOnClickListener(null);
    viewAli = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
  }
}
