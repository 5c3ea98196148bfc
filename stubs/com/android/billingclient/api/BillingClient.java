// Stand-in for Google Play Billing's BillingClient: only its response codes.
package com.android.billingclient.api;

public abstract class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
    }
}
