/*
 * Edits an existing shipping address passed in as the serializable "address" extra. fillForm
 * copies the address into the form and sets the default switch. Flipping the switch sends a
 * set-default request at once, unless allowDefaultToggle is false. The title menu deletes the
 * address after a confirmation dialog. Tapping tv_del validates the form and saves. addressItem is
 * shared state: the city dialog writes its city, and every request reads its address_id.
 */
package com.symerex.bayin.module.user.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.switchButton.SwitchButton;
import com.symerex.bayin.module.user.model.AddressModel;
import com.symerex.bayin.module.user.model.CityModel;
import com.symerex.bayin.module.user.view.dialog.ChooseAddressDialog;

import java.util.HashMap;
import java.util.Map;

public class EditAddressActivity extends BaseActivity {

  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.et_address)
  EditText etAddress;
  @BindView(R.id.sb_default)
  SwitchButton sbDefault;
  @BindView(R.id.tv_del)
  TextView tv_del;

  /**
   * Must be non-null from the intent, because every action dereferences it.
   */
  AddressModel.AddressList addressItem;
  ChooseAddressDialog addressDialog;
  /**
   * Set to false when the address is already the default. That switch is also disabled, and this
   * flag keeps it from sending a set-default request.
   */
  boolean allowDefaultToggle = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_edit_address_act);
    ButterKnife.bind(this);
    initTitleWithMenu("编辑地址", "删除", view -> confirmDelete());
    addressItem = (AddressModel.AddressList) getIntent().getSerializableExtra("address");
    sbDefault.setOnCheckedChangeListener((view, isChecked) -> {
      // isDefault follows the switch even when no request is sent, so saveAddress always sends the
      // switch's current state.
      isDefault = isChecked;
      if (allowDefaultToggle) {
        showLoading(null);
        // The set-default call uses the stored session token and this address's id. Its result
        // goes to EditAddressSubscriber with this activity.
        HttpManager.INSTANCE.getService().setDefaultAddress(UserSession.getInstance().getStoredToken(), addressItem.address_id)
            .compose(HttpManager.INSTANCE.transformer())
            .subscribe(new EditAddressSubscriber(EditAddressActivity.this));
      }
    });
    // The listener is registered before fillForm runs. The allowDefaultToggle value that fillForm
    // sets decides whether setting the switch there may send a request.
    fillForm();
  }

  private void confirmDelete() {
    // The negative button has no listener, so it only closes the dialog. Only the positive button
    // sends the delete.
    new AlertDialog.Builder(context).setTitle("提示").setMessage("确定删除该地址?").setPositiveButton("确定", new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        showLoading(null);
        HttpManager.INSTANCE.getService().removeAddress(addressItem.address_id).compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<Object>() {
          @Override
          public void onSuccess(Object result) {
            dismissLoading();
            ToastUtils.show("删除成功");
            finish();
          }

          @Override
          public void onFailure(String code, String msg) {
            dismissLoading();
          }
        });
      }
    }).setNegativeButton(getResources().getString(R.string.string_cancel), null).show();
  }

  private void fillForm() {
    tv_del.setVisibility(View.VISIBLE);
    // Comparing with "1".equals treats a null is_default as not default.
    if ("1".equals(addressItem.is_default)) {
      allowDefaultToggle = false;
      sbDefault.setChecked(true, false);
      sbDefault.setEnabled(false);
    } else {
      allowDefaultToggle = true;
      sbDefault.setChecked(false);
    }
    // The name field shows first_name and last_name joined with no separator, for example "Li" and
    // "Ming" give "LiMing". The save sends that whole text as first_name.
    etName.setText(addressItem.first_name + addressItem.last_name);
    etName.setSelection(etName.getText().length());
    etPhone.setText(addressItem.telephone);
    // The city label shows street2, and the detail field shows street1.
    tvCity.setText(addressItem.street2);
    etAddress.setText(addressItem.street1);
  }

  boolean isDefault = false;

  /**
   * The checks run in order, and the first one that fails shows a toast and returns. The phone
   * must have at least 11 characters and start with "1". So "1381234567" (10 characters) and
   * "23812345678" are both rejected.
   */
  private void saveAddress() {
    String name = etName.getText().toString().trim();
    String phone = etPhone.getText().toString().trim();
    String street = etAddress.getText().toString().trim();
    if (StringUtils.isEmpty(name)) {
      ToastUtils.show("请填写收货人");
      return;
    }
    if (StringUtils.isEmpty(phone)) {
      ToastUtils.show("请填写手机号");
      return;
    }
    if (phone.length() < 11) {
      ToastUtils.show("请填写正确的手机号");
      return;
    }
    if (!phone.startsWith("1")) {
      ToastUtils.show("请填写正确的手机号");
      return;
    }
    // city comes from the intent's address or from the city dialog.
    if (addressItem.city == null) {
      ToastUtils.show("请选择所在地区");
      return;
    }
    if (StringUtils.isEmpty(street)) {
      ToastUtils.show("请填写详细地址");
      return;
    }
    // last_name is not sent. isDefaultActive becomes "1" or "0" from isDefault.
    Map<String, String> params = new HashMap<>();
    params.put("address_id", addressItem.address_id);
    params.put("first_name", name);
    params.put("addressCountry", addressItem.country);
    params.put("addressState", addressItem.state);
    params.put("city", addressItem.city);
    params.put("street1", street);
    params.put("telephone", phone);
    params.put("isDefaultActive", isDefault ? "1" : "0");
    showLoading(null);
    HttpManager.INSTANCE.getService().saveAddress(params)
        .compose(HttpManager.INSTANCE.transformer())
        .subscribe(new BaseObserver<Object>() {
          @Override
          public void onSuccess(Object result) {
            dismissLoading();
            ToastUtils.show("保存成功");
            finish();
          }

          @Override
          public void onFailure(String code, String msg) {
            dismissLoading();
          }
        });
  }

  @OnClick({R.id.tv_del, R.id.ll_city})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_del:
        saveAddress();
        break;
      case R.id.ll_city:
        // The dialog is created once and reused. Its listener writes the selected city into
        // addressItem and the label, then closes the dialog.
        if (addressDialog == null) {
          addressDialog = new ChooseAddressDialog(context);
          addressDialog.setListener(new ChooseAddressDialog.OnCitySelectedListener() {
            @Override
            public void onCitySelected(CityModel selected) {
              addressItem.city = selected.title;
              tvCity.setText(selected.title);
              addressDialog.dismiss();
            }
          });
        }
        addressDialog.show();
        break;
    }
  }
}
