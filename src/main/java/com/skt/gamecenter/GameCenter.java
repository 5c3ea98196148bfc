package com.skt.gamecenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.skt.gamecenter.dataset.CurrentUser;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.oauth.JoinTstoreActivity;
import com.skt.gamecenter.oauth.SelectGalleryImageActivity;
import com.skt.gamecenter.util.Utility;

/**
 *  게임 연동을 위해 사용되는 API 중 로그인 계열(계정, 게임아이디)의 API 집합입니다.<br/>
 */
public class GameCenter
{
    public static final int GAMECENTER_DEV = 1;          /*!< Test_Server 게임센터 Test 서버 사용 Parameter */
    public static final int GAMECENTER_REAL = 2;         /*!< Real_Server 게임센터 Real 서버 사용 Parameter */

    /**
     * Same value as Activity.RESULT_OK (-1), so the error codes 0 to 2 below never collide with
     * success.
     */
    public static final int RESULT_OK   = -1;            /*!< 결과 수신 정상 코드 */
    public static final int RESULT_GAME_CENTER_NOT_INSTALLED = 0;   /*!< 결과 수신 에러 코드 (게임센터 미설치된 상태) */
    public static final int RESULT_GAME_CENTER_IS_UPGRADING = 1;    /*!< 결과 수신 에러 코드 (게임센터 업데이트 진행중) */
    public static final int RESULT_TSTORE_NOT_INSTALLED = 2;        /*!< 결과 수신 에러 코드 (T-Store 미설치 상태) */

    public static final String INTENT_ACTION_DOING_UPGRADE = "com.skt.skaf.OA00273701.action.DOING_UPGRADE";    /*!< Action Name (게임 설치 시작시 Intent Action) */
    public static final String INTENT_NAME_GAME_ID = "gameId";      /*!< Param (게임 아이디 TAG) */
    public static final String INTENT_NAME_SERVER_ID = "serverId";  /*!< Param (게임 Server 구분 TAG) */

    static final String INTENT_ACTION_START_GAME_CENTER_V30 = "com.skt.skaf.OA00273701.action.START_GAME_CENTER_V30";   /*!< Action Name (GC 마이페이지 Activity 실행 Intent Action) */
    static final String GAME_CENTER_PACKAGE = "com.skt.skaf.OA00273701";    /*!< 게임센터 패키지명 */
    static final String GAME_CENTER_LAUNCHER_ACTIVITY_CLASS = "com.skt.skaf.OA00273701.LauncherActivity";   /*!< 게임센터 메인 Activity Name */



	public static final String T_STORE_DOWNLOAD_URL = "http://m.tstore.co.kr";              /*!< T-Store 다운로드 URL */
	private static final String T_STORE_PACKAGE = "com.skt.skaf.A000Z00040";                /*!< T-Store 패키지명 */

    /**
     * 게임 아이디를 반환한다.
     * <p>
     * T Store에 등록된 게임에 부여된 고유한 아이디를 반환합니다..<br/>
	 * 로그인 상태 및 클라이언트 식별 ID(GCID)값과 무관하게 게임 아이디를 반환합니다.<br/>
	 * </p>
     *
     * @return 게임아이디
     */
    public static String getGameId() {
    	return GameCenterInternal.getInstance().getGameId();
    }


    /**
     * 현재 로그인 사용자 정보 반환 함수.<br/>
     * 로그아웃 상태이거나 로그인 전이면 null 반환되니 사용에 유의한다.<br/>
     *
     * @return 현재 로그인 사용자 정보
     */
    public static CurrentUser getCurrentUser() {
        return GameCenterInternal.getInstance().getCurrentUser();
    }


    /**
     * Context 반환 함수 (외부 전용).<br/>
     *
     * @return Context
     */
    public static Context getContext()
    {
        return GameCenterInternal.getInstance().getContext();
    }


