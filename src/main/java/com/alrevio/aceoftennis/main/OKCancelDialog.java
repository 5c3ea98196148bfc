/*
 * Shows a modal AlertDialog built from resource IDs. The OK button, the Cancel button and the Back
 * key all report through the one Callback, with true for OK and false for the other two. Touching
 * outside the dialog does not close it. Menu and Search keys are swallowed, and every other key
 * goes to normal handling.
 */
package com.alrevio.aceoftennis.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

public class OKCancelDialog {
	private AlertDialog mDialog = null;
	private Activity mAct;
	private Callback mCallback = null;
	
	public OKCancelDialog( Activity act ) {
		mAct = act;
	}
	
	public interface Callback {
		public void callbackPermissionCancel(boolean isOk);
	}
	
	/**
	 * Passing -1 as layoutID or strID skips the custom view or the message. The method always
	 * returns true, and a null cb makes every choice a no-op.
	 */
	public boolean openDialog(int layoutID, int strID, int okStrID, int cancelStrID, Callback cb) {		
		mCallback = cb;

		AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(mAct);
		if(layoutID != -1){
			LayoutInflater inflater = LayoutInflater.from(mAct);		
			View layout = inflater.inflate( layoutID, null );
			dlgBuilder.setView(layout);
		}
		if(strID != -1) dlgBuilder.setMessage(strID);
		dlgBuilder.setPositiveButton(okStrID,
		new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setOK();
			}
		});
		dlgBuilder.setNegativeButton(cancelStrID,
		new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setCancel();
			}
		});
		dlgBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {	            
			@Override
			public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event ) {
				boolean ret = false;
				switch (keyCode) {
				// Consuming these keys keeps them from reaching default handling while the dialog
				// is open.
				case KeyEvent.KEYCODE_MENU:
				case KeyEvent.KEYCODE_SEARCH:
					ret = true;
		    		break;
				// Back is treated as Cancel. It dismisses the dialog and reports false.
				case KeyEvent.KEYCODE_BACK: {
					// mDialog is set by create() below before show(), so it is not null while the
					// dialog can get key events.
					if( mDialog != null ) {
						mDialog.dismiss();
					}

					setCancel();
					
					return true;
				}
				default:
		    		ret = false;
		    		break;
				}
				return ret;
		    }
		});
		mDialog = dlgBuilder.create();
		
		//외부 터치 및 스크린 탭으로 다이얼로그 종료되지 않게
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
		
		return true;
	}
	
	/**
	 * Builds a new instance for each call, so each dialog keeps its own callback.
	 */
	public static boolean openDialog( Activity act, int layoutID, int strID, int okStrID, int cancelStrID, Callback cb ) {
		OKCancelDialog dlg = new OKCancelDialog(act);
		
		return dlg.openDialog(layoutID, strID, okStrID, cancelStrID, cb);
	}
	
	/**
	 * setOK and setCancel let a null callback pass silently, so a dialog opened without one just
	 * closes.
	 */
	private void setOK() {
		if( mCallback != null ) {
			mCallback.callbackPermissionCancel(true);
		}
	}
    
    private void setCancel() {
		if(mCallback != null) {
			mCallback.callbackPermissionCancel(false);
		}
    }
}
