// Stand-in for the Play Billing library, which finds no Play Store here: only the members that
// PaymentDialog and ProductAdapter call (see BillingClient).
// It connects at once, lists each SKU asked for (titled by the SKU), and answers every purchase
// flow unpaid (USER_CANCELED), unless a test has called purchaseNextFlow(): then the next flow
// answers OK with an unacknowledged purchase of that SKU.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient
{
    public static final class BillingResponseCode
    {
        public static final int USER_CANCELED = 1;
        public static final int OK = 0;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType
    {
        public static final String INAPP = "inapp";
    }

    private static boolean purchaseNextFlow = false;
    static final java.util.Set<String> acknowledgedTokens = new java.util.HashSet<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener)
    {
        this.listener = listener;
    }

    /** For tests only: the next purchase flow is paid. */
    public static void purchaseNextFlow()
    {
        purchaseNextFlow = true;
    }

    /** For tests only: how many purchases were acknowledged. */
    public static int getAcknowledgedCount()
    {
        return acknowledgedTokens.size();
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }

    public static class Builder
    {
        private PurchasesUpdatedListener listener = null;

        public Builder enablePendingPurchases()
        {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        public BillingClient build()
        {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener)
    {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public boolean isReady()
    {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener)
    {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus)
            details.add(new SkuDetails(sku));
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        BillingResult result;
        List<Purchase> purchases = null;
        if (purchaseNextFlow)
        {
            purchaseNextFlow = false;
            result = new BillingResult(BillingResponseCode.OK);
            purchases = Collections.singletonList(new Purchase(params.skuDetails.getSku()));
        }
        else
            result = new BillingResult(BillingResponseCode.USER_CANCELED);

        listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener)
    {
        acknowledgedTokens.add(params.purchaseToken);
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }
}
