/*
 * Callback that receives a player set along with a mode value.
 */
package com.alrevio.aceoftennis.net;

import data.player.PlayerSet;

public interface PacketPlayerSetListener {
    public void onPacket(int mode, PlayerSet ps);
}
