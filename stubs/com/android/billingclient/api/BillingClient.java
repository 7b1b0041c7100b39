// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 4): a
// local app-store stand-in. It knows a small product catalogue and answers on the main looper
// as the library does. The user never pays here: a purchase flow ends as cancelled, unless a
// test has named the product to be bought with setTestPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The store's products: id -> (type, title, price, price in micros, period). */
    private static final Map<String, String[]> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("monthly_subscription", new String[]{SkuType.SUBS, "Premium (monthly)", "$4.99", "4990000", "P1M"});
        CATALOGUE.put("yearly_subscription", new String[]{SkuType.SUBS, "Premium (yearly)", "$29.99", "29990000", "P1Y"});
    }

    /** Product a test has chosen to be bought by the next purchase flow for it; null: none. */
    private static volatile String testPurchaseSku;

    /** Test hook: the next purchase flow for this product ends paid; null restores unpaid. */
    public static void setTestPurchase(String sku) {
        testPurchaseSku = sku;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Connects at once and always reports OK. The real client binds to the Play Store service,
        // so isReady stays false until setup succeeds, and setup can fail.
        ready = true;
        final BillingResult result = result(BillingResponseCode.OK, "");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(result);
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result;
        final List<SkuDetails> details;
        if (!ready) {
            result = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is not connected");
            details = null;
        } else {
            result = result(BillingResponseCode.OK, "");
            details = new ArrayList<>();
            // Details come only from the fixed catalogue above, without a query. The real client
            // asks Google Play, so products missing here are simply left out of the list.
            for (String sku : params.getSkusList()) {
                String[] product = CATALOGUE.get(sku);
                if (product != null && product[0].equals(params.getSkuType())) {
                    details.add(skuDetails(sku, product));
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(result, details);
            }
        });
    }

    /** Starts the store's purchase sheet; its outcome comes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is not connected");
        }
        // No purchase sheet is shown, and the activity is used only for its package name. The real
        // client opens the Play purchase screen, and its result arrives only after the user acts.
        final String sku = params.skuDetails.getSku();
        final BillingResult outcome;
        final List<Purchase> purchases;
        if (sku.equals(testPurchaseSku)) {
            outcome = result(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(purchase(activity.getPackageName(), sku));
        } else {
            outcome = result(BillingResponseCode.USER_CANCELED, "User canceled");
            purchases = null;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static SkuDetails skuDetails(String sku, String[] product) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", product[0]);
            json.put("title", product[1]);
            json.put("price", product[2]);
            json.put("price_amount_micros", Long.parseLong(product[3]));
            json.put("subscriptionPeriod", product[4]);
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase purchase(String packageName, String sku) {
        try {
            JSONObject json = new JSONObject();
            json.put("packageName", packageName);
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", "test-" + sku + "-" + System.nanoTime());
            json.put("acknowledged", false);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }
}
