package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing: the answer to queryProductDetailsAsync. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList);
}
