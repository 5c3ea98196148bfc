/*
 * Callback contract used by MainToken to announce token changes.
 */
package com.alrevio.aceoftennis.data;

public interface MainTokenListener
{
	public void onUpdateToken(Object obj);
}
