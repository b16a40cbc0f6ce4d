/*
 * Binds a phone number to a WeChat sign-in and then signs the user in. onCreate reads the WeChat
 * sign from the Intent. A send-code tap starts a 60-second countdown and requests an SMS code, and
 * the verification_key of that response is stored as smsToken. A commit tap needs the phone, a
 * typed code and that smsToken, and sends all of them with the sign to bindMobileWechat. Send-code
 * must therefore succeed before commit is accepted.
 */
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
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.utils.VerifyCodeTimer;
import com.symerex.bayin.module.user.model.LoginMsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号：微信授权后服务端返回 wechat_sign（extra "wechatid"），用手机号和短信验证码把它绑到账号上，
 * 成功后与手机号登录一样保存会话并关闭。
 */
public class RetrievePwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Read once from the "wechatid" extra and passed unchanged to the bind request; it is null if
     * the extra is absent.
     */
    private String wechatSign;
    /**
     * Null until a send-code request succeeds. Commit is refused while it is empty, which enforces
     * the send-then-commit order.
     */
    private String smsToken;
    /**
     * Holds the most recent countdown; onDestroy cancels it so it stops ticking once the screen is
     * gone.
     */
    private VerifyCodeTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwd);
        ButterKnife.bind(this);
        initTitleWithBack("绑定手机号");
        wechatSign = getIntent().getStringExtra("wechatid");
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested on this screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked, so any trimmed entry of 11 or more characters passes and a
        // 10-character entry is rejected. The check sits before the switch, so it guards both
        // buttons.
        if (phone.length() < 11) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendCode(phone);
                break;
            case R.id.tv_commit:
                String code = etCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // This check follows the typed-code check, so an empty code field is reported
                // first even when no code was ever requested.
                if (StringUtils.isEmpty(smsToken)) {
                    ToastUtils.show("请获取验证码");
                    return;
                }
                bind(phone, code);
                break;
        }
    }

    private void sendCode(String phone) {
        // 60 * 1000 ms in total with 1000 ms ticks gives a 60-step countdown on tvSendCode. It
        // starts before the request, so it runs while the request is still pending.
        countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, tvSendCode, null);
        countDownTimer.start();
        HttpManager.INSTANCE.getService().sendVerificationCode("1", phone)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        // This key is sent back with the typed code in the bind request.
                        smsToken = data.verification_key;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        countDownTimer.onFinish();
                    }
                });
    }

    private void bind(String phone, String code) {
        // The loading view is dismissed in both the success and the failure callback.
        showLoading("正在绑定");
        HttpManager.INSTANCE.getService().bindMobileWechat(phone, code, wechatSign, smsToken, "")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        dismissLoading();
                        // The token and binding flag go to preferences and the user to UserSession
                        // before LoginMsgEvent is posted, so anything that reacts to the event
                        // finds them already stored.
                        PrefsHelper.getInstance().putString(AppConstants.sessionIdKey, data.token);
                        PrefsHelper.getInstance().putString(AppConstants.isBindingKey, data.isbinding);
                        UserSession.getInstance().saveUser(data);
                        EventBus.getDefault().post(new LoginMsgEvent());
                        // The screen closes only on success; on failure it stays open with the
                        // toast so the user can retry.
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        dismissLoading();
                        ToastUtils.show(msg);
                    }
                });
    }
}
