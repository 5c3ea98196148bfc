/*
 * Validates the arguments for each game-center request and hands the request to a newly created
 * AccountDao, GameDao or FriendDao, which sends it through I.R(). Results arrive later through the
 * ClientReceiver the caller passes in. The checks read the user key, game id or Mdn held by I.R()
 * and throw IllegalArgumentException with code "2000" before any DAO is created, so a rejected
 * call sends nothing. Each DAO field is set inside a try and cleared in finally, so it holds a
 * value only during one call. Setting a gallery profile image takes two steps:
 * setGalleryProfileImage stores the receiver in I.R() and starts an upload, and
 * onAlbumImageUploadFinish reads that receiver back to finish the request or report a failure.
 */
package com.skt.gamecenter.api;

import android.graphics.Bitmap;

import com.skt.gamecenter.GameCenter;
import com.skt.gamecenter.I;
import com.skt.gamecenter.dataset.CurrentUser;
import com.skt.gamecenter.exception.IllegalArgumentException;
import com.skt.gamecenter.io.FileManager;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.net.ClientReceiver;
import com.skt.gamecenter.net.UploadAlbumImageReceiver;
import com.skt.gamecenter.util.StringUtility;

/**
 * Implements UploadAlbumImageReceiver so that it can pass itself to FileManager as the callback
 * for gallery image uploads.
 */
public class GCAPIManager implements UploadAlbumImageReceiver {

	/**
	 * Accepted values for the mode argument of the six-argument setPoint, which rejects any other
	 * string; the five-argument overload always sends MODE_B.
	 */
	public static final String SET_POINT_MODE_A = "1";
	public static final String SET_POINT_MODE_B = "2";
	public static final String SET_POINT_MODE_C = "3";
	
	/**
	 * Each reference is non-null only while a single call runs: every method builds a fresh DAO
	 * and nulls the field in finally, even when the DAO call throws.
	 */
	private AccountDao accountDao = null;
	private GameDao gameDao = null;
	private FriendDao friendDao = null;
	
