// Stand-in for Google Play Games' Player: the player of a signed-in account.
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Player {
    private final String mPlayerId;
    private final String mDisplayName;
    private final Uri mIconImageUri;

    Player(GoogleSignInAccount account) {
        // The player id here is the Google account id, unlike Play Games, where each player has an
        // id of its own.
        mPlayerId = account.getId();
        mDisplayName = account.getDisplayName();
        mIconImageUri = account.getPhotoUrl();
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getName() {
        return mDisplayName;
    }

    public boolean hasIconImage() {
        return mIconImageUri != null;
    }

    public Uri getIconImageUri() {
        return mIconImageUri;
    }
}
