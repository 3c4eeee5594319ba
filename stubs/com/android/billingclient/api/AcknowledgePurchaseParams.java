// Stand-in for the Play Billing library, which finds no Play Store here: only the members that
// PaymentDialog and ProductAdapter call (see BillingClient).
package com.android.billingclient.api;

public class AcknowledgePurchaseParams
{
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken)
    {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private String purchaseToken = null;

        public Builder setPurchaseToken(String purchaseToken)
        {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build()
        {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
