/*
 * Connects a phone-and-SMS-code sign-in screen, and a WeChat authorization entry, to
 * LoginPresenter. Text watchers keep phoneValid and codeValid current, and those flags restyle the
 * send-code and login buttons. Clicks arrive at onViewClicked, which checks inputs and turns them
 * into presenter calls. The presenter answers through the LoginView callbacks: onSmsTokenReceived
 * stores the token that phone login needs. onLoginSuccess or onThirdLoginResult then persists the
 * user through PrefsHelper and UserSession, posts LoginMsgEvent and closes the screen. Each code
 * request creates a new countdown timer, and onDestroy cancels the latest one.
 */
package com.symerex.bayin.module.user.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.symerex.bayin.R;
import com.symerex.bayin.mvp.user.presenter.LoginPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.utils.VerifyCodeTimer;
import com.symerex.bayin.common.utils.ZpPhoneEditText;
import com.symerex.bayin.module.user.model.LoginMsgEvent;
import com.symerex.bayin.module.user.model.WeiXEvent;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginPresenter.LoginView {

    /**
     * The text watchers recompute phoneValid and codeValid after every edit. loginModeFlag is only
     * read in the login branch, where it inverts whether a valid or an invalid code lets login
     * proceed.
     */
    boolean loginModeFlag, phoneValid, codeValid;

    @BindView(R.id.et_login_phone)
    ZpPhoneEditText   etLoginPhone;
    @BindView(R.id.tv_login)
    TextView          tvLogin;
    @BindView(R.id.tv_send_code)
    TextView          tvSendCode;
    @BindView(R.id.et_login_code)
    EditText          etLoginCode;
    @BindView(R.id.iv_log_close)
    ImageView         ivLogClose;
    @BindView(R.id.ll_login_code)
    LinearLayout      llLoginCode;
    @BindView(R.id.iv_yinsi)
    ImageView         ivYinsi;

    /**
     * A new timer is created on each accepted send-code tap, so the field stays null until the
     * first request; onDestroy and resetCountDown both depend on that.
     */
    private VerifyCodeTimer countDownTimer;

    /**
     * The iv_yinsi checkbox toggles this flag, and phone login stops with a toast while it is
     * false.
     */
    private boolean privacyAgreed = false;

    private LoginPresenter loginPresenter;

    /**
     * The presenter hands back this token after a code request. Phone login refuses to run while
     * it is empty, and passes it together with the code to LoginPresenter.login.
     */
    private String smsToken;
    /**
     * A new instance is built and registered on every WeChat button tap.
     */
    private IWXAPI wxApi;

    /**
     * Both watchers act only in afterTextChanged, so the flags reflect the final text of each
     * edit, including programmatic setText calls such as the clear button's.
     */
    private void addTextWatchers() {
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw editable length is compared, not getNoSpaceText, so 13 is a length of
                // the displayed text; any other length, shorter or longer, marks the phone
                // invalid.
                phoneValid = s.length() == 13;
                updateSendCodeStyle();
                updateLoginButton();
            }
        });

        etLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code counts as valid only at exactly six characters. It affects the login
                // button but not the send-code style.
                codeValid = s.length() == 6;
                updateLoginButton();
            }
        });
    }

    /**
     * The send-code button gets a green stroke and text while phoneValid is true, grey otherwise.
     * The same method is handed to the countdown timer as its callback.
     */
    private void updateSendCodeStyle() {
        tvSendCode.setBackground(phoneValid ? context.getResources().getDrawable(R.drawable.stroke_21d398_r6) : context.getResources().getDrawable(R.drawable.stroke_999da6_r6));
        tvSendCode.setTextColor(phoneValid ? context.getResources().getColor(R.color.c_21d398) : context.getResources().getColor(R.color.c_999da6));
    }

    /**
     * Only the background changes here; tapping login is still guarded by the checks in
     * onViewClicked, not by this styling.
     */
    private void updateLoginButton() {
        if (phoneValid && codeValid) {
            tvLogin.setBackgroundResource(R.drawable.selector_login);
        } else {
            tvLogin.setBackgroundResource(R.drawable.send_login_bg);
        }
    }

    @Override
    public void onSmsTokenReceived(String token) {
        this.smsToken = token;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread. The code carried by a WeiXEvent goes to
     * the presenter, whose answer comes back through onThirdLoginResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginThird(WeiXEvent event) {
        loginPresenter.loginWithWeChat(event.code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that its flows receive the activity result as
        // well as this screen.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act);
        ButterKnife.bind(this);

        // On API 19 and later the window is kept out of fullscreen and the navigation bar is made
        // translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4版本及以上
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // A "phone" extra prefills the number. phoneValid is set by hand because the watchers are
        // added only at the end of onCreate, so this setText does not reach them.
        String loginPhoneNumber = getIntent().getStringExtra("phone");
        if (StringUtils.isNotEmpty(loginPhoneNumber)) {
            etLoginPhone.setText(loginPhoneNumber);
            phoneValid = true;
            etLoginPhone.setTextSize(18);
            etLoginPhone.setTextColor(getResources().getColor(R.color.c_bf3e4a59));
        }

        loginPresenter = new LoginPresenter(this);
        addTextWatchers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // UMShareAPI is released after the timer is stopped, tying its lifetime to this activity.
        UMShareAPI.get(context).release();
    }

    /**
     * Any LoginMsgEvent, including the one this screen posts itself, closes the screen once
     * UserSession holds a non-empty token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginMsgEvent event) {
        if (StringUtils.isNotEmpty(UserSession.getInstance().getStoredToken())) {
            finish();
        }
    }

    /**
     * The presenter calls this to end the countdown early by invoking onFinish directly. It needs
     * countDownTimer to exist, which happens only after an accepted send-code tap.
     */
    @Override
    public void resetCountDown() {
        countDownTimer.onFinish();
    }

    /**
     * This hides the loading dialog shown by loginWithPhone when a request ends without going
     * through onLoginSuccess.
     */
    @Override
    public void onRequestFinished() {
        dismissLoading();
    }

    @OnClick({R.id.iv_close, R.id.iv_log_close, R.id.tv_send_code, R.id.tv_login, R.id.iv_yinsi, R.id.ll_login_weixin, R.id.ll_login_qq, R.id.tv_protecl, R.id.tv_yonghu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_yonghu://用户
                // The isFastClick guard returns early so that a quick double tap does not open the
                // agreement page twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityNavigator.openWebUrlWithTitle(context, "用户协议", "https://front.appvendor.example/form/art-exam/index.html#/userpolicy");
                break;

            case R.id.tv_protecl://隐私
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityNavigator.openWebUrlWithTitle(context, "隐私协议", "https://front.appvendor.example/form/art-exam/index.html#/privacy");
                break;

            case R.id.iv_log_close:
                // Clearing the text fires the phone watcher, which resets phoneValid and restyles
                // both buttons.
                etLoginPhone.setText("");
                break;

            case R.id.tv_send_code:
                // Fewer than 11 digits is ignored silently, with no toast.
                if (etLoginPhone.getNoSpaceText().length() < 11) {
                    return;
                }

                // The number must be exactly 11 digits starting with 1: "13800138000" passes,
                // while "23800138000" shows the toast and sends nothing.
                Pattern pattern = Pattern.compile("^1\\d{10}$");
                if (!pattern.matcher(etLoginPhone.getNoSpaceText()).matches()) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // The button is greyed at once, before the request goes out. The timer then runs
                // 60 * 1000 ms in 1000 ms steps, which is 60 ticks.
                tvSendCode.setBackground(context.getResources().getDrawable(R.drawable.stroke_999da6_r6));
                tvSendCode.setTextColor(context.getResources().getColor(R.color.c_999da6));
                loginPresenter.sendVerifyCode(etLoginPhone.getNoSpaceText());
                countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, tvSendCode, this::updateSendCodeStyle);
                countDownTimer.start();

                break;

            case R.id.tv_login:
                if (!phoneValid) {
                    return;
                }
                // While loginModeFlag is false, its initial value, this reduces to codeValid. When
                // the flag is true, only an invalid code enters the branch. Otherwise the tap does
                // nothing and shows no feedback.
                if ((loginModeFlag && !codeValid) || (codeValid && !loginModeFlag)) {
                    // The checks run in order: network, phone length, code present, token present,
                    // privacy agreed. The first one that fails shows its toast and stops the
                    // login.
                    if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
                        ToastUtils.show("当前无网络状态");
                        return;
                    }

                    String loginPhone = etLoginPhone.getNoSpaceText();

                    if (loginPhone.length() < 11) {
                        ToastUtils.show("请输入正确的手机号");
                        return;
                    }

                    String codeText = etLoginCode.getText().toString();

                    if (StringUtils.isEmpty(codeText)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }

                    // If a code is typed but no token has arrived from a request, the user is told
                    // to request a code first.
                    if (StringUtils.isEmpty(smsToken)) {
                        ToastUtils.show("请获取验证码");
                        return;
                    }

                    if (!privacyAgreed) {
                        ToastUtils.show("请勾选确认隐私协议");
                        return;
                    }

                    loginWithPhone(loginPhone, codeText, smsToken);
                }
                break;

            // Each tap flips privacyAgreed and swaps the checkbox image to match.
            case R.id.iv_yinsi://隐私
                if (!privacyAgreed) {
                    privacyAgreed = true;
                    ivYinsi.setImageResource(R.mipmap.ic_popup_check_sel);
                } else {
                    privacyAgreed = false;
                    ivYinsi.setImageResource(R.mipmap.ic_popup_check_nor);
                }
                break;

            case R.id.ll_login_weixin: {
                // A SendAuth request with scope snsapi_userinfo and state "login" is sent through
                // the WeChat SDK. Nothing here waits for a reply; login continues only when
                // loginThird receives a code.
                wxApi = WXAPIFactory.createWXAPI(this, null);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                wxApi.sendReq(req);
                break;
            }
        }
    }

    /**
     * The smsToken parameter carries the SMS token from onSmsTokenReceived.
     */
    private void loginWithPhone(String phone, String code, String smsToken) {
        // A loading dialog is shown before the request; onLoginSuccess or onRequestFinished
        // dismisses it.
        showLoading("正在登录");
        loginPresenter.login(phone, code, smsToken);
    }

    @Override
    public void onLoginSuccess(UserModel data) {
        // The token and binding flag are stored under AppConstants keys before
        // UserSession.saveUser. LoginMsgEvent is posted before finish, so other subscribers hear
        // of the login while this screen closes.
        PrefsHelper.getInstance().putString(AppConstants.sessionIdKey, data.token);
        PrefsHelper.getInstance().putString(AppConstants.isBindingKey, data.isbinding);
        UserSession.getInstance().saveUser(data);
        dismissLoading();
        EventBus.getDefault().post(new LoginMsgEvent());
        finish();
    }

    @Override
    public void onThirdLoginResult(JSONObject result) {
        try {
            // If the response contains wechat_sign, no session is created: the sign value is
            // passed to openRetrievePwd and this screen stays open.
            if (result.containsKey("wechat_sign")) {
                String str = result.getString("wechat_sign");
                ActivityNavigator.openRetrievePwd(context, str);
            } else {
                // Otherwise the whole JSON is mapped to UserModel and stored exactly as
                // onLoginSuccess does. A parsing exception is printed and swallowed, which leaves
                // the screen unchanged.
                UserModel data = JSON.parseObject(result.toJSONString(), UserModel.class);
                PrefsHelper.getInstance().putString(AppConstants.sessionIdKey, data.token);
                PrefsHelper.getInstance().putString(AppConstants.isBindingKey, data.isbinding);
                UserSession.getInstance().saveUser(data);
                dismissLoading();
                EventBus.getDefault().post(new LoginMsgEvent());
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToast(String message) {
    }
}
