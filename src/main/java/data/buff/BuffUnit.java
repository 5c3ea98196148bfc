/*
 * Holds one buff as a byte ID and an int value kept in a CInt, and writes it to or reads it from a
 * ByteQueue as the ID byte followed by the int.
 */
package data.buff;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.data.CInt;

import tools.Debug;

public class BuffUnit {

	private final String LOG_TAG = "BuffUnit";
	
	private byte nID;
	private CInt mValue;
	
	public BuffUnit(){
		set( (byte)0, 0 );
	}
	public BuffUnit( byte nID, int nValue ){
		set( nID, nValue );
	}
	public BuffUnit( ByteQueue mByteQueue ){
		load( mByteQueue );
	}
	
	public void release(){

		if( mValue != null ){
			mValue = null;
		}
	}
	
	public void init(){

		set( (byte)0, 0 );
	}
	
	public void set( byte nID, int nValue ){

		setID( nID );
		setValue( nValue );
	}
	
	public void setID( byte nID ){
		
		this.nID = nID;
	}
	/**
	 * Creates the CInt only on first use and reuses it afterwards, so a value can be set again
	 * after release.
	 */
	public void setValue( int nValue ){
		
		if( mValue == null ){
			
			mValue = new CInt( nValue );
		}
		else{
			
			mValue.set( nValue );
		}
	}
	
	public byte getID(){

		return this.nID;
	}
	/**
	 * Throws NullPointerException after release, since mValue is then null.
	 */
	public int getValue(){

		return this.mValue.get();
	}
	/**
	 * Counts one byte for the ID; the value's size comes from the CInt and is left out once
	 * release has cleared it.
	 */
	public int getSize(){
		
		int nSize = 0;
		
		nSize += 1;		// ID
		
		if( mValue != null ){
			nSize += mValue.getSize();
		}
		
		return nSize;
	}
	
	public void save( ByteQueue mByteQueue ){
		
		if( mByteQueue != null ){

			mByteQueue.Add( getID() );
			mByteQueue.Add( getValue() );
		}
	}
	public void load( ByteQueue mByteQueue ){
		
		if( mByteQueue != null ){

			set( mByteQueue.GetByte(), mByteQueue.GetInt() );
		}
	}
	
	public void log(){
	
		log( LOG_TAG );
	}
	public void log( String logName ){
		
		Debug.Log( logName, "ID = " + nID + ", Value = " + mValue.get() );
	}
}
