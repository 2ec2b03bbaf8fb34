/*
 * Wraps one private SharedPreferences file with a typed getter and setter per setting. Keys with a
 * suffix, the permission string or the product id, keep one entry per value. Setters write with
 * apply, which updates the in-memory copy at once and saves to disk in the background.
 */
package com.dream.qrcode_scan_bar.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        prefs = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
    }

    public boolean getNeverAskAgain(String permission) {
        // The key is the prefix joined to the permission string; an unseen permission reads false.
        return prefs.getBoolean("NEVER_ASK_AGAIN_" + permission, false);
    }

    public void setNeverAskAgain(String permission, boolean value) {
        prefs.edit().putBoolean("NEVER_ASK_AGAIN_" + permission, value).apply();
    }

    public String getCodeFormat() {
        // Null until a format has been stored.
        return prefs.getString("CODE_FORMAT", null);
    }

    public void setCodeFormat(String name) {
        prefs.edit().putString("CODE_FORMAT", name).apply();
    }

    public boolean isPurchased(String productId) {
        return prefs.getBoolean("PURCHASED_" + productId, false);
    }

    public void setPurchased(String productId, boolean value) {
        prefs.edit().putBoolean("PURCHASED_" + productId, value).apply();
    }

    public String getLastDate() {
        // Empty string until a date has been stored.
        return prefs.getString("LAST_DATE", "");
    }

    public void setLastDate(String date) {
        prefs.edit().putString("LAST_DATE", date).apply();
    }

    public int getFeatureUseLimit() {
        // Zero until set.
        return prefs.getInt("FEATURE_USE_LIMIT", 0);
    }

    public void setFeatureUseLimit(int value) {
        prefs.edit().putInt("FEATURE_USE_LIMIT", value).apply();
    }

    public int getAppLaunchCounter() {
        return prefs.getInt("APP_LAUNCH_COUNTER", 0);
    }

    public void setAppLaunchCounter(int value) {
        prefs.edit().putInt("APP_LAUNCH_COUNTER", value).apply();
    }
}
