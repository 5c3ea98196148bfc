/*
 * Holds one ChargeModule inside a KT in-app activity: InitChargeModuleOlleh builds it only when
 * none exists, Charge sets a listener and charges a product id, and onDestroy releases it. Charge
 * does nothing before init.
 */
package com.solmerex.chargemodule;

import com.kt.olleh.inapp.KTInAppActivity;

public class ActivityOlleh extends KTInAppActivity
{
	private ChargeModule	mChargeModule;
	
	// 개체가 파괴될때 호출됩니다.
	@Override
	public void onDestroy()
	{
		// 과금 모듈 무효화.
		if( mChargeModule != null )
		{
			mChargeModule.Release();
			// Cleared so a later init builds a new module instead of skipping.
			mChargeModule = null;
		}
		super.onDestroy();
	}
	
	// 과금 모듈 초기화.
	public void InitChargeModuleOlleh( String aid )
	{
		// 모듈 오픈.
		if( mChargeModule == null )
			mChargeModule = new ChargeModule( ActivityOlleh.this, aid );		
	}
	
	// 상품을 과금합니다.
	public void Charge( String pid, ChargeModuleListener listener )
	{
		if( mChargeModule != null )
		{
			mChargeModule.SetListener( listener );
			mChargeModule.Charge( pid );
		}
	}
}
