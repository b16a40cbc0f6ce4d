package com.symerex.bayin.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the place in a map app installed on the phone (geo: link).
 */
public class MapNavigator {

    public static void openMap(Context context, String address, String latitude, String longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(StringUtils.nullToEmpty(address)));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("请先安装地图应用");
        }
    }
}
