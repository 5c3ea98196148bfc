package com.skt.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.skt.gamecenter.api.AccountDao;
import com.skt.gamecenter.dataset.CurrentUser;
import com.skt.gamecenter.db.SharedPreferencesManager;
import com.skt.gamecenter.env.DeviceInfo;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.net.ClientReceiver;
import com.skt.gamecenter.net.HttpManager;
import com.skt.gamecenter.oauth.RequestBuddyList;

import java.util.HashMap;

/**
 * For internal use of GameCenter Library <br/>
 */
public class GameCenterInternal {
	private static GameCenterInternal sInstance; //< singleton instance

	private int gcServer;
	private CurrentUser mCurrentUser; /*!< 사용자 정보 */

	public static HashMap<String, Bitmap> downloadImageCache;
	public HttpManager mHttpManager = null; /*!< HttpManager */
	private String nateBuddyList = null; /*!< Nate 친구 리스트 */
	protected int m_phoneUSIMState = 0; /*!< TelephonyManager 상태 값 */
	private boolean isSetUserInfo = false;  /*!< 사용자 정보 설정 여부 Flag. */
	private String MAC_Address = "";  /*!< MAC Address */
	private String mUserKey = ""; /*!< 로그인 후 받은 사용자 키 */
	private String mLoginToken = null; /*!< 로그인 토큰 값 */
	private String mGameId = null; /*!< 게임 아이디 */
	public String testResultXmlStr = null;
	private boolean mDoingUpgrade = false;
	private String mMdn = null;
	private String mMnc = null;

	public SharedPreferencesManager pref; /*!< SharedPreferencesManager Interface */

	private Context mContext;

	Object objectData = null;

	public Handler mMainThreadHandler; // for Intent/UI submitting etc (runOnUiThread)  >> in Game API Thread

	static boolean isLibraryInit = false; /*!< GameCenterInternal 초기화 체크 */

