/*
 * Holds one player's ranking state, identity strings, image reference, a play-regen timestamp and
 * optional character data, and serializes part of it through a ByteQueue. save, load and
 * set(ByteQueue) share one field order: type, rank and previous rank as ints, point as a long,
 * then the social ID, nickname and image URL strings, then character data if present. The unit
 * owns its BaseString fields, and release and each string setter release the old object before
 * replacing it. mChara only gets a value through the nine-argument set, so character data is saved
 * or loaded only after that call.
 */
package data.player;

import android.net.Uri;

import com.solmerex.base.ByteQueue;

import data.card.CardSocketSet;
import data.character.CharacterData;

import tools.BaseString;
import tools.Debug;

public class PlayerUnit 
{
	private final String LOG_TAG	 = "PlayerUnit";

	/**
	 * Position assigned by a ranking pass, counting from 0; it is -1 after init.
	 */
	private	int 		nOrder;
	/**
	 * Order among non-user players only, filled by PlayerSet.setOrderWithoutUser.
	 */
	private	int 		nOrderWithoutUser;
	private int 		nType;
	private int			nRank;
	private int			nPrevRank;
	private long		nPoint;
	
	private BaseString	mSocialID;
	private BaseString	mNickName;
	private BaseString  mImgURL;
	private Uri			mImgUri;
	/**
	 * Zero means not yet played; see getPlayed.
	 */
	private long        nPlayRegenTime;
	
	private CharacterData mChara; 

	public PlayerUnit() 
	{
		init();
	}
	
	public void release()
	{
		if(mSocialID != null) {
			mSocialID.release();
			mSocialID	= null;
		}
		
		if(mNickName != null) {
			mNickName.release();
			mNickName	= null;
		}
		
		if(mImgURL != null) {
			mImgURL.release();
			mImgURL = null;
		}
		
		if(mChara != null) {
			mChara.release();
			mChara	= null;
		}
		
		if(mImgUri != null) {
			mImgUri	= null;
		}
	}
	
	public void init()
	{
		nType		= 0;
		nRank		= 0;
		nPrevRank	= 0;
		
		nPoint		= 0;
		nOrder		= -1;
		nOrderWithoutUser = -1;
		// init resets only the numeric fields; strings and character data stay, which is why set
		// calls release first.
		nPlayRegenTime = 0;
	}

	public void set(int nType, int nRank, int nPrevRank, long nPoint, BaseString mSocialID, BaseString mNickName, BaseString mImgURL)
	{
		set(nType, nRank, nPrevRank, nPoint, mSocialID, mNickName, mImgURL, null, null);
	}

	public void set(int nType, int nRank, int nPrevRank, long nPoint, BaseString mSocialID, BaseString mNickName, Uri mImgUri)
	{
		set(nType, nRank, nPrevRank, nPoint, mSocialID, mNickName, null, mImgUri, null);
	}
	
	public void set(int nType, int nRank, int nPrevRank, long nPoint, BaseString mSocialID, BaseString mNickName, BaseString mImgURL, Uri mImgUri)
	{
		set(nType, nRank, nPrevRank, nPoint, mSocialID, mNickName, mImgURL, mImgUri, null);
	}

	public void set(int nType, int nRank, int nPrevRank, long nPoint, BaseString mSocialID, BaseString mNickName, BaseString mImgURL, Uri mImgUri, CharacterData mCharaData)
	{
		// Releasing and then re-initialising drops the old strings and character data and resets
		// both orders and the regen time to their defaults. The passed objects are stored as
		// given, so this unit releases them on its next release or set.
		release();
		init();

		this.nType		= nType;
		this.nRank		= nRank;
		this.nPrevRank	= nPrevRank;
		this.nPoint		= nPoint;
		this.mSocialID	= mSocialID;
		this.mNickName	= mNickName;
		this.mImgURL	= mImgURL;
		this.mImgUri	= mImgUri;
		this.mChara		= mCharaData;
	}
	
