/*
 * Hosts the tennis game in one full-screen landscape activity and connects it to billing, sign-in,
 * consent screens, ads, reminder alarms and store links. onCreate stores the app name, version,
 * locale and package in static fields, then initActivity builds MainGame, starts billing and the
 * EU check. The onCheckEU callback leads through the EU or Korean consent path to
 * MainGame.addPageHandler. Purchases start in Charge, go through PaymentManager, and come back
 * through the listeners registered in InitPurchase, which report to the PurchaseGlobalCallback
 * instance. A static instance counter lets only the first live instance run; later ones finish at
 * once and leave the shared statics alone.
 */
package com.alrevio.aceoftennis.main;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseActivity;
import com.solmerex.chargemodule.ChargeModuleListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mobirix.payment.PaymentManager;
import com.mobirix.payment.PurchaseListener;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.analytics.ToastAnalytics;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.facebook.MyFacebook;
import com.alrevio.aceoftennis.main.gdpr.CheckEUListener;
import com.alrevio.aceoftennis.main.gdpr.GDPRPage;
import com.alrevio.aceoftennis.main.gdpr.GDPRProc;
import com.alrevio.aceoftennis.moregames.CheckFile;
import com.alrevio.aceoftennis.moregames.CommonDL;
import com.alrevio.aceoftennis.moregames.TermsActivity;
import com.alrevio.aceoftennis.notification.EventAlarmService;
import com.alrevio.aceoftennis.notification.RewardBoxAlarmService;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;
import com.alrevio.aceoftennis.page.title.TitlePage;

import global.GlobalCountry;
import global.GlobalLanguage;

import google.GameHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tools.Debug;

/**
 * Acts as its own listener for GameHelper sign-in results, AdmobHandler events and the EU check,
 * and passes sign-in results on to whatever listener SetGameHelperListener stored.
 */
public class MainActivity extends BaseActivity implements GameHelper.GameHelperListener, AdmobHandlerListener, CheckEUListener {


    //***************************************************************************************************
    //	Constants
    //***************************************************************************************************

    public static final boolean GAME_DEBUG = false;            //	게임 디버그
    public static final boolean MENU_DEBUG = false;            //	메뉴 디버그

    public static final boolean CHEAT_MODE = false;
    public static final boolean ATTENDANCE = true;
    public static final boolean BOSS = true;

    public static final boolean BILLLOG_DEBUG = false;         //	결제 로그 디버그

    public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;	// ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

    //***************************************************************************************************
    //	Variables
    //***************************************************************************************************
    public static String mAppName;                  //	앱 이름
    /**
     * Store page address set by setDownLoadPageURL and tried first by showGooglePlayStoreDownPage;
     * the first instance clears it to null in onDestroy.
     */
    public static String mDownLoadPageURL;
    public static String mGameVersionString;                    //	게임 버전 ( String )
    public static int mGameVersionInt;                      //	게임 버전 ( int )
    /**
     * Number of live instances: initActivity raises it and onDestroy lowers it, so a value above 1
     * right after the increment means another instance is already running.
     */
    private static int mActivityCount;

    /**
     * Set only when onCheckEU reports an EU country and read through isGDPRCountry; onDestroy
     * resets it unless the destroyed instance was a duplicate that finished early.
     */
    private static boolean bGDPRCountry = false;

    /**
     * True only for an instance that found another one running; onDestroy then skips clearing the
     * shared static fields, because the running instance still uses them.
     */
    private boolean mActivityWaiting;
    /**
     * Bit set of system UI visibility flags, built in onCreate and reapplied in
     * onWindowFocusChanged.
     */
    private int uiOption;                   //	안드로이드용

    private View decorView;

    private MainGame mMG;

    private static String strPackageName = null;

    private ChargeModuleListener mChargeModuleListener;
    private EventAlarmService mEventAlarm;
    private RewardBoxAlarmService mAlarm;

    DialogInterface.OnClickListener mListener;

