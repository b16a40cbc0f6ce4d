/*
 * Collects a six-digit payment password confirmation from a custom on-screen keypad and submits it
 * with the original and new passwords passed in by the launching intent. onCreate reads the extras
 * and picks the title. initView then wires the keypad grid, the collapse button and the password
 * field, and it suppresses the system keyboard. Each keypad tap edits the field's text. The tap
 * that brings the text to six digits hides the keypad and sends setPayPassword; on success a
 * loading dialog shows for two seconds before the screen closes.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.VerifyPwdCodeView;
import com.symerex.bayin.common.views.VirtualKeyboardView;
import com.symerex.bayin.common.views.LoadingDialog2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class SetModifyPay2Activity extends BaseActivity {

    /**
     * Key labels from the keypad, indexed by grid position; this stays null until initView fills
     * it.
     */
    private ArrayList<Map<String, String>> keyValueList;
    @BindView(R.id.password)
    VerifyPwdCodeView password;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Time of the last submission rather than the last tap, because it is only updated when a
     * request is sent.
     */
    private long lastClickTime = 0;



    public Animation inAnimation;                                       //进入动画
    public Animation outAnimation;                                      //移出动画
    private String originalPwd;
    private String newPwd;
    private String inputPwd;
    /**
     * Created lazily by showLoading2 and reused after that.
     */
    private LoadingDialog2 loadingDialog4;



    // 键盘点击监听器
    private AdapterView.OnItemClickListener keyClickListener = (parent, view, position, id) -> {
        long currentTime = System.currentTimeMillis();
        String password = SetModifyPay2Activity.this.password.getTextToStirng();
        // Positions 0 to 10 except 9 add a digit and position 11 deletes one character, while
        // position 9 falls into the else branch and changes nothing.
        if (position < 11 && position != 9) {    //点击0~9按钮
            // Digits after the sixth are dropped, so the text never exceeds six characters.
            if (6 > password.length()) {      //判断是否已经输入了六位数字
                SetModifyPay2Activity.this.password.setText(password + keyValueList.get(position).get("name"));
            }
        } else {
            if (position == 11) {      //点击退格键
                if (password.length() > 0) {
                    String temp = password.substring(0, password.length() - 1);
                    SetModifyPay2Activity.this.password.setText(temp);
                }
            }
        }
        inputPwd = SetModifyPay2Activity.this.password.getTextToStirng();

        // Submits only on the tap that completes the sixth digit. With "12345" showing, a digit
        // tap gives "123456", which differs from the pre-tap text and passes. Later taps on a full
        // field leave the text unchanged and fail the equality check. The 100 ms window blocks a
        // second request right after one was sent.
        if (6 == inputPwd.length() && !inputPwd.equals(password) && currentTime - lastClickTime > 100) {
            virtualKeyboardView.startAnimation(outAnimation);
            SetModifyPay2Activity.this.virtualKeyboardView.setVisibility(View.GONE);
            lastClickTime = currentTime;
            Log.e("dev", "密码输入完成");
            // Sends the two values from the intent plus the confirmation typed here; this screen
            // does not itself compare newPwd with inputPwd.
            HttpManager.INSTANCE.getService().setPayPassword(originalPwd,newPwd,inputPwd)
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject bean) {
                            try {
                                showLoading2("设置成功");
                                // Keeps the success dialog up for 2000 ms, then dismisses it and
                                // closes the activity.
                                new Handler().postDelayed(() -> {
                                    dismissLoading3();
                                    finish();
                                }, 2000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            // The keypad stays hidden and all six digits remain in the field. To
                            // retry, the user must tap the field, delete a digit and enter it
                            // again, because a submit needs a tap that changes the text.
                            ToastUtils.show(msg);
                        }
                    });
        }
    };

    private boolean isModify;

    /**
     * The null check is needed because the dialog only exists once showLoading2 has run.
     */
    private void dismissLoading3() {
        if (null != loadingDialog4) {
            loadingDialog4.dismiss();
        }

    }


    private void initAnimations() {
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);

        outAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);

    }


    private void initView() {
        tvText.setText("请再次确认您的支付密码");
        // Must run before any keypad tap, since the click listener reads labels from this list.
        keyValueList = virtualKeyboardView.getValueList();
        password.setArCountry(false);
        initAnimations();
        //设置不调用系统键盘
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

        //点击收起按钮隐藏键盘
        virtualKeyboardView.getLayoutBack().setOnClickListener(v -> {

            virtualKeyboardView.startAnimation(outAnimation);
            virtualKeyboardView.setVisibility(View.GONE);

        });

        virtualKeyboardView.getGridView().setOnItemClickListener(keyClickListener);

        // 输入框点击监听器
        password.setOnClickListener(v -> {
            virtualKeyboardView.setFocusable(true);
            virtualKeyboardView.setFocusableInTouchMode(true);
            // Skips the enter animation when the keypad is already showing, so it does not replay.
            if (virtualKeyboardView.getVisibility() == View.VISIBLE) {
                return;
            }
            virtualKeyboardView.startAnimation(inAnimation);
            virtualKeyboardView.setVisibility(View.VISIBLE);
        });

    }

    private void showLoading2(String msg) {
        if (null == loadingDialog4) {
            loadingDialog4 = new LoadingDialog2(this);
        }
        loadingDialog4.setMessage(msg);
        loadingDialog4.show();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd);
        ButterKnife.bind(this);
        // Missing extras leave these null, and they are sent as they are. isModify defaults to
        // false, which gives the "set" title.
        originalPwd = getIntent().getStringExtra("originalPwd");
        newPwd = getIntent().getStringExtra("newPwd");
        isModify = getIntent().getBooleanExtra("isModify", false);
        if (!isModify) {
            initTitleWithBack("设置支付密码");
        } else {
            initTitleWithBack("修改支付密码");
        }
        // Runs after ButterKnife.bind because initView uses the bound views.
        initView();
    }


}
