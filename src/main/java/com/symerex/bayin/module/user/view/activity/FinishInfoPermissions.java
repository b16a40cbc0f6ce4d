/*
 * Gates gallery access in FinishInfoActivity behind both external-storage permissions.
 * requestPermissions opens the gallery at once if both are held; otherwise it asks the system with
 * request code 0. The activity must pass its permission result to onPermissionResult, which opens
 * the gallery on grant and otherwise shows one of two denial messages.
 */
package com.symerex.bayin.module.user.view.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FinishInfoPermissions {
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestPermissions(FinishInfoActivity activity)
    {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openGallery();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }
    }

    static void onPermissionResult(FinishInfoActivity activity, int requestCode, int[] grantResults)
    {
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openGallery();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                activity.showPermissionNeverAskAgain();
            } else {
                activity.showPermissionDenied();
            }
        }
    }
}
