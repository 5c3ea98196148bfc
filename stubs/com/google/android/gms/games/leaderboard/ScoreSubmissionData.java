// Stand-in for Google Play Games' ScoreSubmissionData: the answer to a score submission (the program reads nothing
// from it).
package com.google.android.gms.games.leaderboard;

public final class ScoreSubmissionData {
}
