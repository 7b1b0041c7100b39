/*
 * Shows the subscription screen and runs the store's billing flow for a monthly and a yearly
 * subscription. When the view is created, it wires both purchase buttons and opens a billing
 * connection. Once setup reports OK, it asks the store for both products, and the answer fills
 * monthlySku and yearlySku. A button tap reaches purchase, which opens the purchase sheet only
 * when that product is known and the client is ready. Purchase results return through
 * onPurchasesUpdated, which records premium in the app preferences, and the connection is ended
 * when the view is destroyed.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ViewBindingFragment;
import app.databinding.ButtonsBinding;
import app.ui.display.AppPrefs;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.google.android.material.button.MaterialButton;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Shows the subscription products and their purchase buttons. */
public final class SubscriptionFragment extends ViewBindingFragment<ButtonsBinding>
        implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {

    /** Store product ids of the two subscriptions. */
    public static final String MONTHLY_SKU_ID = "monthly_subscription";
    public static final String YEARLY_SKU_ID = "yearly_subscription";

    /**
     * Built in onViewCreated and ended in onDestroyView; it is null only before the view is
     * created, which purchase, onDestroyView and onBillingSetupFinished all check.
     */
    public BillingClient billingClient;
    /** The products as the store describes them; null until the store has answered. */
    public SkuDetails monthlySku;
    public SkuDetails yearlySku;

    /** Inflates the products layout and binds its views, failing on the first missing one. */
    @Override
    public ButtonsBinding createBinding() {
        // requireActivity throws if the fragment is not attached, so the binding can only be made
        // while it is.
        Activity activity = requireActivity();
        View root = activity.getLayoutInflater().inflate(R.layout.fragment_products, null, false);
        // missingId always holds the id of the view about to be looked up. When any lookup returns
        // null, control skips the remaining nesting and reaches the throw with that id. For
        // example, if imageView1 and imageView2 exist but imageView3 does not, the exception names
        // imageView3.
        int missingId = R.id.imageView1;
        ImageView noAdsIcon = (ImageView) root.findViewById(R.id.imageView1);
        if (noAdsIcon != null) {
            missingId = R.id.imageView2;
            ImageView allLocationsIcon = (ImageView) root.findViewById(R.id.imageView2);
            if (allLocationsIcon != null) {
                missingId = R.id.imageView3;
                ImageView fastServersIcon = (ImageView) root.findViewById(R.id.imageView3);
                if (fastServersIcon != null) {
                    missingId = R.id.l1;
                    LinearLayout noAdsRow = (LinearLayout) root.findViewById(R.id.l1);
                    if (noAdsRow != null) {
                        missingId = R.id.l2;
                        LinearLayout allLocationsRow = (LinearLayout) root.findViewById(R.id.l2);
                        if (allLocationsRow != null) {
                            missingId = R.id.l3;
                            LinearLayout fastServersRow = (LinearLayout) root.findViewById(R.id.l3);
                            if (fastServersRow != null) {
                                missingId = R.id.loading;
                                ProgressBar loading = (ProgressBar) root.findViewById(R.id.loading);
                                if (loading != null) {
                                    missingId = R.id.monthly_prompt;
                                    TextView monthlyPrompt = (TextView) root.findViewById(R.id.monthly_prompt);
                                    if (monthlyPrompt != null) {
                                        missingId = R.id.monthly_subscribe;
                                        MaterialButton monthlySubscribe = (MaterialButton) root.findViewById(R.id.monthly_subscribe);
                                        if (monthlySubscribe != null) {
                                            missingId = R.id.premium_heading;
                                            AppCompatTextView premiumHeading = (AppCompatTextView) root.findViewById(R.id.premium_heading);
                                            if (premiumHeading != null) {
                                                missingId = R.id.subscribe_prompt;
                                                AppCompatTextView subscribePrompt = (AppCompatTextView) root.findViewById(R.id.subscribe_prompt);
                                                if (subscribePrompt != null) {
                                                    missingId = R.id.yearly_subscribe;
                                                    MaterialButton yearlySubscribe = (MaterialButton) root.findViewById(R.id.yearly_subscribe);
                                                    if (yearlySubscribe != null) {
                                                        // Reached only when all twelve views are found; the
                                                        // root cast requires the layout's top element to be
                                                        // a ConstraintLayout.
                                                        return new ButtonsBinding((ConstraintLayout) root,
                                                                noAdsIcon, allLocationsIcon, fastServersIcon, noAdsRow, allLocationsRow, fastServersRow,
                                                                loading, monthlyPrompt, monthlySubscribe,
                                                                premiumHeading, subscribePrompt, yearlySubscribe);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the message tells which view
        // the layout lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SubscriptionFragment() {
        super("SubscriptionFragment");
    }

    @Override
    public int getLayoutId() {
        return R.string.subscription;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        MainActivity activity = (MainActivity) getActivity();
        // Each button gets its own listener holding this fragment. Both listeners do nothing while
        // the fragment has no activity.
        // They also do nothing while the store has not yet described the product.
        getBinding().monthlySubscribe.setOnClickListener(new MonthlyClickListener(this));
        getBinding().yearlySubscribe.setOnClickListener(new YearlyClickListener(this));
        // requireContext throws if the fragment is detached, so the client is only built for an
        // attached fragment.
        Context context = requireContext();
        // This fragment is the purchases listener, so every sheet it opens reports back to
        // onPurchasesUpdated; the billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        // Connects asynchronously. Success or failure arrives in onBillingSetupFinished, and a
        // dropped connection arrives in onBillingServiceDisconnected, which leaves the client as
        // it is.
        billingClient.startConnection(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ended client stays in the field, so a later purchase call finds it not ready and
        // opens nothing.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /** Opens the store's purchase sheet for the product, once the store has described it. */
    public final void purchase(Activity activity, SkuDetails skuDetails) {
        // Any of three cases skips the sheet: no product details yet, no client, or a client that
        // is not connected. The activity is needed because the sheet opens over it.
        if (skuDetails != null && billingClient != null && billingClient.isReady()) {
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any setup code other than OK sends no query, which leaves both products null and both
        // buttons inert.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && billingClient != null) {
            // Both ids go in one SUBS query, and the answer is delivered to onSkuDetailsResponse.
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Arrays.asList(MONTHLY_SKU_ID, YEARLY_SKU_ID))
                    .setType(BillingClient.SkuType.SUBS)
                    .build();
            billingClient.querySkuDetailsAsync(params, this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A failed query or a null list leaves any earlier product values unchanged.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
            return;
        }
        // Matching is by product id, so list order does not matter. Other ids are ignored, and a
        // product absent from the list keeps its previous value.
        for (SkuDetails details : skuDetailsList) {
            if (MONTHLY_SKU_ID.equals(details.getSku())) {
                monthlySku = details;
            } else if (YEARLY_SKU_ID.equals(details.getSku())) {
                yearlySku = details;
            }
        }
    }

    /** Premium is set only for a purchase the store reports as paid. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed flows, meaning any code other than OK, change nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in a pending state are skipped here; pending purchases are possible
            // because the client was built with them enabled.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // apply writes in the background. Shown code sets this flag only to true and never
                // clears it, writing it once for each paid purchase in the list.
                AppPrefs.getEditor().putBoolean("premium", true).apply();
            }
        }
    }

    public static final int initialFlag = 0;
}
