/*
 * Turns each game request into a map of named string parameters and passes that map to
 * I.R().httpRequest, together with a numeric request code from 20 to 28; the response goes to the
 * given receiver. Every method except getVersion adds the user key from I.R(), and several also
 * add DPI or uacd values from Utility. The map is a static field shared by all instances and
 * rebuilt on each call, except in getVersion, which uses its own local map.
 */
package com.skt.gamecenter.api;

import com.skt.gamecenter.I;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.net.ClientReceiver;
import com.skt.gamecenter.util.Utility;

import java.util.HashMap;

public class GameDao {

	/**
	 * Replaced with a new map at the start of each method, so no keys carry over from one request
	 * to the next.
	 */
	private static HashMap<String, String> paramMap = null;
	
	/**
	 * The list request sends the device values (uacd, mdn, dpi) but no gcid; getGameDetail adds
	 * gcid to the same set.
	 */
	public void getGameList(ClientReceiver receiver) {
		Log.i("GameCenter_Game_API", "[GameDao.getGameList] ");
		
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("uacd", Utility.getUacd());
		paramMap.put("mdn", I.R().getMdn());
		paramMap.put("dpi", Utility.getDPIInfo());
		
		I.R().httpRequest(receiver, 20, paramMap);
	}
	
	public void getGameDetail(ClientReceiver receiver, String GCID) {
		Log.i("GameCenter_Game_API", "[GameDao.getGameDetail] ");
		
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("uacd", Utility.getUacd());
		paramMap.put("mdn", I.R().getMdn());
		paramMap.put("gcid", GCID);
		paramMap.put("dpi", Utility.getDPIInfo());
		
		I.R().httpRequest(receiver, 21, paramMap);
	}
	
	public void getAchievementList(ClientReceiver receiver, String GCID) {
		Log.i("GameCenter_Game_API", "[GameDao.getAchievementList]");

		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("gcid", GCID);
		paramMap.put("dpi", Utility.getDPIInfo());
		
		I.R().httpRequest(receiver, 22, paramMap);
	}

	/**
	 * gcid comes from I.R().getGameId() rather than from an argument, so the stored game id must
	 * already be set.
	 */
	public void setAchievement(ClientReceiver receiver, String achievementId, String achievementPoint) {
		Log.i("GameCenter_Game_API", "[GameDao.setAchievement]");

		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("gcid", I.R().getGameId());
		paramMap.put("achievementId", achievementId);
		paramMap.put("achievementPoint", achievementPoint);
		
		I.R().httpRequest(receiver, 23, paramMap);
	}

	public void getRankList(ClientReceiver receiver, String GCID) {
		Log.i("GameCenter_Game_API", "[GameDao.getRankList]");
		
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("gcid", GCID);
		paramMap.put("dpi", Utility.getDPIInfo());
	
		I.R().httpRequest(receiver, 24, paramMap);
	}

	/**
	 * displayPoint is put into the map even when it is null, because HashMap accepts null values.
	 */
	public void setPoint(ClientReceiver receiver, String GCID, String leaderboardId, String point, String mode, String displayPoint) {
		Log.i("GameCenter_Game_API", "[GameDao.setPoint]");

		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("gcid", GCID);
		paramMap.put("leaderboardId", leaderboardId);
		paramMap.put("point", point);
		paramMap.put("mode", mode);
		paramMap.put("displayPoint", displayPoint);
		
		I.R().httpRequest(receiver, 25, paramMap);
	}
	
	/**
	 * The bytes become a String through new String(data), which decodes them with the platform
	 * default charset, and the result is sent as saveData. data must be non-null, since its length
	 * is logged first; GCAPIManager checks this before calling.
	 */
	public void uploadSavefile(ClientReceiver receiver, String GCID, byte[] data) {
		Log.i("GameCenter_Game_API", "[GameDao.uploadSavefile]  data="+data.length);
		
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("gcid", GCID);
		String dataStr = new String(data);
		paramMap.put("saveData", dataStr);
		
		I.R().httpRequest(receiver, 26, paramMap);
	}

	public void downloadSavefile(ClientReceiver receiver, String GCID) {
		Log.i("GameCenter_Game_API", "[GameDao.downloadSavefile]  ");
		
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey", I.R().getUserKey());
		paramMap.put("gcid", GCID);
		
		I.R().httpRequest(receiver, 27, paramMap);
	}
	
	/**
	 * Sends no user key, only the two version values. The local map shadows the static field, so
	 * this call leaves the shared map untouched.
	 */
	public void getVersion(ClientReceiver receiver, String versionName, String versionCode) {
		Log.i("GameCenter_Game_API", "[GameDao.getVersion]");

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("versionName", versionName);
		paramMap.put("versionCode", versionCode);
		
		I.R().httpRequest(receiver, 28, paramMap);
	}

}
