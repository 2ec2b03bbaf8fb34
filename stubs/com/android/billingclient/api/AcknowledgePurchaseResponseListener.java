// Stand-in for the Play Billing library (com.android.billingclient:billing): the acknowledgement's callback.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
