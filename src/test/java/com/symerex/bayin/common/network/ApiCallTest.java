/*
 * Sends real calls through HttpManager's service and transformer to the backend replacement and
 * checks how BaseObserver sorts the answers. A success code hands on the decoded data, and any
 * other code hands on that code with the server's message. A thrown error becomes id -100, with a
 * message that depends on whether a network is active.
 */
package com.symerex.bayin.common.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.symerex.bayin.App;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ApiCallTest {

    /** Records what BaseObserver hands on. */
    static class Recorder<T> extends BaseObserver<T> {
        T data;
        /**
         * One list holds both outcomes, so a test can wait for it to be non-empty whatever the
         * result: it gets "ok" on success, or the error id followed by its message.
         */
        final List<String> failure = new ArrayList<>();

        @Override
        public void onSuccess(T data) {
            this.data = data;
            failure.add("ok");
        }

        @Override
        public void onFailure(String errorId, String message) {
            failure.add(errorId);
            failure.add(message);
        }
    }

    private static <T> Recorder<T> call(io.reactivex.Observable<com.symerex.bayin.common.model.BaseModel<T>> call) {
        Recorder<T> r = new Recorder<>();
        call.compose(HttpManager.INSTANCE.transformer()).subscribe(r);
        // Answers arrive on the main looper, so this idles the looper until the recorder has
        // something, giving up with an AssertionError after 15 seconds.
        Waits.until(() -> !r.failure.isEmpty());
        return r;
    }

    @Test
    public void successCodeDecodesData() {
        Recorder<UserModel> r = call(HttpManager.INSTANCE.getService().sendVerificationCode("1", "13900000001"));
        assertEquals("ok", r.failure.get(0));
        assertEquals("13900000001", r.data.telephone);
        assertNotNull(r.data.verification_key);
    }

    @Test
    public void tokenHeaderCarriesTheSignedInUser() {
        // With no stored token the server answers 401; once TestLogin stores a token, the same
        // call returns the signed-in user.
        assertEquals("401", call(HttpManager.INSTANCE.getService().getUserInfo()).failure.get(0));
        TestLogin.login("13900000003");
        assertEquals("13900000003", call(HttpManager.INSTANCE.getService().getUserInfo()).data.telephone);
    }

    @Test
    public void errorSaysNetworkOrServer() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        Recorder<Object> r = new Recorder<>();
        r.onError(new java.io.IOException());
        // The first error, raised while the default network is active, gives the server message.
        // The second, raised with no active network, gives the network message. Both carry id
        // -100.
        shadowOf(cm).setActiveNetworkInfo(null);
        r.onError(new java.io.IOException());
        assertEquals(java.util.Arrays.asList("-100", "服务器异常", "-100", "网络异常"), r.failure);
    }

    @Test
    public void otherCodeGoesToFailureWithServerMessage() {
        Recorder<UserModel> r = call(HttpManager.INSTANCE.getService().authorizeMobile("13900000002", "000000", "k", "", "1"));
        assertEquals("400", r.failure.get(0));
        assertEquals("验证码错误", r.failure.get(1));
    }
}
