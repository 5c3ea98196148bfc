/*
 * Runs a Google Play in-app purchase of one product id through IabHelper and reports the outcome
 * to a ChargeModuleListener. Charge stores the id and posts to a Handler, and the Handler queries
 * the inventory. If an unconsumed purchase of that id exists, it is consumed directly; otherwise
 * the purchase flow is launched and a successful purchase is consumed afterwards. Completion is
 * reported only after a consume succeeds. The hosting activity has to route onActivityResult
 * through handleActivityResult for the flow to finish.
 */
package com.solmerex.chargemodule;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solmerex.chargemodule.util.IabHelper;
import com.solmerex.chargemodule.util.IabResult;
import com.solmerex.chargemodule.util.Inventory;
import com.solmerex.chargemodule.util.Purchase;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ChargeModule {
    // The helper object
    private IabHelper mHelper;

    private ActivityGoogle mActivityGoogle;
    private ChargeModuleListener mChargeModuleListener;

    private int mTelecom;
    private String mAppID;
    private String mPID;
    /**
     * Set true only when a consume succeeds, and reset each time a charge is dispatched.
     */
    private boolean mbComplete;
    
    private boolean mTestMode = false;
    
    /**
     * The request code that launchPurchaseFlow is given for the purchase screen's result.
     */
    static final int RC_REQUEST = 10001;
    
    static final String TAG = "ChargeModule";
    
    /**
     * Of these telecom codes, the constructor only ever sets GOOGLE, and Clear sets -1.
     */
    public static final int LGU = 0;
    public static final int SKT = 1;
    public static final int KT = 2;
    public static final int GOOGLE = 3;
    
    public ChargeModule(ActivityGoogle agoogle, String appID, String appName, String pubKey, boolean bNoNet){
    	// Clear must run first because it nulls mAppID and mActivityGoogle, which are assigned
    	// afterwards.
    	Clear();
    	mAppID = appID;
    	// The only effect of bNoNet is whether "1" or "0" is passed as IabHelper's third argument.
    	if(bNoNet){
    		mHelper = new IabHelper(agoogle, pubKey, "1");
    	}
    	else{
    		mHelper = new IabHelper(agoogle, pubKey, "0");
    	}
        // Setup finishes asynchronously, and a failure is only logged; no listener is told.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                	Log(TAG, "Setup fail!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                }
            }
        });
    	mActivityGoogle = agoogle;
    	mTelecom = GOOGLE;
    }
    public void SetTestMode(boolean bTestmode){
    	mTestMode = bTestmode;
    }
    /**
     * Logs at error level, and only after SetTestMode(true).
     */
    private void Log(String Tag, String Str){
    	if(mTestMode){
    		Log.e(Tag, Str);
    	}
    }

    /** Generates a random developer payload string. */
    private String getPayload() {
    	SecureRandom random = new SecureRandom(); 
    	// 130 random bits written in base 32 give at most 26 characters.
    	return new BigInteger(130, random).toString(32);
    }
	
	/**
	 * This also disposes the helper. A later Charge still posts to the handler, but handleMessage
	 * finds mActivityGoogle null and skips the query.
	 */
	public void Clear(){
		mTelecom = -1;
		mPID = null;
		mAppID = null;
		mActivityGoogle = null;
		mChargeModuleListener = null;
		mbComplete = false;
		
		if(mHelper != null){
			mHelper.dispose();
			mHelper = null;
		}
	}
	
	public void Release(){
		Clear();
	}
	
	public void SetListener(ChargeModuleListener listener){
		mChargeModuleListener = listener;
	}
	
	public String GetAppID(){
		return mAppID;
	}
	
	public int GetTelecom(){
		return mTelecom;
	}
	
	/**
	 * Only the id is recorded here. The inventory query runs when the Handler, bound to the thread
	 * that built this object, processes message 0.
	 */
	public void Charge(String pid){
		mPID = pid;
		if(mChargeHandler != null){
	        mChargeHandler.sendEmptyMessage(0); //결제 시작을 요청함
		}
	}
	
    // google charge function
    Handler mChargeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
		// mActivityGoogle and mHelper are set together in the constructor and cleared together in
		// Clear, so this check also guards mHelper.
		if (mActivityGoogle != null) {
		    // query sku
		    mHelper.queryInventoryAsync(mGotInventoryListener);
		}

		mbComplete = false;
        }
    };
    
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log(TAG, "Query inventory finished.");
            // The listener must be set through SetListener before Charge, since each callback
            // calls it without a null check. A failed query reports a null pid.
            if (result.isFailure()) {
			mChargeModuleListener.OnChargeModuleFail(null, ChargeModuleListener.ERROR_ERROR, null);
			return;
            }
            Log(TAG, "Query inventory was successful.");
            
            if(inventory.hasPurchase(mPID)){
                // an unconsumed purchase of this item exists: consume it first
				mHelper.consumeAsync(inventory.getPurchase(mPID), mConsumeFinishedListener);
            }
            else {
                // Its result comes back through handleActivityResult under RC_REQUEST and reaches
                // mPurchaseFinishedListener.
                mHelper.launchPurchaseFlow(mActivityGoogle, mPID, RC_REQUEST, mPurchaseFinishedListener);
                Log(TAG, "Initial inventory query finished; enabling main UI.");
            }
        }
    };
    
    // Callback that notifies when a consumption is finished
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
		Log(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
		// Success is reported only after consumption, so the same product can be bought again on a
		// later Charge.
		if(result.isSuccess()){
		    mbComplete = true;
	        mChargeModuleListener.OnChargeModuleComplete(purchase.getSku());
		}
		else {
			mChargeModuleListener.OnChargeModuleFail(purchase.getSku(), ChargeModuleListener.ERROR_ERROR, null);
		}
		Log(TAG, "End consumption flow.");
	}
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
    	public void onIabPurchaseFinished(IabResult result, final Purchase purchase) {
    		Log(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
    		
    		if (result.isFailure()) {
    			mChargeModuleListener.OnChargeModuleFail(purchase.getSku(), ChargeModuleListener.ERROR_ERROR, null);
    			return;
    		}
    		
    		Log(TAG, "Purchase successful.");
    		// A successful purchase is consumed at once, and mConsumeFinishedListener reports the
    		// outcome.
    		mHelper.consumeAsync(purchase, mConsumeFinishedListener);
    	}
    };
    /**
     * Returns false once the helper is disposed, so ActivityGoogle passes the result on to its
     * superclass.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data){
    	if(mHelper != null){
    		return mHelper.handleActivityResult(requestCode, resultCode, data);
    	}
		return false;
	}

}
