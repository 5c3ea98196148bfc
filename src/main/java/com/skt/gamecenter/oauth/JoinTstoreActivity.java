/*
 * Shows the server's Tstore agreement page in a full-screen WebView so the user can join, and then
 * finishes with a result code for the caller. onCreate builds the layout, and setWebView loads the
 * URL that makeUrl builds from the device number, UACD, telecom, model and game id. The page
 * reports its outcome by navigating to a "tsgc:" URL, which TstoreWebViewClient catches and hands
 * to mListener. Load errors go through the same listener, and the back key steps back through page
 * history before it cancels. Each listener method ends in closeActivity, with RESULT_OK only for
 * response code 0000 and RESULT_CANCELED for everything else.
 */
package com.skt.gamecenter.oauth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.skt.gamecenter.GameCenter;
import com.skt.gamecenter.I;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.util.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 
 * @description Tstore 회원가입 Activity
 *
 */
public class JoinTstoreActivity extends Activity{
    /**
     * Relative page path, appended with no separator to the base URL that Utility.makeServerURL
     * returns for the BIZ_SSL server.
     */
    private final String PAGE_URL="mobile/agreePage.do";
    /**
     * Scheme prefix the page navigates to when joining ends. Such URLs are never loaded; they are
     * only parsed for the response code.
     */
    private final String SUCCESS_PREFIX="tsgc:";
    private WebView mWebView=null;
    private LinearLayout mLayout=null;

