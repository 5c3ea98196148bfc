/*
 * Growable list of Data kept with no gaps, where the first null slot marks the end. Each add
 * resizes the backing array to exactly the needed length. remove and clear call release on the
 * entries they drop, and release empties the whole list. Calls after release find no array.
 */
package com.solmerex.data;

import com.solmerex.wipi.WipiTools;

public class DataList {
	Data myArray[];
		
	public DataList()
    {  
        this.myArray = new Data[0]; 
    }

    public DataList(int capacity)
    {
    	if(capacity < 0) throw new IllegalArgumentException();
    	this.myArray = new Data[capacity]; 
    }

    public void release() {        
        if(myArray != null) {
        	int length = length();
        	for(int i = 0; i < length; i++) {
        		if(myArray[i] != null) {
        			myArray[i].release();	
        			myArray[i] = null;
        		}
        	}
        	myArray = null;
        }
    }

    /**
     * For [a, b, null] this returns 2. A full array returns its own length.
     */
    public int length()
    {
        for (int i = 0; i < myArray.length; i++)
            if (myArray[i] == null)        
                return i;
        return myArray.length;
    }

    /**
     * Builds a new array of exactly this capacity and copies min(length, capacity) entries into
     * it. Growing keeps every entry; shrinking by one after a removal keeps every entry too,
     * because the freed slot is already null.
     */
    private void ensureCapacity(int capacity)
    {
        int length = length();
        int count = WipiTools.MIN(length, capacity);
        Data[] newArray = new Data[capacity];
        for (int i = 0; i < count; i++)
            newArray[i] = myArray[i];
        myArray = newArray;
    }

    public void add(Data e)
    {
        int length = length();
        // The list now has one more slot than it had entries, so index length is the free slot.
        ensureCapacity(length + 1);
        myArray[length] = e;
    }

    public void add(int index, Data element)
    {
        int i = 0;
        
        int length =length();
        // An index equal to length appends; a larger one only prints a message and changes
        // nothing.
        if (index > length)
        {
            System.out.println("Invalid Index...");
            return;
        }
        if (length == myArray.length)
            ensureCapacity(length + 1);
        if (index < length)
        {
            // Shifts entries right from the end toward the index. With [a, b, c] and index 1 the
            // array grows to four slots and becomes [a, x, b, c].
            for (i = length; i > index; i--)
                myArray[i] = myArray[i - 1];
        }
        myArray[index] = element;
    }

    public boolean remove(int index)
    {
        int i;        
        int length = length();
        if (index < length)
        {
	        myArray[index].release();
	        myArray[index] = null;
	
	        // Pulls later entries left one slot and nulls each vacated slot, so the single null
	        // ends up after the last entry.
	        for (i = index; i < length - 1; i++)
	        {
	            myArray[i] = myArray[i + 1];
	            myArray[i + 1] = null;
	        }
	        // Shrinks the array by one, so its length again equals the entry count.
	        ensureCapacity(length - 1);
	        return true;
        }
        return false;
    }

    public boolean remove(Data element)
    {
        int i, index = 0;        
        int flag = 0;
        int length = length();
        
        for (i = 0; i < length; i++)
        {
        	// Uses equals, so the first equal entry is removed, not necessarily the same instance.
        	if(myArray[i].equals(element)) {
                index = i;
                break;
            }
        }
        // Reaching length means no entry matched.
        if (i == length)
        {
            System.out.println("Data Not Found....");
            return false;
        }
        if (index < length)
        {
	        myArray[index].release();
	        myArray[index] = null;
	
	        for (i = index; i < length - 1; i++)
	        {
	            myArray[i] = myArray[i + 1];
	            myArray[i + 1] = null;
	        }
	        flag = 1;
	        ensureCapacity(length - 1);
        }
        return (flag == 1) ? true : false;
    }

    public void clear()
    {        
        int length = length();
        for(int i = 0; i < length; i++) {
        	if(myArray[i] != null) {
        		myArray[i].release();
        		myArray[i] = null;
        	}
        }
        myArray = new Data[0];
    }

    public String toString()
    {
        String string = "["; 

        for (int i = 0; i < length(); i++)
        {
            string += myArray[i].toString();            
            if (i != length() - 1)
                string += ", ";     
        }
        string += "]";

        return string;
    }

    public Data get(int index)
    {
        // Any index outside 0 to length-1 gives null instead of throwing.
        if (index < 0 || index > length() - 1)
            return null;
        else
            return myArray[index];
    }
}
