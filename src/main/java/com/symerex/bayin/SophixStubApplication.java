/*
 * Serves as the application entry that runs before App. When the base context is attached, it
 * enables multidex and configures the patch manager with the app version and secrets. The nested
 * stub names App as the real application to hand over to.
 */
package com.symerex.bayin;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private void initSophix() {
        String appVersion = "0.0.0";
        try {
            // If the package lookup throws, the exception is swallowed and the version stays
            // "0.0.0".
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        final String appId = "YOUR_SOPHIX_APP_ID";
        final String appSecret = "YOUR_SOPHIX_APP_SECRET";
        final String rsaSecret = "YOUR_SOPHIX_RSA_SECRET";
        // The version, secrets and debug and logging flags are set on the manager before
        // initialize() is called at the end of the chain.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(appId, appSecret, rsaSecret)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        String msg = "sophix load !" + code;
                    }
                }).initialize();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before initSophix, so classes held in secondary dex files are available while the
        // patch manager is set up.
        MultiDex.install(this);
        initSophix();
    }

    @Keep
    @SophixEntry(App.class)
    static class RealApplicationStub {

    }
}
