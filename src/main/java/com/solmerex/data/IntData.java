package com.solmerex.data;

/**
 * Data holding one int. release has nothing to free, and toString prefixes the value with " : ".
 */
public class IntData extends Data{
    private int iData;
        
    public IntData(int iData) {
    	this.iData = iData;
    }
       
    public int getData() {
    	return iData;
    }
    
    public String toString() {
    	return " : " + iData;
    }

	@Override
	public void release() {
	}
        
}
