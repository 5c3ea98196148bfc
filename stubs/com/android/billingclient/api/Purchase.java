// Stand-in for Google Play Billing's Purchase: the products bought.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final ArrayList<String> mSkus;

    public Purchase(List<String> skus) {
        mSkus = new ArrayList<>(skus);
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(mSkus);
    }
}
