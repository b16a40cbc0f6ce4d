/*
 * Settings screen that shows the cache size, the app version and a button that switches between
 * login and logout depending on whether a session token is stored. A background AsyncTask computes
 * the cache size and writes it to the label when done, and clearing the cache reruns that task.
 * Logging out clears the session, removes the WeChat authorization, posts LoginMsgEvent and closes
 * the screen. Any LoginMsgEvent delivered to loginMsg redraws the button.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.utils.AppUtils;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.module.user.model.LoginMsgEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_setting_logout)
    TextView tv_setting_logout;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Holds only the most recently started size task, and onDestroy cancels that one.
     */
    AsyncTask cacheTask;


    /**
     * Every callback is empty, so the outcome of the WeChat deauthorization at logout is ignored.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @param platform 平台名称
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        /**
         * @param platform 平台名称
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };


    /**
     * Each call starts a new task and replaces cacheTask. The size is read in doInBackground off
     * the main thread and set on the label in onPostExecute on the main thread.
     */
    private void loadCacheSize() {
        cacheTask = new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                tvCache.setText((String) o);
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                String cacheSize;
                try {
                    cacheSize = CacheUtils.getCacheSize();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure reading the size shows this fixed value instead of leaving the
                    // label blank.
                    cacheSize = "0.00M";
                }
                return cacheSize;
            }
        };
        cacheTask.execute();
    }

    private void updateLogoutButton() {
        // An empty stored token means signed out, so the button offers login; any other token gets
        // the logout style and text.
        if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
            tv_setting_logout.setBackground(getResources().getDrawable(R.drawable.gradient_setting_login));
            tv_setting_logout.setText("立即登录");
        } else {
            tv_setting_logout.setBackground(getResources().getDrawable(R.drawable.elipse_setting_login));
            tv_setting_logout.setText("退出登录");
        }
    }

    /**
     * Runs on the main thread because it changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginMsg(LoginMsgEvent eventBus) {
        updateLogoutButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);
        initTitleWithBack(getString(R.string.setting));
        tvUpdate.setText("V" + AppUtils.getVersionName(this));
        loadCacheSize();
        // cacheTask is assigned here on every creation, which the cancel in onDestroy relies on.
        updateLogoutButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true lets a running size calculation be interrupted. A cancelled task does not
        // reach onPostExecute, so it will not write to the label afterwards.
        cacheTask.cancel(true);
    }

    @OnClick({R.id.ll_cache, R.id.ll_update, R.id.ll_about, R.id.tv_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cache:
                // The toast appears at once, before the recomputed size reaches the label.
                CacheUtils.clearCache();
                loadCacheSize();
                ToastUtils.show("清除成功");
                break;
            case R.id.ll_update:
                // The upgrade check is skipped silently when no network is reported.
                if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO) {
                    Beta.checkUpgrade();
                }
                break;
            case R.id.ll_about:
                ActivityNavigator.openAboutUs(context);
                break;
            case R.id.tv_setting_logout:
                // Uses the same token test as updateLogoutButton, so the action matches the label
                // shown.
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(this);
                } else {
                    new AlertDialog.Builder(context).setTitle("提示").setMessage("确定退出登录?").setPositiveButton("确定", (dialog, which) -> {
                        // The session is cleared before the event is posted, so subscribers that
                        // read the token see the signed-out state.
                        UserSession.getInstance().clearUser();
                        UMShareAPI.get(context).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                        EventBus.getDefault().post(new LoginMsgEvent());
                        finish();
                    }).setNegativeButton(getResources().getString(R.string.string_cancel), null).show();
                }
                break;
            default:
                break;
        }
    }

}
