/*
 * Sends friend-related requests through I.R().httpRequest, choosing the request index from a
 * one-letter code. The phone-book list sends a string produced by DeviceInfo, while the
 * recommendation call sends a parameter map.
 */
package com.skt.gamecenter.api;

import com.skt.gamecenter.I;
import com.skt.gamecenter.env.DeviceInfo;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.net.ClientReceiver;

import java.util.HashMap;

public class FriendDao {
	/**
	 * Static, so it is shared by all instances, and each sendRecomMsgOrSaveHist call replaces it.
	 */
	private static HashMap<String, String> paramMap;
	
	public void getPhonebookFriendList(ClientReceiver receiver, String gcid, String listType) {
		Log.i("GameCenter_Game_API", "[FriendDao.getPhonebookFriendList]");

		// listType R selects 13 and anything else selects 14. A null listType throws
		// NullPointerException before the list is built.
		int req_index = (listType.equals("R") ? 13 : 14);
		// Unlike the map-based calls, this passes a single string to httpRequest.
		String friendList = DeviceInfo.getJsonPhoneBookListSort2(gcid, listType);
		I.R().httpRequest(receiver, req_index, friendList);
		
	}
	
	public void sendRecomMsgOrSaveHist(ClientReceiver receiver, String type, String gcid, String friendType, String friendId, String msg, String sender, String mdn, String linkYn) {
		Log.i("GameCenter_Game_API", "[FriendDao.getNateFriendListSub]");
		paramMap = new HashMap<String, String>();
		paramMap.put("userKey",          I.R().getUserKey());
		paramMap.put("type",             type);
		paramMap.put("recommGcid",       gcid);
		paramMap.put("friendType",       friendType);
		paramMap.put("friendId",         friendId);
		paramMap.put("msg",              msg);
		paramMap.put("sender",           sender);
		paramMap.put("friendMdn",        mdn);
		paramMap.put("linkYN",           linkYn);
		// type M selects 16 and any other type selects 17. A null type throws NullPointerException
		// after the map is built but before the request.
		int req_index = (type.equals("M") ? 16 : 17);
		I.R().httpRequest(receiver, req_index, paramMap);
	}

}