    /* (non-Javadoc)
    * @see android.app.Activity#onCreate(android.os.Bundle)
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate( savedInstanceState );     
        Log.i("GameCenter_Game_API", "[JoinTstoreActivity.onCreate]");
        
        requestWindowFeature( Window.FEATURE_NO_TITLE ); 
        
        mLayout=new LinearLayout(this);
        
        LinearLayout.LayoutParams lParms = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setLayoutParams(lParms);
        setContentView(mLayout);
        
        // The layout must already be set as content, because setWebView builds the WebView from
        // mLayout's context and copies mLayout's layout params.
        setWebView() ;
    }
    
    private void setWebView() {
        Log.i("GameCenter_Game_API", "[JoinTstoreActivity.setWebView]");
        
        String url=makeUrl();
        
        mWebView=new WebView(mLayout.getContext());
        mWebView.loadUrl(url);
        mWebView.requestFocus();
        mWebView.setWebViewClient(new TstoreWebViewClient());
        mWebView.setWebChromeClient(new TstoreWebChromeClient());
        
        WebSettings setting = mWebView.getSettings();
        // The page's alert and confirm calls are shown as native dialogs by TstoreWebChromeClient.
        setting.setJavaScriptEnabled(true);

        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setVerticalFadingEdgeEnabled(false);
        mWebView.setHorizontalScrollbarOverlay(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setHorizontalFadingEdgeEnabled(false);
        
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(mLayout.getLayoutParams());
        // In a vertical LinearLayout, weight 1 with WRAP_CONTENT height lets the WebView take all
        // remaining vertical space.
        params.weight=1.0f;
        params.width=LayoutParams.FILL_PARENT;
        params.height=LayoutParams.WRAP_CONTENT;
        
        mLayout.addView(mWebView, params);
    }

    /**
     * agreePage.do 오픈을 위한 url을 생성
     * @return String
     */
    private String makeUrl() {
        StringBuffer buf=new StringBuffer();
        buf.append("?");
        // Base64.DEFAULT wraps long output and ends with a newline, so every newline is removed.
        // The result is then URL-encoded because Base64 can contain '+', '/' and '='; for example
        // "ab+/=" becomes "ab%2B%2F%3D".
        buf.append(String.format("%s=%s", "mdn", URLEncoder.encode(Base64.encodeToString(I.R().getMdn().getBytes(), Base64.DEFAULT).replace("\n", ""))));
        buf.append("&");
        buf.append(String.format("%s=%s", "uacd", URLEncoder.encode(Utility.getUacd())));
        buf.append("&");
        buf.append(String.format("%s=%s", "telecom", URLEncoder.encode(Utility.getTelecomInfo())));
        buf.append("&");
        buf.append(String.format("%s=%s", "modelName", URLEncoder.encode(Build.MODEL)));
        buf.append("&");
        buf.append(String.format("%s=%s", "gcid", URLEncoder.encode(GameCenter.getGameId())));
        // Final form is base URL + "mobile/agreePage.do" +
        // "?mdn=...&uacd=...&telecom=...&modelName=...&gcid=...".
        String pageUrl=Utility.makeServerURL(I.R().getServer(), "BIZ_SSL")+PAGE_URL;
        String url=pageUrl+buf.toString();
        
        String reqUrl = null;
        
        try {            
            // If UTF-8 is reported as unsupported, the stack trace is printed and reqUrl stays
            // null.
            reqUrl = new String(url.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return reqUrl;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        
        // Back first steps through the WebView history; only when there is no earlier page does it
        // close the activity as cancelled. Returning true marks the key as handled.
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            if(mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                closeActivity(RESULT_CANCELED);
            }
        } else result = super.onKeyDown( keyCode, event );

        return result;
    }

    /**
     * Activity를 종료 합니다.
     * @param code activity의 종료 코드
     * @return none
     */
    private void closeActivity(int code) {
        // setResult must come before finish so the caller receives this code.
        setResult(code);
        finish();
    }

    private class TstoreWebViewClient extends WebViewClient {            
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("GameCenter_Game_API", "[TstoreWebViewClient.shouldOverrideUrlLoading] url= "+url);            
            // A "tsgc:" URL is a result signal, not a page. After onDestroy clears mListener, the
            // signal is swallowed without closing anything.
            if (url.startsWith(SUCCESS_PREFIX)) {
                if (mListener == null) return true;
                // The code is everything after the first '='; "tsgc:done?code=0000" gives "0000".
                // With no '=', indexOf returns -1, so the whole URL is taken, which never equals
                // "0000" and ends as an error.
                String rspCode =url.substring(url.indexOf("=")+1);
                Log.i("GameCenter_Game_API", "rspCode= "+rspCode);            
                if (rspCode.equals("0000")) {
                    mListener.onComplete();
                }
                else {
                    // Any code other than "0000" closes the activity with RESULT_CANCELED; the
                    // code itself is not passed on.
                    mListener.onError(0);
                }
            }else {
                // Any other link is loaded in this same WebView, and returning true stops the
                // system from handling it as well.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.i("GameCenter_Game_API", "[TstoreWebViewClient.onReceivedError]");
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any page load error ends the join flow as cancelled, through
            // TstoreAuthListener.onError.
            if (mListener != null) mListener.onError(errorCode);
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("GameCenter_Game_API", "[TstoreWebViewClient.onPageStarted URL = ]"+url);
            
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("GameCenter_Game_API", "[TstoreWebViewClient.onPageFinished URL = ]"+url);        
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.i("GameCenter_Game_API", "[TstoreWebViewClient.onReceivedSslError URL = ]");           
            // invalid certificates are rejected
            handler.cancel();
        } 
        
    }

    public class TstoreWebChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,boolean isUserGesture, Message resultMsg) {
            // No extra windows are handled here; the default implementation is used.
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        
        
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());    
            // setCancelable(false) makes OK the only way to close the dialog, so result.confirm()
            // always runs and the page's alert call returns.
            builder.setTitle("알림").setMessage(message)
                .setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener()    
                {
                    public void onClick(DialogInterface dialog, int which)
                    {    
                        result.confirm();
                    }
                })
                .setCancelable(false)    
                .create()
                .show();
            
            // Returning true tells the WebView this client shows the dialog and will resolve
            // result itself.
            return true;
        };
        
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result)
        {
            // The dialog cannot be dismissed without a choice, so "네" resolves the page's confirm
            // call as true and "아니오" as false.
            new AlertDialog.Builder(view.getContext())
            .setTitle("알림")    
            .setMessage(message)
            .setPositiveButton("네", new AlertDialog.OnClickListener()    
            {
                public void onClick(DialogInterface dialog, int which)
                {    
                    result.confirm();
                }
            })
            .setNegativeButton("아니오", new AlertDialog.OnClickListener()    
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    result.cancel();
                }
            })
            .setCancelable(false)
            .create()    
            .show();

            return true;
        };    
    }
    

    /**
     * Callbacks that end the join flow.
     */
    private interface joinTstore_listener {
        void onComplete ();
        void onJoinTstoreError(int errorCode);
        void onError (int errorCode);
        void onCancel ();
    }

    /*
     * Callback for the Tstore Joining dialog's response
     */
    private final class TstoreAuthListener implements joinTstore_listener {

        @Override
        public void onComplete() {
            Log.i("GameCenter_Game_API", "[TstoreAuthListener.onComplete]");
            // The only path that returns RESULT_OK, reached when the page reports code "0000".
            closeActivity(RESULT_OK);
        }


        @Override
        public void onJoinTstoreError(int errorCode) {
            Log.i("GameCenter_Game_API", "[TstoreAuthListener.onFacebookError]");
            // This and the two methods below all finish with RESULT_CANCELED, whatever the error
            // code.
            closeActivity(RESULT_CANCELED);
        }

        @Override
        public void onError(int errorCode) {
            Log.i("GameCenter_Game_API", "[TstoreAuthListener.onError]");
            closeActivity(RESULT_CANCELED);
        }

        @Override
        public void onCancel() {
            Log.i("GameCenter_Game_API", "[TstoreAuthListener.onCancel]");
            closeActivity(RESULT_CANCELED);
        }
    }

    /**
     * Set when the activity is constructed, and stays non-null until onDestroy clears it.
     */
    private TstoreAuthListener mListener = new TstoreAuthListener();
    
    /* (non-Javadoc)
    * @see android.app.Activity#onDestroy()
    */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("GameCenter_Game_API", "[JoinTstoreActivity.onDestroy]");
        
        // Cleared on destroy; a WebView callback arriving after this skips the listener.
        mListener=null;
    }
}
