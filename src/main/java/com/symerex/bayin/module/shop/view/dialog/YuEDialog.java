/*
 * A dialog that takes a six-character payment password from an on-screen keypad and checks it with
 * the server. onCreateView inflates the layout, binds the views and calls initViews, which
 * connects the keypad grid, the keypad's back area and the password field. onStart then stores the
 * dialog window and its attributes; the keypad handlers later change only the gravity, moving the
 * dialog between bottom and center. When the password reaches six characters, the keypad hides and
 * submitPassword sends the password. The result goes to the PayCallback, so setCallback must be
 * called before any submission.
 */
package com.symerex.bayin.module.shop.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.InputView;
import com.symerex.bayin.common.views.VirtualKeyboardView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

public class YuEDialog extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Assigned in onStart and reused by every keypad handler, which changes only gravity before
     * reapplying it. Any handler therefore relies on onStart having already run.
     */
    private WindowManager.LayoutParams layoutParams;
    private Window window;

    /**
     * Both animations are loaded in initViews through initAnimations. pushOutAnimation plays when
     * the keypad hides and pushInAnimation when the password field brings it back.
     */
    public Animation pushOutAnimation;
    public Animation pushInAnimation;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;
    @BindView(R.id.password)
    InputView password;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    private String price;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * A fragment needs a public no-argument constructor so the framework can recreate it. On that
     * path title and price stay null, and initViews leaves the layout's own text in place.
     */
    public YuEDialog() {

    }

    /**
     * title and price are kept only in fields. initViews shows each one only when it is not empty,
     * and prefixes the price with "¥ ".
     */
    @SuppressLint("ValidFragment")
    public YuEDialog(String title, String price) {
        this.title = title;
        this.price = price;
    }

    /**
     * Keypad entries come from virtualKeyboardView in initViews, one map per grid position. The
     * map's "name" value is the text appended when that key is pressed.
     */
    private ArrayList<Map<String, String>> keyValues;
    private String passwordValue;

    // 记录上次点击事件
    private long lastClickTime = 0L;

    /**
     * Grid positions below 11, except 9, append the key's name while the password is shorter than
     * six. Position 11 removes the last character, and position 9 or anything above 11 changes
     * nothing. For example, "123" followed by position 11 becomes "12".
     */
    private AdapterView.OnItemClickListener keyClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                long l) {
            long nowTime = System.currentTimeMillis();
            String passwordString = password.getPasswordString();
            if (i < 11 && i != 9) {
                if (6 > passwordString.length()) {
                    password.setText(passwordString
                            + keyValues.get(i).get("name"));
                }
            } else {
                if (i == 11 && passwordString.length() > 0) {
                    passwordString = passwordString.substring(0,
                            passwordString.length() - 1);
                    password.setText(passwordString);
                }
            }
            passwordValue = password.getPasswordString();
            // The check runs after every key, including a delete. A full password hides the
            // keypad, recenters the dialog and submits.
            if (6 == passwordValue.length()) {
                // lastClickTime is updated only when a submission happens. So if the password is
                // deleted and completed again within 100 ms of the last submission, that second
                // completion is not submitted.
                if (nowTime - lastClickTime > 100) {
                    virtualKeyboardView.startAnimation(pushOutAnimation);
                    virtualKeyboardView.setVisibility(View.GONE);
                    layoutParams.gravity = Gravity.CENTER;
                    window.setAttributes(layoutParams);
                    // 记录本次点击事件时间
                    lastClickTime = nowTime;
                    submitPassword(passwordValue);
                }
            }
        }
    };

    /**
     * Loads the two keypad animations from anim resources, using the host activity as context, so
     * it needs the fragment to be attached.
     */
    private void initAnimations() {
        {
            pushInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
            pushOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_out);
        }
    }

    /**
     * Must run after ButterKnife.bind because it reads the bound views. onCreateView calls it
     * before returning the layout.
     */
    private void initViews() {
        keyValues = virtualKeyboardView.getValueList();
        if (StringUtils.isNotEmpty(price))
            tvPrice.setText("¥ " + price);
        if (StringUtils.isNotEmpty(title))
            tvTitle.setText(title);
        initAnimations();
        // 屏蔽系统软键盘,只使用自定义键盘
        if (Build.VERSION.SDK_INT <= 10) {
            // On API level 10 or lower, clearing the input type keeps the system keyboard away.
            // Later levels hide it for the activity window instead.
            password.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // setShowSoftInputOnFocus(false) is called by reflection. Any exception is only
            // printed, and the dialog still works with the keypad.
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(password, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The back area hides the keypad and recenters the dialog, like a completed password does,
        // but submits nothing.
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.startAnimation(pushOutAnimation);
                virtualKeyboardView.setVisibility(View.GONE);
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        });
        virtualKeyboardView.getGridView().setOnItemClickListener(keyClickListener);
        // Tapping the password field slides the keypad in and moves the dialog to the bottom, but
        // only when the keypad is not already visible.
        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                if (virtualKeyboardView.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    virtualKeyboardView.startAnimation(pushInAnimation);
                    virtualKeyboardView.setVisibility(View.VISIBLE);
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }
            }
        });
    }

    /**
     * Closing through the icon dismisses the dialog without calling either callback method.
     */
    @OnClick({R.id.iv_close})
    public void onClicks() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with the dialog's content view as parent only for layout
        // parameters; it is not attached there. The window is then made transparent, full width
        // and wrap-content height.
        View v = inflater.inflate(R.layout.dialog_yue,
                (ViewGroup) getDialog().getWindow().findViewById(android.R.id.content), false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so the views already exist. The dialog starts anchored
        // at the bottom, full width, with wrap-content height.
        window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); //获取尺寸
        layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Sends the password through HttpManager's checkPayPassword with its shared transformer
     * applied. On success it calls callback.onSuccess and leaves the dialog open. On failure it
     * shows the message as a toast, passes the message to callback.onFailure, and then dismisses.
     */
    private void submitPassword(String value) {
        HttpManager.INSTANCE.getService().checkPayPassword(value)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ToastUtils.show(msg);
                        callback.onFailure(msg);
                        dismiss();
                    }
                });
    }

    /**
     * Set through setCallback and read only in submitPassword's result handlers.
     */
    private PayCallback callback;

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * onSuccess takes no data. onFailure receives the same message that was shown in the toast.
     */
    public interface PayCallback {
        void onSuccess();

        void onFailure(String msg);
    }

}
