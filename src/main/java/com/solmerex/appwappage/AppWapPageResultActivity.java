/*
 * On creation, asks AppWapPage to launch the pending store page; any returned result notifies
 * AppWapPage's listener, clears its state and finishes this activity.
 */
package com.solmerex.appwappage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppWapPageResultActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppWapPage.onCreateAppWapPageResultActivity(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		AppWapPage.onDestroyAppWapPageResultActivity();
		finish();
	}
}
