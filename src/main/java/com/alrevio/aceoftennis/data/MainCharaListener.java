/*
 * Callback that MainChara.setChanged invokes with the MainChara as sender.
 */
package com.alrevio.aceoftennis.data;

public interface MainCharaListener {
    void onUpdateCharacter(Object sender);
}
