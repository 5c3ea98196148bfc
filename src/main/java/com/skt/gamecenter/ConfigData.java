package com.skt.gamecenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.skt.gamecenter.log.Log;

/**
 * 설정 정보 저장 용. (System에서 사용되어 질 Device정보들 + 사용자 설정 업데이트 정책)<br/>
 */
public class ConfigData
{
	public static final String TAG_API_SUB = "GameCenter_Game_API";                   /*!< 게임센터 API 로그 구분용(SUB) */

	/**
	 * Written by GameCenter.initialize: false when the server is GAMECENTER_REAL and true for any
	 * other value, so the initial true holds only until initialize runs.
	 */
	public static boolean DEBUG_MODE = true;                /*!< 로그 정책 (게임 API Test용 / Release) */
	
	public static final String LIB_VERSION_NUMBER = "3.6";  /*!< 게임센터 API 버전 */

		// TSTORE OAUTH 용 :: PRODUCT.  (OAUTH 허용 된 PRODUCT 용 KEY)
		public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";  /*!< T STORE OAUTH Product Key */
		/**
		 * Both OAuth keys are compile-time constants, so every build of this library carries
		 * whatever values are placed here.
		 */
		public static final String CONSUMER_KEY_SECRET = "YOUR_CONSUMER_KEY_SECRET";  /*!< T STORE OAUTH Secret Key */		
	
	public static int getHttpRetryCount(){
		return HTTP_RETRY_COUNT;
	}
	
	public static int getHttpConnectionTimeout(){	
		return HTTP_CONNECTION_TIMEOUT;
	}
	
	public static int getHttpReadTimeout(){
		return HTTP_READ_TIMEOUT;
	}
	
	public static int getHttpRetryIntervalSeconds(){
		return HTTP_RETRY_INTERVAL_SECONDS;
	}
	
	public void loadConfig(Context ctx) {
	    if(ctx != null){
	    	Log.i(ConfigData.TAG_API_SUB, "[ConfigData.loadConfig] ");
		}
	}

	/**
	 * The editor is committed with no values put into it, so this call writes nothing new to the
	 * "config" preferences file.
	 */
	public void saveConfig(Context ctx) {
	    if(ctx != null){
	        SharedPreferences pref = ctx.getSharedPreferences(CONFIG_KEY, CONFIG_MODE);          
	        SharedPreferences.Editor edit = pref.edit();
	        	edit.commit();
	        	Log.i(ConfigData.TAG_API_SUB, "[ConfigData.saveConfig]");
	  	}
	}

	public static final String CONFIG_KEY = "config";/*!< 설정 KEY */
	public static final int CONFIG_MODE = Context.MODE_PRIVATE;/*!< MODE */

	// Http Error Check
	private final static int HTTP_RETRY_COUNT = 3;/*!< getUrlContentForString 관련 TimeOut인 경우 재시도 횟수 */
	/**
	 * Values are in milliseconds: 11 * 1000 = 11000 ms for connect and 30 * 1000 = 30000 ms for
	 * read.
	 */
	private final static int HTTP_CONNECTION_TIMEOUT = 11 * 1000;/*!< HTTP Connection TimeOut */
	private final static int HTTP_READ_TIMEOUT = 30 * 1000;/*!< HTTP Read TimeOut */
	/**
	 * Unlike the two timeouts above, this interval is in seconds, not milliseconds.
	 */
	private final static int HTTP_RETRY_INTERVAL_SECONDS = 5;/*!< getUrlContentForString 관련 TimeOut인 경우 재시도 간격(sec) */
  
	/**
	 * 1024 * 256 = 262144 bytes, that is 256 KB.
	 */
	public final static int SAVEDATA_MAX_SIZE = 1024 * 256;/*!< 세이브 데이터 최대 크기(byte) */
}
