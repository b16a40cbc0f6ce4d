/*
 * Opening screen that gates the app on a stored privacy-consent flag. When the flag is empty, it
 * shows PrivacyProtocolDialog with this activity as its listener. Otherwise it opens the main
 * screen and finishes. Agreeing stores the flag and then takes the same path, while declining just
 * finishes. The activity has no layout of its own and only sets window flags and the status-bar
 * color.
 */
package com.symerex.bayin.main.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.main.view.dialog.PrivacyProtocolDialog;

public class SplashActivity extends BaseActivity implements PrivacyProtocolDialog.PrivacyAgreementListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        // A missing key reads as "", so a fresh install counts as not yet agreed.
        if (StringUtils.isEmpty(PrefsHelper.getInstance().getString("isPrivacyDialog", "")))
        {
            // Declining finishes without storing the flag, so the dialog comes back on the next
            // launch.
            // After a restore the dialog comes back by itself and finds this activity as its
            // listener.
            if (savedInstanceState == null) {
                PrivacyProtocolDialog productInformationDialog = new PrivacyProtocolDialog(this);
                // Because the dialog is not cancelable, back presses and outside taps do not
                // dismiss it, and the user must agree or decline.
                productInformationDialog.setCancelable(false);
                productInformationDialog.show(getSupportFragmentManager(), "");
            }
        }else{
            // finish() removes the splash screen, so pressing back from the main screen does not
            // return here.
            ActivityNavigator.openMain(context);
            finish();
        }
    }

    @Override
    public void onAgree() {
        //同意并继续
        PrefsHelper.getInstance().putString("isPrivacyDialog", "1");
        ActivityNavigator.openMain(context);
        finish();
    }

    @Override
    public void onDisagree() {
        //暂不使用
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() now returns the newest intent instead of the one that first started the
        // activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }




}
