// Stand-in for the com.mobirix payment library's PaymentManager (a Play Billing wrapper): setup succeeds, the SKU
// details list the SKUs asked for, and every purchase answers not paid unless a test's own call says otherwise.
package com.mobirix.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentManager {
    public static boolean bInitialized = false;

    private static PaymentManager sInstance;
    private static boolean sAnswerPaid = false;

    private BillingClientStateListener mStateListener;
    private SkuDetailsResponseListener mSkuDetailsListener;
    private PurchaseListener mPurchaseListener;
    private ArrayList<String> mSkuIdList = new ArrayList<>();

    private PaymentManager() {
    }

    public static PaymentManager getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new PaymentManager();
        }
        return sInstance;
    }

    /** Only a test calls this: with true, later purchases answer paid. */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public void initialize(BillingClientStateListener stateListener, SkuDetailsResponseListener skuDetailsListener,
            PurchaseListener purchaseListener) {
        mStateListener = stateListener;
        mSkuDetailsListener = skuDetailsListener;
        mPurchaseListener = purchaseListener;
        bInitialized = true;
        post(() -> mStateListener.onBillingSetupFinished(new BillingResult(BillingClient.BillingResponseCode.OK)));
    }

    public void resetmSkuIdList(ArrayList<String> skuIdList) {
        mSkuIdList = new ArrayList<>(skuIdList);
    }

    /** Lists every SKU asked for; nothing is for sale here, so each is priced at zero in the local currency. */
    public void getSkuDetailsAsync() {
        final List<SkuDetails> details = new ArrayList<>();
        String price = NumberFormat.getCurrencyInstance().format(0);
        for (String sku : mSkuIdList) {
            if (sku != null) {
                details.add(new SkuDetails(sku, price));
            }
        }
        post(() -> mSkuDetailsListener.onSkuDetailsResponse(
                new BillingResult(BillingClient.BillingResponseCode.OK), details));
    }

    public void purchase(final String sku) {
        post(() -> {
            if (sAnswerPaid) {
                mPurchaseListener.onSuccess(new Purchase(Collections.singletonList(sku)));
            } else {
                mPurchaseListener.onFail();
            }
        });
    }

    /** Finds the purchases still owned: none, as nothing was ever paid. */
    public void queryPurchases() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        bInitialized = false;
        sInstance = null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
