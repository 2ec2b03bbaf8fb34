// Stand-in for the Play Billing library (com.android.billingclient:billing): the client. The Play Store
// can't run here, so it connects at once, sells nothing and answers from billing_catalogue.properties.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

public class BillingClient {
    private static final List<Purchase> heldPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * The context argument is ignored here and the builder keeps nothing from it. The real library
     * uses the context to reach the Play Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test-only: makes the user own this purchase until clearTestPurchases(). */
    public static void addTestPurchase(Purchase purchase) {
        heldPurchases.add(purchase);
    }

    /** Test-only: drops every purchase added by addTestPurchase. */
    public static void clearTestPurchases() {
        heldPurchases.clear();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // This stub always reports OK and never calls onBillingServiceDisconnected. The real
        // client can fail to set up or lose its connection.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // The params, including the product type, are ignored here, so every purchase added by
        // addTestPurchase comes back. The real client returns only purchases of the requested
        // type.
        List<Purchase> purchases = new ArrayList<>(heldPurchases);
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        Properties catalogue = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing_catalogue.properties")) {
            // A missing catalogue throws here instead of reaching the listener. The real client
            // reports every failure through the callback's response code.
            catalogue.load(Objects.requireNonNull(in, "billing_catalogue.properties not on the class path"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (!product.productType.equals(catalogue.getProperty(product.productId + ".type"))) continue;
            List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
            String offer;
            for (int n = 1; (offer = catalogue.getProperty(product.productId + ".offer." + n)) != null; n++) {
                String[] parts = offer.split(",", 3);
                offers.add(new ProductDetails.SubscriptionOfferDetails(parts[1].trim(), parts[0].trim(), parts[2].trim()));
            }
            found.add(new ProductDetails(product.productId, offers));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /** The flow ends without a purchase: the listener hears USER_CANCELED and no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : heldPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code);
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
