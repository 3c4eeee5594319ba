// Stand-in for the Play Billing library, which finds no Play Store here: only the members that
// PaymentDialog and ProductAdapter call (see BillingClient).
package com.android.billingclient.api;

public class SkuDetails
{
    private final String sku;

    SkuDetails(String sku)
    {
        this.sku = sku;
    }

    public String getSku()
    {
        return sku;
    }

    public String getTitle()
    {
        return sku;
    }
}
