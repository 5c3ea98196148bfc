/*
 * Asks the user once to agree to the use of personal information and records agreement as a
 * private file in app storage. openAgreedDialog first checks for the file: if it exists it reports
 * agreement at once and returns false, otherwise it shows the dialog and returns true. Confirming
 * writes the file and reports true; cancelling or pressing back reports false, or finishes the
 * activity if no callback is set.
 */
package com.alrevio.aceoftennis.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.alrevio.aceoftennis.R;

import java.io.File;
import java.io.FileOutputStream;

public class AgreedUsePersonInfo {
	private Activity mAct = null;
	private AlertDialog mDlgAgree = null;
	private AgreedCallback mAgreedCallback = null;

	/**
	 * The file's existence alone marks agreement; its single byte is never read.
	 */
	private static final String AGREED_FILE = "agreed_use.dat";
	
	public interface AgreedCallback {
		public void callbackAgreed(boolean isAgree);
	}
	
	public AgreedUsePersonInfo(Activity act) {
		mAct = act;
	}

	public boolean openAgreedDialog(final AgreedCallback cb) {
		if (checkAgreed(mAct)) {
			if (cb != null)
				cb.callbackAgreed(true);
			return false;
		}
		
		// Kept so setAgreed and setNotAgreed, which run later from the dialog listeners, can
		// report the result.
		mAgreedCallback = cb;
		AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(R.string.agree_title);
		final LayoutInflater inflater = LayoutInflater.from(mAct);
	    final View textEntryView = inflater.inflate(R.layout.agreed_use, null);
	    builder.setView(textEntryView);
	
	    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setAgreed();
			}
		});
	    
	    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setNotAgreed();
			}
		});
	    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean ret = true;
					switch (keyCode) {
					// The dialog is dismissed here, not cancelled, so onCancel does not also call
					// setNotAgreed; returning true consumes the key.
					case KeyEvent.KEYCODE_BACK:
						if (mDlgAgree != null)
							mDlgAgree.dismiss();
						setNotAgreed();
						break;
					// Search and menu are consumed and leave the dialog open.
					case KeyEvent.KEYCODE_SEARCH:
					case KeyEvent.KEYCODE_MENU:
						break;
					default:
						// Any other key gets the dialog's default handling.
						ret = false;
						break;
					}
					return ret;
				}
			});
	    mDlgAgree = builder.create();
		mDlgAgree.show();
		return true;
	}
	
	public static boolean openAgreedDialog(Activity act, final AgreedCallback cb) {
		AgreedUsePersonInfo agree = new AgreedUsePersonInfo(act);
		return agree.openAgreedDialog(cb);
	}
	
	public void setAgreedCallback(AgreedCallback cb) {
		mAgreedCallback = cb;
	}
	
	private void setAgreed() {
		File f = mAct.getFileStreamPath(AGREED_FILE);
		// The file is written and agreement reported only when the file is absent, so a second
		// confirm fires no callback.
		if (f == null || f.isFile() == false) {
			FileOutputStream fos = null;
			try {
				fos = mAct.openFileOutput(AGREED_FILE, Context.MODE_PRIVATE);
				fos.write(1);
			} catch (Exception e) {
				// A write error is only printed, and the callback below still reports true even
				// though checkAgreed will then return false.
				e.printStackTrace();
			} finally {
				try {
					if (fos != null)
						fos.close();
				} catch (Exception e) {}
			}
			if (mAgreedCallback != null)
				mAgreedCallback.callbackAgreed(true);
		}
	}
	
	private void setNotAgreed() {
		if (mAgreedCallback != null)
			mAgreedCallback.callbackAgreed(false);
		else
			mAct.finish();
	}
	
	public static boolean checkAgreed(Activity act) {
		File f = act.getFileStreamPath(AGREED_FILE);
		if (f != null && f.isFile()) {
			return true;
		}
		return false;
	}
}
