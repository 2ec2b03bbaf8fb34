/*
 * Application class that builds the preferences wrapper and the Room database once, at process
 * start. Both are reached through static accessors that read instance, so those accessors only
 * work after onCreate has run.
 */
package com.dream.qrcode_scan_bar.data;

import android.app.Application;

import androidx.room.Room;

import com.dream.qrcode_scan_bar.room.AppDatabase;
import com.dream.qrcode_scan_bar.room.DAO;

public class ThisApp extends Application {

    private static ThisApp instance;
    private SharedPref sharedPref;
    private AppDatabase database;

    public static ThisApp get() {
        return instance;
    }

    public static SharedPref pref() {
        return instance.sharedPref;
    }

    public static DAO dao() {
        // Asks the built database for its DAO on every call.
        return instance.database.dao();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPref = new SharedPref(this);
        // Callers query on the main thread.
        database = Room.databaseBuilder(this, AppDatabase.class, "qrcode_scan_bar.db")
                .allowMainThreadQueries().build();
    }
}
