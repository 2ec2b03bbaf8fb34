/*
 * Hosts three tab screens behind a bottom navigation bar and swaps one fragment into frame_layout
 * for each tab picked. On a fresh start it shows the scan tab and adds one to the stored launch
 * counter. It then starts the store update check and prepares the review flow. A back press first
 * gives the review prompt a chance, and onDestroy stops the update listener.
 */
package com.dream.qrcode_scan_bar.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.advertise.AdNetworkHelper;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.fragment.FragmentCreate;
import com.dream.qrcode_scan_bar.fragment.FragmentHistory;
import com.dream.qrcode_scan_bar.fragment.FragmentScan;
import com.dream.qrcode_scan_bar.utils.Tools;
import com.dream.qrcode_scan_bar.utils.UpdateAndReview;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Hosts the Scan, Create and History screens behind the bottom navigation.
 */
public class ActivityMain extends AppCompatActivity {

    /**
     * Set in onCreate, so showInterstitialAd must not run before onCreate has.
     */
    private AdNetworkHelper adNetworkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adNetworkHelper = new AdNetworkHelper(this);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // Each branch returns true so the bar marks the item as selected; an id outside the three
        // still returns true but swaps nothing.
        navigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_scan) {
                showFragment(FragmentScan.instance());
            } else if (id == R.id.nav_create) {
                showFragment(FragmentCreate.instance());
            } else if (id == R.id.nav_history) {
                showFragment(FragmentHistory.instance());
            }
            return true;
        });
        // Runs only on a first creation: after a rotation or restore the fragment manager brings
        // back the shown fragment itself, and the launch is not counted twice.
        if (savedInstanceState == null) {
            showFragment(FragmentScan.instance());
            // Read, add one, write back; a stored 2 becomes 3.
            ThisApp.pref().setAppLaunchCounter(ThisApp.pref().getAppLaunchCounter() + 1);
        }

        UpdateAndReview.checkGooglePlayUpdate(this);
        UpdateAndReview.prepareInAppReview(this);
        Tools.RTLMode(getWindow());
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment sits in frame_layout before adding the new one, so one
        // tab screen is attached at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }

    public void showInterstitialAd() {
        adNetworkHelper.showInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // The first back press may open the review prompt instead of leaving.
        if (!UpdateAndReview.showInAppReview(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so the update listener is not left registered after this
        // activity goes.
        UpdateAndReview.checkGooglePlayUpdateStopListener();
        super.onDestroy();
    }
}
