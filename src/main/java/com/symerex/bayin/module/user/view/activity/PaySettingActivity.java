/*
 * Shows the payment settings screen. Each time the screen resumes, it fetches the pay-password
 * page from the server, reveals the content and labels the password row as set or unset from the
 * returned status. Taps on the WeChat and Alipay rows only show a toast. A tap on the password row
 * opens either the set-password screen or the modify-password screen, depending on the label left
 * by the last fetch.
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
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.ToastUtils;
import com.alibaba.fastjson.JSONObject;

public class PaySettingActivity extends BaseActivity {


    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_qb)
    TextView tvQb;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private String payStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
        ButterKnife.bind(this);
        initTitleWithBack("支付设置");
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate means that coming back from a password screen
        // re-reads the status, so the label and the click branch follow the latest server state.
        super.onResume();
        initData();
    }

    private void initData() {
        HttpManager.INSTANCE.getService().getPayPasswordPage()
                .compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                try{
                    // The content is revealed only on a successful response, so a failed request
                    // leaves llContent at the visibility the layout gives it.
                    llContent.setVisibility(View.VISIBLE);
                    // A status of "1" means a password is set, and any other value means unset. If
                    // the key is absent, equals throws and the catch only prints the trace, so
                    // tvQb keeps its previous text.
                    payStatus = response.getString("status");

                    if(payStatus.equals("1")){
                        tvQb.setText("已设置");
                    }
                    else{
                        tvQb.setText("未设置");
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                ToastUtils.show(errorMsg);

            }
        });

    }

    @OnClick({R.id.ll_wx, R.id.ll_ali, R.id.ll_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                ToastUtils.show("设置微信");
                break;
            case R.id.ll_ali:
                ToastUtils.show("设置支付宝");
                break;
            case R.id.ll_pwd:
                // The branch reads the label, not payStatus, so before any successful fetch it
                // depends on the text tvQb starts with.
                if(tvQb.getText().toString().equals("未设置")){
                    ActivityNavigator.openSetModifyPay1(context,"",false);
                }
                else{
                    ActivityNavigator.openModifyPayPwd(context);
                }

                break;
        }
    }
}
