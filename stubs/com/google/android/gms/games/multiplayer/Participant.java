// Stand-in for Google Play Games' Participant: a player in a room.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;

public final class Participant {
    private final String mParticipantId;
    private final Uri mIconImageUri;

    public Participant(String participantId, Uri iconImageUri) {
        mParticipantId = participantId;
        mIconImageUri = iconImageUri;
    }

    public String getParticipantId() {
        return mParticipantId;
    }

    public Uri getIconImageUri() {
        return mIconImageUri;
    }
}