    //***************************************************************************************************
    //	페이스북 로그인에 사용되는 변수들
    //***************************************************************************************************
    private MyFacebook mFacebook;
    private GameHelper	mGameHelper;
    private GameHelper.GameHelperListener	mGameHelperListener;

    private AdmobHandler mAdmob;

    public static final int REQUESTCODE_GOOGLE_ERROR_DIALOG = 998800001;
    /**
     * Tags the achievements screen launched in onShowAchievementsRequested; onActivityResult
     * passes every request code's result on to GameHelper.
     */
    public static final int REQUESTCODE_ACHIEVEMENTS = 880080001;

    /**
     * Permission request codes matched in onRequestPermissionsResult, one per permission, because
     * showPermission asks for them one at a time.
     */
    public final int MY_PERMISSIONS_REQUEST_READ_WRITE_EXTERNAL_STORAGE = 6;
    public final int MY_PERMISSIONS_REQUEST_READ_READ_PHONE_STATE = 8;
    /**
     * REQ_CODE_TERMS_ACTIVITY lets onActivityResult read the terms screen's result code;
     * REQ_CODE_REQUEST_SETTING tags the settings screen opened by openAutority.
     */
    public final int REQ_CODE_TERMS_ACTIVITY = 100;
    public final int REQ_CODE_REQUEST_SETTING = 101;
    
    /**
     * API level 9 gates the sensor-landscape orientation request in onCreate.
     */
    public static final int ANDROID_BUILD_GINGERBREAD = 9;

    private String encoding = "UTF-8";

    //***************************************************************************************************
    //	Initialize
    //***************************************************************************************************
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // Kept so onWindowFocusChanged can reapply the flags without fetching the view again.
        decorView = getWindow().getDecorView();

