// Stand-in for the Play Billing library (com.android.billingclient:billing): the purchase query's callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
