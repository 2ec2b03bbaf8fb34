// Stand-in for the Play Billing library (com.android.billingclient:billing): a purchase.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    /** For tests (see BillingClient.addTestPurchase): a PURCHASED, unacknowledged purchase. */
    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public String getOrderId() {
        return null;
    }

    public int getPurchaseState() {
        // This is always PURCHASED here. The real library can also report a pending purchase.
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return List.of(productId);
    }
}