	public void copy(PlayerUnit mSrc)
	{
		// Numeric fields, orders and the regen time are copied directly. Each string is rebuilt as
		// a new BaseString from the source's, and the image Uri is not copied.
		this.nType			= mSrc.getType();
		this.nRank			= mSrc.getRank();
		this.nPrevRank		= mSrc.getPrevRank();
		this.nPoint			= mSrc.getPoint();
		
		if(this.mSocialID != null) {
			this.mSocialID.release();
			this.mSocialID	= null;
		}
		this.mSocialID	= new BaseString(mSrc.getSocialID());
		
		if(this.mNickName != null) {
			this.mNickName.release();
			this.mNickName	= null;
		}
		this.mNickName		= new BaseString(mSrc.getNickName());
		
		if(this.mImgURL != null) {
			this.mImgURL.release();
			this.mImgURL	= null;
		}
		this.mImgURL		= new BaseString(mSrc.getImgURL());
		
		this.nOrder				= mSrc.getOrder();
		this.nOrderWithoutUser	= mSrc.getOrderWithoutUser();

		this.nPlayRegenTime		= mSrc.getPlayRegenTime();
		
		// Character data is copied only into an existing mChara; a unit without one ignores the
		// source's.
		if(this.mChara != null)	this.mChara.copy(mSrc.getCharacterData());
	}
	
	public void set(ByteQueue queue)
	{
		// Reads the same layout as load but skips init, so orders and the regen time keep their
		// current values.
		if(queue != null) {
			setType(queue.GetInt());
			setRank(queue.GetInt());
			setPrevRank(queue.GetInt());
			setPoint(queue.GetLong());
			setSocialID(queue);
			setNickName(queue);
			setImgURL(queue);
			
			if(mChara != null)	mChara.load(queue);
		}
	}
	
	public void setInvite(ByteQueue queue)
	{
		// Reads only the type and the three strings; rank, previous rank and point are left as
		// they were.
		if(queue != null) {
			setType(queue.GetInt());
			setSocialID(queue);
			setNickName(queue);
			setImgURL(queue);
		}
	}
	
	public void setOrder(int nOrder)
	{
		this.nOrder = nOrder;
	}
	
	public int getOrder()
	{
		return nOrder;
	}
	
	public void setOrderWithoutUser(int nOrder)
	{
		this.nOrderWithoutUser = nOrder;
	}
	
	public int getOrderWithoutUser()
	{
		return nOrderWithoutUser;
	}
	
	public void setType(int nType)
	{
		this.nType   = nType;
	}
	
	public int getType()
	{
		return this.nType;
	}
	
	public void setRank(int nRank)
	{
		this.nRank   = nRank;
	}
	
	public int getRank()
	{
		return this.nRank;
	}
	
	public void setPrevRank(int nPrevRank)
	{
		this.nPrevRank   = nPrevRank;
	}
	
	public int getPrevRank()
	{
		return this.nPrevRank;
	}
	
	public void setPoint(long nPoint)
	{
		this.nPoint = nPoint;
	}
	
	public long getPoint()
	{
		return this.nPoint;
	}

	public void addPoint(long nPoint)
	{
		this.nPoint += nPoint;
	}

	public void setSocialID(BaseString mSocialID)
	{
		if(this.mSocialID != null) {
			this.mSocialID.release();
			this.mSocialID = null;
		}
		this.mSocialID   = mSocialID;
	}
	
	public void setSocialID(ByteQueue queue)
	{
		if(this.mSocialID != null) {
			this.mSocialID.release();
			this.mSocialID = null;
		}
		this.mSocialID	= new BaseString(queue);
	}
	
	public BaseString getSocialID()
	{
		return this.mSocialID;
	}
	
	public void setNickName(BaseString mNickName)
	{
		if(this.mNickName != null) {
			this.mNickName.release();
			this.mNickName	= null;
		}
		this.mNickName	= mNickName;
	}
	
