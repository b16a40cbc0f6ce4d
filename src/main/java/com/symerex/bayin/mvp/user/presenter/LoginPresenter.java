package com.symerex.bayin.mvp.user.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;

/**
 * Login by phone and SMS code, or by a WeChat authorization code. A failure is toasted here and
 * ends the view's waiting state (count-down or loading).
 */
public class LoginPresenter {

    public interface LoginView {
        void onSmsTokenReceived(String token);

        void resetCountDown();

        void onRequestFinished();

        void onLoginSuccess(UserModel data);

        void onThirdLoginResult(JSONObject result);

        void onToast(String message);
    }

    private final LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * smstype "1" asks for a login code. The answer's verification_key is the token that login
     * sends back with the code.
     */
    public void sendVerifyCode(String phone) {
        HttpManager.INSTANCE.getService()
                .sendVerificationCode("1", phone)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        view.onSmsTokenReceived(data.verification_key);
                        view.onToast("验证码已发送");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.resetCountDown();
                    }
                });
    }

    /**
     * clientid is the push client id; no push service runs, so it is sent empty.
     */
    public void login(String phone, String code, String smsToken) {
        HttpManager.INSTANCE.getService()
                .authorizeMobile(phone, code, smsToken, "", "1")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        view.onLoginSuccess(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.onRequestFinished();
                    }
                });
    }

    public void loginWithWeChat(String code) {
        HttpManager.INSTANCE.getService()
                .authorizeWechat(code)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        view.onThirdLoginResult(result);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.onRequestFinished();
                    }
                });
    }
}
