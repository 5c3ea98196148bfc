// Stand-in for Google Play Billing's SkuDetails: a product and its formatted price.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String mSku;
    private final String mPrice;

    public SkuDetails(String sku, String price) {
        mSku = sku;
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }
}
