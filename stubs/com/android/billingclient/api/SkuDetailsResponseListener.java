// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Google Play Billing Library 4).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    /** skuDetailsList is null when the result is not OK. */
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
