/*
 * Builds string parameter maps for account operations: authentication, fetching and updating the
 * user profile, listing common images and setting per-game status. Each map goes to
 * I.R().httpRequest together with the caller's receiver and an integer request index. Every method
 * writes a fresh map into the single static paramMap field, so all instances and the static
 * getUserInfo share it and each call replaces the previous map. Request indexes are either fixed
 * per method or picked from option or mode codes. An unmatched code falls back to index 0, the
 * same index auth uses.
 */
package com.skt.gamecenter.api;

import com.skt.gamecenter.GameCenter;
import com.skt.gamecenter.I;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.net.ClientReceiver;
import com.skt.gamecenter.util.StringUtility;
import com.skt.gamecenter.util.Utility;

import java.util.HashMap;

public class AccountDao {
	/**
	 * Replaced rather than cleared on every call, and null until the first request is built.
	 */
	private static HashMap<String, String> paramMap = null;


	public void auth(ClientReceiver receiver){
		Log.i("GameCenter_Game_API", "[LoginDao.auth]");
		String mdn 						= I.R().getMdn();
		
		paramMap = new HashMap<String, String>();
		paramMap.put("mdn", 			mdn);
		paramMap.put("uacd", 			Utility.getUacd());
		paramMap.put("logKey", 			I.R().getMACAddress());
		paramMap.put("dpi",             Utility.getDPIInfo());
		
		I.R().httpRequest(receiver, 0, paramMap);
	}

	/**
	 * Returns true whatever happens to the request, so the result says nothing about success.
	 */
	public boolean getUserInfo(ClientReceiver receiver) throws com.skt.gamecenter.exception.IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[UserDao.getUserInfo]");
		String userKey = I.R().getUserKey();		
		String gcid = I.R().getGameId();

		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", 	    userKey);
		paramMap.put("gcid", 			gcid);
		paramMap.put("dpi",             Utility.getDPIInfo());
		I.R().httpRequest(receiver, 1, paramMap);
		return true;
	}
	/**
	 * Uses the same keys and index 1 as the instance getUserInfo, but passes a null receiver
	 * instead of a caller's one.
	 */
	public static void getUserInfo() {
		Log.i("GameCenter_Game_API", "[UserDao.getUserInfo.Internal] ");
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey",  I.R().getUserKey());
		paramMap.put("gcid",     I.R().getGameId());
		paramMap.put("dpi",      Utility.getDPIInfo());
		I.R().httpRequest(null, 1, paramMap);
	}

	public void setUserInfo(ClientReceiver receiver, String name, String nickName, 
							String imageType,String imageId,String nation,
							String sex,String birthday, String option) {
		Log.i("GameCenter_Game_API", "[UserDao.setUserInfo ");
		// Both values are set on I.R() before the map is built, so they are already in place when
		// the request at the end is issued.
		I.R().setIsSetUserInfo(true);
		I.R().setObjectData(receiver);
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey",   I.R().getUserKey());
		paramMap.put("dpi",		  Utility.getDPIInfo());
		
		// Optional fields are added only when StringUtility.isEmpty reports them non-empty, so
		// those keys are left out rather than sent blank.
		if (!StringUtility.isEmpty(name))     paramMap.put("name",   	    name);           
		if (!StringUtility.isEmpty(nickName)) paramMap.put("nickname", nickName);
		// imageType is sent only alongside a non-empty imageId and is dropped on its own.
		if (!StringUtility.isEmpty(imageId)) {
			paramMap.put("imageType", imageType);
			paramMap.put("imageId",   imageId);	          
		}
		if (!StringUtility.isEmpty(nation))   paramMap.put("nation",   nation);
		if (!StringUtility.isEmpty(sex))      paramMap.put("sex",      sex);
		if (!StringUtility.isEmpty(birthday)) paramMap.put("birthday", birthday);	
		paramMap.put("gcid", 	  GameCenter.getGameId());
      
		// Option N gives 2, C gives 3 and G gives 4, and any other option leaves 0. A null option
		// throws NullPointerException because equals is called on it.
		int reqIdx = 0;
		if (option.equals("N")) 	   		    reqIdx = 2;
		else if (option.equals("C"))            reqIdx = 3;
		else if (option.equals("G"))            reqIdx = 4;
		
		I.R().httpRequest(receiver, reqIdx, paramMap);
			
	}    
	
	public void getCommonImageList(ClientReceiver receiver, String order) {
		Log.i("GameCenter_Game_API", "[UserDao.getCommonImageList]");
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey",  I.R().getUserKey());
		paramMap.put("dpi",      Utility.getDPIInfo());
		paramMap.put("order",    order);
		I.R().httpRequest(receiver, 5, paramMap);
	}       
	

	public void setEachGameUserStatus(ClientReceiver receiver,String gcid,String  mode,String  statusYN) {
		
		Log.i("GameCenter_Game_API", "[UserDao.setEachGameUserStatus]");
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("gcid",    gcid);
		paramMap.put("mode",    mode);
		paramMap.put("statusYN", statusYN);
        // request index depends on the mode and the Y/N status
        int IF_Idx = 0;
        if (mode.equals("I")) {
               if (statusYN.equals("Y")) IF_Idx = 9;
               else                      IF_Idx = 10;
        } else if (mode.equals("M")) {
               if (statusYN.equals("Y")) IF_Idx = 7;
               else                      IF_Idx = 8;
        } else if (mode.equals("L")) {
               if (statusYN.equals("Y")) IF_Idx = 11;
               else                      IF_Idx = 12;
        }
		 I.R().httpRequest(receiver, IF_Idx, paramMap);	
	}
	


}
