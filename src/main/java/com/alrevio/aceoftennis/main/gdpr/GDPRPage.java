/*
 * Shows consent dialogs and records agreement as the existence of a private file. The first-agree
 * dialog is skipped when that file exists. Otherwise it is built later on the main looper, as the
 * option and notice dialogs are, and their buttons and back key report through the shared
 * GDPRCallback. Only the first-agree dialog's OK writes the file, and back in that dialog reports
 * that the user did not agree. checkAgreed and deleteAgreed read and clear that record, so once
 * the file is deleted the first-agree dialog appears again.
 */
package com.alrevio.aceoftennis.main.gdpr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.alrevio.aceoftennis.R;

import java.io.File;
import java.io.FileOutputStream;

public class GDPRPage {
	public interface GDPRCallback {
		void callbackAgreed(boolean isAgreed);
		
		void onOKClicked();
		void onCancelClicked();
		void onCloseClicked();
		
		void onLearnMoreClicked();
		void onBackClicked();
	}
	
	/**
	 * Agreement is judged by whether this file exists, not by what it contains.
	 */
	private static final String GDRP_FILE = "gdrp.dat";
	
	private Activity mAct = null;
	/**
	 * Shared by every dialog opened on this instance, and replaced by each open call and by
	 * setAgreedCallback.
	 */
	private GDPRCallback mGDPRCallback = null;
	/**
	 * Stays null until the posted runnable runs, because each dialog is created there.
	 */
	private Dialog mDialog = null;
	
	public GDPRPage(Activity activity) {
		mAct = activity;
	}
	
