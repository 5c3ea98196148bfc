// Stand-in for Google Play Games' RealTimeMessage: a message from another participant (none ever comes).
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {
    private byte[] mMessageData;

    public byte[] getMessageData() {
        return mMessageData;
    }
}
