// Stand-in for the Play Billing library, which finds no Play Store here: only the members that
// PaymentDialog and ProductAdapter call (see BillingClient).
package com.android.billingclient.api;

public interface PurchasesUpdatedListener
{
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
