/*
 * Holds the permission sets used by camera, gallery and post pages, and checks whether all of a
 * set are granted. It also says whether the platform asks for permissions at run time.
 */
package com.symerex.bayin.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permissions for the camera and the picture store.
 */
public class PermissionChecker {

    /**
     * The full set used when publishing a post.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Taking a photo needs the camera and the right to write the picture.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] GALLERY_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Permissions are asked at run time from Android 6.0 on. */
    public boolean needsPermission() {
        // Build.VERSION_CODES.M is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Does the same as needsPermission.
     */
    public boolean isRuntimePermissionRequired() {
        return needsPermission();
    }

    /**
     * Returns false at the first permission that is not granted, and true for an empty array.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Camera and storage, for publishing a post. */
    public String[] getPermissions() {
        // Returns the same array on every call.
        return PERMISSIONS;
    }

    public String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    public String[] getGalleryPermissions() {
        return GALLERY_PERMISSIONS;
    }
}
