package com.solmerex.chargemodule;

import android.content.Intent;

import com.solmerex.base.BaseActivity;

/**
 * Owns at most one ChargeModule, which is released in onDestroy.
 */
public class ActivityGoogle extends BaseActivity {
	static final String TAG = "ActivityGoogle";
	private ChargeModule mChargeModule;
	
    @Override
    protected void onDestroy() {
        if(mChargeModule != null){
        	mChargeModule.Release();
        	mChargeModule = null;
        }
        super.onDestroy();
    }
    
    // 앱 ID, 앱 이름, 구글 공개키로 결제 모듈을 한 번만 생성한다
    public void InitChargeModuleGoogle(String betAppKey, String appName, String pubKey, boolean bNoNet){
    	// A failing constructor is swallowed and mChargeModule stays null. Charge and SetTestMode
    	// then do nothing.
    	try{
	    	// Later calls are ignored, even with different keys.
	    	if(mChargeModule == null){
	    		mChargeModule = new ChargeModule(this, betAppKey, appName, pubKey, bNoNet);
	    	}
    	}
    	catch(Exception e){
    	}
    }
    
    // 이것을 호출하면 앱스토어 결제진행절차가 시작되며 결과는 ChargeModuleListener 인터페이스로 콜백된다.
    public void Charge(String iab, ChargeModuleListener listener){
    	if(mChargeModule != null){
    		mChargeModule.SetListener(listener);
    		mChargeModule.Charge(iab);
    	}
    }
    public void SetTestMode(boolean bTestMode){
    	if(mChargeModule != null){
    		mChargeModule.SetTestMode(bTestMode);
    	}
    }
    
	// 구글 결제는 onActivityResult함수로 결과가 전달된다.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 결제 모듈이 처리하지 않은 결과만 상위 클래스로 넘긴다.
        if (mChargeModule != null && !mChargeModule.handleActivityResult(requestCode, resultCode, data)) {
            // Results are passed up only when a module exists and did not consume the result. With
            // no module, the superclass never sees them.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
