/*
 * Checks LoginPresenter's SMS flow: sending a code yields a token, and logging in with that token
 * and the code signs the user in. The view stores data in fields and logs other callbacks by name
 * in calls. The second test sorts that list because the two requests it starts together may finish
 * in either order.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(AppTestRunner.class)
public class LoginPresenterTest {

    String smsToken;
    UserModel user;
    /**
     * Holds only the names of callbacks that carry no data; the second test compares this list
     * after sorting it.
     */
    final List<String> calls = new ArrayList<>();

    final LoginPresenter presenter = new LoginPresenter(new LoginPresenter.LoginView() {
        public void onSmsTokenReceived(String token) {
            smsToken = token;
        }

        public void resetCountDown() {
            calls.add("reset");
        }

        public void onRequestFinished() {
            calls.add("finished");
        }

        public void onLoginSuccess(UserModel data) {
            user = data;
        }

        public void onThirdLoginResult(JSONObject result) {
            calls.add("wechat");
        }

        // Does nothing, so the tests read toast text through ShadowToast.
        public void onToast(String message) {
        }
    });

    @Test
    public void codeThenLoginSignsIn() {
        presenter.sendVerifyCode("13900000021");
        Waits.until(() -> smsToken != null);
        // The token comes from the earlier callback, so this call must follow the wait above.
        presenter.login("13900000021", TestLogin.smsCode("13900000021"), smsToken);
        Waits.until(() -> user != null);
        assertEquals("13900000021", user.telephone);
        assertNotNull(user.token);
    }

    @Test
    public void wrongCodeAndWeChatAreRefused() {
        presenter.login("13900000022", "000000", "k");
        // Waits on onRequestFinished so the toast check below runs after the refused login has
        // returned.
        Waits.until(() -> calls.contains("finished"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        presenter.sendVerifyCode("123");
        presenter.loginWithWeChat("code");
        // calls already holds one "finished" here. The two new requests must add exactly one
        // "reset" and one more "finished", and must not add "wechat". Sorting makes the comparison
        // independent of which request finishes first.
        Waits.until(() -> calls.size() == 3);
        Collections.sort(calls);
        assertEquals("[finished, finished, reset]", calls.toString());
    }
}
