package com.symerex.bayin;

import com.symerex.bayin.common.model.BaseModel;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;

import server.BackendServer;

/** Signs a phone in through the backend replacement as the app does, and stores the token. */
public class TestLogin {

    public static UserModel login(String phone) {
        ApiService api = HttpManager.INSTANCE.getService();
        api.sendVerificationCode("1", phone).blockingFirst();
        BaseModel<UserModel> answer = api.authorizeMobile(phone, smsCode(phone), "", "", "1").blockingFirst();
        PrefsHelper.getInstance().putString(AppConstants.sessionIdKey, answer.data.token);
        return answer.data;
    }

    /** The code the SMS gateway stand-in last printed for PHONE; null before it printed one. */
    public static String smsCode(String phone) {
        String code = null;
        for (String line : BackendServer.console()) {
            if (line.startsWith("SMS to " + phone + ": ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }
}
