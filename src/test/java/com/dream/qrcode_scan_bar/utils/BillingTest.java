/*
 * Tests BillingHelper through ActivityBilling, using BillingClient's static list of test
 * purchases, which clearPurchases empties after each test. The screen shows a progress view until
 * the plans load, then three subscription buttons with their price and period. The second test
 * reaches the activity's private billingHelper field by reflection and calls verifyPurchase
 * directly. It then checks premium state and a restart through ActivitySplash. It also checks that
 * creating a code still proceeds when the stored use count equals the configured limit.
 */
package com.dream.qrcode_scan_bar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.activity.ActivityBilling;
import com.dream.qrcode_scan_bar.activity.ActivityCreateResult;
import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.activity.ActivitySplash;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

// In the package of BillingHelper: the acknowledge path (verifyPurchase) is reached only from a real
// purchase, which the billing stand-in never makes.
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * The purchase list is static, so without clearing it a purchase added in one test could still
     * be owned in the next.
     */
    @After
    public void clearPurchases() {
        BillingClient.clearTestPurchases();
    }

    @Test
    public void screenShowsThePlansAndAFlowLeavesTheUserFree() {
        ActivityBilling billing = Robolectric.buildActivity(ActivityBilling.class).setup().get();
        // Before the looper runs, only the progress view shows and the plan content stays
        // invisible.
        assertEquals(View.VISIBLE, billing.findViewById(R.id.progress_loading).getVisibility());
        assertEquals(View.INVISIBLE, billing.findViewById(R.id.nested_scroll).getVisibility());

        settle();
        assertEquals(View.INVISIBLE, billing.findViewById(R.id.progress_loading).getVisibility());
        assertEquals(View.VISIBLE, billing.findViewById(R.id.nested_scroll).getVisibility());
        assertPlans(billing);
        assertEquals("FREE", text(billing, R.id.current_plan));

        // Starting the monthly flow completes no purchase, so the plan stays FREE, nothing
        // restarts and the plan buttons keep their labels.
        billing.findViewById(R.id.bt_subscription_monthly).performClick();
        settle();
        assertFalse(BillingHelper.checkPurchased());
        assertEquals("FREE", text(billing, R.id.current_plan));
        assertNull(shadowOf(billing).getNextStartedActivity());
        assertPlans(billing);
    }

    @Test
    public void acknowledgedPurchaseMakesTheUserPremiumAndLiftsTheCreateLimit() throws Exception {
        ActivityBilling billing = Robolectric.buildActivity(ActivityBilling.class).setup().get();
        settle();
        String productId = AppConfig.billing.billing_product_id;

        // The token "not-owned" was never added to the purchase list, so verifying it must neither
        // grant premium nor restart the app.
        helperOf(billing).verifyPurchase(new Purchase(productId, "not-owned"));
        settle();
        assertFalse(BillingHelper.checkPurchased());
        assertNull(shadowOf(billing).getNextStartedActivity());

        Purchase purchase = new Purchase(productId, "token-1");
        // Only after the purchase is added as owned does verifyPurchase acknowledge it and mark
        // the user premium.
        BillingClient.addTestPurchase(purchase);
        helperOf(billing).verifyPurchase(purchase);
        settle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(BillingHelper.checkPurchased());
        // After the premium upgrade the app restarts through the splash screen, and the billing
        // screen already shows PREMIUM.
        Intent restart = shadowOf(billing).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), restart.getComponent().getClassName());
        assertEquals("PREMIUM", text(billing, R.id.current_plan));

        // Storing today's date in dd/MM/yyyy makes the stored use count apply to today; the count
        // is then set to the configured limit.
        ThisApp.pref().setLastDate(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
        ThisApp.pref().setFeatureUseLimit(AppConfig.billing.billing_feature_use_limit);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_create);
        settle();
        ((TextInputLayout) main.findViewById(R.id.text)).getEditText().setText("hello");
        main.findViewById(R.id.bt_create).performClick();
        // For a premium user the create button goes straight to ActivityCreateResult even at that
        // limit.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCreateResult.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The expected labels pair each price with its period, such as "$2.99 / 1 month".
     */
    private static void assertPlans(Activity billing) {
        assertPlan(billing, R.id.bt_subscription_weekly, "$0.99 / 1 week");
        assertPlan(billing, R.id.bt_subscription_monthly, "$2.99 / 1 month");
        assertPlan(billing, R.id.bt_subscription_yearly, "$19.99 / 1 year");
    }

    private static void assertPlan(Activity billing, int id, String priceAndPeriod) {
        assertEquals(View.VISIBLE, billing.findViewById(id).getVisibility());
        assertEquals(priceAndPeriod, text(billing, id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the helper the activity created for itself, so verifyPurchase acts on the same screen
     * that is checked afterwards.
     */
    private static BillingHelper helperOf(ActivityBilling billing) throws Exception {
        Field field = ActivityBilling.class.getDeclaredField("billingHelper");
        field.setAccessible(true);
        return (BillingHelper) field.get(billing);
    }

    /**
     * Two seconds of looper time lets the queued billing callbacks and UI updates finish.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
