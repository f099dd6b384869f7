package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing: told of purchases made or failed; purchases may be null. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
