// Stand-in for Tencent Bugly crash reports (a remote service: the served SDK calls its own host at start): reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
