/*
 * Shows a modal single-line text dialog and reports the entered text, with all whitespace removed,
 * through the listener when an editor action fires. All state is static, so only one popup exists
 * at a time, and a second Create overwrites the first one's fields. Create only stores its
 * arguments and posts the view building to the main looper; Destroy clears everything and cancels
 * the dialog.
 */
package com.solmerex.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

/**
 * 텍스트 입력 팝업
 * */
public class InputTextPopup {

	static private LinearLayout mLayout;
	static private EditText mEdit;
	static private AlertDialog mDialog;
	static private Context mContext;
	static private InputTextPopupListener mListener;
	static private int mMaxBytes;
	static private String mTitle;
	static private String mText;
	
	static public void Create(String title, Context context, InputTextPopupListener listener, String text, int maxBytes) {
		
		mTitle = title;
		mContext = context;
		mListener = listener;
		mText = text;
		mMaxBytes = maxBytes;
		
		(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage (Message msg) {

				mLayout = new LinearLayout(mContext);
				LayoutParams layoutParams0 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				mLayout.setLayoutParams(layoutParams0);
				mLayout.setGravity(Gravity.CENTER);

				mEdit = new EditText(mContext);
				mLayout.addView(mEdit);
				LayoutParams layoutParams2 = (LayoutParams)mEdit.getLayoutParams();
				layoutParams2.width = 300;
				layoutParams2.height = LayoutParams.WRAP_CONTENT;
				mEdit.setLayoutParams(layoutParams2);
				mEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
				mEdit.setSingleLine();
				mEdit.setText(mText);
				mEdit.setSelection(mEdit.getText().length(), mEdit.getText().length());

				(new Handler(Looper.getMainLooper()) {
					@Override
					public void handleMessage (Message msg) {
						if( mContext != null && mDialog != null ) {
							InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(mEdit, InputMethodManager.SHOW_FORCED);
						}
					}
				}).sendEmptyMessageDelayed(0, 100);

				// Any editor action hides the keyboard, reports the text and then calls Destroy;
				// for example, "ab c" is reported as "abc". Destroy then nulls the listener, so it
				// is called at most once.
				mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
						if( mContext != null && mEdit != null ) {
							InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
						}
						if( mEdit != null && mListener != null ) {
							mListener.onDestroy(mEdit.getText().toString().replaceAll("(\\p{Space})", ""));
						}
						Destroy();
						return true;
					}
				});

				mEdit.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// revert to the previous text when the EUC-KR byte limit is exceeded
						try {
							// mText holds the last accepted text. If the new text encodes to more
							// than mMaxBytes EUC-KR bytes, the field reverts to mText with the
							// cursor at the end; two Hangul syllables already fill a limit of 4.
							// If encoding throws, the new text is accepted unchecked.
							byte[] input = s.toString().getBytes("EUC-KR");
							if( input != null && input.length > mMaxBytes ) {
								mEdit.setText(mText);
								mEdit.setSelection(mEdit.getText().length(), mEdit.getText().length());
							} 
						} catch (Exception e) {
						}
						// This runs for both accepted and reverted text, so mText always follows
						// what the field shows.
						mText = mEdit.getText().toString(); 
					}
					@Override
					public void afterTextChanged(Editable s) {
					}
				});

				mDialog = new AlertDialog.Builder(mContext).setTitle(mTitle).setView(mLayout).create();
				// The dialog cannot be cancelled, so it closes only through the editor action or a
				// direct Destroy call.
				mDialog.setCancelable(false);
				mDialog.show();
			}

		}).sendEmptyMessageDelayed(0, 0 );
	}

	/**
	 * 해제한다.
	 * */
	static public void Destroy() {
		
		// Nulling the statics makes the delayed keyboard callback do nothing, and the dialog is
		// cancelled only if it has already been built.
		mListener = null;
		mLayout = null;
		mEdit = null;
		mContext = null;
		mTitle = null;
		mText = null;

		if( mDialog != null ) {
			mDialog.cancel();
			mDialog = null;
		}
	}

}
