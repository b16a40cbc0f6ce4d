// Stand-in for Aliyun Sophix hot patch (not served): a plain Application; no patch is ever loaded.
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
