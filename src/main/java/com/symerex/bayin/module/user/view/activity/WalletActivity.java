/*
 * Wallet screen that reloads the balance from the server on every resume and shows it. It has
 * recharge and withdrawal buttons and a title menu that opens the income and expense list. The
 * content area is made visible only after a balance arrives, and the fetched model is kept in
 * userMoney for the recharge screen.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.UserMoenyModel;

/**
 * 描述：我的钱包
 */

public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Set only by a successful balance fetch; the recharge click reads its msg.
     */
    UserMoenyModel userMoney;

    private void initData() {
        HttpManager.INSTANCE.getService()
                .getBalance()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserMoenyModel>() {
                    @Override
                    public void onSuccess(UserMoenyModel data) {
                        userMoney = data;
                        llContent.setVisibility(View.VISIBLE);
                        // An empty count shows 0. The breakdown joins both parts: for example,
                        // to_use 50 and off_use 10 give 包含：充值余额¥50+赠送余额¥10.
                        if (StringUtils.isNotEmpty(data.count)) {
                            tvPrice.setText(data.count);
                        } else {
                            tvPrice.setText("0");
                        }
                        tvInfo.setText("包含：充值余额¥" + userMoney.to_use + "+赠送余额¥" + userMoney.off_use);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the content visibility and texts stay as they were; only the
                        // server message is shown.
                        ToastUtils.show(msg);
                    }
                });
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdrawal})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                ActivityNavigator.openRecharge(this, userMoney.msg);
                break;
            case R.id.tv_withdrawal:
                ActivityNavigator.openWithdrawal(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initTitleWithMenuColor("钱包", "收支", getResources().getColor(R.color.black80),
                v -> ActivityNavigator.openBudgetList(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so the balance reflects any recharge or withdrawal made on the
        // screens opened from here.
        initData();
    }
}
