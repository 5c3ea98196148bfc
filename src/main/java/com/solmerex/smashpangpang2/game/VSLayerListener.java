/*
 * VSLayer calls onVSLayerDestroy from Release, passing itself, before its base release runs.
 */
package com.solmerex.smashpangpang2.game;

public interface VSLayerListener 
{
	public void onVSLayerDestroy( VSLayer layer );
}
