/*
 * Callback interface for multiplayer room, peer, connection and invitation events. The events
 * carry nothing, a success flag, a participant or room id, or, for a connected player, that
 * player's id and icon image Uri.
 */
package com.solmerex.smashpangpang2.googlerealtimemultiplayer;

import android.net.Uri;

public interface GoogleRealtimeMultiplayerListener {
    void onPeerJoined();

    void onPeerLeft(String participantId);

    void onPlayerDisconnected(String participantId);

    void onDisconnectedFromRoom();

    void onLeftRoom(boolean success);

    void onPlayerConnected(String participantId, Uri Iconimageurl);

    void onRoomCreated(boolean success);

    void onP2PConnected(String participantId);

    void onInviteSendResult(boolean success);

    void onInviteRecvResult(boolean success);

    void onInviteDeclined(String roomId);

}
