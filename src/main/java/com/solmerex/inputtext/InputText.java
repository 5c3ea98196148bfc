/*
 * Sets up a text-entry dialog for an activity. Init records the activity, builds a layout holding
 * a single-line EditText, shows it inside an AlertDialog and creates a Handler that hides or shows
 * that layout. Invalidate posts a hide followed by a show, so the layout is switched off and on
 * once the handler's thread processes them. All state is static, so one dialog is shared per
 * process and a later Init replaces the references.
 */
package com.solmerex.inputtext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

public class InputText {

  public static Activity mActivity = null;
  public static EditText mEdit = null;
  public static LinearLayout mLayout = null;
  public static Handler mHandler = null;
  public static Button mButton = null;

  public static SoftKeyboardResultReceiver mResultReceiver = null;

  public static void Init(Activity ac) {
    mActivity = ac;

    CreateSoftInputDialog(ac);

    // Handler() with no Looper argument binds to the calling thread's Looper, so Init must run on
    // a thread that has one; message 0 hides the layout and 1 shows it.
    mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        if (mLayout != null) {
          if (msg.what == 0) {
            mLayout.setVisibility(View.GONE);
          } else if (msg.what == 1) {
            mLayout.setVisibility(View.VISIBLE);
          }
        }
      }
    };
  }

  public static void Invalidate() {
    if (mHandler != null) {
      mHandler.sendEmptyMessage(0);
      mHandler.sendEmptyMessage(1);
    }
  }

  public static AlertDialog CreateSoftInputDialog(Activity ac) {

       // Views are built from mActivity, not ac, so mActivity must already be set; Init assigns it
       // before calling.
       mLayout = new LinearLayout(mActivity);

       LayoutParams l_params = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);

       l_params.setMargins(10, 10, 10, 10); // layout위치이동 android에서는 왼쪽위가 기준

       mLayout.setLayoutParams(l_params);

       mEdit = new EditText(mActivity);

       mLayout.addView(mEdit);

       LayoutParams params = (LayoutParams) mEdit.getLayoutParams();

       params.width = LayoutParams.FILL_PARENT;

       params.height = LayoutParams.WRAP_CONTENT;

       mEdit.setLayoutParams(params);

       mEdit.setImeOptions(268435456);// 전체화면 입력 UI를 쓰지 않는다

       mEdit.setSingleLine();

       mEdit.setOnEditorActionListener(new OnEditorActionListener() {

           /**

            * 소프트키보드의 완료를 눌렀을 때 발생하는 이벤트

            */

           @Override

           public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

               InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

               // Hides the keyboard and returns true, so the editor action counts as handled.
               imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0, mResultReceiver);//result receiver를 호출하게 됩니다.

               return true;

           }

       });

       InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

       inputManager.showSoftInput(mEdit, InputMethodManager.SHOW_IMPLICIT, mResultReceiver);//result receiver를 호출하게 됩니다.

       AlertDialog.Builder dlg = new AlertDialog.Builder(ac);
       dlg.setTitle("아이디를 입력해 주세요");
       dlg.setView(mLayout);
       AlertDialog alert = dlg.create();

       alert.show();

    // Returns null even though a dialog was created, so callers get no handle to dismiss it.
    return null;
  }
}
