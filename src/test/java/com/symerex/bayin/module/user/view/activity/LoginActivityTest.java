/*
 * Drives the SMS login screen against the test server. Codes that were sent are read through
 * TestLogin.smsCode, and the activity's private smsToken is read through reflection. withCode
 * types a phone, taps send, and waits until smsToken is set, which the tests take as proof that a
 * code was requested. The tests cover a full sign-in, each check that refuses a login, which
 * numbers get a code, the privacy tick and the agreement links, and the refused WeChat path
 * together with the clear and close buttons.
 */
package com.symerex.bayin.module.user.view.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.module.index.view.activity.WebUrlTitleActivity;
import com.symerex.bayin.module.user.model.WeiXEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 登录: SMS code, phone login, the privacy tick and agreements, WeChat, clear and close. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    private static String smsCode(String phone) {
        // TestLogin.smsCode gives null until a code exists for the phone, so it is polled first.
        Waits.until(() -> TestLogin.smsCode(phone) != null);
        return TestLogin.smsCode(phone);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so an inherited field throws
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static LoginActivity withCode(String phone) throws Exception {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_login_phone, phone);
        tap(a, R.id.tv_send_code);
        // A lambda passed to Waits.until cannot throw checked exceptions, so a reflection failure
        // is rethrown as an AssertionError.
        Waits.until(() -> {
            try {
                return field(a, "smsToken") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return a;
    }

    @Test
    public void aPhoneSignsInWithItsSmsCode() throws Exception {
        LoginActivity a = withCode("13700001001");
        // The field shows the 11 digits in groups of 3, 4 and 4.
        assertEquals("137 0000 1001", text(a, R.id.et_login_phone));
        assertFalse("the send button counts down", a.findViewById(R.id.tv_send_code).isEnabled());
        type(a, R.id.et_login_code, smsCode("13700001001"));
        tap(a, R.id.iv_yinsi);
        tap(a, R.id.tv_login);
        Waits.until(a::isFinishing);
        assertFalse(UserSession.getInstance().getStoredToken().isEmpty());
        // The expected nickname ends with the phone's last four digits.
        assertEquals("用户1001", UserSession.getInstance().getNickname());
    }

    @Test
    public void loginNeedsACodeRequestTheTickAndTheRightCode() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // Ten digits, one short of a phone number.
        type(a, R.id.et_login_phone, "1370000100");
        tap(a, R.id.tv_send_code);
        // 500 ms of looper time passes, so a countdown would have disabled the button by the time
        // it is checked.
        later(500);
        assertTrue("fewer than 11 digits send nothing", a.findViewById(R.id.tv_send_code).isEnabled());
        type(a, R.id.et_login_phone, "13700001002");
        type(a, R.id.et_login_code, "123456");
        // A typed code with no code request behind it is refused with 请获取验证码.
        tap(a, R.id.tv_login);
        waitToast("请获取验证码");

        a = withCode("13700001002");
        String code = smsCode("13700001002");
        // The typed code is sure to differ from the one sent: 111111 if the sent code was 000000,
        // and 000000 otherwise.
        type(a, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        tap(a, R.id.tv_login);
        // The tick is checked before the code. The wrong code is first refused for the missing
        // tick, and 验证码错误 appears only after the tick is set.
        waitToast("请勾选确认隐私协议");
        tap(a, R.id.iv_yinsi);
        tap(a, R.id.tv_login);
        waitToast("验证码错误");
        assertFalse(a.isFinishing());
        assertTrue(UserSession.getInstance().getStoredToken().isEmpty());
    }

    @Test
    public void aCodeGoesOnlyToElevenDigitsStartingWithOne() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_login_phone, "23700001001");
        tap(a, R.id.tv_send_code);
        // A number starting with 2 leaves the send button enabled and gives a toast instead of a
        // countdown.
        assertTrue("a number not starting with 1 sends nothing", a.findViewById(R.id.tv_send_code).isEnabled());
        waitToast("请输入正确的手机号");
        later(500);
        // Even after 500 ms of looper time there is no smsToken, so no request was made.
        assertNull(field(a, "smsToken"));

        // 19900001001 has 11 digits and starts with 1, so it gets a code.
        withCode("19900001001");
        assertNotNull(smsCode("19900001001"));
    }

    @Test
    public void theTickTogglesAndTheAgreementsOpen() {
        LoginActivity a = start(LoginActivity.class);
        ImageView tick = a.findViewById(R.id.iv_yinsi);
        tap(tick);
        // Each tap switches the tick's drawable between ic_popup_check_sel and ic_popup_check_nor.
        assertEquals(R.mipmap.ic_popup_check_sel, shadowOf(tick.getDrawable()).getCreatedFromResId());
        tap(tick);
        assertEquals(R.mipmap.ic_popup_check_nor, shadowOf(tick.getDrawable()).getCreatedFromResId());

        // Each agreement tap comes right after noFastClick, so the tap is not swallowed.
        noFastClick();
        tap(a, R.id.tv_protecl);
        Intent privacy = started(a);
        assertEquals(WebUrlTitleActivity.class.getName() + "|隐私协议", privacy.getComponent().getClassName() + "|" + privacy.getStringExtra("title"));
        noFastClick();
        tap(a, R.id.tv_yonghu);
        assertEquals("用户协议", started(a).getStringExtra("title"));
    }

    @Test
    public void weChatSignInIsRefusedAndTheFieldClearsAndTheScreenCloses() {
        LoginActivity a = start(LoginActivity.class);
        tap(a, R.id.ll_login_weixin);
        // The WeiXEvent that a WeChat reply would bring is posted straight on EventBus.
        EventBus.getDefault().post(new WeiXEvent("wx-code"));
        waitToast("微信登录暂不可用，请使用手机号登录");
        assertTrue(UserSession.getInstance().getStoredToken().isEmpty());

        type(a, R.id.et_login_phone, "13700001003");
        // iv_log_close empties the phone field, and iv_close finishes the screen.
        tap(a, R.id.iv_log_close);
        assertEquals("", text(a, R.id.et_login_phone));
        tap(a, R.id.iv_close);
        assertTrue(a.isFinishing());
    }
}
