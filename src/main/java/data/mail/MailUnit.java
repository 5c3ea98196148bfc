/*
 * Holds one mail: an optional nickname, image URL and message, plus a present description (type,
 * minimum, maximum and receivable count), tagged TYPE_MESSAGE or TYPE_REWARD by the constructor
 * used. getSize, save and load share two byte layouts chosen by version. Version 1 always writes
 * all three strings, with an empty BaseString in place of any null one, and writes no type tag.
 * Version 2 writes the type byte first and the strings only for TYPE_MESSAGE. Any other version
 * writes and reads nothing and sizes to 0. The ID lives only in memory and is never serialized.
 */
package data.mail;

import com.solmerex.base.ByteQueue;

import tools.BaseString;
import tools.Debug;

public class MailUnit 
{
	private final String LOG_TAG = "MailUnit";
	
	public static final int TYPE_MESSAGE = 1;
	public static final int TYPE_REWARD = 2;
	
	/**
	 * Lookup key for MailSet.getUnitByID and isEqual; defaults to 0.
	 */
	private int nID;
	
	private BaseString mNickName;
    private BaseString mImgURL;
    private BaseString mMessage;
    
    private byte nPresentType;			// 선물 종류
    private byte nPresentMin;			// 선물의 양(최소)
    private byte nPresentMax;			// 선물의 양(최대)
    private int nPresentCount;			// 수령 가능한 횟수
	
	/**
	 * Written and read only by the version 2 layout; this byte is compared with the int TYPE_
	 * constants by widening.
	 */
	private byte byType;
	
    /*
     * (non-Javadoc)
     * constructor & destructor
     */
    
    // for dummy
    public MailUnit() 
    {
    	
    }
    
    /**
     * Message mail whose present range comes from the caller.
     */
    public MailUnit(BaseString _nickName, BaseString _imgURL, BaseString _message, 
    		byte _presentType, byte _presentMin, byte _presentMax, int _presentCount) 
    {   
    	byType = TYPE_MESSAGE;
    	
    	this.mNickName = _nickName;
    	this.mImgURL = _imgURL;
    	this.mMessage = _message; 
    	
    	this.nPresentType = _presentType;
    	this.nPresentMin = _presentMin;
    	this.nPresentMax = _presentMax;
    	this.nPresentCount = _presentCount;
    }
    
    /**
     * Message mail without a range: minimum and maximum are set to 0.
     */
    public MailUnit(BaseString _nickName, BaseString _imgURL, BaseString _message, 
    		byte _presentType, int _presentCount) 
    {   
    	byType = TYPE_MESSAGE;
    	
    	this.mNickName = _nickName;
    	this.mImgURL = _imgURL;
    	this.mMessage = _message; 
    	
    	this.nPresentType = _presentType;
    	this.nPresentMin = 0;
    	this.nPresentMax = 0;
    	this.nPresentCount = _presentCount;
    }
    
    /**
     * Reward mail with no strings, so version 2 saves only the type byte and the present fields
     * for it.
     */
    public MailUnit(byte _presentType, byte _presentMin, byte _presentMax, int _presentCount) 
    {   
    	byType = TYPE_REWARD;
    	
    	this.mNickName = null;
    	this.mImgURL = null;
    	this.mMessage = null; 
    	
    	this.nPresentType = _presentType;
    	this.nPresentMin = _presentMin;
    	this.nPresentMax = _presentMax;
    	this.nPresentCount = _presentCount;
    }
    
    /**
     * Frees each string and nulls it, so a second call does nothing.
     */
    public void release() {
        if(mNickName != null) {
            mNickName.release(); mNickName = null;
        }
        if(mImgURL != null) {
            mImgURL.release(); mImgURL = null;
        }
        if(mMessage != null) {
            mMessage.release(); mMessage = null;
        }
    }

    // ID set
    public void setID(int ID) {
    	nID = ID;
    }
    
    public int getID() {
        return nID; 
    }
    
    public BaseString getNickName() {
        return mNickName; 
    }
    
    public BaseString getImgURL() {
        return mImgURL; 
    }
    
    public BaseString getMessage() {
        return mMessage; 
    }
    
    public byte getPresentType() {
    	return nPresentType;
    }
    
    public byte getPresentMin() {
    	return nPresentMin;
    }
    
    public byte getPresentMax() {
    	return nPresentMax;
    }
    
    public int getPresentCount() {
    	return nPresentCount;
    }
    
