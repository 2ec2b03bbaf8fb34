/*
 * Shows the subscription screen. It hides the three plan buttons, connects a BillingHelper, and
 * waits for its ResponseListener to report the loaded products and whether a purchase exists. When
 * loading finishes, a purchase switches the header to the premium look, and the weekly, monthly
 * and yearly buttons are filled from the first product's offers, each button launching a purchase
 * with that offer's token. A failure offers a retry that rebuilds the helper, and a reload does
 * the same, then restarts through ActivitySplash when the callback says a purchase was consumed.
 * Every view update here is posted with a 500 ms delay.
 */
package com.dream.qrcode_scan_bar.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;
import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.databinding.ActivityBillingBinding;
import com.dream.qrcode_scan_bar.utils.BillingHelper;

import java.util.List;

public class ActivityBilling extends AppCompatActivity {

    private ActivityBillingBinding binding;
    private List<ProductDetails> productDetailsList;

    private BillingHelper billingHelper;
    /**
     * Only ever set to true, and only when the listener reports a purchase; updatePlanStatus reads
     * it to choose the premium or free look.
     */
    private boolean premium;

    public static void navigate(Activity activity) {
        Intent intent = new Intent(activity, ActivityBilling.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        // The plan buttons stay hidden until setButtonSubscribe has matched offers to them, so a
        // button never shows before it has a price label and a click handler.
        binding.btSubscriptionWeekly.setVisibility(View.GONE);
        binding.btSubscriptionMonthly.setVisibility(View.GONE);
        binding.btSubscriptionYearly.setVisibility(View.GONE);
        initComponent();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
    }

    private void initComponent() {
        Log.d("BillingHelper", "initComponent");
        binding.btBack.setOnClickListener(v -> finish());
        // This message and the purchase-check one below are both posted with the same 500 ms delay
        // on the main looper, so they apply in call order and the purchase-check text is the one
        // left showing.
        showLoading(getResources().getString(R.string.please_wait));

        // Each call, including retries and reloads, builds and connects a new BillingHelper and
        // registers a fresh listener on it.
        billingHelper = new BillingHelper(this);
        billingHelper.initAndConnect();
        showLoading(getResources().getString(R.string.checking_purchase));

        billingHelper.setResponseListener(new BillingHelper.ResponseListener() {

            @Override
            public void onLoaded(List<ProductDetails> products, boolean purchased, String originalJson) {
                // Passing null hides the spinner and reveals the scrolling content.
                showLoading(null);
                productDetailsList = products;

                // Without a purchase, updatePlanStatus is not called, so the header keeps whatever
                // it showed before.
                if (purchased) {
                    premium = true;
                    updatePlanStatus();
                }

                // With no products, setButtonSubscribe is skipped and the buttons keep their
                // current visibility.
                if (!productDetailsList.isEmpty()) {
                    setButtonSubscribe(products);
                }
            }

            @Override
            public void onFailed(String message) {
                // RETRY runs initComponent again from the start, reconnecting and re-querying.
                new AlertDialog.Builder(ActivityBilling.this)
                        .setTitle(R.string.failed)
                        .setPositiveButton(R.string.RETRY, (dialog, which) -> initComponent())
                        .show();
            }

            @Override
            public void onReload(boolean consumed) {
                // Reloading re-runs the whole connect-and-query path before the optional restart.
                initComponent();
                if (consumed) ActivitySplash.restart(ActivityBilling.this);
            }
        });
    }

    private void setButtonSubscribe(List<ProductDetails> products) {
        // Runs 500 ms later on the UI thread through the offer layout's message queue.
        binding.subscribeLyt.postDelayed(() -> {
            // Only the first product is read; its offers, not further products, supply the plans.
            // A null product or a null offer list leaves the buttons as they are.
            ProductDetails productDetails = products.get(0);
            if (productDetails == null || productDetails.getSubscriptionOfferDetails() == null) return;

            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();

            Log.d("BillingHelper", "SubscriptionOfferDetails : " + subscriptionOfferDetails.size());

            boolean haveWeekly = false;
            boolean haveMonthly = false;
            boolean haveYearly = false;

            for (ProductDetails.SubscriptionOfferDetails offer: subscriptionOfferDetails) {
                // Each offer is keyed by the billing period of its first pricing phase only, an
                // ISO 8601 period such as P1W, P1M or P1Y; an offer whose first phase has any
                // other period matches no button. The label is the formatted price followed by
                // BillingHelper.convertDuration of that period.
                ProductDetails.PricingPhase pricingPhase = offer.getPricingPhases().getPricingPhaseList().get(0);
                String priceAndDuration = pricingPhase.getFormattedPrice() + " " + BillingHelper.convertDuration(pricingPhase.getBillingPeriod());

                Log.d("BillingHelper", "getBillingPeriod : " + pricingPhase.getBillingPeriod());

                // The checks run in offer order, so if two offers share a period, the later one
                // overwrites the button's text and click handler.
                if (pricingPhase.getBillingPeriod().equals("P1W")) {
                    binding.btSubscriptionWeekly.setText(priceAndDuration);
                    binding.btSubscriptionWeekly.setOnClickListener(v ->
                            billingHelper.launchPurchase(productDetails, offer.getOfferToken()));
                    haveWeekly = true;
                }

                if (pricingPhase.getBillingPeriod().equals("P1M")) {
                    binding.btSubscriptionMonthly.setText(priceAndDuration);
                    binding.btSubscriptionMonthly.setOnClickListener(v ->
                            billingHelper.launchPurchase(productDetails, offer.getOfferToken()));
                    haveMonthly = true;
                }

                if (pricingPhase.getBillingPeriod().equals("P1Y")) {
                    binding.btSubscriptionYearly.setText(priceAndDuration);
                    binding.btSubscriptionYearly.setOnClickListener(v ->
                            billingHelper.launchPurchase(productDetails, offer.getOfferToken()));
                    haveYearly = true;
                }
            }

            Log.d("BillingHelper", "haveWeekly : " + haveWeekly);
            Log.d("BillingHelper", "haveMonthly : " + haveMonthly);
            Log.d("BillingHelper", "haveYearly : " + haveYearly);

            // A button shows only when its AppConfig switch is on and a matching offer was found.
            // For example, offers P1M and P1Y with every switch on show the monthly and yearly
            // buttons and hide the weekly one.
            binding.btSubscriptionWeekly.setVisibility(AppConfig.billing.billing_weekly_enable && haveWeekly ? View.VISIBLE: View.GONE);
            binding.btSubscriptionMonthly.setVisibility(AppConfig.billing.billing_monthly_enable && haveMonthly ? View.VISIBLE: View.GONE);
            binding.btSubscriptionYearly.setVisibility(AppConfig.billing.billing_yearly_enable && haveYearly ? View.VISIBLE: View.GONE);
        }, 500);
    }

    private void updatePlanStatus() {
        // Applies the premium or free header after 500 ms, setting the icon, both texts, the plan
        // label and the card color together so no mix of the two looks remains.
        binding.getRoot().postDelayed(() -> {
            if (premium) {
                binding.icon.setVisibility(View.VISIBLE);
                binding.upgradeTitle.setText(R.string.upgrade_title_premium);
                binding.upgradeMessage.setText(R.string.upgrade_message_premium);
                binding.currentPlan.setText(R.string.PREMIUM);
                binding.cardPremium.setCardBackgroundColor(getResources().getColor(R.color.premium));
            } else {
                binding.icon.setVisibility(View.GONE);
                binding.upgradeTitle.setText(R.string.upgrade_title);
                binding.upgradeMessage.setText(R.string.upgrade_message);
                binding.currentPlan.setText(R.string.FREE);
                binding.cardPremium.setCardBackgroundColor(getResources().getColor(R.color.free));
            }
        }, 500);
    }

    private void showLoading(String msg) {
        // A fresh main-looper Handler delays each update by 500 ms. A null or empty message shows
        // the content; any other message shows the spinner with that text and makes the content
        // INVISIBLE, which keeps its layout space.
        new Handler(getMainLooper()).postDelayed(() -> {
            if (!TextUtils.isEmpty(msg)) {
                binding.progressLoading.setVisibility(View.VISIBLE);
                binding.message.setText(msg);
                binding.nestedScroll.setVisibility(View.INVISIBLE);
            } else {
                binding.progressLoading.setVisibility(View.INVISIBLE);
                binding.message.setText("");
                binding.nestedScroll.setVisibility(View.VISIBLE);
            }
        }, 500);
    }
}