	/**
	 * If agreement is already recorded, this calls callbackAgreed(true) at once, returns false and
	 * shows nothing. Otherwise it returns true before the dialog exists, because creation is
	 * posted to the main looper.
	 */
	public boolean FristAgreeDialog(GDPRCallback callback) {

		if(checkAgreed(mAct)) {
			if(callback != null)
				callback.callbackAgreed(true);
			return false;
		}
		
		mGDPRCallback = callback;
		// Posting allows this method to be called off the UI thread. The dialog then appears on a
		// later pass of the loop.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mDialog = new Dialog(mAct);
				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mDialog.setContentView(R.layout.layout_dialog_gdpr_ok);
				mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				// The dialog is not cancelable, so it closes only through the handlers below.
				mDialog.setCancelable(false);
				mDialog.show();
				
				RelativeLayout layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Ok);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// The handler acts on the press, not the release. Returning false lets
							// the view go on handling the touch.
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								// callbackAgreed(true) from setAgreed arrives before onOKClicked,
								// and both come before the dialog is dismissed.
								setAgreed();
								if(mGDPRCallback != null)
									mGDPRCallback.onOKClicked();
								if(mDialog != null)
									mDialog.dismiss();
							}
							return false;
						}
					});
				}
				
				layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Learn);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								if(mGDPRCallback != null)
									mGDPRCallback.onLearnMoreClicked();
							}
							return false;
						}
					});
				}
				
				mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						switch(keyCode) {
						case KeyEvent.KEYCODE_MENU :
						case KeyEvent.KEYCODE_SEARCH :
							return true;
						// Back records nothing, reports refusal and leaves the dialog showing.
						// With no callback set, setNotAgreed finishes the activity instead.
						case KeyEvent.KEYCODE_BACK :
							setNotAgreed();
							if(mGDPRCallback != null)
								mGDPRCallback.onBackClicked();
							return true;
						}
						return false;
					}
				});
			}
		});
		
		return true;
	}
	
	/**
	 * Returns true at once. Unlike the first-agree dialog, OK here only calls onOKClicked and
	 * writes no record, so the caller decides what OK and Cancel mean.
	 */
	public boolean OptionAgreeDialog(GDPRCallback callback) {
		mGDPRCallback = callback;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mDialog = new Dialog(mAct);
				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mDialog.setContentView(R.layout.layout_dialog_gdpr_ok_cancel);
				mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				mDialog.setCancelable(false);
				mDialog.show();
				
				RelativeLayout layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Ok);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								if(mGDPRCallback != null)
									mGDPRCallback.onOKClicked();
								mDialog.dismiss();
							}
							return false;
						}
					});
				}
				
				layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Cancel);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								if(mGDPRCallback != null)
									mGDPRCallback.onCancelClicked();
								mDialog.dismiss();
							}
							return false;
						}
					});
				}
				
				layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Learn);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								if(mGDPRCallback != null)
									mGDPRCallback.onLearnMoreClicked();
							}
							return false;
						}
					});
				}
				
				mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						switch(keyCode) {
						case KeyEvent.KEYCODE_MENU :
						case KeyEvent.KEYCODE_SEARCH :
							return true;
						case KeyEvent.KEYCODE_BACK :
							// Here back reports onBackClicked and closes the dialog, unlike in the
							// first-agree dialog.
							if(mGDPRCallback != null)
								mGDPRCallback.onBackClicked();
							mDialog.dismiss();
							return true;
						}
						return false;
					}
				});
			}
		});
		
		return true;
	}
	
	/**
	 * Follows the same flow and handlers as the option dialog, but with the notice layout.
	 */
	public boolean NoticeDialog(GDPRCallback callback) {
		mGDPRCallback = callback;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mDialog = new Dialog(mAct);
				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mDialog.setContentView(R.layout.layout_dialog_gdpr_notice);
				mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				mDialog.setCancelable(false);
				mDialog.show();
				
				RelativeLayout layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Ok);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								if(mGDPRCallback != null)
									mGDPRCallback.onOKClicked();
								mDialog.dismiss();
							}
							return false;
						}
					});
				}
				
				layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Cancel);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								if(mGDPRCallback != null)
									mGDPRCallback.onCancelClicked();
								mDialog.dismiss();
							}
							return false;
						}
					});
				}
				
				layout = (RelativeLayout) mDialog.findViewById(R.id.Button_Learn);
				if (layout != null) {
					layout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN) {
								if(mGDPRCallback != null)
									mGDPRCallback.onLearnMoreClicked();
							}
							return false;
						}
					});
				}
				
				mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						switch(keyCode) {
						case KeyEvent.KEYCODE_MENU :
						case KeyEvent.KEYCODE_SEARCH :
							return true;
						case KeyEvent.KEYCODE_BACK :
							if(mGDPRCallback != null)
								mGDPRCallback.onBackClicked();
							mDialog.dismiss();
							return true;
						}
						return false;
					}
				});
			}
		});
		
		return true;
	}
	
	
	/**
	 * Each static opener makes a new instance, so its callback and dialog are not shared with
	 * other instances.
	 */
	public static boolean openGDPRFristAgreeDialog(Activity activity, GDPRCallback callback) {
		return (new GDPRPage(activity)).FristAgreeDialog(callback);
	}
	
	public static boolean openGDPROptionAgreeDialog(Activity activity, GDPRCallback callback) {
		return (new GDPRPage(activity)).OptionAgreeDialog(callback);
	}
	
	public static boolean openGDPRNoticeDialog(Activity activity, GDPRCallback callback) {
		return (new GDPRPage(activity)).NoticeDialog(callback);
	}
	
	public void setAgreedCallback(GDPRCallback callback) {
		mGDPRCallback = callback;
	}
	
	/**
	 * If the file already exists, this returns early and callbackAgreed is not called again.
	 * Errors during the write are printed, and execution then goes on to the callback.
	 */
	private void setAgreed() {
		File file = mAct.getFileStreamPath(GDRP_FILE);
		if(file != null && file.isFile())
			return;
		
		FileOutputStream fs = null;
		try {
			fs = mAct.openFileOutput(GDRP_FILE, Context.MODE_PRIVATE);
			// A single byte is enough, because only the file's existence is checked.
			fs.write(1);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(fs != null) {
				try {
					fs.close();
				} catch(Exception e) {}
			}
		}
		
		if(mGDPRCallback != null)
			mGDPRCallback.callbackAgreed(true);
	}
	
	private void setNotAgreed() {
		if(mGDPRCallback != null)
			mGDPRCallback.callbackAgreed(false);
		else
			mAct.finish();
	}
	
	public static boolean checkAgreed(Activity activity) {
		File file = activity.getFileStreamPath(GDRP_FILE);
		// A missing file, or anything at that path that is not a regular file, counts as not
		// agreed.
		if(file == null || (file != null && file.isFile() == false))
			return false;
		return true;
	}
	
	/**
	 * Clears the record, so the next first-agree call shows its dialog again.
	 */
	public static void deleteAgreed(Activity activity) {
		File file = activity.getFileStreamPath(GDRP_FILE);
		if(file != null && file.isFile() != false) {
			file.delete();
		}
	}
}
