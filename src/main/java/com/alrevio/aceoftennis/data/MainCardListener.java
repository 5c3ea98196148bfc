/*
 * Callback that MainCard.setChanged invokes with the MainCard as sender.
 */
package com.alrevio.aceoftennis.data;

public interface MainCardListener {
    void onUpdateCard(Object sender);
}
