/*
 * Collects a new six-digit pay password on an in-app keypad, with the system keyboard kept hidden.
 * keyClickListener appends or deletes digits in the password view. As soon as six digits are
 * present it opens step two with originalPwd, the new digits and isModify, then finishes this
 * screen. Tapping the password view slides the keypad in, and the keypad's back control hides it.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.VerifyPwdCodeView;
import com.symerex.bayin.common.views.VirtualKeyboardView;

import java.util.ArrayList;
import java.util.Map;

/**
 * First step of setting or changing the pay password: six new digits on the keypad (same keys as
 * ModifyPayPwdActivity), then step two confirms them. "originalPwd" is the verified current
 * password ("" when none is set); "isModify" only picks the title.
 */
public class SetModifyPay1Activity extends BaseActivity {
    @BindView(R.id.password)
    VerifyPwdCodeView password;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Filled from the keypad in onCreate; the listener reads each key's digit from the "name"
     * entry at the tapped position.
     */
    private ArrayList<Map<String, String>> keyValueList;
    private String originalPwd;
    private boolean isModify;
    private Animation inAnimation;
    private Animation outAnimation;

    /**
     * A full field ignores further digits, and delete on an empty field does nothing. For example,
     * with "12345" entered, one more digit makes six and opens step two within the same tap.
     */
    private AdapterView.OnItemClickListener keyClickListener = (parent, view, position, id) -> {
        String text = password.getTextToStirng();
        // 0-8 and 10 are digits, 11 deletes, 9 does nothing.
        if (position < 11 && position != 9) {
            if (text.length() < 6) {
                password.setText(text + keyValueList.get(position).get("name"));
            }
        } else if (position == 11 && text.length() > 0) {
            password.setText(text.substring(0, text.length() - 1));
        }
        // Read again after the edit so the length check sees the new value. Finishing here means
        // step one is not left on the back stack behind step two.
        String newPwd = password.getTextToStirng();
        if (newPwd.length() == 6) {
            ActivityNavigator.openSetModifyPay2(context, originalPwd, newPwd, isModify);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd);
        ButterKnife.bind(this);
        // Null if the extra is absent; passed to step two unchanged.
        originalPwd = getIntent().getStringExtra("originalPwd");
        isModify = getIntent().getBooleanExtra("isModify", false);
        initTitleWithBack(isModify ? "修改支付密码" : "设置支付密码");
        tvText.setText("请设置6位数字支付密码");
        keyValueList = virtualKeyboardView.getValueList();
        password.setArCountry(false);
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
        // 不弹出系统键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Together with the window's hidden soft-input mode, this stops focus on the password view
        // from opening the system keyboard, so digits come only from the keypad.
        password.setShowSoftInputOnFocus(false);
        // Hides the keypad with the out animation; the password view's click listener can bring it
        // back.
        virtualKeyboardView.getLayoutBack().setOnClickListener(v -> {
            virtualKeyboardView.startAnimation(outAnimation);
            virtualKeyboardView.setVisibility(View.GONE);
        });
        virtualKeyboardView.getGridView().setOnItemClickListener(keyClickListener);
        password.setOnClickListener(v -> {
            // Returning early avoids replaying the slide-in animation when the keypad is already
            // showing.
            if (virtualKeyboardView.getVisibility() == View.VISIBLE) {
                return;
            }
            virtualKeyboardView.startAnimation(inAnimation);
            virtualKeyboardView.setVisibility(View.VISIBLE);
        });
    }
}