	/**
	 * Only the Mdn is checked here; unlike most account calls, this one needs no stored user key.
	 */
	public void authTstore(ClientReceiver receiver) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.TstoreAuth]");

		String mdn = I.R().getMdn();

		if (StringUtility.isEmpty(mdn)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		try {
			accountDao = new AccountDao();
			accountDao.auth(receiver);
		}
		finally {
			accountDao = null;
		}
	}

	/**
	 * Both the user key and the game id must already be stored in I.R(); neither is passed on,
	 * because AccountDao gets only the receiver.
	 */
	public void getUserInfo(ClientReceiver receiver) throws IllegalArgumentException  {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getUserInfo]");

		String userKey = I.R().getUserKey();
		String gcid = I.R().getGameId();

		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(gcid)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			accountDao.getUserInfo(receiver);
		}
		finally {
			accountDao = null;
		}
	}

	public void getCommonImageList(ClientReceiver receiver) throws IllegalArgumentException  {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getCommonImageList]");

		String userKey = I.R().getUserKey();

		if (StringUtility.isEmpty(userKey)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			// The second argument is fixed at "name", so callers cannot request another value
			// through this method.
			accountDao.getCommonImageList(receiver, "name");
		}
		finally {
			accountDao = null;
		}
	}
	
	/**
	 * The six enable/disable message and connection methods share one pattern. The GCID and the
	 * stored user key must both be non-empty, and then setEachGameUserStatus is called with a
	 * fixed letter ("M", "I" or "L") plus "Y" to enable or "N" to disable. For example,
	 * disableReceiveInviteMessage sends ("I", "N").
	 */
	public void enableReceiveGameMessage(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.enableReceiveGameMessage] " + " GCID=" + GCID);

		String userKey = I.R().getUserKey();

		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			accountDao.setEachGameUserStatus(receiver, GCID, "M", "Y");
		}
		finally {
			accountDao = null;
		}
	}
	
	public void disableReceiveGameMessage(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.disableReceiveGameMessage] " + " GCID=" + GCID);

		String userKey = I.R().getUserKey();

		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			accountDao.setEachGameUserStatus(receiver, GCID, "M", "N");
		}
		finally {
			accountDao = null;
		}
	}
	
	public void enableReceiveInviteMessage(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.enableReceiveInviteMessage] " + " GCID=" + GCID);

		String userKey = I.R().getUserKey();

		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			accountDao.setEachGameUserStatus(receiver, GCID, "I", "Y");
		}
		finally {
			accountDao = null;
		}
	}
	
	
	public void disableReceiveInviteMessage(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.disableReceiveInviteMessage] " + " GCID=" + GCID);

		String userKey = I.R().getUserKey();

		if (StringUtility.isEmpty(GCID) || StringUtility.isEmpty(userKey)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			accountDao.setEachGameUserStatus(receiver, GCID, "I", "N");
		}
		finally {
			accountDao = null;
		}
	}
	
	public void enableGameCenterConnection(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.enableGameCenterConnection] " + " GCID=" + GCID);

		String userKey = I.R().getUserKey();

		if (StringUtility.isEmpty(GCID) || StringUtility.isEmpty(userKey)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			accountDao.setEachGameUserStatus(receiver, GCID, "L", "Y");
		}
		finally {
			accountDao = null;
		}
	}
	
	
	public void disableGameCenterConnection(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.disableGameCenterConnection] " + " GCID=" + GCID);

		String userKey = I.R().getUserKey();

		if (StringUtility.isEmpty(GCID) || StringUtility.isEmpty(userKey)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			accountDao = new AccountDao();
			accountDao.setEachGameUserStatus(receiver, GCID, "L", "N");
		}
		finally {
			accountDao = null;
		}
	}

	/**
	 * This is the only public call with no argument check. It proceeds even when the stored user
	 * key is empty, because GameDao fetches that key and the other values itself.
	 */
	public void getGameList(ClientReceiver receiver) {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getGameList] ");

		try {
			gameDao = new GameDao();
			gameDao.getGameList(receiver);
		}
		finally {
			gameDao = null;
		}
	}

	/**
	 * Only the GCID is validated here; the user key and Mdn that GameDao adds are not checked.
	 */
	public void getGameDetail(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getGameDetail] " + " GCID=" + GCID);

		if (StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			gameDao = new GameDao();
			gameDao.getGameDetail(receiver, GCID);
		}
		finally {
			gameDao = null;
		}
	}

	public void getAchievementList(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getAchievementList] " + " GCID=" + GCID);

		if (StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			gameDao = new GameDao();
			gameDao.getAchievementList(receiver, GCID);
		}
		finally {
			gameDao = null;
		}
	}

	/**
	 * No GCID is taken here: GameDao.setAchievement reads the game id stored in I.R(). Both values
	 * stay strings and are not parsed as numbers.
	 */
	public void setAchievement(ClientReceiver receiver, String achievementId, String achievementPoint) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.setAchievement] "	+ " achievementId=" + achievementId + " achievementPoint=" + achievementPoint);

		if (StringUtility.isEmpty(achievementId) || StringUtility.isEmpty(achievementPoint)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			gameDao = new GameDao();
			gameDao.setAchievement(receiver, achievementId, achievementPoint);
		}
		finally {
			gameDao = null;
		}
	}

	public void getRankList(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getRankList] " + " GCID=" + GCID);

		if (StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			gameDao = new GameDao();
			gameDao.getRankList(receiver, GCID);
		}
		finally {
			gameDao = null;
		}
	}
	
	/**
	 * GCID, leaderboardId, point and mode must be non-empty; displayPoint is optional and may be
	 * null. When forwarding, the argument order changes: GameDao.setPoint takes mode before
	 * displayPoint.
	 */
	public void setPoint(ClientReceiver receiver, String GCID, String leaderboardId, String point, String displayPoint, String mode) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.setPoint] "	+ " GCID=" + GCID + " leaderboardId=" + leaderboardId + " point=" + point + " displayPoint=" + displayPoint + "mode="+mode);

		if (StringUtility.isEmpty(GCID) || StringUtility.isEmpty(leaderboardId) || StringUtility.isEmpty(point) || StringUtility.isEmpty(mode)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		// Runs after the empty check, so mode is non-null here. For example, mode "4" passes the
		// first check but is rejected here with the same "2000" code.
		if(!mode.equals(SET_POINT_MODE_A) && !mode.equals(SET_POINT_MODE_B) && !mode.equals(SET_POINT_MODE_C)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			gameDao = new GameDao();
			gameDao.setPoint(receiver, GCID, leaderboardId, point, mode, displayPoint);
		}
		finally {
			gameDao = null;
		}
	}

	/**
	 * Behaves like the six-argument overload, with mode fixed to SET_POINT_MODE_B ("2"), so no
	 * mode check is needed.
	 */
	public void setPoint(ClientReceiver receiver, String GCID, String leaderboardId, String point, String displayPoint) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.setPoint] "	+ " GCID=" + GCID + " leaderboardId=" + leaderboardId + " point=" + point + " displayPoint=" + displayPoint);

		if (StringUtility.isEmpty(GCID) || StringUtility.isEmpty(leaderboardId) || StringUtility.isEmpty(point)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		try {
			gameDao = new GameDao();
			gameDao.setPoint(receiver, GCID, leaderboardId, point, SET_POINT_MODE_B, displayPoint);
		}
		finally {
			gameDao = null;
		}
	}
	public void uploadSavefile(ClientReceiver receiver, String GCID, byte[] data) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.uploadSavefile] "	+ " GCID=" + GCID + " data.length=" + (data != null ? data.length : 0));

		// A null array or one of zero length is rejected, so GameDao can read data.length without
		// a null check.
		if (StringUtility.isEmpty(GCID) || data == null || data.length <= 0) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		// Payloads larger than 262144 bytes are rejected with code "6" rather than "2000", so
		// callers can tell an oversized save from a missing argument. Exactly 262144 bytes is
		// accepted.
		if(data.length > 262144) {
			throw new IllegalArgumentException("6");
		}
		
		try {
			gameDao = new GameDao();
			gameDao.uploadSavefile(receiver, GCID, data);
		}
		finally {
			gameDao = null;
		}
	}

	public void downloadSavefile(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.downloadSavefile] "	+ " GCID=" + GCID);

		if (StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			gameDao = new GameDao();
			gameDao.downloadSavefile(receiver, GCID);
		}
		finally {
			gameDao = null;
		}
	}

	/**
	 * The two phonebook list calls differ only in the third argument, "R" here and "I" in the
	 * invite list.
	 */
	public void getPhonebookFriendRankList(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getPhonebookFriendRankList] "	+ " GCID = " + GCID);

		String userKey = I.R().getUserKey();
		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		try {
			friendDao = new FriendDao();
			friendDao.getPhonebookFriendList(receiver, GCID, "R");
		}
		finally {
			friendDao = null;
		}
	}

	public void getPhonebookFriendInviteList(ClientReceiver receiver, String GCID) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.getPhonebookFriendInviteList] "	+ " GCID=" + GCID);

		String userKey = I.R().getUserKey();
		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(GCID)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		try {
			friendDao = new FriendDao();
			friendDao.getPhonebookFriendList(receiver, GCID, "I");
		}
		finally {
			friendDao = null;
		}
	}
	
	/**
	 * Every argument, including linkYn, must be non-empty. The call sends type "M" with the
	 * message and link flag and passes null as the sender. The invite call does the reverse: it
	 * passes a sender and a null message.
	 */
	public void sendGameMessageToPbFriend(ClientReceiver receiver, String GCID, String friendId, String msg, String friendMdn, String linkYn) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.sendGameMessageToPbFriend] "	+ " GCID=" + GCID + " friendId=" + friendId + " msg=" + msg + " friendMdn=" + friendMdn + " linkYn=" + linkYn);

		String userKey = I.R().getUserKey();
		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(GCID) || StringUtility.isEmpty(friendId) || StringUtility.isEmpty(msg) || StringUtility.isEmpty(friendMdn) || StringUtility.isEmpty(linkYn)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		try {
			friendDao = new FriendDao();
			friendDao.sendRecomMsgOrSaveHist(receiver, "M", GCID, "P", friendId, msg, null, friendMdn, linkYn);
		}
		finally {
			friendDao = null;
		}
	}
	
	public void sendInviteMessageToPbFriend(ClientReceiver receiver, String GCID, String friendId, String friendMdn) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.sendInviteMessageToPbFriend] "  + " GCID=" + GCID + " friendId=" + friendId +" friendMdn="+friendMdn);

		String userKey = I.R().getUserKey();
		if (StringUtility.isEmpty(userKey) || StringUtility.isEmpty(GCID) || StringUtility.isEmpty(friendId) || StringUtility.isEmpty(friendMdn)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		/* MDN 정보 뒤 4자리*/
		String sender = null;
		String MDN = I.R().getMdn();
		Log.i("GameCenter_Game_API", "[GCAPIManager.sendInviteMessageToPbFriend]  MDN=" +MDN);		
		
		// The sender is the first non-empty value among the current user's name, their tStoreId,
		// and a suffix of the Mdn. If all three are empty, sender stays null and the request is
		// still sent.
		CurrentUser userData = GameCenter.getCurrentUser();
		if(!StringUtility.isEmpty(userData.name)) {
			sender = userData.name;
		} 
		else if(!StringUtility.isEmpty(userData.tStoreId)) {
			sender = userData.tStoreId;
		} 
		else if(!StringUtility.isEmpty(MDN)) {
			String tmp = MDN;
			// A length greater than 3 means at least four characters, so substring(length - 4)
			// starts at index 0 or later. For example, "12345" gives "2345", while an Mdn of one
			// to three characters falls back to the fixed "0000".
			if(tmp.length()>3){
				sender = tmp.substring(tmp.length() - 4);
			} else {
				sender = "0000";
			}
		}
		
		try {
			friendDao = new FriendDao();
			friendDao.sendRecomMsgOrSaveHist(receiver, "I", GCID, "P", friendId, null, sender, friendMdn, null);
		}
		finally {
			friendDao = null;
		}
	}
	
	
	/**
	 * Only the user key is checked; name and nickName may be empty or null. The three profile
	 * updates differ in which slots they fill and in their final letter: "N" for names, "C" for a
	 * common image and "G" for a gallery image.
	 */
	public void setUserInfo(ClientReceiver receiver, String name, String nickName) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.setUserInfo]  name=" + name + " nickName=" + nickName);

		String userKey = I.R().getUserKey();
		if (StringUtility.isEmpty(userKey)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		try {
			accountDao = new AccountDao();
			accountDao.setUserInfo(receiver, name, nickName, null, null, null, null, null, "N");
		}
		finally {
			accountDao = null;
		}
	}
	
	
	/**
	 * imageType and imageId fill the two image slots of setUserInfo and are sent as given, without
	 * any check on their values.
	 */
	public void setCommonProfileImage(ClientReceiver receiver, String imageType, String imageId) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.setCommonProfileImage]  imageType=" + imageType + " imageId=" + imageId);

		String userKey = I.R().getUserKey();
		if (StringUtility.isEmpty(imageType) || StringUtility.isEmpty(imageId) || StringUtility.isEmpty(userKey)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}
		
		try {
			accountDao = new AccountDao();
			accountDao.setUserInfo(receiver, null, null, imageType, imageId, null, null, null, "C");
		}
		finally {
			accountDao = null;
		}
	}
	
	
	/**
	 * Nothing is sent to AccountDao here. The receiver is stored in I.R() through setObjectData,
	 * and the bitmap goes to FileManager with this object as the callback. The profile update
	 * happens only in onAlbumImageUploadFinish.
	 */
	public void setGalleryProfileImage(ClientReceiver receiver, Bitmap galleryImage) throws IllegalArgumentException {
		Log.i("GameCenter_Game_API", "[GCAPIManager.setGalleryProfileImage]");

		String userKey = I.R().getUserKey();
		if (galleryImage == null || StringUtility.isEmpty(userKey)) {
			throw new IllegalArgumentException("2000", "Parameter Invalid.");
		}

		// Must run before the upload starts, because the callback has no other way to find the
		// receiver.
		I.R().setObjectData(receiver);

		FileManager mgr = new FileManager();
		mgr.uploadAlbumImage(this, galleryImage);
		
	}
	
	@Override
	public void onAlbumImageUploadFinish(String resultCode, String resultMsg, String imgUrl) {
		Log.i("GameCenter_Game_API", "[GCAPIManager.onAlbumImageUploadFinish]");

		ClientReceiver receiver = (ClientReceiver) I.R().getObjectData();		
		if (resultCode.equals("0000")) {
			try {
				accountDao = new AccountDao();
				accountDao.setUserInfo(receiver, null, null, "3", imgUrl, null, null, null, "G");
			}
			finally {
				accountDao = null;
			}
		}
		else {
			receiver.onResponseData(4, resultCode, resultMsg, null);
		}
	}

}