	/**
	 * Singleton
	 * 
	 * @param ctx
	 *            Context
	 */
	private GameCenterInternal(Context ctx){
		// sInstance is assigned inside the constructor, so getInstance already returns this object
		// while the rest of the constructor runs.
		sInstance = this;
        mContext = ctx;

		// Must follow the mContext assignment, because getContext returns mContext.
		pref = SharedPreferencesManager.getInstance(getContext());

        // A no-argument Handler binds to the Looper of the constructing thread, so the first
        // initialize call must happen on a thread with a Looper, normally the main thread; posted
        // Runnables run on that thread.
        mMainThreadHandler = new Handler() {
            public void handleMessage(Message msg) {
                Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.initialize] mMainThreadHandler.handleMessage");
            }
        };
	}

	/**
	 * 초기화.<br/>
	 * 
	 * @param ctx
	 *            Context
	 * @param GCID
	 *            게임아이디
	 * @param iServer
	 *            서버 설정 값(1:개발, 2:운영)
	 */
	public static void initialize(Context ctx, String GCID, int iServer) {

		// Cleared first so isGameCenterLibraryInit reports false while a re-initialization is in
		// progress.
		isLibraryInit = false;

		// The instance is created only once; later calls keep the first Context and only refresh
		// the fields set below.
		if (sInstance == null) {
			sInstance = new GameCenterInternal(ctx);
		}

		// Initialize all Global variables
		RequestBuddyList.setFriendList(null);// Nate friend_list 초기화
		// 이미지 캐시 초기화
		downloadImageCache = new HashMap<String, Bitmap>();

		GameCenterInternal gci = getInstance();
		if (gci != null) {
			gci.setGameId(GCID);
			gci.setServer(iServer);
			// Device values are read in this order on each initialize; each setter calls
			// getInstance, so the singleton must already exist.
			gci.setMACAddress();
			gci.setMdn();
			gci.setMnc();
		}

		Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.initialize] Initialize Success.");

		isLibraryInit = true;
	}

	/**
	 * 게임 ID 설정.
	 * 
	 * @param GCID
	 *            게임 아이디
	 */
	private void setGameId(String GCID) {
		mGameId = GCID;
	}

	/**
	 * 게임 ID 읽기.
	 * 
	 * @return 게임 아이디
	 */
	public String getGameId() {
		return mGameId;
	}

	/**
	 * 서버 설정 <br/>
	 * 
	 * @param iServer
	 *            서버 구분 값
	 */
	private void setServer(int iServer) {
		gcServer = iServer;
	}

	/**
	 * 서버 설정 구분 값 반환.
	 * 
	 * @return server 구분 값
	 */
	public int getServer() {
		return gcServer;
	}

	/**
	 * 게임센터 서버 연결 가능 상태 반환 <br/>
	 * 
	 * 
	 * @return true/false
	 */
	public boolean isServerReachable() {
		ConnectivityManager conMan = (ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();

		return activeNetwork != null && activeNetwork.isConnected();

	}

	/**
	 * Intent 호출을 위하여 (WRAPPER 메소드) UI THREAD ACTIVITY를 호출한다
	 */
	public void submitIntent(final Intent intent) {
		Runnable r = new Runnable() {
			public void run() {
				// NEW_TASK is required because the stored Context may not be an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
			}
		};
		mMainThreadHandler.post(r);
	}
	
	/**
	 * runOnUIThread 함수
	 * 
	 */
	public final void runOnUiThread(Runnable action) {
		mMainThreadHandler.post(action);
	}

	/**
	 * 유저 정보의 현재 상태 반환.(CurrentUser)<br/>
	 * 
	 * @return CurrentUser 객체
	 */
	public CurrentUser getCurrentUser() {
		return mCurrentUser;
	}

    /**
     * 로그인 유무 확인 함수.<br/>
     *
     * @return Boolean
     */
    public boolean isUserLogin()
    {
    	if(getCurrentUser() != null)
    		return true;
        else
        	return false;
    }

    /**
     * 사용자 정보 설정을 위한 함수(isSetUserInfo).<br/>
     * Setting Data is True/False.
     * 
     * @param setB
     *            true/false
     * @return true/false
     */
    public boolean setIsSetUserInfo(boolean setB) {
    	isSetUserInfo = setB;
    	return setB;
    }

    /**
     * 사용자 정보 읽기(isSetUserInfo).<br/>
     * 
     * @return true/false
     */
    public boolean getIsSetUserInfo() {
    	
    	return isSetUserInfo;
    }
    
    /**
     * 로그인 유저 정보 설정 함수.<br/>
     * Setting LoginUser Data.
     * 
     * @param tstoreUserId
     *            TSTORE 사용자 ID
     * @param gameCenterUserId
     *            게임센터 사용자 ID
     * @param loginToken
     *            로그인 토큰 값
     * @param userKey
     *            사용자 토큰 값
     */
    public void setLoginUser(String tstoreUserId, String gameCenterUserId,
			String loginToken, String userKey) {

    	// A new CurrentUser replaces any earlier one, so profile data set by setUserInfo is lost
    	// until it is set again.
    	mCurrentUser = new CurrentUser();
		mCurrentUser.setLoginInfo(tstoreUserId, gameCenterUserId);
		mUserKey  = userKey;
		mLoginToken = loginToken;
	}

    /**
     * 로그인 정보 리셋 함수.<br/>
     */
    public void resetLoginUserInfo() {
		// After a reset the user key is null instead of the initial "", so callers must handle
		// both values.
		mUserKey = null;
		mLoginToken = null;
	}
    
    /**
     * 사용자 정보 가져오는 함수
     */
    public void getUserInfo() {
    	AccountDao.getUserInfo();
    }

	/**
	 * 사용자 정보 설정 함수.<br/>
	 * Setting OtherUser Data.
	 * 
	 * @param imageType
	 *            이미지 타입
	 * @param imageId
	 *            이미지 아이디
	 * @param imageUrl
	 *            이미지 경로
	 * @param name
	 *            사용자 이름
	 * @param nickName
	 *            사용자 NICK NAME
	 * @param nation
	 *            국가 정보
	 * @param sex
	 *            성별
	 * @param birth
	 *            생일
	 * @param comment
	 *            문구
	 * @param mdn
	 *            MDN
	 * @param messageYn
	 *            수신여부
	 */
	public void setUserInfo(String imageType, String imageId, String imageUrl,
			String name, String nickName, String nation, String sex,
			String birth, String comment, String mdn, String messageYn) {
		// Throws NullPointerException if called before setLoginUser or after logout, because
		// mCurrentUser is null then.
		mCurrentUser.setUserInfo(imageType, imageId, imageUrl, name, nickName,
				nation, sex, birth, comment, mdn, messageYn);
	}

	/**
	 * 로그아웃 했을 때 currentUser를 null로 설정한다.<br/>
	 * 
	 * @param otherLogin
	 *            TSTORE 로그인 시 발생한 로그아웃이면 Y, 그 외 로그아웃 이면 "" 값
	 */
	public void currentUserLogout(String otherLogin) {
		// otherLogin must not be null, or equals throws; both branches clear the same two tokens.
		mCurrentUser = null;

		// 두 경우 모두 Cyworld Token을 삭제한다.
		if (otherLogin.equals("Y")) {
			// CYWORLD
			pref.putCyworldToken("");
			pref.putCyworldTokenSecret("");
			
		} else {
			// CYWORLD
			pref.putCyworldToken("");
			pref.putCyworldTokenSecret("");
		}
	}

    /**
     * 로그아웃 했을 때 currentUser를 null로 설정한다.<br/>
     */
    public void currentUserReset() {
		mCurrentUser = null;
	}
	
	/**
	 * 로그인 토근 값 가져오는 함수
	 * 
	 * @return 토큰 값
	 */
	public String getLoginToken() {
		return mLoginToken;
	}

	/**
	 * USIM 상태를 체크하여 참/거짓으로 반환한다.<br/>
	 * 
	 * @return True/False (True: 갤러리 ON, False: Guest 로그인)
	 */
	public boolean getUSIMStateCheck() {
		boolean result = false;

		GameCenterInternal gci = getInstance();

		TelephonyManager tm = (TelephonyManager) gci.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		int simState = tm.getSimState();

		// SIM이 없으면 Guest 로그인이다.
		if (simState != TelephonyManager.SIM_STATE_ABSENT) {
			 String MDN = gci.getMdn();
			// MDN이 있을 때만 true를 반환한다.
			if(null != MDN){				
				if(MDN.length()<=0){
					result = false;
				}else{
					result = true;
				}
			}
		}

		return result;
	}

	// Nate Server 에서 받아온 친구 리스트 저장
    /**
     * Nate 친구 리스트 설정.<br/>
     * 
     * @param buddyList  (JSONArray 형태로 목록이 저장)
     */
	public void setBuddyList(String buddyList) {
		// A null list is ignored, so the earlier list is kept rather than cleared.
		if (buddyList != null) {
			Log.d(ConfigData.TAG_API_SUB, "[GameCenterInternal.getBuddyList] buddyList = " + buddyList);
			nateBuddyList = buddyList;
		}
	}

	/**
	 * Nate 친구 리스트 읽기.<br/>
	 * 
	 * @return Nate Buddy List값
	 */
	public String getBuddyList() {
		return nateBuddyList;
	}

	/**
	 * 오브젝트 데이터 설정.<br/>
	 * 
	 * @param dt
	 *            오브젝트 객체
	 */
	public void setObjectData(Object dt) {
		objectData = dt;
	}

	/**
	 * 오브젝트 데이터 읽기.<br/>
	 * 
	 * @return 오브젝트 객체
	 */
	public Object getObjectData() {
		return objectData;
	}

	/**
	 * GameCenterLibrary Initialize check<BR/>
	 * 
	 * @return true/false
	 */
	public boolean isGameCenterLibraryInit() {
		return isLibraryInit;
	}

	/**
	 * Class Instance 가져 오기<br/>
	 * 
	 * @return Current Class Instance(Not ACTIVITY INSTANCE)
	 */
	public static GameCenterInternal getInstance() {
		return sInstance;
	}

	/**
	 * 현재 CONTEXT의 패키지 네임 반환.<br/>
	 * 
	 * @return 패키지 이름(예:com.skt.gamecenter)
	 */
	public String getPackageName() {
		return mContext.getPackageName();
	}

    /**
     * 시스템 CONTEXT를 가져오는 함수.<br/>
     *
     * @return Context
     */
    public Context getContext()
    {
        return mContext;
    }
    
    /**
     * 설치여부 확인.<br/>
     * 
     * @param packageName
     *            패키지 명
     * @return true/false
     */
    public static boolean isApplicationByPackageName(String packageName) {
    	
        boolean nInstalled = false;
        
        // Here != compares references, so an empty string built at runtime still passes; a
        // non-empty name is still required for a true result.
        if(packageName != null && packageName != ""){
            GameCenterInternal gci = GameCenterInternal.getInstance();
            Context ctx = gci.getContext();
            PackageManager pm = ctx.getPackageManager();
        	// A package counts as installed only when it has a launch intent; installed packages
        	// with no launcher activity report false.
        	Intent intent = pm.getLaunchIntentForPackage(packageName);
        	if(intent != null){
        		nInstalled = true;
        	}
        }
    	return nInstalled;
	}
	/**
	 * T STORE SHOP APP 방향으로 이동시켜 주는 함수. COLLABORATION 연동을 한다.<br/>
	 * 
	 * @param pid
	 *            상품의 PID
	 */
	public static void invokeTstoreShop(String pid) {

		GameCenterInternal gci = GameCenterInternal.getInstance();

		Context context = gci.getContext();
		String checkString = validatePid(pid);

		Intent intent = requestCollaboration(context, checkString);

		if (null != intent) {
			context.startActivity(intent);
		}
	}
	
	/**
	 * 최소 Pid가 요청오는 경우, 앞에 00을 붙여준다.<br/>
	 * 
	 * @param pid
	 *            pid
	 * @return 00으로 셋팅된 pid 넘겨준다.
	 */
	public static String validatePid(String pid){
		
		Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.validatePid] min pid = " + pid);		
		
		String str = pid;
		
		// Inputs that are null or shorter than 3 characters come back unchanged.
		if(null == str || str.length()<3){ 
			return pid;
		}   
		
		String prestr = "00";
		
		// The first two characters are replaced with "00": "AB12345" becomes "0012345". A
		// 3-character input such as "XYZ" becomes "00Z".
		str = pid.substring(2);
		str = prestr + str;
		
		Log.d(ConfigData.TAG_API_SUB, "[GameCenterInternal.validatePid] min str" + str);
		
		return str;
		
	}
	
	/**
	 * Collaboration 연동을 위해 intent를 만들어 리턴하는 메소드.<br/>
	 * 
	 * @param context
	 *            context
	 * @param strProductID
	 *            상품의 PID
	 * @return 만들어진 Collaboration Intent
	 */
	private static Intent requestCollaboration(Context context,
			String strProductID) {
		PackageManager pm = context.getPackageManager();
		String AppThiefvoicePackageName = "com.skt.skaf.A000Z00040";
		String AppThiefvoiceActivityName = "com.skt.skaf.A000Z00040.A000Z00040";

		Intent cols_intent = null;

		if (pm != null) {
			cols_intent = pm
					.getLaunchIntentForPackage(AppThiefvoicePackageName);

			// When the store package has no launch intent, null is returned and invokeTstoreShop
			// does nothing.
			if (cols_intent != null) {
				cols_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				cols_intent.setClassName(AppThiefvoicePackageName,
						AppThiefvoiceActivityName);

				cols_intent.setAction("COLLAB_ACTION");
				// Payload is "PRODUCT_VIEW/<pid>/0", for example "PRODUCT_VIEW/0012345/0", sent as
				// bytes in the platform default charset.
				String sn_data = "PRODUCT_VIEW" + "/" + strProductID + "/" + 0;
				cols_intent.putExtra("com.skt.skaf.COL.URI", sn_data.getBytes());
				cols_intent.putExtra("com.skt.skaf.COL.REQUESTER",
						"A000Z00040");
			}
		}
		return cols_intent;
	}

	/**
	 * Http get Request<br/>
	 * 
	 * @param receiver
	 *            Receiver Instance.
	 * @param index
	 *            arrayListParameter
	 * @param paramMap
	 *            hashMapParameter
	 */
	public void httpRequest(ClientReceiver receiver, int index,
			HashMap<String, String> paramMap) {
		Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.httpRequest]");

		// The current manager is kept so cancelRequest can reach the request issued last.
		mHttpManager = HttpManager.getInstance();
		mHttpManager.getUrlContent(receiver, index, paramMap);
	}

	/**
	 * Http post Request for JSONObject.<br/>
	 * 
	 * @param receiver
	 *            Receiver Instance.
	 * @param index
	 *            arrayListParameter
	 * @param params
	 *            jsonObject (type is String)
	 */
	public void httpRequest(ClientReceiver receiver, int index,
			String params) {
		Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.httpRequest] for JSON Parameter");

		mHttpManager = HttpManager.getInstance();
		mHttpManager.getUrlContentForJSON(receiver, index, params);
	}

	/**
	 * httpManager 쪽의 request 수행을 cancel 합니다.<br/>
	 */
	public void cancelRequest() {
		Log.i(ConfigData.TAG_API_SUB, "[GameCenterInternal.cancelRequest]");

		if (null != mHttpManager) {
			mHttpManager.cancelRequest();
		}
		// Cleared after cancelling, so a second cancel does nothing until the next httpRequest.
		mHttpManager = null;
	}

	/**
	 * MAC 주소 설정<br/>
	 */
	public void setMACAddress() {
		String macAddress = "";

		GameCenterInternal gci = GameCenterInternal.getInstance();
		WifiManager wfManager = (WifiManager) gci.getContext()
				.getSystemService(Context.WIFI_SERVICE);

		if (null != wfManager) {
			WifiInfo wfInfo = wfManager.getConnectionInfo();

			if (null != wfInfo) {
				macAddress = wfInfo.getMacAddress();
			}
		}

		// An empty or null MAC is replaced by a fixed marker, so getMACAddress never returns null
		// or "".
		if (null == macAddress || macAddress.length() <= 0) {
			MAC_Address = "NOT_FOUND_CLIENT_ID";
		} else {
			MAC_Address = macAddress;
		}
	}

	/**
	 * MAC 주소 읽어옴<br/>
	 * 
	 * @return MAC 주소
	 */
	public String getMACAddress() {
		return MAC_Address;
	}

	/**
	 * 사용자 키값 설정<br/>
	 * 
	 * @param userKey
	 *            사용자 키
	 */
	public void setUserKey(String userKey) {
		mUserKey = userKey;
	}

	/**
	 * 사용자 키값 읽어옴.<br/>
	 * 
	 * @return 사용자 키
	 */
	public String getUserKey() {
		return mUserKey;
	}

	/**
	 * Mnc 읽어옴.<br/>
	 * 
	 * @return Mnc 값
	 */
	public String getMnc() {
		return mMnc;
	}

	/**
	 * Mdn 읽어옴.<br/>
	 * 
	 * @return mdn 값
	 */
	public String getMdn() {
		return mMdn;
	}
	
	/**
	 * MDN 설정함.<br/>
	 * 
	 * 초기화때 사용 (initialize)
	 * 
	 */
	private void setMdn() {

		GameCenterInternal gci = GameCenterInternal.getInstance();
		DeviceInfo di = new DeviceInfo(gci.getContext());
		mMdn = di.getPhoneNumber();
	}

	/**
	 * MNC 설정함.<br/>
	 * 
	 * 초기화때 사용 (initialize)
	 * 
	 */
	private void setMnc() {

		GameCenterInternal gci = GameCenterInternal.getInstance();
		DeviceInfo di = new DeviceInfo(gci.getContext());
		mMnc = di.getMNC();

	}
	
	public boolean isDoingUpgrade() {
		return mDoingUpgrade;
	}
	
	/**
	 * Always returns true.
	 */
	public boolean setDoingUpgradeFlag() {
		mDoingUpgrade = true;

		return true;
	}
	public void resetDoingUpgradeFlag() {
		mDoingUpgrade = false;
	}

	
}
