package com.alrevio.aceoftennis.moregames;

/**
 * 독립적인 윈도우창 이벤트 리스너
 * @category 이벤트리스너
 */
public interface MoreGameWindowListener {
	/**
	 * Called by closeWindow, and the receiver is then responsible for releasing the window.
	 */
	public abstract void onMoreGameWiondowClose(MoreGameWindow popup);
}
