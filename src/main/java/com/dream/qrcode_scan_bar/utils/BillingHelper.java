/*
 * Wraps a Google Play Billing client for one subscription product whose id comes from AppConfig.
 * initAndConnect builds the client and connects; a successful connection starts two independent
 * async queries, one for existing purchases and one for product details. Each query callback sets
 * its own finish flag and calls onLoaded only if the other query has already finished, so
 * whichever completes second reports both results, subject to its own result checks. Purchase
 * updates from the billing flow go through verifyPurchase, which acknowledges new purchases. The
 * purchased state is also persisted through ThisApp.pref, which is how checkPurchased answers
 * without a connection.
 */
package com.dream.qrcode_scan_bar.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.data.ThisApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {
    private static final String TAG = BillingHelper.class.getSimpleName();
    /**
     * Maps ISO 8601 period strings to display suffixes; only convertDuration reads it.
     */
    private final static Map<String, String> DURATION_MAP = new HashMap<>();

    private Activity activity;
    private BillingClient billingClient;
    private ResponseListener responseListener;
    private List<ProductDetails> productDetailsList;
    /**
     * productFinish and restoreFinish are the handshake between the two queries started on
     * connection; only initAndConnect clears them, before a new client is built.
     */
    private boolean productFinish;
    private boolean restoreFinish;
    /**
     * Set only by restorePurchase; once true it stays true until a later restore returns no
     * purchases at all.
     */
    private boolean purchased;
    /**
     * The constructor replaces this initial value with the configured id.
     */
    private String product_id = "up_premium_sub";
    private String productType = BillingClient.ProductType.SUBS;
    /**
     * Purchase token of the matching restored purchase, passed to onLoaded; null until a restore
     * finds one.
     */
    private String currentPurchase = null;
    private String currentToken = null;

    static {
        DURATION_MAP.put("P1W", "/ 1 week");
        DURATION_MAP.put("P1M", "/ 1 month");
        DURATION_MAP.put("P3M", "/ 3 months");
        DURATION_MAP.put("P6M", "/ 6 months");
        DURATION_MAP.put("P1Y", "/ 1 year");
    }

    /**
     * Reads the persisted flag, so it reflects the last restore or acknowledgement even when no
     * client is connected.
     */
    public static boolean checkPurchased() {
        return ThisApp.pref().isPurchased(AppConfig.billing.billing_product_id);
    }

    public BillingHelper(Activity activity) {
        this.activity = activity;
        this.product_id= AppConfig.billing.billing_product_id;
    }

    public void initAndConnect() {
        productFinish = false;
        restoreFinish = false;
        // init must run before startConnection, which uses the client that init builds.
        init();
        startConnection();
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public void init() {
        Log.d(TAG, "init");

        BillingClient.Builder builder = BillingClient.newBuilder(ThisApp.get());

        // Each purchase in an OK update is verified, but onReload(false) fires for every update,
        // including cancelled or failed flows.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            Log.d(TAG, "init : setListener");
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    this.verifyPurchase(purchase);
                }
            }
            if (responseListener != null) {
                Log.d(TAG, "init : onReload");
                responseListener.onReload(false);
            }
        };

        builder.setListener(purchasesUpdatedListener);
        // Pending purchases are accepted here; verifyPurchase leaves them alone until their state
        // becomes PURCHASED.
        builder.enablePendingPurchases();
        billingClient = builder.build();

    }

    public void startConnection() {
        Log.d(TAG, "startConnection");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // A failed setup starts neither query, so the finish flags stay unset and no
                // listener call is made.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    restorePurchase();
                    showProductsAvailable();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A new connection starts at once on every disconnect; the finish flags are not
                // reset here.
                BillingHelper.this.startConnection();
            }
        });
    }

    private void showProductsAvailable() {
        Log.d(TAG, "showProductsAvailable");

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(List.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product_id)
                .setProductType(productType)
                .build())).build();

        // The response code is not checked; only the list size decides between onLoaded and
        // onFailed. The new list replaces any earlier one, and if restore has not finished yet,
        // restorePurchase's callback passes these details instead.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, prodList) -> {
            productDetailsList = prodList;
            productFinish = true;
            Log.d(TAG, "showProductsAvailable : productFinish " + prodList.size());
            if (!prodList.isEmpty()) {
                if (responseListener != null && restoreFinish) {
                    Log.d(TAG, "showProductsAvailable : responseListener");
                    responseListener.onLoaded(productDetailsList, purchased, currentPurchase);
                }
            } else {
                // onFailed fires for an empty list whether or not restore has finished.
                if (responseListener != null) {
                    responseListener.onFailed("Empty products");
                }
            }
        });
    }

    /**
     * The purchase result arrives later through the listener built in init, not from this call. A
     * null or empty offerId leaves the offer token unset.
     */
    public void launchPurchase(ProductDetails productDetails, String offerId) {
        Log.d(TAG, "launchPurchase | " + productDetails.getProductId());

        BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParams.setProductDetails(productDetails);
        if (!TextUtils.isEmpty(offerId)) {
            productParams.setOfferToken(offerId);
        }
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = List.of(productParams.build());
        BillingFlowParams.Builder billingParamsBuilder = BillingFlowParams.newBuilder();
        billingParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);
        BillingFlowParams billingFlowParams = billingParamsBuilder.build();
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Only PURCHASED purchases get past the first check. An already acknowledged purchase is
     * neither acknowledged again nor written to preferences here.
     */
    void verifyPurchase(Purchase purchase) {
        Log.d(TAG, "verifyPurchase | " + purchase.getOrderId());
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            // The acknowledgement is async, so the listener may see onReload(false) from the
            // update listener and later onReload(true) for the same purchase.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    ThisApp.pref().setPurchased(product_id, true);
                    if (responseListener != null){
                        Log.d(TAG, "verifyPurchase : onReload");
                        responseListener.onReload(true);
                    }
                }
            });
        }
    }

    private void restorePurchase() {
        Log.d(TAG, "restoreOldPurchase");
        // restoreFinish is set before the response check, so even a failed query counts as
        // finished and lets showProductsAvailable report with the current purchased value.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), (billingResult, list) -> {
            restoreFinish = true;
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Each matching PURCHASED purchase sets the flag and token, so the last match
                // wins; a non-empty list with no match leaves purchased and the preference
                // unchanged.
                if (list.size() > 0) {
                    for (Purchase purchase : list) {
                        if(purchase.getProducts().contains(product_id) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                            purchased = true;
                            currentPurchase = purchase.getPurchaseToken();
                            currentToken = purchase.getPurchaseToken();
                            Log.d(TAG, "restoreOldPurchase : Successfully restored");
                            ThisApp.pref().setPurchased(product_id, true);
                        }
                    }
                } else {
                    Log.d(TAG, "restoreOldPurchase : Oops, No purchase found");
                    purchased = false;
                    ThisApp.pref().setPurchased(product_id, false);
                }

                // Reports only if the product query already finished; otherwise
                // showProductsAvailable does.
                if (responseListener != null && productFinish) {
                    Log.d(TAG, "restoreOldPurchase : responseListener");
                    responseListener.onLoaded(productDetailsList, purchased, currentPurchase);
                }
            }
        });
    }

    /**
     * Unknown periods come back unchanged: "P1M" gives "/ 1 month" but "P2W" gives "P2W", and null
     * gives null.
     */
    public static String convertDuration(String duration) {
        if (DURATION_MAP.containsKey(duration)) {
            return DURATION_MAP.get(duration);
        }
        return duration;
    }

    /**
     * onFailed is sent only for an empty product list; onReload(false) follows each purchase
     * update and onReload(true) each successful acknowledgement.
     */
    public interface ResponseListener {
        void onLoaded(List<ProductDetails> purchased, boolean hasPurchase, String token);
        void onFailed(String error);
        void onReload(boolean isVerified);
    }

    /**
     * Callbacks that arrive while no listener is set are dropped, not replayed.
     */
    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }


    public enum FeatureUseType implements Serializable {
        DAILY, WEEKLY, MONTHLY
    }
}
