/*
 * Reuses VerifyPwdCodeView's cells and dots unchanged and adds only getPasswordString, which
 * returns the typed text, or "" when there is none.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 弹窗里的6位支付密码输入框（与VerifyPwdCodeView同样的格子和圆点）
 */
public class InputView extends VerifyPwdCodeView {

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPasswordString() {
        return getTextToStirng();
    }
}
