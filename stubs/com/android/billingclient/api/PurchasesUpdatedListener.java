// Stand-in for the Play Billing library (com.android.billingclient:billing): the purchase flow's callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
