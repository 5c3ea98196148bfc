/*
 * Keeps the player's profile strings, character data and the card ID equipped in each of six
 * sockets, as a lazily created shared instance. It takes the MainCard instance at construction.
 * setPlayerSocketCard later uses that instance to turn socket IDs into cards and hands them to the
 * CharacterData. A socket's position comes from CardDefine.getSocketIndex for a card type, and -1
 * marks an empty socket. Socket IDs are saved to and loaded from a ByteQueue, and getSize gives
 * the size of that record.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.analytics.GoogleTracker;

import data.card.CardData;
import data.card.CardDefine;
import data.card.CardSocketSet;
import data.character.CharacterData;

import tools.BaseString;
import tools.Debug;

public class MainChara {

    private final String LOG_TAG = "MainChara";
    
    private static MainChara instatance = null;
    
    private MainCharaListener mListener;
    
    /** 캐릭터 관련 데이타 */ 
    private MainCard        mMainCard;
    private BaseString      mSocialID;
    private BaseString      mNickName;
    private BaseString      mImgURL;
    private CharacterData   mChara;
    /**
     * Six card IDs indexed by socket position, with -1 meaning empty.
     */
    private int[]           mSocketCardID;
    
    /**
     * The array must be allocated before initSocket, which skips the fill while it is null.
     */
    private MainChara() {
        mMainCard = MainCard.getInstance();
        setPlayer();
        mChara = new CharacterData();
        mSocketCardID = new int[6];
        initSocket();
    }
    
    /**
     * Drops the reference to the shared card store without releasing it, and releases the strings
     * and character it owns.
     */
    public void release() {
        
        mMainCard = null;
        
        if (mSocialID != null) {
            mSocialID.release();
            mSocialID = null;
        }
        
        if (mNickName != null) {
            mNickName.release();
            mNickName = null;
        }
        
        if (mImgURL != null) {
            mImgURL.release();
            mImgURL = null;
        }
        
        if (mChara != null) {
            mChara.release();
            mChara = null;
        }
        
        if (mSocketCardID != null) {
            mSocketCardID = null;
        }
    }
    
    public void SetListener(MainCharaListener listener) {
        mListener = listener;
    }

    public void ResetListener() {
        mListener = null;
    }

    public void setChanged() {
        if (mListener != null) {
            mListener.onUpdateCharacter(this);
        }
    }

    /* 이 클래스의 객체를 얻음 */
    public static MainChara getInstance() {
        
        if (instatance == null) {
            instatance = new MainChara();
        }
        
        return instatance;
    }
    
    /**
     * Like MainCard.destroy, the next getInstance builds a fresh object.
     */
    public void destroy() {
        release();
        instatance = null;
    }

    public void initSocket() {
        if (mSocketCardID != null) {
            for (int c = 0; c < 6; c++) {
                mSocketCardID[c] = -1;
            }
        }
    }
    
    /** 플레이어 카드  정보 설정 */
    public void setPlayerSocketCard() {
        byte type;
        CardData cardData = null;
        // For each of the six sockets, the type comes from CardDefine.getTypeByIndex and the card
        // comes from MainCard by the stored ID. Whatever getCardData returns for that ID,
        // including for -1, is passed on to the character.
        for (int c = 0; c < 6; c++) {
            type = CardDefine.getTypeByIndex(c);
            cardData = mMainCard.getCardData(mSocketCardID[c]);
            mChara.setCardSocket(type, cardData);
        }
    }
    
    /** 플레이어 정보 초기화 */
    public void setPlayer() {
        mSocialID = new BaseString();
        mNickName = new BaseString();
        mImgURL = new BaseString();
    }
    
    /** 플레이어 정보 설정 */
    public void setPlayer(BaseString socialId, BaseString nickName, BaseString imgURL) {
        // Stores the given objects themselves in place of the current ones, and does not release
        // the ones they replace.
        mSocialID = socialId;
        mNickName = nickName;
        mImgURL = imgURL;
    }
    
    /** 소셜 ID 가져오기 */
    public BaseString getSocialID() {
        return mSocialID;
    }
    
    /** 닉네임 가져오기 */
    public BaseString getNickName() {
        return mNickName;
    }
    
    /** 이미지 URL 가져오기 */
    public BaseString getImgURL() {
        return mImgURL;
    }
    
    /** 캐릭터 데이타 가져오기 */
    public CharacterData getCharacterData() {
        return mChara;
    }
    
    public CardSocketSet getCardSocketSet() {
    	return mChara.getCardSocketSet();
    }
    
    /**
     * Returns the live array, so writes by the caller change the sockets directly.
     */
    public int[] getSocketCardID() {
        return mSocketCardID;
    }
        
        /** 카드 타입으로 장착된 카드 해제 */
        public void remove(byte type) {
            
            int index = CardDefine.getSocketIndex(type);
            
            // Types without a socket give an index outside 0 to 5 and are ignored.
            if (index >= 0 && index < 6) {
                mSocketCardID[index] = -1;
            }
        }
        
        public void removeAll() {
            
            if (mSocketCardID != null) {
                for (int c = 0; c < 6; c++) {
                    mSocketCardID[c] = -1;
                }
            }
        }
        
        /** 소켓에 카드 장착 */
        public void equip(byte type, int cardID) {
            
            // Stores the ID without checking that the card exists or has this type.
            int index = CardDefine.getSocketIndex(type);
            
            if (index >= 0 && index < 6) {
                mSocketCardID[index] = cardID;
            }
        }
        
        /** ID 에 해당하는 카드가 장착되어 있는지 확인 */
        public boolean isEquip(int id) {
        
            // Checks every socket. Passing -1 gives true whenever any socket is empty.
            if (mSocketCardID != null) {
                
                for (int i = 0; i < 6; i++) {
                    if (mSocketCardID[i] == id) {
                        return true;
                    }
                }
            }
            return false;
        }
        
        /** 카드가 장착되어 있는지 확인 */
        public boolean isEquip(CardData card) {
            if (card != null) {
                // Looks only at the socket for the card's own type.
                int socketIndex = CardDefine.getSocketIndex(card.getType());
                if (socketIndex >= 0 && socketIndex < 6) {
                    if (mSocketCardID[socketIndex] == card.getID()) {
                        return true;
                    }
                }
            }
            return false;
        }
        
        /** 소켓에 카드 장착 */
        public void setSocketCardID(byte type, int id) {
            
            int index = CardDefine.getSocketIndex(type);
            
            if (index >= 0 && index < 6) {
                mSocketCardID[index] = id;
            }
        }
        
        public void setSocketCardIDByIndex(int index, int id) {
            
            if (index >= 0 && index < 6) {
                mSocketCardID[index] = id;
            }
        }
        
        /** 타입에 해당하는 소켓ID 가져오기 */
        public int getSocketCardID(byte type) {
            
            int index = CardDefine.getSocketIndex(type);
            
            if (index >= 0 && index < 6) {
                return mSocketCardID[index];
            }
            
            return -1;
        }
        
        public int getSocketCardIDByIndex(int index) {
            
            if (index >= 0 && index < 6) {
                return mSocketCardID[index];
            }
            
            return -1;
        }
        
        /** 소켓ID 세이브 */
        public ByteQueue save(ByteQueue byteQueue, byte saveType) {
            if (byteQueue != null) {
                // Writes the save type byte. For type 1 it then writes a count of 6 and six IDs;
                // any other type writes nothing more.
                byteQueue.Add(saveType);
                if (saveType == 1) {
                    byteQueue.Add(6);
                    if (mSocketCardID != null) {
                        for (int n = 0; n < 6; n++) {
                            byteQueue.Add(mSocketCardID[n]);
                        }
                    } else {
                        // Writes six zeros when the array is gone, so the count of 6 still matches
                        // the entries that follow.
                        for (int n = 0; n < 6; n++) {
                            byteQueue.Add(0);
                        }
                       
                    }
                }
            }
            return byteQueue;
        }
        
        /** 소켓ID 로드 */
        public void load(ByteQueue byteQueue) {
            if (byteQueue != null) {
                // Expects the layout that save writes: a type byte, then for type 1 a count and
                // that many IDs.
                byte saveType = byteQueue.GetByte();
                if (saveType == 1) {
                    int count = byteQueue.GetInt();
                    // A count above 6 is reported to GoogleTracker and cut to 6, so only six IDs
                    // are read.
                    if (count > 6) {
                    	GoogleTracker.sendError(LOG_TAG + "_load()", "count = " + count);
                    	count = 6;
                    }
                    if (mSocketCardID == null) {
                        // Reached only after release, and the array is sized to the stored count.
                        mSocketCardID = new int[count];
                    }
                    // Fills sockets from position 0; when the count is below 6, the remaining
                    // sockets keep their earlier values.
                    for (int n = 0; n < count; n++) {
                        mSocketCardID[n] = byteQueue.GetInt();
                    }
                }
            }
        }
        
        /** 디버깅 */
        public void log() {
            log(LOG_TAG);
        }
        
        public void log(String strTag) {
            Debug.Log(strTag, "[ 플레이어 정보 ]");
            if (mChara != null) {
                mChara.log(strTag);
            }
            Debug.Log(strTag, "[ 소켓 카드 ]");
            for (int n = 0; n < 6; n++) {
                Debug.Log(strTag, "mSocketCardID[" + n + "] = " + mSocketCardID[n]);
            }
        }
        
        /**
         * Each argument is 1 when the socket for types 1, 2, 3 or 6 respectively holds an ID, and
         * 0 when it holds -1. For example, (1, 0, 0, 1) holds when only the type-1 and type-6
         * sockets are filled.
         */
        public boolean checkTutorialSocket(int i, int ii, int iii, int iv) {
            int index = -1;
            byte type;
            boolean[] socket = { false, false, false, false };

            type = 1;
            index = CardDefine.getSocketIndex(type);
            if (mSocketCardID[index] != -1) {
                socket[0] = true;
            }
            
            type = 2;
            index = CardDefine.getSocketIndex(type);
            if (mSocketCardID[index] != -1) {
                socket[1] = true;
            }
            
            type = 3;
            index = CardDefine.getSocketIndex(type);
            if (mSocketCardID[index] != -1) {
                socket[2] = true;
            }
            
            type = 6;
            index = CardDefine.getSocketIndex(type);
            if (mSocketCardID[index] != -1) {
                socket[3] = true;
            }
            
            return i == (socket[0] ? 1 : 0)
                    && ii == (socket[1] ? 1 : 0)
                    && iii == (socket[2] ? 1 : 0)
                    && iv == (socket[3] ? 1 : 0);
        }
        
        /**
         * Counts one byte for the type and, for save type 1, four for the count plus four for each
         * of six IDs: 1 + 4 + 24 = 29.
         */
        public int getSize(byte saveType) {
            
            int size = 1;
            
            if (saveType == 1) {
                size += 4;
                size += (4 * 6);
            }
            
            return size;
        }
}
