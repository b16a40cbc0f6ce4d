/*
 * Lets the user withdraw balance to a payment account. Each resume fetches the balance into
 * userMoneyModel, which drives the maximum-amount label, the fill-all button and the input clamp.
 * Pressing next validates the inputs, then either opens the pay-password dialog, whose success
 * calls withdraw, or offers to set a password first. A successful withdrawal shows a tip; two
 * seconds later it opens the record details and closes this screen.
 */
package com.symerex.bayin.module.user.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.symerex.bayin.common.views.LoadingDialog2;
import com.symerex.bayin.module.shop.view.dialog.YuEDialog;
import com.symerex.bayin.module.user.model.UserMoenyModel;
import com.alibaba.fastjson.JSONObject;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Latest balance from getBalance; it is null until the first successful response, and every
     * use checks for that. to_use holds the withdrawable amount as a string.
     */
    private UserMoenyModel userMoneyModel;
    /**
     * Created on first use by showLoadingTip and reused after that.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * Fills the amount with the whole withdrawable balance and puts the cursor at its end. The
     * watcher then sees a value equal to the maximum, so it leaves the text alone.
     */
    @OnClick({R.id.tv_price_all})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_price_all:
                if (userMoneyModel != null && StringUtils.isNotEmpty(userMoneyModel.to_use)) {
                    etPrice.setText(userMoneyModel.to_use);
                    etPrice.setSelection(userMoneyModel.to_use.length());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);

        // "Next" checks run in this order: a non-empty amount must parse above zero, then account,
        // then name, then amount presence. An empty amount passes the first check and is reported
        // only after account and name. A lone "." counts as 0.
        initTitleWithMenuColor("提现", "下一步", getResources().getColor(R.color.black40), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (StringUtils.isNotEmpty(etPrice.getText().toString())) {
                    // The "." check must come first because Double.parseDouble(".") throws
                    // NumberFormatException.
                    if (".".equals(etPrice.getText().toString()) || Double.parseDouble(etPrice.getText().toString()) <= 0) {
                        ToastUtils.show("提现金额不得为0");
                        return;
                    }
                }
                if (StringUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.show("请输入您的支付宝账号");
                    return;
                }
                if (StringUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show("请输入您的支付宝开户姓名");
                    return;
                }

                if (StringUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.show("请输入您的可提现金额");
                    return;
                }

                // If the balance has not loaded yet, the tap does nothing and shows no message.
                if (userMoneyModel == null) {
                    return;
                }
                // A paypassword of "1" sends the amount through YuEDialog for password entry; any
                // other value goes to the set-password prompt.
                if (userMoneyModel.paypassword.equals("1")) {
                    YuEDialog dialog = new YuEDialog("提现金额", etPrice.getText().toString());
                    dialog.setCallback(new YuEDialog.PayCallback() {
                        @Override
                        public void onSuccess() {
                            // The dialog is dismissed before the request starts, so it is gone
                            // while withdraw runs.
                            dialog.dismiss();
                            withdraw();
                        }

                        @Override
                        public void onFailure(String info) {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    showSetPasswordDialog();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again each time the screen comes back to the foreground.
        initData();
        addPriceWatcher();
    }

    private void initData() {
        HttpManager.INSTANCE.getService()
                .getBalance()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserMoenyModel>() {
                    @Override
                    public void onSuccess(UserMoenyModel userMoenyModel) {
                        // Stored before the label is updated so the click handlers and the watcher
                        // can use it.
                        WithdrawalActivity.this.userMoneyModel = userMoenyModel;
                        if (StringUtils.isNotEmpty(userMoenyModel.to_use)) {
                            tvMaxPrice.setText("当前最大可提现金额为：" + userMoenyModel.to_use + " 元");
                        } else {
                            // An empty to_use is shown as a maximum of 0.
                            tvMaxPrice.setText("当前最大可提现金额为：0 元");
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    private void addPriceWatcher() {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without the balance no limit is known, so any input passes unchecked.
                if (userMoneyModel == null) {
                    return;
                }
                // Worked example: to_use "50.00" gives max 50. Typing 60 replaces the text with
                // "50.00" and puts the cursor at 5. That setText fires this watcher again, but 50
                // > 50 is false, so it stops. An empty to_use leaves max at 0, so any positive
                // input is replaced by the empty string.
                double max = 0.0;
                if (StringUtils.isNotEmpty(userMoneyModel.to_use)) {
                    max = Double.parseDouble(userMoneyModel.to_use);
                }
                // 输入超过最大可提现金额时回填为最大金额
                if (StringUtils.isNotEmpty(s.toString()) && !".".equals(s.toString())) {
                    if (Double.parseDouble(s.toString()) > max) {
                        etPrice.setText(userMoneyModel.to_use);
                        etPrice.setSelection(userMoneyModel.to_use.length());
                    }
                }
            }
        });
    }

    /**
     * 设置支付密码
     */
    private void showSetPasswordDialog() {
        // The positive button opens the payment-password setup screen; cancel only closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("未设置支付密码，是否前去设置?")
                .setPositiveButton("确定", (dialog, which) -> ActivityNavigator.openSetModifyPay1(context, "", false))
                .setNegativeButton(getResources().getString(R.string.string_cancel), null)
                .show();
    }

    /**
     * Sends the amount, a fixed second argument of "1", the account and the name, all read from
     * the fields when the call is made.
     */
    private void withdraw() {
        HttpManager.INSTANCE.getService()
                .transferBalance(etPrice.getText().toString(), "1", etCode.getText().toString(), etName.getText().toString())
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        // The tip stays up for 2000 ms. Then the details screen opens with
                        // balance_id from the response, this activity finishes, and the tip is
                        // dismissed.
                        showLoadingTip("发起提现成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.openBudgetDetails(context, "balancewithdraw_id", apiResult.getString("balance_id"));
                                finish();
                                dismissLoadingTip();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Reuses one dialog, so repeated calls change its message instead of stacking dialogs.
     */
    private void showLoadingTip(String word) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        loadingDialog.setMessage(word);
        loadingDialog.show();
    }

    private void dismissLoadingTip() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
