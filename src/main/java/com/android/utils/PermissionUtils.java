package com.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {

    private static PermissionUtils instance;
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionUtils() {

    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * True when storage may be read and written; otherwise asks for it (through the fragment when
     * one is given, so its onRequestPermissionsResult gets requestCode) and returns false.
     */
    public boolean checkStoragePermission(Activity activity, Fragment fragment, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (fragment != null) {
            fragment.requestPermissions(STORAGE_PERMISSIONS, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, requestCode);
        }
        return false;
    }
}
