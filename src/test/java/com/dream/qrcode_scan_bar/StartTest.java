/*
 * Checks start-up: after two seconds of looper time the splash starts ActivityMain and finishes
 * itself. That Intent is used to build ActivityMain, and each bottom-navigation tab then puts its
 * fragment into frame_layout. currentScreen idles the looper first, so a fragment transaction
 * queued by a tab change has run before frame_layout is read.
 */
package com.dream.qrcode_scan_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.activity.ActivitySplash;
import com.dream.qrcode_scan_bar.fragment.FragmentCreate;
import com.dream.qrcode_scan_bar.fragment.FragmentHistory;
import com.dream.qrcode_scan_bar.fragment.FragmentScan;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToMainWhoseTabsShowTheirScreens() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Two seconds of looper time must cover the splash screen's posted hand-off to
        // ActivityMain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // With no tab selected yet, the scan screen is the one shown at start.
        assertTrue(currentScreen(main) instanceof FragmentScan);
        navigation.setSelectedItemId(R.id.nav_create);
        assertTrue(currentScreen(main) instanceof FragmentCreate);
        navigation.setSelectedItemId(R.id.nav_history);
        assertTrue(currentScreen(main) instanceof FragmentHistory);
        // Returning to the first tab must show the scan screen again, not keep the history screen.
        navigation.setSelectedItemId(R.id.nav_scan);
        assertTrue(currentScreen(main) instanceof FragmentScan);
    }

    private static Object currentScreen(ActivityMain main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }
}
