/*
 * Checks the current payment password, entered on an in-app number pad, before moving on to set a
 * new one. The system soft keyboard is suppressed, and grid taps on VirtualKeyboardView build up
 * to six characters in VerifyPwdCodeView. Once the sixth character lands, the pad hides and the
 * password is sent to checkPayPassword over HttpManager. On success it opens the next modify-pay
 * screen with the password and closes itself; on failure it shows the server message.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.VerifyPwdCodeView;
import com.symerex.bayin.common.views.VirtualKeyboardView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class ModifyPayPwdActivity extends BaseActivity {
    @BindView(R.id.password)
    VerifyPwdCodeView          password;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView        virtualKeyboardView;
    @BindView(R.id.tv_text)
    TextView                   tvText;

    /**
     * The list is indexed by grid position, and its "name" entry is the character appended for
     * that key.
     */
    private ArrayList<Map<String, String>> passwordList;

    private String payPassword;

    /**
     * Both animations are loaded once in loadAnimations and reused for every show and hide of the
     * pad.
     */
    public Animation enterAnim;
    public Animation exitAnim;

    private void loadAnimations() {
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    private void initKeyboard() {

        tvText.setText("请输入您的支付密码以验证身份");

        passwordList = virtualKeyboardView.getValueList();
        password.setArCountry(false);
        loadAnimations();

        // At SDK 10 or below, the field simply takes no input type. Above that, the window hides
        // the soft keyboard, and setShowSoftInputOnFocus(false) is called reflectively so focusing
        // the field does not open it. Any reflection failure is only printed.
        if (Build.VERSION.SDK_INT <= 10) {
            password.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(password, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //收回键盘
        virtualKeyboardView.getLayoutBack().setOnClickListener(view -> {
            virtualKeyboardView.startAnimation(exitAnim);
            virtualKeyboardView.setVisibility(View.GONE);
        });
        virtualKeyboardView.getGridView().setOnItemClickListener(keyItemClickListener);
        // Tapping the password field shows the pad with the enter animation, but only if it is not
        // already visible, so repeat taps do not replay the animation.
        password.setOnClickListener(view -> {
            virtualKeyboardView.setFocusable(true);
            virtualKeyboardView.setFocusableInTouchMode(true);
            if (virtualKeyboardView.getVisibility() == View.VISIBLE) {
                return;
            }
            virtualKeyboardView.startAnimation(enterAnim);
            virtualKeyboardView.setVisibility(View.VISIBLE);
        });
    }

    private AdapterView.OnItemClickListener keyItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // textToStirng captures the text before this key press; comparing it with the text
            // afterwards tells whether this press changed anything.
            long currentTime = System.currentTimeMillis();
            String textToStirng = password.getTextToStirng();
            // Positions 0 to 10, except 9, append a character while fewer than six are present.
            // Position 11 deletes the last character, and every other position changes nothing.
            if ((position < 11) && position != 9) {    //点击0~9按钮
                if (6 > textToStirng.length()) {
                    password.setText(textToStirng + passwordList.get(position).get("name"));
                }
            } else {
                if (position == 11) {      //点击退格键
                    if (textToStirng.length() > 0) {
                        textToStirng = textToStirng.substring(0, textToStirng.length() - 1);
                        password.setText(textToStirng);
                    }
                }
            }

            payPassword = password.getTextToStirng();

            // A request is sent only when this press produced the sixth character. For example,
            // "12345" plus a digit gives a before value of "12345" and an after value of "123456",
            // so it submits. A digit pressed at six characters leaves the text equal to the before
            // value, so nothing is sent again. After a backspace both values hold the shortened
            // text, so nothing is sent either.
            if (6 == payPassword.length() && !payPassword.equals(textToStirng)) {
                //禁止间隔点击
                if (currentTime - lastSubmitTime > 100) {
                    //点击完成收回键盘
                    virtualKeyboardView.startAnimation(exitAnim);
                    virtualKeyboardView.setVisibility(View.GONE);
                    // Submissions closer than 100 ms to the last one are dropped. lastSubmitTime
                    // records the time of the accepted one.
                    lastSubmitTime = currentTime;

                    //请求接口
                    HttpManager.INSTANCE.getService().checkPayPassword(payPassword)
                            .compose(HttpManager.INSTANCE.transformer())
                            .subscribe(new BaseObserver<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    try {
                                        // The checked password and true are passed to the next
                                        // screen, and this one finishes. An exception there is
                                        // printed rather than crashing the callback.
                                        ActivityNavigator.openSetModifyPay1(context, payPassword, true);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(String code, String message) {
                                    // On failure the pad stays hidden with six characters entered.
                                    // The user must tap the field to reopen it and backspace
                                    // before another attempt.
                                    ToastUtils.show(message);
                                }
                            });
                }
            }
        }
    };

    /**
     * This starts at 0, so the first submission always passes the 100 ms gap check.
     */
    private long lastSubmitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd);
        ButterKnife.bind(this);
        initTitleWithBack("修改支付密码");
        // initKeyboard must run after ButterKnife.bind, because it reads the bound password,
        // keyboard and text views.
        initKeyboard();
    }
}