	public void setNickName(ByteQueue queue)
	{
		if(this.mNickName != null) {
			this.mNickName.release();
			this.mNickName = null;
		}
		this.mNickName	= new BaseString(queue);
	}
	
	public BaseString getNickName()
	{
		return this.mNickName;
	}
	
	public void setImgURL(BaseString mImgURL)
	{
		if(this.mImgURL != null)	{
			this.mImgURL.release();
			this.mImgURL = null;
		}
		this.mImgURL	= mImgURL;
	}
	
	public void setImgURL(ByteQueue queue)
	{
		if(this.mImgURL != null)	{
			this.mImgURL.release();
			this.mImgURL = null;
		}
		this.mImgURL = new BaseString(queue);
	}
	
	public BaseString getImgURL()
	{
		return this.mImgURL;
	}
	
	/**
	 * The Uri needs no release, so it is simply replaced.
	 */
	public void setImgUri(Uri mImgUri)
	{
		if(this.mImgUri != null) {
			this.mImgUri = null;
		}
		this.mImgUri	= mImgUri;
	}
	
	public Uri getImgUri()
	{
		return this.mImgUri;
	}
	
	public boolean getPlayed()
	{
		return nPlayRegenTime != 0;
	}
	
	public void setPlayRegenTime(long time)
	{
		nPlayRegenTime	= time;
	}
	
	public long getPlayRegenTime()
	{
		return nPlayRegenTime;
	}
	
	public CharacterData getCharacterData()
	{
		return mChara;
	}
	
	public CardSocketSet getCardSocketSet()
	{
		if(mChara != null)	return mChara.getCardSocketSet();
		return null;
	}
	
	public int getSize()
	{
		int nSize = 0;

		// This is the fixed header that save writes first: three ints and one long, 3 × 4 + 8 = 20
		// bytes.
		nSize += 20;
		
		if(mSocialID != null)	nSize += mSocialID.getSize(); 
		if(mNickName != null)	nSize += mNickName.getSize();
		if(mImgURL != null)		nSize += mImgURL.getSize();
		if(mChara != null)		nSize += mChara.getSize();
		
		return nSize;
	}
	
	public void save(ByteQueue queue)
	{
		if(queue != null) {
			queue.Add(nType);
			queue.Add(nRank);
			queue.Add(nPrevRank);
			queue.Add(nPoint);

			if(mSocialID != null)	mSocialID.save(queue);
			if(mNickName != null)	mNickName.save(queue);
			if(mImgURL != null)		mImgURL.save(queue);
			if(mChara != null)		mChara.save(queue);
		}
	}
	
	public void load(ByteQueue queue)
	{
		if(queue != null) {
			// init resets orders and the regen time; the string setters then release the old
			// strings as the new ones are read.
			init();
			
			nType	 = queue.GetInt();
			nRank	 = queue.GetInt();
			nPrevRank= queue.GetInt();
			nPoint   = queue.GetLong();

			setSocialID(queue);
			setNickName(queue);
			setImgURL(queue);

			// Character data is read only when this unit already has an mChara, matching save.
			if(mChara != null)	mChara.load(queue);
		}
	}

	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String LOG_TAG)
	{
		Debug.Log(LOG_TAG, "nType = " + nType);
		Debug.Log(LOG_TAG, "nRank = " + nRank);
		Debug.Log(LOG_TAG, "nPrevRank = " + nPrevRank);
		Debug.Log(LOG_TAG, "nPoint = " + nPoint);
		
		if(mSocialID != null)	mSocialID.log(LOG_TAG, "mSocialID = ");
		if(mNickName != null)	mNickName.log(LOG_TAG, "mNickName = ");
		if(mImgURL != null)		mImgURL.log(LOG_TAG, "mImgURL = ");
		
		if(mChara != null)	mChara.log(LOG_TAG);
	}
}
