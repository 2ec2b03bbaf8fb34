/*
 * Launcher screen that shows its layout for 1000 ms, then starts the main activity and finishes
 * itself so back does not return here. restart reopens it as the only activity of a new task.
 */
package com.dream.qrcode_scan_bar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dream.qrcode_scan_bar.R;

/**
 * Launcher: shows the logo briefly, then opens the main screen.
 */
public class ActivitySplash extends AppCompatActivity {

    public static void restart(Activity activity) {
        Intent intent = new Intent(activity, ActivitySplash.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so the app begins again at
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The main looper runs the delayed start on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }, 1000);
    }
}
