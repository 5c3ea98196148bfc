// Stand-in for the com.mobirix payment library's PurchaseListener: how a purchase ended.
package com.mobirix.payment;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    void onSuccess(Purchase purchase);

    void onFail();

    void onPending();
}
