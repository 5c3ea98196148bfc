/*
 * Wraps a MyArrayList of PlayerUnit objects and answers lookups by index, order, social ID and
 * type, where a unit whose type is TYPE_USER is the local player. The two setRankByPoint overloads
 * rank units by point through repeated max selection, writing previous rank, rank and a distinct
 * order into each unit. Lookups by order and setOrderWithoutUser rely on those orders being set
 * first. After release the list is null, and most queries return 0, -1, false or null.
 */
package data.player;

import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

import tools.Debug;
import tools.MyArrayList;

public class PlayerSet 
{
	private final String LOG_TAG	= "PlayerSet";

	private MyArrayList mList;

	public PlayerSet()
    {
    	mList	= new MyArrayList();
    }

    public void release() 
    {
    	if(mList != null) {
    		int nCount = getCount();
    		
    		for(int i = 0; i < nCount; i++) {
    			// Null entries are skipped, and each unit is released before the list itself.
    			if((PlayerUnit)mList.get(i) != null)	((PlayerUnit)mList.get(i)).release();
    		}
    		
    		mList.release();
    		mList	= null;
    	}
    }

    public int getCount() 
    {
    	if(mList != null)	return mList.size();
        return 0;
    }
    
    public void clear()
    {
    	if(mList != null)	mList.clear();
    }
    
    public void add(PlayerUnit mAdd)
    {
		if(mList != null)	mList.add(mAdd);
    }
    
    public boolean remove(int nIndex)
    {
        if(mList != null)	return mList.remove(nIndex);
        return false;
    }
    
    public PlayerUnit getPlayerUnitByIndex(int nIndex)
    {
        // Out-of-range indexes return null rather than throwing.
        if(mList != null && nIndex >= 0 && nIndex < getCount())	return (PlayerUnit)mList.get(nIndex);
        return null;
    }

    public PlayerUnit getPlayerUnitByOrder(int nOrder) 
    {
        int nCount;
        int i;

        if(mList != null)
        {
        	nCount = getCount();

            for(i = 0; i < nCount; i++) 
            {
                final PlayerUnit mObj = (PlayerUnit)mList.get(i);
                // Returns the first unit with a matching order; unlike the social ID search, every
                // entry must be non-null here.
                if(mObj.getOrder() == nOrder)
                {
                	return mObj;
                }
            }
        }

        return null;
    }

    public PlayerUnit getPlayerUnitBySocialID(String strSocialID) 
    {
        int nCount;
        int i;

        if(mList != null) {
        	nCount = getCount();

            for(i = 0; i < nCount; i++) 
            {
                final PlayerUnit mObj = (PlayerUnit)mList.get(i);
                if(mObj != null && mObj.getSocialID() != null) {
	                // A compare result of 0 is treated as a match.
	                if(mObj.getSocialID().compare(strSocialID) == 0)
	                {
	                	return mObj;
	                }
                }
            }
        }

        return null;
    }

    public int getOrderByIndex(int nIndex)
    {
		// The index is not range-checked here.
		if(mList != null)	return ((PlayerUnit)mList.get(nIndex)).getOrder();
    	return -1;
    }
    
    public int getIndexByOrder(int nOrder)
    {
		if(mList != null) {
		    int nCount = getCount();

		    for(int i = 0; i < nCount; i++) 
		    {
		        final PlayerUnit mObj = (PlayerUnit)mList.get(i);		        
		        if(mObj.getOrder() == nOrder)	return i;
		    }
		}
		
		return -1;
    }

    public int getRandomIndex()
    {
    	if(mList != null) 
    	{
            int nCount = getCount();
            
            // Makes at most 10 random draws and returns the first drawn unit that is neither
            // played nor the user, so -1 can come back even when an eligible unit exists.
            for(int i = 0; i < 10; i++)
            {
	            int nIndex	= WipiRand.Rand(0, nCount);
	            
	            final PlayerUnit mObj = (PlayerUnit)mList.get(nIndex);
	            if(!mObj.getPlayed() && mObj.getType() != PlayerDefine.TYPE_USER) return nIndex;
            }
            	            
        }

        return -1;
    }
    
    public int getUserIndex()
    {
    	if(mList != null) {
    	    int nCount = getCount();

    	    for(int i = 0; i < nCount; i++) 
    	    {
                final PlayerUnit mObj = (PlayerUnit)mList.get(i);
                if(mObj.getType() == PlayerDefine.TYPE_USER)
                {
                	return i;
                }
            }
    	}
    	
    	return -1;
    }

    public int getUserOrder() 
    {
        if(mList != null) {
        	int nCount = getCount();
        	
        	for(int i = 0; i < nCount; i++) 
        	{
                final PlayerUnit mObj = (PlayerUnit)mList.get(i);
        		if(mObj.getType() == PlayerDefine.TYPE_USER)
        		{
        			return mObj.getOrder();
        		}
        	}
        }
        
        return -1;
    }

    public PlayerUnit getUser() 
    {
        if(mList != null) {
	        int nCount = getCount();
	        
	        for(int i = 0; i < nCount; i++) 
	        {
	        	final PlayerUnit mObj = (PlayerUnit)mList.get(i);
	            if(mObj.getType() == PlayerDefine.TYPE_USER)
	            {
	                return mObj;
	            }
	        }
        }
        
        return null;
    }

