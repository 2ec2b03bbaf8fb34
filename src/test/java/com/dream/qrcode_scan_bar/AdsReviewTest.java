/*
 * Robolectric tests for the banner ad on the create-result screen and for the in-app review that
 * ActivityMain offers once the launch counter reaches the AppConfig setting. Review state lives in
 * static fields of UpdateAndReview, which the tests overwrite by reflection.
 */
package com.dream.qrcode_scan_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dream.qrcode_scan_bar.activity.ActivityCreateResult;
import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.model.CodeFormat;
import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.model.CreateResult;
import com.dream.qrcode_scan_bar.utils.UpdateAndReview;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsReviewTest {

    private static final int LAUNCHES = AppConfig.general.show_app_review_after_open;

    @After
    public void forgetReview() throws Exception {
        // Clearing reviewInfo after each test keeps a review offered in one test from being acted
        // on in the next.
        setReviewState("reviewInfo", null);
    }

    @Test
    public void createResultShowsTheBannerOnlyToAFreeUser() {
        // The activity is built fresh on each call, so the second build reads the purchase flag
        // set in between.
        ViewGroup free = adContainerOfCreateResult();
        assertEquals(View.VISIBLE, free.getVisibility());
        assertEquals("Ad", ((TextView) free.getChildAt(0)).getText().toString());

        ThisApp.pref().setPurchased(AppConfig.billing.billing_product_id, true);
        ViewGroup premium = adContainerOfCreateResult();
        assertEquals(View.GONE, premium.getVisibility());
        // A premium user gets no ad view at all, not just a hidden one.
        assertEquals(0, premium.getChildCount());
    }

    @Test
    public void appStartsAndLeavesWithoutThePlayStore() {
        // Starting one below the setting makes this launch bring the counter exactly to LAUNCHES,
        // the point where a review would be due.
        ThisApp.pref().setAppLaunchCounter(LAUNCHES - 1);
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        // Five seconds of looper time let any delayed review request run and fail without a Play
        // Store.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(LAUNCHES, ThisApp.pref().getAppLaunchCounter());

        // Even at the threshold, with no review info present, back finishes the screen and the
        // counter stays unchanged.
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
        assertEquals(LAUNCHES, ThisApp.pref().getAppLaunchCounter());
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewIsAskedOnlyOnceTheLaunchesReachTheSetting() throws Exception {
        // Each pass launches once below the threshold. The counter rises by one per setup, and
        // back still finishes the screen even though review info is present. Example: with
        // LAUNCHES 3, passes n=1 and n=2 leave the counter at 1 and then 2.
        for (int n = 1; n < LAUNCHES; n++) {
            ActivityController<ActivityMain> main = startWithReviewOffered();
            main.get().onBackPressed();
            assertTrue(main.get().isFinishing());
            assertEquals(n, ThisApp.pref().getAppLaunchCounter());
            main.pause().stop().destroy();
        }

        ActivityController<ActivityMain> main = startWithReviewOffered();
        main.get().onBackPressed();
        // At the threshold, the first back does not finish and resets the counter to zero; only
        // the second back exits.
        assertFalse(main.get().isFinishing());
        assertEquals(0, ThisApp.pref().getAppLaunchCounter());
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
    }

    private static ViewGroup adContainerOfCreateResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCreateResult.class)
                .putExtra("key.EXTRA_OBJECT", new CreateResult(CodeType.Text, CodeFormat.QR_CODE, "hello"));
        Activity screen = Robolectric.buildActivity(ActivityCreateResult.class, intent).setup().get();
        return screen.findViewById(R.id.ad_container);
    }

    // The Play Store is absent here, so its review answer is put in place of the failed request.
    private static ActivityController<ActivityMain> startWithReviewOffered() throws Exception {
        // The fake is installed after setup, replacing whatever the launch itself stored.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        FakeReviewManager playStore = new FakeReviewManager(main.get());
        setReviewState("manager", playStore);
        // getResult on the fake's task yields a ReviewInfo at once, with no waiting.
        setReviewState("reviewInfo", playStore.requestReviewFlow().getResult());
        return main;
    }

    private static void setReviewState(String name, Object value) throws Exception {
        // The fields are static, so set is called with a null target.
        Field field = UpdateAndReview.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
