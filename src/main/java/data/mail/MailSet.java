/*
 * Keeps an ordered list of MailUnit objects and writes it to a ByteQueue as a 4-byte count
 * followed by each unit in list order, using the same version byte for every unit. getSize
 * predicts how many bytes save writes, and load rebuilds the list from that same layout, so the
 * three must stay in step. After release the list is null: counts read 0, adds and removes are
 * ignored, and only load creates a new list.
 */
package data.mail;

import com.solmerex.base.ByteQueue;

import tools.BaseString;
import tools.Debug;
import tools.MyArrayList;

public class MailSet {
	
	private final String LOG_TAG = "MailSet";
	
	/**
	 * Null only after release; every method checks it before use.
	 */
	private MyArrayList mList;
    
    /*
     * (non-Javadoc)
     * constructor & destructor
     */
    public MailSet() 
    {
    	mList = new MyArrayList();
    }	// end of constructor
    
    public void release() 
    {
    	// Each unit frees its strings before the list itself is released and dropped.
    	if(mList != null) {
    		
    		int count = getCount();
    		
    		for(int i=0; i<count; i++) {
    			
    			if(getUnitByIndex(i) != null) {
    				getUnitByIndex(i).release();	
    			}
    		}
    		
    		mList.release();
    		mList = null;
    	}
    }
    
    
    // init function
    public void init() 
    {
    	// Clears the entries without calling release on the units, unlike release().
    	if(mList != null) {
    		mList.clear();
    	}
    }
    
    // 메일의 갯수를 반환
    public int getCount() {
    	
    	if(mList != null) {
    		return mList.size();
    	} else {
    		return 0;
    	}
    }
    
    // 메일 추가 : add MailUnit
    public void addMail(MailUnit mail) 
    {
    	if(mList != null) {
    		mList.add(mail);
    	}
    }
    
    // 메일 추가 : add TYPE_MESSAGE
    public void addMail(BaseString strNickName, BaseString strImgURL, BaseString strMessage, 
    			byte nType, int nPresentCount) 
    {
    	// Builds a TYPE_MESSAGE unit whose present minimum and maximum are both 0.
    	if(mList != null) {
    		
    		MailUnit mail = new MailUnit(strNickName, strImgURL, strMessage, nType, nPresentCount);
    		
    		mList.add(mail);
    	}
    }
    
    // 메일 추가 : add TYPE_MESSAGE
    public void addMail(BaseString strNickName, BaseString strImgURL, BaseString strMessage, 
    		byte nType, byte nPresentMin, byte nPresentMax, int nPresentCount) 
    {
    	if(mList != null) {
    		
    		MailUnit mail = new MailUnit(strNickName, strImgURL, strMessage, 
    				nType, nPresentMin, nPresentMax, nPresentCount);
    		
    		mList.add(mail);
    	}
    }
    
    // 인덱스로 제거
    public void remove(int index) 
    {
    	if(mList != null) {
    		mList.remove(index);
    	}
    }
    
    // 인덱스로 메일을 가져옴
    public MailUnit getUnitByIndex(int index) 
    {
    	// A negative or out-of-range index returns null instead of throwing; for example, with 3
    	// mails index 3 returns null.
    	if(mList == null || index < 0 || index >= getCount()) {
    		return null;
    	}
    	
    	return (MailUnit)mList.get(index);
    }
    
    // ID로 MailUnit 반환
    public MailUnit getUnitByID(int id)
    {
    	// Scans in order and returns the first unit whose ID matches. IDs are not written by save,
    	// so every unit rebuilt by load has ID 0 until setID is called.
    	int count = getCount();
		
		for(int i=0; i<count; i++) {
			
			MailUnit unit = getUnitByIndex(i);
			
			if(unit.getID() == id) {
				return unit;
			}
		}
		
		return null;
    }
    
    /*
     * (non-Javadoc)
     * get & set
     */
    public int getSize(byte version) 
    {
    	int size = 0;
    	
    	if(mList != null) {
    		
    		// The 4 covers the count that save writes first, so an empty list sizes to 4 and a
    		// released set sizes to 0.
    		size = 4;	// head
    		
    		int count = getCount();
    		
        	for(int i=0; i<count; i++) {
        		
        		size += ((MailUnit)mList.get(i)).getSize(version);
        	}
    	}
    	
    	return size;
    }
    
    // 저장 함수
    public void save(ByteQueue obQueue, byte version) 
    {	
    	if(obQueue != null && mList != null) {
    		
    		int count = getCount();
    		
    		// The count goes before the units so load knows how many to read.
    		obQueue.Add(count);
        	
        	for(int i=0; i<count; i++) {
        		((MailUnit)mList.get(i)).save(obQueue, version);
        	}
    	}
    }
    
    // 로드 함수
    public void load(ByteQueue obQueue, byte version) 
    {
    	// A released set gets a fresh list here, so load also brings it back into use.
    	if(obQueue != null) {
        	if(mList == null) {
        		mList = new MyArrayList();
        	}
        	
        	if(mList != null) {
        		
        		// Old units are dropped without release before the stored ones take their place.
        		mList.clear();		// 기존 정보 삭제
        		
        		int count = obQueue.GetInt();	// 메일의 갯수를 읽음
        		
        		// A zero or negative count leaves the list empty.
        		for(int i=0; i<count; i++) {
        			
        			MailUnit mailUnit = new MailUnit();
        			mailUnit.load(obQueue, version);
        			
        			addMail(mailUnit);
        		}
        	}
    	}
    }
    
    
    /*
     * (non-Javadoc)
     * log
     */
    public void log() 
    {
    	log(LOG_TAG);
    }
    
    public void log(String tag) 
    {	
    	if(mList != null) {
    		
    		int count = getCount();
    		
        	Debug.Log(tag, "Mail count = " + count);
        	
        	for(int i=0; i<count; i++) {
        		((MailUnit)mList.get(i)).log(tag);
        	}
    	}
    }

}
