/*
 * Callback receiving the source object and a CardSocketSet.
 */
package com.alrevio.aceoftennis.page.menu.chara;

import com.solmerex.base.BaseObject;

import data.card.CardSocketSet;

public interface CharaBoardListener
{
	public void onCharaBoardEvent(BaseObject object, CardSocketSet cardSet);
}