    /**
     * 라이브러리 초기화(필수).<br/>
     * <p>
     * 게임센터 API를 사용하기 위한 초기화 절차.<br/>
	 * 이 절차는 게임 당 한번만 호출하면 된다.<br/>
     * </p>
     *
     * @param ctx 호출 컨텍스트
     * @param GCID 게임 아이디(T Store에 등록된 게임 고유 아이디: 게임 아이디 확인 방법은 연동 매뉴얼 참고)
     * @param gcServer 서버 구분 (Development: GAMECENTER_DEV, Real: GAMECENTER_REAL)
     *
     */
    public static void initialize(Context ctx, String GCID, int gcServer)
	{
    	Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.initialize] GCID="+GCID+", iServer="+gcServer+", Context="+ctx);
    	Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.initialize] api_version_number="+ConfigData.LIB_VERSION_NUMBER);
		
    	// DEBUG_MODE is set before GameCenterInternal.initialize so that logging during
    	// initialization already follows the chosen server.
    	if(gcServer == GAMECENTER_REAL) { // real
    		ConfigData.DEBUG_MODE = false;
    	} else  {
    		ConfigData.DEBUG_MODE = true;
    	}
    	GameCenterInternal.initialize(ctx, GCID, gcServer);
    }

    /**
     * T Store 가입신청을 위한 WEB PAGE 호출 함수.<br/>
     *
     * @param context 호출 요청 Context
     */
    public static void invokeTstoreJoinPage(Context context) {
    	Intent intent = new Intent();

    	// A newly constructed Intent is never null, so this block always runs.
    	if(intent != null)
    	{
    		// The context is cast to Activity, so a non-Activity context throws ClassCastException
    		// here.
    		intent.setClass(context, JoinTstoreActivity.class);
    		((Activity) context).startActivityForResult(intent, 1);
    	}
    }

    /**
     * 게임 센터 메인으로 진입하는 함수.<br/>
     *
     * @param activity 호출 요청 Activity
     */
    public static int invokeGameCenter(Activity activity) {
    	int nResult = RESULT_OK;

    	// 설치 유무/업그레이드 상태 체크
    	nResult = checkInstalledGameCenterPackage();
    	
     	if(nResult == RESULT_OK) {
    		Intent intent = new Intent(INTENT_ACTION_START_GAME_CENTER_V30);
    		intent.setComponent(new ComponentName(GAME_CENTER_PACKAGE, GAME_CENTER_LAUNCHER_ACTIVITY_CLASS));
    		// The server and game id set by initialize are passed along, so initialize must run
    		// first or the game id extra is null.
    		intent.putExtra(INTENT_NAME_SERVER_ID, I.R().getServer());
    		intent.putExtra(INTENT_NAME_GAME_ID, getGameId());
    		activity.startActivity(intent);
    	}
    	return nResult;

    }

    /**
     * 게임 센터 설치 체크
     *
     *
     * @return 설치/업그레이드 상태
     * RESULT_OK: 설치되어 있고 업그레이드가 아닌 경우<br/>
     * RESULT_GAME_CENTER_NOT_INSTALLED: 설치가 되지 않은 경우<br/>
     * RESULT_GAME_CENTER_IS_UPGRADING: 업그레이드가 진행 중인 경우<br/>
     */
    private static int checkInstalledGameCenterPackage(){
        int nResult = RESULT_OK;
        
      	// Requires initialize to have run, because the lookup goes through GameCenterInternal's
      	// stored context.
      	boolean nInstalledGC = GameCenterInternal.isApplicationByPackageName(GAME_CENTER_PACKAGE);
      	boolean nDoingUpgrade = I.R().isDoingUpgrade();
    	
      	
      	// An upgrade in progress takes priority over the installed flag: whenever the upgrade flag
      	// is set, the result is IS_UPGRADING, installed or not.
      	if(nInstalledGC == false && nDoingUpgrade == false){
      		nResult = RESULT_GAME_CENTER_NOT_INSTALLED;
      	} else if( (nInstalledGC == false && nDoingUpgrade == true) || (nInstalledGC == true && nDoingUpgrade ==true) ){
      		nResult = RESULT_GAME_CENTER_IS_UPGRADING;
      	} 

     	return nResult;
    }

    /**
     * T STORE 설치 체크 .<br/>
     *
     * RESULT_OK: 설치 되어 있는 경우<br/>
     * RESULT_TSTORE_NOT_INSTALLED: 설치 되어 있지 않은 경우<br/>
     */
    public static int checkInstalledTstorePackage() {
		int nResult = RESULT_OK;

		boolean nInstalledTstore = GameCenterInternal
				.isApplicationByPackageName(T_STORE_PACKAGE);

		if(nInstalledTstore==false){
			nResult = RESULT_TSTORE_NOT_INSTALLED;
		}

		return nResult;
	}

    /**
     * 게임센터 업데이트&다운로드 화면 호출 .<br/>
     */
    public static void invokeGameCenterDownload(){
    	Utility util = new Utility();
    	util.startTstoreDownloader(getContext());
    }

    /**
     * T STORE 다운로드 화면 호출 .<br/>
     *
     * @param activity 호출 요청 Activity
     */
    public static void invokeTstoreDownload(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(T_STORE_DOWNLOAD_URL);
		intent.setData(uri);
		activity.startActivity(intent);
    }

    /**
     * 갤러리 호출 함수 .<br/>
     *
     * @param activity 호출 요청 Activity
     */
	public static void invokeGallery(Activity activity) {
		Intent intent = new Intent();
		// The class is resolved against the library context, but the result returns to the calling
		// activity with request code 0.
		intent.setClass(getContext(), SelectGalleryImageActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
