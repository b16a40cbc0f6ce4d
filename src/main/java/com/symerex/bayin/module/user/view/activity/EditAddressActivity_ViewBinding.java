/*
 * Connects the address form's fields and two clickable views to the activity when constructed, and
 * undoes it all in unbind. Each clickable view is kept in its own field so its listener can be
 * cleared. Fields are only assigned here, so the activity can use them only after binding and must
 * not after unbind.
 */
package com.symerex.bayin.module.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.symerex.bayin.common.views.switchButton.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

/**
 * Binds the address form fields; tv_del and ll_city go to onViewClicked.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View viewTvDel;

  private View viewLlCity;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // tv_del is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_city has a click handler but no field. Both clicks call the same method with the tapped
    // view, which is how the two are told apart.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.sbDefault = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'sbDefault'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAddress = null;
    target.sbDefault = null;
    target.tv_del = null;

    // Listeners are removed so the views no longer call into an activity whose fields were
    // cleared.
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
  }
}
