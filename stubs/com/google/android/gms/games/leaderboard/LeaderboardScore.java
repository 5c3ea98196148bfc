// Stand-in for Google Play Games' LeaderboardScore: one player's ranked score.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.games.Player;

public final class LeaderboardScore {
    private final long mRank;
    private final long mRawScore;
    private final Player mScoreHolder;

    public LeaderboardScore(long rank, long rawScore, Player scoreHolder) {
        mRank = rank;
        mRawScore = rawScore;
        mScoreHolder = scoreHolder;
    }

    public long getRank() {
        return mRank;
    }

    public long getRawScore() {
        return mRawScore;
    }

    public Player getScoreHolder() {
        return mScoreHolder;
    }

    public String getScoreHolderDisplayName() {
        return mScoreHolder.getDisplayName();
    }

    public Uri getScoreHolderIconImageUri() {
        return mScoreHolder.getIconImageUri();
    }
}
