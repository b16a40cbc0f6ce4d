/*
 * Sets up the process-wide application object. On creation it starts the local database, debugging
 * bridge, share configuration, network services, logger, crash reporting, error reporting and
 * patch query, then records the screen height. The static instance and screenHeight let other code
 * reach the application and the display size without a Context. Text size is pinned by overriding
 * getResources. A video caching proxy is built on the first getProxy call and then kept in a field
 * for reuse.
 */
package com.symerex.bayin;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.stetho.Stetho;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ActivityStack;
import com.symerex.bayin.common.utils.CrashHandler;

import org.litepal.LitePal;

import ren.yale.android.retrofitcachelibrx2.RetrofitCache;

public class App extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null until that line has run.
     */
    private static App instance;
    public static int screenHeight;

    public static App getInstance() {
        return instance;
    }

    @SuppressLint("MissingPermission")
    private void initCrashReporting() {
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Report the crash, close all activities and exit
        CrashHandler.setCrashListener(e -> {
            e.printStackTrace();
            MobclickAgent.reportError(getInstance(), e);
            MobclickAgent.onKillProcess(getInstance());
            ActivityStack.getInstance().finishAll();
            System.exit(-1);
        });
    }

    private void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority and tag means each Logger call that goes
                // through this adapter prints nothing.
                return false;
            }
        });
    }

    private void initServices() {
        HttpManager.INSTANCE.init(this);
        RetrofitCache.getInstance().init(this);
    }

    private HttpProxyCacheServer proxy;

    private HttpProxyCacheServer createProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Any scale other than 1, such as 1.3 from the system font setting, is reset to 1 and
        // written back into the resources. Text sized in sp then renders as it would at the
        // default scale.
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        Stetho.initializeWithDefaults(this);
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        instance = this;
        initServices();
        initLogger();
        initCrashReporting();
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

        SophixManager.getInstance().queryAndLoadNewPatch();

        // 判断分辨率
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Pixel height of the display as reported by these metrics, kept in the static field for
        // other classes to read.
        screenHeight = dm.heightPixels;
        initHook();
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        // The proxy is created on the first call and reused after that. The context's application
        // is cast to App, so it must belong to this application.
        return proxy == null ? (app.proxy = app.createProxy()) : proxy;

    }

    private void initHook() {
    }
}
