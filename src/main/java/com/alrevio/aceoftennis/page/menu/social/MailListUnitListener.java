/*
 * Callback a mail row uses to report that its accept button was pressed.
 */
package com.alrevio.aceoftennis.page.menu.social;

public interface MailListUnitListener {

	void onMailReceive(MailListUnit unit);
}
