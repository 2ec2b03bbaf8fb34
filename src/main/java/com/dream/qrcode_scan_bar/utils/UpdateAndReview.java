/*
 * Drives Google Play's flexible in-app update and in-app review flows through static helpers that
 * share state in static fields. checkGooglePlayUpdate creates the update manager, registers a
 * listener that offers an install snackbar once the download finishes, and starts the update when
 * Play reports a flexible one. checkGooglePlayUpdateStopListener later unregisters that listener.
 * prepareInAppReview must have completed before showInAppReview can show anything, since showing
 * needs the stored ReviewInfo, and a launch counter kept in preferences gates how often it
 * appears.
 */
package com.dream.qrcode_scan_bar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class UpdateAndReview {
    private static AppUpdateManager appUpdateManager;
    /**
     * Replaced on every call to checkGooglePlayUpdate, so unregistering only removes the most
     * recently created listener.
     */
    private static InstallStateUpdatedListener installStateUpdatedListener;
    private static ReviewManager manager;
    private static ReviewInfo reviewInfo;

    public static void checkGooglePlayUpdateStopListener() {
        // Does nothing until checkGooglePlayUpdate has created the manager.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    public static void checkGooglePlayUpdate(Activity activity) {
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // The indefinite snackbar stays until the user acts, and its action calls
                // completeUpdate to install the downloaded update.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                        R.string.update_ready, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.install, view -> {
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                });
                snackbar.show();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null && installStateUpdatedListener != null) {
                    // Once the update is installed, the listener unregisters itself.
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }
        };

        appUpdateManager = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
        // Registered before the flow can start in the success callback, so its download progress
        // reaches the listener.
        appUpdateManager.registerListener(installStateUpdatedListener);

        // Start a flexible update when one is available and the platform allows it.
        // FLEXIBLE: Allows a background download of an app update while the user is using the app.
        task.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    // 200 is passed as the request code, and the result is delivered back to the
                    // given activity; a failure to send the intent is only printed.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                            AppUpdateType.FLEXIBLE, activity, 200);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void prepareInAppReview(Context context) {
        manager = ReviewManagerFactory.create(context);
        // The request completes asynchronously, so reviewInfo stays unset until it succeeds and a
        // failed request leaves it unchanged.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                reviewInfo = task.getResult();
            } else {
                // The request failed; the error code is read but not used.
                ((ReviewException) task.getException()).getErrorCode();
            }
        });
    }

    public static boolean showInAppReview(final Activity activity) {
        int numOfAppLaunches = ThisApp.pref().getAppLaunchCounter();
        // With a threshold of 5 and a counter of 4 this returns false and keeps the counter, so
        // later launches still count toward it.
        if (numOfAppLaunches < AppConfig.general.show_app_review_after_open) {
            return false;
        }
        if (reviewInfo == null || manager == null) {
            return false;
        }
        // Reset before launching, so the next prompt needs the full number of launches again. True
        // means the flow was requested, not that a review was left.
        ThisApp.pref().setAppLaunchCounter(0);
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(task -> {
        });
        return true;
    }
}
