/*
 * Checks the storage read permission and, when the user has refused it for good, shows a dialog
 * that opens the app's system settings page.
 */
package com.dream.qrcode_scan_bar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dream.qrcode_scan_bar.R;

public class PermissionUtil {

    public static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * isStorageGranted iterates this array, so any permission added here becomes required as well.
     */
    public static final String[] PERMISSION_STORAGE = new String[]{STORAGE};

    public static boolean isStorageGranted(Activity activity) {
        for (String permission : PERMISSION_STORAGE) {
            // A single permission that is not granted makes the whole check false.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Explains a permanently denied permission and leads to the app's settings screen.
     */
    public static void showDialog(Activity activity) {
        // Cancel only closes the dialog; OK leaves the app for the settings screen.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_permission)
                .setMessage(R.string.dialog_content_permission)
                .setPositiveButton(R.string.OK, (dialog, which) -> Tools.goToAppSettingScreen(activity))
                .setNegativeButton(R.string.CANCEL, null)
                .show();
    }
}