    /**
     * Ranks the list together with mUser, which is not in the list and takes the virtual index
     * nCount. Each outer pass picks the highest unpicked point. Equal points share a rank, and the
     * next distinct point takes its pass number, so points 100, 80, 80, 50 give ranks 1, 2, 2, 4
     * and orders 0, 1, 2, 3.
     */
    public void setRankByPoint(PlayerUnit mUser) 
    {
        int nCount		= getCount();
        int nTempMaxIndex;
        long lTempMax 	= -1;
        long lTempPoint;
        // One flag per candidate, set to 1 once picked; the extra slot at nCount stands for mUser.
        int[] anTable	= new int[nCount + 1];
        long nPrevTempPoint = -1;
        int nRank = 1;
        int nOrder = 0;

        WipiTools.ArrayZero(anTable);

        for(int i = 0; i < nCount + 1; i++)
        {
        	nTempMaxIndex = -1;
        	// Resetting to -1 each pass means a point below -1 is never picked, which leaves that
        	// unit's rank and order untouched.
        	lTempMax = -1;

        	for(int j = 0; j < nCount + 1; j++) 
        	{
        		if(anTable[j] == 0)
        		{
        			lTempPoint = j == nCount ? mUser.getPoint() : getPlayerUnitByIndex(j).getPoint();
        			// Because of <=, the highest index wins among equal points, so the user is
        			// taken before list units with the same point.
        			if(lTempMax  <= lTempPoint)
        			{
        				nTempMaxIndex = j;
        				lTempMax = lTempPoint;
        			}
        		}
        	}

        	if(nTempMaxIndex != -1)
        	{
        		if(lTempMax != nPrevTempPoint)
        		{
        			nRank = i + 1;
        		}

        		anTable[nTempMaxIndex]	= 1;

        		if(nTempMaxIndex == nCount)
        		{
        			// The old rank is kept as the previous rank before it is overwritten.
        			mUser.setPrevRank(mUser.getRank());
        			mUser.setRank(nRank);
        			mUser.setOrder(nOrder++);
        		}
        		else 
        		{
        			getPlayerUnitByIndex(nTempMaxIndex).setPrevRank(getPlayerUnitByIndex(nTempMaxIndex).getRank());
        			getPlayerUnitByIndex(nTempMaxIndex).setRank(nRank);
        			getPlayerUnitByIndex(nTempMaxIndex).setOrder(nOrder++);
        		}

        		nPrevTempPoint = lTempMax;
        	}
        }
    }

    /**
     * Uses the same selection and tie rules as the overload above, but over the list alone, so
     * orders run from 0 to nCount-1.
     */
    public void setRankByPoint() 
    {
        int nCount = getCount();
        int nTempMaxIndex;
        long lTempMax = -1;
        int[] anTable = new int[nCount];
        long nPrevTempPoint = -1;
        int nRank = 1;
        int nOrder = 0;

        WipiTools.ArrayZero(anTable);

        for(int i = 0; i < nCount; i++)
        {
        	nTempMaxIndex = -1;
        	lTempMax = -1;

        	for(int j = 0; j < nCount; j++)
        	{
        		if(anTable[j] == 0)
        		{
        			if(lTempMax <= getPlayerUnitByIndex(j).getPoint()) 
        			{
        				nTempMaxIndex = j;
        				lTempMax = getPlayerUnitByIndex(nTempMaxIndex).getPoint();
        			}
        		}
        	}

        	if(nTempMaxIndex != -1)
        	{
        		if(lTempMax != nPrevTempPoint)
        		{
        			nRank = i + 1;
        		}
        		anTable[nTempMaxIndex] = 1;
        		
        		getPlayerUnitByIndex(nTempMaxIndex).setPrevRank(getPlayerUnitByIndex(nTempMaxIndex).getRank());
    			getPlayerUnitByIndex(nTempMaxIndex).setRank(nRank);
    			getPlayerUnitByIndex(nTempMaxIndex).setOrder(nOrder++);

        		nPrevTempPoint = lTempMax;
        	}
        }
    }

    /**
     * Renumbers the non-user units by their existing order and skips the user's slot: with orders
     * A=0, user=1, B=2, A gets 0 and B gets 1. The outer bound is inclusive so that orders up to
     * nCount, as the user-inclusive ranking produces, are covered; units with order -1 get
     * nothing.
     */
    public void setOrderWithoutUser() 
    {
        int i,j;
        int nCount = getCount();
        int nOrderTemp = 0;
        
        for(j = 0; j <= nCount; j++) 
        {
        	for(i = 0; i < nCount; i++) 
        	{
				final PlayerUnit mObj = getPlayerUnitByIndex(i);
        		if(mObj.getType() != PlayerDefine.TYPE_USER)
        		{
        			if(mObj.getOrder() == j)
        			{
        				mObj.setOrderWithoutUser(nOrderTemp);
        				nOrderTemp++;
        				// Only the first non-user unit holding order j is numbered.
        				break;
        			}
        			
        		}
        	}
        }
    }

    public void log()
	{
		log(LOG_TAG);
	}
    
    public void log(String LOG_TAG)
	{
		Debug.Log(LOG_TAG, "[ PlayerSet Log ]");
		if(mList != null) {
			int nCount = getCount();
			Debug.Log(this.LOG_TAG, "count = " + nCount);
			
			for(int i = 0; i < nCount; i++) {
				((PlayerUnit)mList.get(i)).log(LOG_TAG);
			}
		}
	}
}
