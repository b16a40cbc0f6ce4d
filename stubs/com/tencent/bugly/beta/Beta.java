// Stand-in for Tencent Bugly's upgrade check (a remote service): no newer version is ever found.
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade() {
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
