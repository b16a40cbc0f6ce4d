package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;

/**
 * 账户安全：绑定的手机号（中间四位隐去）与支付设置入口。
 */
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        initTitleWithBack("账户安全");
        String phone = UserSession.getInstance().getTelephone();
        // "13812345678" shows as "138****5678", as in the address list.
        if (phone != null && phone.length() >= 11) {
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        } else {
            tvPhone.setText(phone);
        }
    }

    @OnClick({R.id.ll_pay_setting})
    public void onViewClicked(View view) {
        ActivityNavigator.openPaySetting(context);
    }
}