    public boolean isEqual(int id) {
    	if(id == nID) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /*
     * (non-Javadoc)
     * get & set
     */
    
    public int getSize(byte version) 
    {
    	int size = 0;
    	
    	// Must match save byte for byte: the fixed tail is 1+1+1+4 = 7 bytes for present type,
    	// minimum, maximum and count.
    	switch(version) {
    	case 1 :
    		if(mNickName != null) {
                size += mNickName.getSize(); 
            } else {
                // A null string counts as an empty BaseString because save writes one in its
                // place.
                size += new BaseString().getSize(); 
            }
            if(mImgURL != null) {
                size += mImgURL.getSize(); 
            } else {
                size += new BaseString().getSize(); 
            }
            if(mMessage != null) {
                size += mMessage.getSize(); 
            } else {
                size += new BaseString().getSize(); 
            }
            
            size += 1;
            size += 1;
            size += 1;
            size += 4;
    		break;
    	case 2 :
    		
    		// Example: a TYPE_REWARD unit in version 2 sizes to 1 + 7 = 8 bytes.
    		size += 1;	// byType
    		
	   	   	if(byType == TYPE_MESSAGE) {
	        	// Null strings add nothing here, matching save, which skips them in version 2.
	        	if(mNickName != null) {
	               size += mNickName.getSize(); 
	            }
	            if(mImgURL != null) {
	               size += mImgURL.getSize(); 
	            }
	            if(mMessage != null) {
	                size += mMessage.getSize(); 
	            }
	        }
       	
	   	   	size += 1;
	   	   	size += 1;
	   	   	size += 1;
	   	   	size += 4;
	   	   	break;
    	}
    	
    	return size; 
    }
    
    public void save(ByteQueue obQueue, byte version) 
    {	
    	switch(version) {
    	case 1 :
    		if(mNickName != null) {
                mNickName.save(obQueue); 
            } else {
                new BaseString().save(obQueue); 
            }
            if(mImgURL != null) {
                mImgURL.save(obQueue); 
            } else {
                new BaseString().save(obQueue); 
            }
            if(mMessage != null) {
                mMessage.save(obQueue); 
            } else {
                new BaseString().save(obQueue); 
            }
            
            // The fields go in the fixed order load reads them: three bytes, then an int.
            obQueue.Add(nPresentType);
            obQueue.Add(nPresentMin);
            obQueue.Add(nPresentMax);
            obQueue.Add(nPresentCount);
    		break;
    	case 2 :
    		
    		// The type byte comes before everything else so load can tell whether strings follow.
    		obQueue.Add(byType);
        	
        	if(byType == TYPE_MESSAGE) {
	        	if(mNickName != null) {
	                mNickName.save(obQueue); 
	            }
	            if(mImgURL != null) {
	                mImgURL.save(obQueue); 
	            }
	            if(mMessage != null) {
	                mMessage.save(obQueue); 
	            }
        	}
            
            obQueue.Add(nPresentType);
            obQueue.Add(nPresentMin);
            obQueue.Add(nPresentMax);
            obQueue.Add(nPresentCount);
    		break;
    	}
    }
    
    public void load(ByteQueue obQueue, byte version) 
    {
    	switch(version) {
    	case 1 :
    		// Any existing string is released before a new one is read in its place. Version 1
    		// leaves byType untouched, so a unit built with the no-argument constructor keeps 0.
    		if(mNickName != null) {
                mNickName.release(); mNickName = null;
            }
            mNickName = new BaseString();
            mNickName.load(obQueue);
            
            // mImgURL
            if(mImgURL != null) {
                mImgURL.release(); mImgURL = null;
            }
            mImgURL = new BaseString();
            mImgURL.load(obQueue);
            
            // mMessage
            if(mMessage != null) {
                mMessage.release(); mMessage = null;
            }
            mMessage = new BaseString();
            mMessage.load(obQueue);
            
            nPresentType = obQueue.GetByte();
            nPresentMin = obQueue.GetByte();
            nPresentMax = obQueue.GetByte();
            nPresentCount = obQueue.GetInt();
    		break;
    	case 2 :
    		
    		// For TYPE_MESSAGE three strings are read in order; for other types reading goes
    		// straight to the present fields, and the unit keeps whatever strings it already held.
    		byType = obQueue.GetByte();
    		
    		if(byType == TYPE_MESSAGE) {
	    		if(mNickName != null) {
	                mNickName.release(); mNickName = null;
	            }
	            mNickName = new BaseString();
	            mNickName.load(obQueue);
	            
	            // mImgURL
	            if(mImgURL != null) {
	                mImgURL.release(); mImgURL = null;
	            }
	            mImgURL = new BaseString();
	            mImgURL.load(obQueue);
	            
	            // mMessage
	            if(mMessage != null) {
	                mMessage.release(); mMessage = null;
	            }
	            mMessage = new BaseString();
	            mMessage.load(obQueue);
    		}
            
            nPresentType = obQueue.GetByte();
            nPresentMin = obQueue.GetByte();
            nPresentMax = obQueue.GetByte();
            nPresentCount = obQueue.GetInt();
    		break;
    	}
    }
    
    
    /*
     * (non-Javadoc)
     * log
     */
    
    public void log() {
    	log(LOG_TAG);
    }
    
    /**
     * Null strings print as null instead of throwing.
     */
    public void log(String tag) {
    	Debug.Log(tag, "nID = " + nID);
    	Debug.Log(tag, "mNickName = " + (mNickName != null ? mNickName.get() : null));
    	Debug.Log(tag, "mImgURL = " + (mImgURL != null ? mImgURL.get() : null));
    	Debug.Log(tag, "mMessage = " + (mMessage != null ? mMessage.get() : null));
    	Debug.Log(tag, "nPresentType = " + nPresentType);
    	Debug.Log(tag, "nPresentMin = " + nPresentMin);
    	Debug.Log(tag, "nPresentMax = " + nPresentMax);
    	Debug.Log(tag, "nPresentCount = " + nPresentCount);
    }
	
}
