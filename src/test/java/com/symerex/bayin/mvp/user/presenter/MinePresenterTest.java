/*
 * Checks MinePresenter. For a signed-in user it loads the profile, saves it to UserSession and
 * shows it. When the stored token is refused, it logs the user out and clears the stored token.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class MinePresenterTest {

    UserModel shown;
    boolean loggedOut;

    final MinePresenter presenter = new MinePresenter(new MinePresenter.MineView() {
        public void showUserInfo(UserModel model) {
            shown = model;
        }

        public void onUserLoggedOut() {
            loggedOut = true;
        }
    });

    @Test
    public void userInfoIsSavedAndShownWithCounts() {
        TestLogin.login("13800138000");
        presenter.loadUserInfo();
        Waits.until(() -> shown != null);
        assertEquals("陶笛小雅", UserSession.getInstance().getNickname());
        // Only the shape of the counts is checked. questionnum must be a positive integer with no
        // leading zero, while couoponnum may be any digit string. For example, "12" and "0" both
        // pass for couoponnum, but "0" fails for questionnum.
        assertTrue(shown.questionnum.matches("[1-9]\\d*") && shown.couoponnum.matches("\\d+"));
    }

    @Test
    public void refusedTokenLogsOut() {
        // Instead of signing in, stores a token the server does not accept under the session key.
        PrefsHelper.getInstance().putString(AppConstants.sessionIdKey, "expired");
        presenter.loadUserInfo();
        Waits.until(() -> loggedOut);
        // A cleared token reads back as the empty string.
        assertEquals("", UserSession.getInstance().getStoredToken());
    }
}
