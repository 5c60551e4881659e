/*
 * Tracks the user's subscriptions with a Play Billing client and reports them to one listener.
 * startConnection must come first. A successful setup queries owned subscriptions, and that
 * result, a failed setup and every later purchase change all arrive in onPurchasesUpdated. That
 * method rebuilds the list of subscribed product ids and reports whether it is empty. When a
 * details listener is set, it also asks Play for the plan's name, description and price.
 */
package com.Jalretor.Espana.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's subscription through Play Billing. Until Play answers with a purchased subscription,
 * the user counts as not subscribed.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Hears true when at least one purchased subscription is known and false otherwise, after
     * every purchase report.
     */
    public interface BillingUpdatesListener {
        void onPurchaseUpdated(boolean isSubscribed);
    }

    public interface SubscriptionDetailsListener {
        void onDetailsFetched(String planName, String planDescription, String planPrice);
    }

    private final BillingClient billingClient;
    private final BillingUpdatesListener billingUpdatesListener;
    /**
     * Product ids of the purchased subscriptions from the latest report, which
     * fetchSubscriptionDetails queries.
     */
    private final List<String> subscribedProducts = new ArrayList<>();
    /**
     * Null until getSubscriptionDetails is called; while it is null, no product details are
     * queried.
     */
    private SubscriptionDetailsListener subscriptionDetailsListener;

    public BillingHelper(Context context, BillingUpdatesListener billingUpdatesListener) {
        this.billingUpdatesListener = billingUpdatesListener;
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Only SUBS products are queried, and the result reuses onPurchasesUpdated as
                    // its callback.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS).build(),
                            BillingHelper.this::onPurchasesUpdated);
                } else {
                    // A failed setup is passed on as a null purchase list, which leaves the user
                    // not subscribed.
                    onPurchasesUpdated(billingResult, null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Subscribed when Play reports a purchased subscription; a pending one does not count yet.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // The list is rebuilt from each report, so a report with no purchased item turns the state
        // back to not subscribed.
        subscribedProducts.clear();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    subscribedProducts.addAll(purchase.getProducts());
                }
            }
        }
        billingUpdatesListener.onPurchaseUpdated(!subscribedProducts.isEmpty());
        // Details follow each report, so a listener set before the purchases were known still
        // hears them.
        fetchSubscriptionDetails();
    }

    /**
     * The listener hears the name, description and price of the subscribed plan once they are known.
     */
    public void getSubscriptionDetails(SubscriptionDetailsListener listener) {
        // Before the first report the list is still empty, and the fetch waits for
        // onPurchasesUpdated.
        subscriptionDetailsListener = listener;
        fetchSubscriptionDetails();
    }

    private void fetchSubscriptionDetails() {
        if (subscriptionDetailsListener == null || subscribedProducts.isEmpty()) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : subscribedProducts) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        // The listener is captured now, so the answers to this query go to it even if another one
        // is set meanwhile.
        SubscriptionDetailsListener listener = subscriptionDetailsListener;
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    // The listener is called once for each product in the answer, and not at all
                    // when the query fails.
                    for (ProductDetails details : productDetailsList) {
                        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                        // The price is the formatted price of the first pricing phase of the first
                        // offer, or an empty string when the product has no offers.
                        String price = offers == null || offers.isEmpty() ? ""
                                : offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        listener.onDetailsFetched(details.getName(), details.getDescription(), price);
                    }
                });
    }

}
