/*
 * Holds one ChargeModule for a plain Android activity: InitChargeModuleTStore builds it with aid
 * and the releaseserver flag only when none exists, Charge sets the listener and charges a product
 * id, and onDestroy releases it. Charge is skipped before init.
 */
package com.solmerex.chargemodule;

import android.app.Activity;
import android.os.Bundle;

public class ActivityTStore extends Activity
{
	private ChargeModule	mChargeModule;
	
	// 개체가 파괴될때 호출됩니다.
	@Override
	protected void onDestroy()
	{
		// 과금 모듈 무효화.
		if( mChargeModule != null )
		{
			mChargeModule.Release();
			// Cleared after Release because init checks for null, so a later init creates a fresh
			// module rather than keeping the released one.
			mChargeModule = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onRestoreInstanceState( Bundle savedInstanceState )
	{
		super.onRestoreInstanceState( savedInstanceState );
	}
    
	// 과금 모듈 초기화.
	public void InitChargeModuleTStore( String aid, boolean releaseserver )
	{
		// 모듈 오픈.
		if( mChargeModule == null )
			mChargeModule = new ChargeModule( ActivityTStore.this, aid, releaseserver );		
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
	
	// 구매 대화상자 표시 (구현 없음).
	public void popPurchaseDlg( String cno, String pno ) { }
}
