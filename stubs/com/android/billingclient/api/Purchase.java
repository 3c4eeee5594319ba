// Stand-in for the Play Billing library, which finds no Play Store here: only the members that
// PaymentDialog and ProductAdapter call (see BillingClient).
// A purchase of one SKU; its token is acknowledged through BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.UUID;

public class Purchase
{
    public static final class PurchaseState
    {
        public static final int PURCHASED = 1;
    }

    private final String sku;
    private final String purchaseToken = UUID.randomUUID().toString();

    Purchase(String sku)
    {
        this.sku = sku;
    }

    public int getPurchaseState()
    {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged()
    {
        return BillingClient.acknowledgedTokens.contains(purchaseToken);
    }

    public String getPurchaseToken()
    {
        return purchaseToken;
    }

    public ArrayList<String> getSkus()
    {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }
}
