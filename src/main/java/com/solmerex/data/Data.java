/*
 * Abstract element type; each subclass frees its own resources in release().
 */
package com.solmerex.data;

public abstract class Data {
    
	public Data() {
	}
	
	public abstract void release();   
}
