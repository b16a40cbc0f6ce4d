/*
 * Edits the user's nickname. onCreate limits the field to 15 characters and fills in the current
 * nickname with the cursor at the end. The save button rejects an empty or unchanged name and
 * otherwise calls updateName. On success the name from the response is written to the in-memory
 * user and to preferences, a ModifyInfoEvent is posted, and the activity closes.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.ModifyInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class startUserUpdateActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;

    /**
     * The clear icon empties the name field so a new name can be typed from scratch.
     */
    @OnClick({R.id.iv_log_close})
    public void onclicklistener() {
        etName.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_user_update);
        ButterKnife.bind(this);

        // LengthFilter cuts input longer than 15 characters, whether it is typed, pasted or set by
        // setText.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etName.setText(UserSession.getInstance().getNickname());
        etName.setSelection(etName.getText().length());

        initTitleWithMenuColor("用户名", "保存", getResources().getColor(R.color.c_3ad29f),view -> {
            String name = etName.getText().toString();
            if (StringUtils.isEmpty(name)) {
                ToastUtils.show("请输入用户名");
                return;
            }
            // The comparison is exact, so a name that differs only in spaces or case counts as
            // new.
            if (name.equals(UserSession.getInstance().getNickname())) {
                ToastUtils.show("请输入新用户名");
                return;
            }
            updateName(name);
        });
    }

    private void updateName(String name) {
        HttpManager.INSTANCE.getService().updateNickname(UserSession.getInstance().getStoredToken(), name)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        // Uses the nickname returned by the server, not the typed one, so the
                        // session, preferences and event listeners all get the stored value.
                        UserSession.getInstance().getUser().nickname = userModel.nickname;
                        PrefsHelper.getInstance().putString(AppConstants.userNameKey, userModel.nickname);
                        EventBus.getDefault().post(new ModifyInfoEvent());
                        ToastUtils.show("修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
