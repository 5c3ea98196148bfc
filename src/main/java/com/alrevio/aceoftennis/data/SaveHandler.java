/*
 * Saves and restores the game's persistent state by asking each held singleton data module to
 * write to, or read from, one shared ByteQueue in a fixed order. save() builds a 16-byte header
 * (save count, type marker, version), sizes the queue by summing each module's getSize, fills it,
 * encrypts it with CipherSeed and puts the header in front. getLoadData reads the header back and
 * decrypts, or treats the array as an unencrypted queue, and load() then has the modules read in
 * the same order they wrote. The save count is static, so every SaveHandler instance shares it.
 * After release(), every step skips the nulled modules.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.CipherSeed;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import tools.Debug;

public class SaveHandler {
	//=============================================================
	// FIELD
	//=============================================================
	//PERM
	private AssetHandler mAsset;
	private MainCard mMainCard;
	private MainToken mMainToken;
	private MainChara mMainChara;
	private MainTournament mMainTournament;
	private MainTutorial mMainTutorial;
	private MainMail mMainMail;
	private MainData mMainData;
	private MainPlayer mMainPlayer;
	private MainMission mMainMission;
	private MainSubData mMainSubData;
	private QuestData mQuestData;

	private final String LOG_TAG;

	/**
	 * Holds 8 bytes of save count, then 4 bytes of type, then 4 bytes of version; save() uses it
	 * to build the header and getLoadData uses it to strip the header.
	 */
	private int HEADER_SIZE;

	/**
	 * save() writes this at byte 8, and getLoadData decrypts only when it finds this value there;
	 * any other value takes the unencrypted path.
	 */
	private static final int TYPE_CRYPTO = -1;
	
	
	private final int VERSION_1			= 1;

	//TEMP
	private static int iSaveError;
	private int iSaveVersion;
	/**
	 * Static, so it is shared by all instances; save() increments it before writing, and load
	 * overwrites it from the data. Zero makes check() false.
	 */
	private static long iSaveCount;
	private int iType;

	/**
	 * Each module's getSize, save and loadByVersion receive one of these codes, and the same
	 * module must get the same code in getSize and in save so that the sizes agree.
	 */
	public static final byte SAVEFILE1 = 1;
	public static final byte SAVEFILE2 = 2;
	public static final byte SAVEFILE3 = 3;
	public static final byte SAVEFILE4 = 4;
	public static final byte SAVEFILE5 = 5;
	public static final byte SAVEFILE6 = 6;
	public static final byte SAVEFILE7 = 7;
	public static final byte SAVEFILE8 = 8;
	public static final byte SAVEFILE9 = 9;
	public static final byte SAVEFILE10 = 10;

	//=============================================================
	// LOGIC
	//=============================================================
	public SaveHandler() {
		LOG_TAG = "SaveHandler";
		HEADER_SIZE = 16;
		mAsset = AssetHandler.getInstance();
		mMainCard = MainCard.getInstance();
		mMainToken = MainToken.getInstance();
		mMainChara = MainChara.getInstance();
		mMainTournament = MainTournament.getInstance();
		mMainTutorial = MainTutorial.getInstance();
		mMainMail = MainMail.getInstance();
		mMainData = MainData.getInstance();
		mMainPlayer = MainPlayer.getInstance();
		mMainMission = MainMission.getInstance();
		mQuestData = QuestData.getInstance();
		mMainSubData = MainSubData.getInstance();
	}

	/**
	 * Once this runs, init, getSize, save and load skip every module through their null checks,
	 * and the getters fall back to their default returns.
	 */
	public void release() {
		mAsset = null;
		mMainCard = null;
		mMainToken = null;
		mMainChara = null;
		mMainTournament = null;
		mMainTutorial = null;
		mMainMail = null;
		mMainData = null;
		mMainPlayer = null;
		mMainMission = null;
		mQuestData = null;
		mMainSubData = null;
	}

	/**
	 * Resets each module to its defaults; iSaveCount is left as it is.
	 */
	public void init() {
		if ( mMainData != null) mMainData.init();
		if (mAsset != null) mAsset.init();
		if (mMainCard != null) mMainCard.removeAll();
		if (mMainToken != null) mMainToken.removeAll();
		if (mMainChara != null) mMainChara.initSocket();
		if (mMainMail != null) mMainMail.removeAll();
		if (mMainTournament != null) mMainTournament.init();
		if (mMainTutorial != null) mMainTutorial.init();
		if (mMainPlayer != null) mMainPlayer.init();
		if (mMainMission!= null) mMainMission.init();
		if (mQuestData != null) mQuestData.init();
		if (mMainSubData != null) mMainSubData.init();
	}

	/**
	 * The calls here must match save() call for call, with the same SAVEFILE codes, because the
	 * result is the capacity of the queue that save() fills.
	 */
	public int getSize() {
		int iAll = 0;
		int iSize = 0;
		if (mAsset != null) {
			iSize = mAsset.getSize(SAVEFILE1);
			Debug.Log("@@@", "getSize() mAsset = " + iSize);
			iAll += iSize;
		}
		if (mMainCard != null) {
			iSize = mMainCard.getSize(SAVEFILE1);
			Debug.Log("@@@", "getSize() mMainCard = " + iSize);
			iAll += iSize;
		}
		if (mMainToken != null) {
			iSize = mMainToken.getSize(SAVEFILE1);
			Debug.Log("@@@", "getSize() mMainToken = " + iSize);
			iAll += iSize;
		}
		if (mMainChara != null) {
			iSize = mMainChara.getSize(SAVEFILE1);
			Debug.Log("@@@", "getSize() mMainChara = " + iSize);
			iAll += iSize;
		}
		if (mMainTournament != null) {
			iSize = mMainTournament.getSize(SAVEFILE1);
			Debug.Log("@@@", "getSize() mMainTournament = " + iSize);
			iAll += iSize;
		}
		if (mMainTutorial != null) {
			iSize = mMainTutorial.getSize(SAVEFILE1);
			Debug.Log("@@@", "getSize() mMainTutorial = " + iSize);
			iAll += iSize;
		}
		if (mMainMail != null) {
			iSize = mMainMail.getSize(SAVEFILE2);
			Debug.Log("@@@", "getSize() mMainMail = " + iSize);
			iAll += iSize;
		}
		if (mMainData != null) {
			iSize = mMainData.getSize(SAVEFILE10);
			Debug.Log("@@@", "getSize() mMainData = " + iSize);
			iAll += iSize;
		}
		if (mMainPlayer != null) {
			iSize = mMainPlayer.getSize(SAVEFILE4);
			Debug.Log("@@@", "getSize() mMainPlayer = " + iSize);
			iAll += iSize;
		}
		if (mMainMission!= null) {
			iSize = mMainMission.getSize(SAVEFILE5);
			Debug.Log("@@@", "getSize() mMainMission = " + iSize);
			iAll += iSize;
		}
		if (mQuestData != null) {
			iSize = mQuestData.getSize(SAVEFILE1);
			Debug.Log("@@@", "getSize() mQuestData = " + iSize);
			iAll += iSize;
		}
		if (mMainSubData != null) {
			iSize = mMainSubData.getSize(SAVEFILE7);
			Debug.Log("@@@", "getSize() mMainSubData = " + iSize);
			iAll += iSize;
		}
		// Sizes the extra block that saveByVersion appends after all the other modules.
		if (mMainPlayer != null) {
			iSize = mMainPlayer.getSizeByVersion(SAVEFILE5);
			Debug.Log("@@@", "getSize() mMainPlayer = " + iSize);
			iAll += iSize;
		}
		return iAll;
	}

	public byte[] save() {
		// header: save count (0), type (8), version (12)
		byte[] bBuffer = new byte[HEADER_SIZE];
		// Pre-increment: if the count was 4, the header stores 5 and the static field is left at
		// 5.
		WipiTools.LongToByteArray(bBuffer, ++iSaveCount, 0);
		WipiTools.IntToByteArray(bBuffer, TYPE_CRYPTO, 8);
		WipiTools.IntToByteArray(bBuffer, VERSION_1, 12);

		//save
		int iAllSize = getSize();
		Debug.Log("@@@", "save_size = " + iAllSize + ", iSaveCount = " + iSaveCount);
		ByteQueue queue = new ByteQueue(iAllSize);
		// Because this stays 0, each logged offset is the queue position after that module, a
		// running total and not that module's own size.
		int iOldOffset = 0;
		if (mAsset != null) {
			mAsset.save(queue, SAVEFILE1);
			Debug.Log("@@@", "mAsset offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainCard != null) {
			mMainCard.save(queue, SAVEFILE1);
			Debug.Log("@@@", "mMainCard offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainToken != null) {
			mMainToken.save(queue, SAVEFILE1);
			Debug.Log("@@@", "mMainToken offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainChara != null) {
			mMainChara.save(queue, SAVEFILE1);
			Debug.Log("@@@", "mMainChara offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainTournament != null) {
			mMainTournament.save(queue, SAVEFILE1);
			Debug.Log("@@@", "mMainTournament offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainTutorial != null) {
			mMainTutorial.save(queue, SAVEFILE1);
			Debug.Log("@@@", "mMainTutorial offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainMail != null) {
			mMainMail.save(queue, SAVEFILE2);
			Debug.Log("@@@", "mMainMail offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainData != null) {
			mMainData.save(queue, SAVEFILE10);
			Debug.Log("@@@", "mMainData offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainPlayer != null) {
			mMainPlayer.save(queue, SAVEFILE4);
			Debug.Log("@@@", "mMainPlayer offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainMission!= null) {
			mMainMission.save(queue, SAVEFILE5);
			Debug.Log("@@@", "mMainMission offset = " + (queue.mOffset - iOldOffset));
		}
		if (mQuestData != null) {
			mQuestData.save(queue, SAVEFILE1);
			Debug.Log("@@@", "mQuestData offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainSubData != null) {
			mMainSubData.save(queue, SAVEFILE7);
			Debug.Log("@@@", "mMainSubData offset = " + (queue.mOffset - iOldOffset));
		}
		if (mMainPlayer != null) {
			mMainPlayer.saveByVersion(queue, SAVEFILE5);
			Debug.Log("@@@", "mMainPlayer offset = " + (queue.mOffset - iOldOffset));
		}

		Debug.Log("@@@", "mOffset = " + queue.mOffset + ", mGetOffset = " + queue.mGetOffset);

		// Only the payload is encrypted, and the header stays readable, so getType and
		// getSaveCount can inspect a save without decrypting it.
		byte[] bData = CipherSeed.encryption(queue.GetBuffer());
		Debug.Log("@@@", "data.length = " + bData.length);

		// For a 100-byte ciphertext, the result is 116 bytes: the header is at 0–15 and the
		// ciphertext starts at 16.
		byte[] bTotalBuffer = new byte[bData.length + HEADER_SIZE];
		WipiTools.BytesCopy(bTotalBuffer, 0, bBuffer);
		WipiTools.BytesCopy(bTotalBuffer, HEADER_SIZE, bData);

		return bTotalBuffer;
	}

	/**
	 * Returns null when decryption throws, but the header fields have already been copied into the
	 * statics by then.
	 */
	private ByteQueue getLoadData(byte[] bData) {
		ByteQueue tempQueue = null;
		int type = getType(bData);

		if (type == TYPE_CRYPTO) {
			iSaveCount = WipiTools.GetLongFromByteArray(bData, 0);
			iType = WipiTools.GetIntFromByteArray(bData, 8);
			iSaveVersion = WipiTools.GetIntFromByteArray(bData, 12);

			// Expects bData to be at least HEADER_SIZE bytes long.
			byte[] bTempData = new byte[bData.length - HEADER_SIZE];
			WipiTools.BytesCopy(bTempData, 0, bData, HEADER_SIZE, bData.length - HEADER_SIZE);

			try {
				ByteQueue queue = new ByteQueue(CipherSeed.decyption(bTempData));
				tempQueue = queue;
			} catch (Exception e) {
				tempQueue = null;
			}
		} else {
			// Unencrypted path: the whole array is the queue and its first long is the save count,
			// so the modules start reading just after those 8 bytes.
			ByteQueue oldqueue = new ByteQueue(bData);
			iSaveCount = oldqueue.GetLong();
			tempQueue = oldqueue;
		}
		Debug.Log("@@@", "getLoadData( iSaveCount = " + iSaveCount);
		return tempQueue;
	}

	/**
	 * A null array leaves every module and the save count unchanged.
	 */
	public void load(byte[] bData) {
		if (bData == null) {
			return;
		}
		ByteQueue queue = getLoadData(bData);
		if (queue == null) {
			Debug.Log("@@@", "queue == null");
		} else {
			Debug.Log("@@@", "queue != null");
		}
		// When decryption fails, the modules keep their current contents, while iSaveCount may
		// already hold the value from the header.
		if (queue != null) {
			if (mAsset != null) mAsset.load(queue);
			if (mMainCard != null) mMainCard.load(queue);
			if (mMainToken!= null) mMainToken.load(queue);
			if (mMainChara != null) mMainChara.load(queue);
			if (mMainTournament != null) mMainTournament.load(queue);
			if (mMainTutorial != null) mMainTutorial.load(queue);
			if (mMainMail != null) mMainMail.load(queue);
			if (mMainData != null) mMainData.load(queue);
			if (mMainPlayer!= null) mMainPlayer.load(queue);
			if (mMainMission != null ) mMainMission.load(queue);
			if (mQuestData != null) mQuestData.load(queue);
			if (mMainSubData != null) mMainSubData.load(queue);
			// Reads the trailing block that saveByVersion wrote last in save().
			if ( mMainPlayer != null) mMainPlayer.loadByVersion(queue, SAVEFILE5);
		}
	}

	/**
	 * True once a save() or a load with a nonzero stored count has set the shared counter.
	 */
	public boolean check() {
		return (iSaveCount != 0) ? true : false;
	}

	/**
	 * Reads bytes 0–7, the same bytes as getSaveCount, so it returns the save count; the version
	 * that save() writes at byte 12 is not read here.
	 */
	public static long getVersion(byte[] data) {
		if (data == null || data.length == 0) {
			return 0;
		}
		return WipiTools.GetLongFromByteArray(data, 0);
	}

	/**
	 * Reads the type field straight from a raw save without decrypting it; null or empty input
	 * gives 0, which does not equal TYPE_CRYPTO.
	 */
	public static int getType(byte[] data) {
		if (data == null || data.length == 0) {
			return 0;
		}
		return WipiTools.GetIntFromByteArray(data, 8);
	}

	public static long getSaveCount(byte[] data) {
		if (data == null || data.length == 0) {
			return 0;
		}
		return WipiTools.GetLongFromByteArray(data, 0);
	}


	public static long getSaveCount() {
		return iSaveCount;
	}

	public static boolean isError() {
		return (iSaveError != 0) ? true : false;
	}

	public static void initError() {
		iSaveError = 0;
	}

	/**
	 * Returns -1 once release() has dropped the quest module.
	 */
	public int getQuestNumber() {
		if ( mQuestData != null) {
			return mQuestData.getQuestNum();
		}
		return -1;
	}

	/**
	 * Returns 0 when the tournament module has been released.
	 */
	public int getOpenedStage() {
		if (mMainTournament != null) {
			return mMainTournament.getOpenedStage();
		}
		return 0;
	}

	/**
	 * Returns 0 when the tournament module has been released, the same fallback as getOpenedStage.
	 */
	public int getOpenedGame() {
		if (mMainTournament != null) {
			return mMainTournament.getOpenedGame();
		}
		return 0;
	}

	public void log() {
		log(LOG_TAG);
	}

	/**
	 * Logs only the shared save count and the asset module's own log output under the given tag.
	 */
	public void log(String ID) {
		Debug.Log(ID, "iSaveCount = " + iSaveCount);
		if (mAsset != null) mAsset.log(ID);
	}
}
