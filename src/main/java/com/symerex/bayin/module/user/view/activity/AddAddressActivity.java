package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.switchButton.SwitchButton;
import com.symerex.bayin.module.user.view.dialog.ChooseAddressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增收货地址：与编辑地址同一表单（user_edit_address_act），保存时不带 address_id。
 * extra "isdefault" 是默认开关的初始状态。
 */
public class AddAddressActivity extends BaseActivity {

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

    ChooseAddressDialog addressDialog;
    String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_address_act);
        ButterKnife.bind(this);
        initTitleWithBack("新增收货地址");
        tv_del.setVisibility(View.VISIBLE);
        sbDefault.setChecked(getIntent().getBooleanExtra("isdefault", false));
    }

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
        if (phone.length() < 11 || !phone.startsWith("1")) {
            ToastUtils.show("请填写正确的手机号");
            return;
        }
        if (city == null) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (StringUtils.isEmpty(street)) {
            ToastUtils.show("请填写详细地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("first_name", name);
        params.put("city", city);
        params.put("street1", street);
        params.put("telephone", phone);
        params.put("isDefaultActive", sbDefault.isChecked() ? "1" : "0");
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
                        ToastUtils.show(msg);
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
                if (addressDialog == null) {
                    addressDialog = new ChooseAddressDialog(context);
                    addressDialog.setListener(selected -> {
                        city = selected.title;
                        tvCity.setText(selected.title);
                        addressDialog.dismiss();
                    });
                }
                addressDialog.show();
                break;
        }
    }
}
