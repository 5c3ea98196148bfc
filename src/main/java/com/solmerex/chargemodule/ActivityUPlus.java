package com.solmerex.chargemodule;

import android.app.Activity;

public class ActivityUPlus extends Activity
{
	/**
	 * Created only by InitChargeModuleUPlus. A second call with another aid or test flag is
	 * ignored.
	 */
	private ChargeModule 	mChargeModule;
	
	// Method that is called when this object is destroyed.
	@Override
	protected void onDestroy()
	{
		// Release charge module.
		if( mChargeModule != null )
		{
			// Release runs before super.onDestroy, while the activity is still alive.
			mChargeModule.Release();
			mChargeModule = null;
		}
		super.onDestroy();
	}

	// Initialize charge module.
	public void InitChargeModuleUPlus( String aid, boolean test )
	{
		// Open charge module.
		if( mChargeModule == null )
			mChargeModule = new ChargeModule( ActivityUPlus.this, aid, test );
	}
	
	// Charge the product.
	public void Charge( String pid, ChargeModuleListener listener )
	{
		// With no initialised module, the listener is not set and the product is not charged.
		if( mChargeModule != null )
		{
			mChargeModule.SetListener( listener );
			mChargeModule.Charge( pid );
		}
	}
}
