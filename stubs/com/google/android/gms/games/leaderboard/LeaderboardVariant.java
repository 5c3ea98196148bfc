// Stand-in for Google Play Games' LeaderboardVariant: one collection and time span of a leaderboard; the player's
// rank and score are -1 when the player has none.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
    private final int mCollection;
    private final int mTimeSpan;
    private final long mNumScores;
    private final long mPlayerRank;
    private final long mRawPlayerScore;

    public LeaderboardVariant(int collection, int timeSpan, long numScores, long playerRank, long rawPlayerScore) {
        mCollection = collection;
        mTimeSpan = timeSpan;
        mNumScores = numScores;
        mPlayerRank = playerRank;
        mRawPlayerScore = rawPlayerScore;
    }

    public int getCollection() {
        return mCollection;
    }

    public int getTimeSpan() {
        return mTimeSpan;
    }

    public long getNumScores() {
        return mNumScores;
    }

    public long getPlayerRank() {
        return mPlayerRank;
    }

    public long getRawPlayerScore() {
        return mRawPlayerScore;
    }
}
