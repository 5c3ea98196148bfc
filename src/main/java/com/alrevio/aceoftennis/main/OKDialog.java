/*
 * Shows a modal one-button alert built from resource ids and reports its closing through one
 * optional callback. The positive button and the back key both go through setOK, which calls the
 * callback if one was given, while the menu and search keys are swallowed.
 */
package com.alrevio.aceoftennis.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

public class OKDialog {
	/**
	 * Called once when the user taps the button or presses back.
	 */
	public interface Callback {
		void callbackPermission();
	}
	
	private Activity mAct = null;
	private AlertDialog mDialog = null;
	private Callback mCallback = null;
	
	public OKDialog(Activity activity) {
		mAct = activity;
	}
	
	/**
	 * Always returns true, and the dialog is shown before it returns, so this must run on the UI
	 * thread. Passing -1 for the layout or message id leaves that part out.
	 */
	public boolean openDialog(int layout_res_id, int message_res_id, int button_msg_res_id, Callback callback) {
		mCallback = callback;
		AlertDialog.Builder build = new AlertDialog.Builder(mAct);
		
		if(layout_res_id != -1) {
			View view = LayoutInflater.from(mAct).inflate(layout_res_id, null);
			build.setView(view);
		}
		
		if(message_res_id != -1) {
			build.setMessage(message_res_id);
		}
		
		build.setPositiveButton(button_msg_res_id, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setOK();
			}
		});
		
		// Back dismisses the dialog and then reports OK, so the caller gets the same callback from
		// the button and from the back key. Returning true stops the default cancel from also
		// running.
		build.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				switch(keyCode) {
				case KeyEvent.KEYCODE_MENU :
				case KeyEvent.KEYCODE_SEARCH :
					return true;
				case KeyEvent.KEYCODE_BACK :
					if(mDialog != null)
						mDialog.dismiss();
					setOK();
					return true;
				}
				return false;
			}
		});
		
		mDialog = build.create();
		// An outside tap cannot close the dialog, so it cannot close there without the callback
		// running.
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
		
		return true;
	}
	
	/**
	 * Builds a new instance on each call, so its callback is not shared with other instances.
	 */
	public static boolean openDialog(Activity activity, int layout_res_id, int message_res_id, int button_msg_res_id, Callback callback) {
		return (new OKDialog(activity)).openDialog(layout_res_id, message_res_id, button_msg_res_id, callback);
	}
	
	private void setOK() {
		if(mCallback != null)
			mCallback.callbackPermission();
	}
}