        //  네비게이션바 사라짐 현상 처리
        uiOption = 0;
        // Each flag is added only from the API level that introduced it: hide navigation from 14,
        // fullscreen from 16, sticky immersive from 19. A level 19 device gets all three, so the
        // system bars come back only briefly after a swipe.
        if (Build.VERSION.SDK_INT >= 14)
            uiOption |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= 16) {
            uiOption |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= 19)
            uiOption |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // These calls run before initActivity, so the static fields are filled even on an instance
        // that then finishes as a duplicate.
        setAppName();

        mGameVersionString = getVersion();
        // Turns the version name into a number, e.g. "1.2.3" gives 10203; a missing version name
        // gives 0.
        mGameVersionInt = getVersion( mGameVersionString );

        // Sets up the country first, then picks a language code from it.
        getLocaleData();

        setPackageName();

        //	Googld Analytics 초기화
        Analytics.Init(this, "UA-00000000-0");
        // Opens an analytics session for the app start screen right after the analytics init.
        Analytics.SendScreenNewSession("Screen_AppStart");

        ToastAnalytics.init(this, mGameVersionString, false);
        GoogleTracker.init(this);

        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // All game, billing, consent, ad and alarm setup lives in initActivity, which may end this
        // instance at once if another one is already running.
        initActivity();
    }

    private void initActivity() {
        // Pre-increment: the first instance sees 1 and continues. Any later instance sees 2 or
        // more, marks itself as waiting and finishes before building anything, so its fields such
        // as mMG and mAdmob stay null.
        if(++mActivityCount > 1){
            mActivityWaiting = true;
            finish();
            return;
        }

        // Reads the display size in pixels; MainGame receives it together with the fixed 1280 by
        // 800 size.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mMG = new MainGame( 1280, 800, metrics.widthPixels, metrics.heightPixels );
        Init( mMG );

        mGameHelper = GameHelper.getInstance( this );

        InitPurchase();
        // Billing setup starts first. The EU check then runs with this activity as its
        // CheckEUListener, and onCheckEU decides which consent screen, if any, comes before the
        // game pages.
        GDPRProc.checkGDPR(this, this);

        CommonDL	commonDL = CommonDL.More_GetInstance( this );
        // The first argument to More_ConnectDLSvr is 4 for a Korean locale and 5 for any other;
        // the other two arguments are the same in both cases.
        if(GlobalCountry.isKorean()){
            commonDL.More_ConnectDLSvr( 4, 1, "com.alrevio.aceoftennis" );
        }else{
            commonDL.More_ConnectDLSvr( 5, 1, "com.alrevio.aceoftennis" );
        }

        mAdmob = new AdmobHandler(this);
        // This activity receives the ad handler's events, such as onStartLoadPage.
        mAdmob.SetListener(this);

        // Both alarm services get the application context rather than the activity.
        mAlarm = new RewardBoxAlarmService(getApplicationContext());
        mEventAlarm = new EventAlarmService(getApplicationContext());

        // Hardware volume keys control the music stream, the same stream that onKeyDown adjusts.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Activity passed to PaymentManager.getInstance in the billing callbacks and in onDestroy. It
     * is set in InitPurchase, so it stays null on a duplicate instance that never reached that
     * call.
     */
    private Activity mActivity;
    /**
     * Parallel arrays filled by the product details response: mAllItemPrice[i] is the price of
     * mAllItemId[i]. Each successful response replaces both arrays whole.
     */
    private String[] mAllItemId;
    private String[] mAllItemPrice;
    /**
     * Product id from the latest Charge call.
     */
    private String mItemId;

    /**
     * Registers three callbacks with PaymentManager: connection setup, product details and
     * purchase result. Purchase outcomes are reported to the PurchaseGlobalCallback instance held
     * in mChargeModuleListener.
     */
    private void InitPurchase(){
        mActivity = this;

        mChargeModuleListener = PurchaseGlobalCallback.GetInstance();

        PaymentManager.getInstance(mActivity).initialize(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // PriceDefine.set fills the 12-slot array. Each slot is copied in order into the
                // id list, and product details are then requested for those ids.
                String[] every_item = new String[12];
                ArrayList<String> skuList = new ArrayList<> ();

                PriceDefine.set(every_item);

                for (int i = 0; i < 12; i++)
                    skuList.add(every_item[i]);

                PaymentManager.getInstance(mActivity).resetmSkuIdList(skuList);
                PaymentManager.getInstance(mActivity).getSkuDetailsAsync();
            }

            @Override
            public void onBillingServiceDisconnected() { }
        }, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A non-OK response or a null list leaves the earlier arrays unchanged, so
                // purchases keep matching against the last ids that loaded.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                    return;

                if (skuDetailsList == null)
                    return;

                // i advances alongside the for-each, so each product's id and price land at the
                // same index. An empty list yields empty arrays, after which every purchase
                // reports failure.
                int i = 0;
                int size = skuDetailsList.size();

                mAllItemId = new String[size];
                mAllItemPrice = new String[size];

                for (SkuDetails details : skuDetailsList){
                    mAllItemId[i] = details.getSku();
                    mAllItemPrice[i] = details.getPrice();

                    i++;
                }
            }
        }, new PurchaseListener() {
            @Override
            public void onSuccess(Purchase purchase) {
                // A purchase counts as complete when any of its skus equals a loaded product id.
                // The first match is reported once and both loops stop. With mAllItemId holding A
                // then B and a purchase listing B, the first outer pass finds nothing and the
                // second reports B. No match reports failure with code 0. This relies on
                // mAllItemId having been filled by a details response.
                boolean result = false;

                for (int i = 0; i < mAllItemId.length; i++) {
                    for (String sku : purchase.getSkus()) {
                        if (sku.equals(mAllItemId[i])) {
                            result = true;
                            if (mChargeModuleListener != null)
                                mChargeModuleListener.OnChargeModuleComplete(mAllItemId[i]);
                            break;
                        }
                    }

                    if (result) break;
                }

                if (!result && mChargeModuleListener != null)
                    mChargeModuleListener.OnChargeModuleFail(null, 0, null);
            }

            @Override
            public void onFail() {
                if(mChargeModuleListener != null)
                    mChargeModuleListener.OnChargeModuleFail(null, 0, null);
            }

            @Override
            public void onPending() {
                // A pending purchase also goes through the fail callback; only code 10, instead of
                // 0, tells it apart from an ordinary failure.
                if(mChargeModuleListener != null)
                    mChargeModuleListener.OnChargeModuleFail(null, 10, null);
            }
        });
    }

    /**
     * Starts a purchase of itemid through PaymentManager. The outcome arrives later in the
     * PurchaseListener from InitPurchase, which reports to the PurchaseGlobalCallback instance
     * assigned here.
     */
    public void Charge(String itemid, ChargeModuleListener listener) {
        mItemId = itemid;
        mChargeModuleListener = PurchaseGlobalCallback.GetInstance();

        PaymentManager.getInstance(mActivity).purchase(mItemId);
    }

    /**
     * Stays false until onCheckEU reports an EU country.
     */
    public static boolean isGDPRCountry(){
        return bGDPRCountry;
    }

    /**
     * Non-EU users go to the Korean terms check; EU users are flagged and get the GDPR dialog.
     * Both paths end in mMG.addPageHandler once consent is settled.
     */
    @Override
    public void onCheckEU(boolean EU) {
        if(!EU){
            checkKoreanAgree();
        }else{
            bGDPRCountry = true;
            checkGDPRFristAgree();
        }
    }

    /**
     * With consent already stored, the game pages start at once. Otherwise the dialog decides:
     * agreeing or OK starts them, close or back finishes the activity, learn more opens a web
     * page, and cancel has no effect here. Only an agreement passed to callbackAgreed starts the
     * pages.
     */
    public void checkGDPRFristAgree(){
        if(!GDPRPage.checkAgreed(this)){
            GDPRPage.openGDPRFristAgreeDialog(this, new GDPRPage.GDPRCallback(){
                @Override
                public void callbackAgreed(boolean bAgree){
                    if(!bAgree) return;

                    if(mMG != null){
                        mMG.addPageHandler();
                    }
                }

                @Override
                public void onOKClicked() {
                    if(mMG != null){
                        mMG.addPageHandler();
                    }
                }

                @Override
                public void onCloseClicked(){
                    MainActivity.this.finish();
                }

                @Override
                public void onLearnMoreClicked(){
                    GDPRProc.openLearnMoreWebPage(MainActivity.this);
                }

                @Override
                public void onCancelClicked(){
                }

                @Override
                public void onBackClicked(){
                    MainActivity.this.finish();
                }
            });

        }else{
            if(mMG != null){
                mMG.addPageHandler();
            }
        }
    }

    /**
     * Only a Korean locale needs the terms screen, and only until the agreed_use.dat marker file
     * exists. Every other locale, and a Korean one with the marker, starts the game pages right
     * away.
     */
    public void checkKoreanAgree(){
        if(GlobalCountry.isKorean()){
            if(CheckFile.check(this, "agreed_use.dat")){
                if(mMG != null){
                    mMG.addPageHandler();
                }
            }else{
                // The terms screen's answer comes back in onActivityResult under
                // REQ_CODE_TERMS_ACTIVITY.
                openMobirixAgreePage();
            }
        }else{
            if(mMG != null){
                mMG.addPageHandler();
            }
        }

    }

    public void openMobirixAgreePage(){
        Intent intent = new Intent(this, TermsActivity.class);
        startActivityForResult(intent, REQ_CODE_TERMS_ACTIVITY);
    }

    /**
     * Can be called from any thread, because the work is posted with runOnUiThread.
     */
    public void makePushToast(final boolean bAgree) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;  // January is 0
                int day = c.get(Calendar.DAY_OF_MONTH);

                // The message gives today's date, then the app name, then whether push notices
                // were accepted or refused, chosen by bAgree.
                String strMsg = String.format("%d 년 %d 월 %d일\n[ %s ] 푸시 알림 수신 %s 처리 되었습니다.",
                        year, month, day, getAppName(), bAgree ? "동의" : "거부");

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                // A custom TextView replaces the default toast view to get white text on dark gray
                // with padding.
                TextView text = new TextView(MainActivity.this);
                text.setText(strMsg);
                text.setTextColor(Color.WHITE);
                text.setTextSize(15);
                text.setLayoutParams(params);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundColor(Color.DKGRAY);
                text.setPadding(20, 20, 20, 20);

                Toast toastMsg = new Toast(MainActivity.this);
                toastMsg.setView(text);
                toastMsg.setDuration(Toast.LENGTH_LONG);
                toastMsg.show();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus )
    {
        // Reapplies the hidden bars each time focus returns, because the system can clear these
        // flags while the window lacks focus, for example behind a dialog.
        if( hasFocus )
        {
            decorView.setSystemUiVisibility( uiOption );
        }
    }

    //***************************************************************************************************
    //	Events
    //***************************************************************************************************
    @Override
    protected void onResume() {
        ToastAnalytics.onResume();
        super.onResume();

        if( mAdmob != null )
            mAdmob.onResume();

        // The reward alarm is canceled while the game is in front; onPause schedules it again from
        // current data.
        if(mAlarm != null){
            mAlarm.cancleAlarm();
        }

        // Tries sign-in without showing any UI on each resume.
        if( mGameHelper != null )
            mGameHelper.signInSilently();

        PaymentManager.getInstance(this).onResume();

    }

    @Override
    protected void onPause() {

        if( mAdmob != null )
            mAdmob.onPause();

        // Schedules the reward alarm each time the game leaves the foreground, subject to the
        // user's alarm option.
        setHeartAlarm();

        PaymentManager.getInstance(this).onPause();

        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleTracker.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        GoogleTracker.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {

        if( mGameHelper != null )
        {
            mGameHelper.destroy();
            mGameHelper = null;
        }

        GoogleTracker.destory();

        if( mAdmob != null )
        {
            mAdmob.release();
            mAdmob = null;
        }

        //*******************************************************************
        // Log/More
        //*******************************************************************
        CommonDL.More_CloseDLSvr();

        if(mAlarm != null){
            mAlarm = null;
        }

        if(mEventAlarm != null){
            mEventAlarm = null;
        }

        // Only a non-duplicate instance clears the shared static state; a duplicate that finished
        // in initActivity leaves it for the running instance.
        if( !mActivityWaiting )
        {
            mGameVersionString = null;
            mGameVersionInt = 0;
            mAppName = null;
            mDownLoadPageURL = null;
            strPackageName = null;

            GlobalCountry.destroy();

            ToastAnalytics.destory();

            TitlePage.destory();

            bGDPRCountry = false;
        }

        if( mGameHelper != null )
        {
            mGameHelper.destroy();
            mGameHelper = null;
        }

        // Billing is torn down only if PaymentManager reports that it was initialized.
        if (PaymentManager.bInitialized) {
            PaymentManager.getInstance(mActivity).destroy();
        }

        super.onDestroy();

        // Decrements after all teardown, matching the increment in initActivity; a duplicate
        // decrements too, because it also incremented.
        mActivityCount--;
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged( newConfig );
    }

    @Override
    public void onBackPressed() {
        // The game handles Back. super is not called, so Back does not finish the activity on its
        // own.
        if( mMG != null )
        {
            mMG.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream here and return true, so the default key handling
        // does not also run.
        if(keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);

            if ( keyCode == KeyEvent.KEYCODE_VOLUME_UP ){
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }else{
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On key-up, ADJUST_SAME keeps the volume level while FLAG_SHOW_UI shows the volume panel;
        // returning true consumes the event.
        if(keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);

            if ( keyCode == KeyEvent.KEYCODE_VOLUME_UP ){
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }else{
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }

            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is treated as agreement: the marker file is saved, the accepted-push toast shows,
        // and checkKoreanAgree now finds the marker and starts the game pages. RESULT_OK (-1)
        // finishes the activity. Any other code reopens the terms screen only when
        // TermsActivity.getTermsState() is 0.
        if(requestCode == REQ_CODE_TERMS_ACTIVITY){
            if(resultCode == 2) {
                CheckFile.save(this, "agreed_use.dat");
                makePushToast(true);
                checkKoreanAgree();
            }
            else if(resultCode == RESULT_OK) {
                finish();
            }else {
                if(TermsActivity.getTermsState() == 0){
                    openMobirixAgreePage();
                }
            }
        }

        // Every result, including the terms screen's, is also passed to GameHelper.
        if( mGameHelper != null )
            mGameHelper.onActivityResult(requestCode, resultCode, data);
    }

    //***************************************************************************************************
    //	버전 변환 함수 "10.07.01" -> "100701"
    //***************************************************************************************************
    public String getVersion(){
        // Returns the manifest versionName, or null when the package lookup fails;
        // getVersion(String) turns null into 0.
        PackageInfo mPackageInfo;
        String strVersion = null;
        try{
            mPackageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            strVersion = mPackageInfo.versionName;
        }catch( PackageManager.NameNotFoundException e ){
        }

        return strVersion;
    }

    public int getVersion( String strVer ) {
        if( strVer == null )
            return 0;

        // Expects at least three dot-separated numeric parts; fewer parts or a non-numeric part
        // throws. "10.07.01" gives 10*10000 + 7*100 + 1 = 100701. The second and third parts
        // should stay below 100, since "1.2.345" gives 10545, the same as "1.5.45".
        String strVerTemp[] = strVer.split( "\\." );
        int iVer1 = Integer.parseInt( strVerTemp[ 0 ] );
        int iVer2 = Integer.parseInt( strVerTemp[ 1 ] );
        int iVer3 = Integer.parseInt( strVerTemp[ 2 ] );

        return iVer1 * 10000 + iVer2 * 100 + iVer3;
    }

    public static String getVersionString() {
        return mGameVersionString;
    }

    public static int getVersionInt() {
        return mGameVersionInt;
    }

    /**
     * 국가 설정
     */
    public void getLocaleData(){
        // The country must be initialized before the language is derived from it.
        GlobalCountry.init(this);
        GlobalLanguage.setLanguageCodeByContry(GlobalCountry.getCountry());
    }

    //***************************************************************************************************
    //	Google play Service(Facebook .. etc ) Control function
    //***************************************************************************************************
    public void SetGameHelperListener( GameHelper.GameHelperListener listener )
    {
        Debug.Log( "1130", "SetGameHelperListener()" );

        // Stores the listener that receives forwarded sign-in results; null is allowed and simply
        // drops them.
        mGameHelperListener = listener;

        if( mGameHelperListener == null )
        {
            Debug.Log( "1130", "SetGameHelperListener() : mGameHelperListener == null" );
        }
    }

    @Override
    public void onSignInFailed()
    {
        Debug.Log( "1130", "onSignInFailed()" );

        // Forwarded only when a listener is set; otherwise the result is ignored.
        if( mGameHelperListener != null )
            mGameHelperListener.onSignInFailed();
    }

    @Override
    public void onSignInSucceeded() {
        Debug.Log( "1130", "onSignInSucceeded()" );

        if( mGameHelperListener != null )
            mGameHelperListener.onSignInSucceeded();
    }

    /**
     * 업적 화면 열기
     */
    public void onShowAchievementsRequested(  )
    {
        // Opens the achievements screen only when GameHelper reports a signed-in user, using the
        // last signed-in Google account. mGameHelper must be non-null, which holds after
        // initActivity and until onDestroy. If the intent request fails, nothing happens.
        if( mGameHelper.isSignedIn() )
        {
            GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(this);
            Games.getAchievementsClient(this, signInAccount)
                    .getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {

                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, REQUESTCODE_ACHIEVEMENTS);
                        }
                    });
        }
    }

    /**
     * 스토어 실행
     */
    public static void setDownLoadPageURL( String url )
    {
        mDownLoadPageURL = url;
    }

    public static String getDownLoadPageURL()
    {
        return mDownLoadPageURL;
    }

    public void showGooglePlayStoreDownPage()
    {
        // Opens mDownLoadPageURL first. If no app handles it, the web store page for this package
        // opens; any other exception falls back to the market-scheme link.
        String packageName = getPackageName();

        try
        {
            Intent itmarket = new Intent( Intent.ACTION_VIEW, Uri.parse( mDownLoadPageURL ) );
            startActivity( itmarket );
        }
        catch( ActivityNotFoundException e )
        {
            Intent itmarket = new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + packageName ) );
            startActivity( itmarket );
        }
        catch( Exception e )
        {
            Intent itmarket = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + packageName ) );
            startActivity( itmarket );
        }
    }

    public void showPlayStorePage( String packageName )
    {
        // Tries the market-scheme link first and falls back to the web store page when no app
        // handles it; no other exceptions are caught.
        try
        {
            Intent itmarket = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + packageName ) );
            startActivity( itmarket );
        }
        catch( ActivityNotFoundException e )
        {
            Intent itmarket = new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + packageName ) );
            startActivity( itmarket );
        }
    }

    /**
     * 어플 이름 설정
     */
    public void setAppName(){

        mAppName = getResources().getString(R.string.app_name);    // 어플이름 설정

    }

    public static String getAppName(){
        return mAppName;
    }

    /**
     * 패키지 이름 설정
     */
    public void setPackageName(){
        // Fills the static package name only once; later instances keep the first value until
        // onDestroy clears it.
        if( strPackageName == null ) {
            strPackageName = getPackageName();
            Debug.Log("@@@", "strPackageName = " + strPackageName );
        }
    }

    public static String GetPackageName(){
        return strPackageName;
    }


    /**
     * AD MOB 배너
     * @param location
     */
    public void showBanner(String location) {
        // Each ad method below forwards to AdmobHandler and does nothing once mAdmob is null, as
        // on a duplicate instance or after onDestroy.
        if(mAdmob != null) {
            mAdmob.showBanner(location);
        }
    }

    public void hideBanner() {
        if(mAdmob != null) {
            mAdmob.hideBanner();
        }
    }

    public void createBanner() {
        if(mAdmob != null) {
            mAdmob.createBanner();
        }
    }

    /**
     * AD MOB 중형 배너
     * @param location
     */
    public void showMedium(String location) {
        if(mAdmob != null) {
            mAdmob.showMedium(location);
        }
    }

    public void hideMedium() {
        if(mAdmob != null) {
            mAdmob.hideMedium();
        }
    }

    public void createMedium() {
        if(mAdmob != null) {
            mAdmob.createMedium();
        }
    }

    /**
     * AD MOB 전면 광고
     */
    public void showFull(String location) {
        if(mAdmob != null) {
            // Full-screen ads go through AdmobHandler.showInterstital with the given location.
            mAdmob.showInterstital(location);
        }
    }

    public void createFull() {
        if(mAdmob != null) {
            mAdmob.createFull();
        }
    }

    /**
     *  AD Mob리스너
     */

    @Override
    public void onStartLoadPage() {

        // Ad handler callback that switches the game to its loading page.
        if(mMG != null){
            mMG.setLoadPage();
        }
    }

    /**
     * 하트 타이머 설정
     */
    public void setHeartAlarm(){
        // Starts the reward alarm only when alarms are enabled in MainOption and MainData reports
        // a positive arrival time. The cast applies before the division, so an arrival time of
        // 90000 is passed as 90.
        if(mAlarm != null){
            boolean bRecvAlarm = MainOption.getInstance().getRecvAlarm();

            if(bRecvAlarm){
                long arriveTime = MainData.getInstance().getRewardBoxArriveTime();

                // 시간 계산이 남았으면 설정.
                if(arriveTime > 0) {
                    if(mAlarm != null) {
                        mAlarm.startAlarm((int) arriveTime / 1000);
                    }
                }
            }
        }
    }

    /**
     * 이벤트 타이머 설정
     */
    public void setEventAlarm(){

        // Any existing event alarm is canceled first, and a new one starts only if alarms are
        // enabled. With the option off, calling this leaves no event alarm.
        if(mEventAlarm != null){
            mEventAlarm.cancleAlarm();

            boolean bRecvAlarm = MainOption.getInstance().getRecvAlarm();

            if(bRecvAlarm){
                if(mEventAlarm != null){
                    mEventAlarm.startAlarm();
                }
            }
        }
    }

    public void cancleEventAlarm(){
        if(mEventAlarm != null){
            mEventAlarm.cancleAlarm();
        }
    }



    //***************************************************************************************************
    //	for Marshmallow
    //***************************************************************************************************
    private void checkPermission() {
        // When both the storage-write and phone-state permissions are granted, this goes straight
        // to initActivity. Otherwise an explanation dialog is posted to the main thread, and its
        // button starts the request chain in showPermission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
            initActivity();
        }else{
            // We don't have permission so prompt the user
            Handler mainLooper = new Handler(Looper.getMainLooper());
            // A zero delay still defers the dialog until the current main-thread work has
            // finished.
            mainLooper.postDelayed(new Runnable() {
                public void run() {
                    OKDialog.openDialog(MainActivity.this, R.layout.layout_permission, -1, R.string.ok, new OKDialog.Callback() {
                        @Override
                        public void callbackPermission() {
                            showPermission();
                        }
                    });
                }
            }, 0);
        }
    }

    /**
     * Shown after a refusal: the settings choice opens this app's system settings page through
     * openAutority, and the exit choice finishes the activity.
     */
    private void showPermissionCancelDialog(){
        Handler mainLooper = new Handler(Looper.getMainLooper());
        mainLooper.postDelayed(new Runnable() {
            public void run() {
                OKCancelDialog.openDialog(MainActivity.this, -1, R.string.permission_cancel_cotent, R.string.setting, R.string.exit, new OKCancelDialog.Callback() {
                    @Override
                    public void callbackPermissionCancel(boolean bSetting) {
                        if(bSetting){
                            openAutority();
                        }else{
                            finish();
                        }
                    }
                });
            }
        }, 0);
    }

    private void showPermission() {
        // Requests missing permissions one at a time, storage first and then phone state. Each
        // grant returns through onRequestPermissionsResult, which calls this again, so the chain
        // ends in initActivity once both are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_WRITE_EXTERNAL_STORAGE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_READ_READ_PHONE_STATE);
        } else {
            initActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_WRITE_EXTERNAL_STORAGE:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // refusal.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // user granted permissions, they can enter next screen
                    // 권한받음
                    showPermission();
                } else {
                    showPermissionCancelDialog();
                }
                break;
            case MY_PERMISSIONS_REQUEST_READ_READ_PHONE_STATE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // user granted permissions, they can enter next screen
                    // 권한받음
                    showPermission();
                } else {
                    showPermissionCancelDialog();
                }
                break;
        }
    }

    public void openAutority() {
        try {
            // Opens the system settings page for this fixed package; if that screen is missing,
            // the general application list opens instead. Both use REQ_CODE_REQUEST_SETTING.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + "com.alrevio.aceoftennis"));
            startActivityForResult(intent, REQ_CODE_REQUEST_SETTING);
        }catch(ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, REQ_CODE_REQUEST_SETTING);
        }
    }


}
