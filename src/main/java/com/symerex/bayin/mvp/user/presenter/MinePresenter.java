/*
 * Fetches the signed-in user's info, stores it in UserSession and then shows it. On a failure with
 * code "401" the session user is cleared and the view is told the user has logged out; any other
 * failure only toasts the message.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;

/**
 * User info for the profile tab. The user is saved to UserSession before showUserInfo, which reads
 * nickname and avatar from there. A refused token ("401") clears the session.
 */
public class MinePresenter {

    public interface MineView {
        void showUserInfo(UserModel model);

        void onUserLoggedOut();
    }

    private final MineView view;

    public MinePresenter(MineView view) {
        this.view = view;
    }

    public void loadUserInfo() {
        HttpManager.INSTANCE.getService()
                .getUserInfo()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        UserSession.getInstance().saveUser(data);
                        view.showUserInfo(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The code is compared as a string, so only exactly "401" logs out, and no
                        // toast is shown in that case; for example, "500" just toasts the message.
                        if ("401".equals(code)) {
                            UserSession.getInstance().clearUser();
                            view.onUserLoggedOut();
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }
}
