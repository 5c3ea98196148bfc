// Stand-in for Google Play Games' LeaderboardsClient: keeps each player's best score per leaderboard in memory
// and loads them back ranked, highest first.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LeaderboardsClient {
    /** leaderboard id -> player id -> that player's best score (rank not yet set) */
    private static final Map<String, Map<String, LeaderboardScore>> sBoards = new HashMap<>();

    private final GoogleSignInAccount mAccount;

    LeaderboardsClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score) {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        synchronized (sBoards) {
            Map<String, LeaderboardScore> board = sBoards.computeIfAbsent(leaderboardId, k -> new HashMap<>());
            LeaderboardScore best = board.get(mAccount.getId());
            // Higher always counts as better in this stub; the library follows each leaderboard's
            // configured score order, which may put lower scores first.
            if (best == null || score > best.getRawScore()) {
                board.put(mAccount.getId(), new LeaderboardScore(0, score, new Player(mAccount)));
            }
        }
        return Tasks.forResult(new ScoreSubmissionData());
    }

    /** Up to maxResults scores around the player's own; the top ones when the player has none. The stand-in keeps
     * one score list for every time span and collection. */
    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(String leaderboardId, int span,
            int leaderboardCollection, int maxResults, boolean forceReload) {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        List<LeaderboardScore> ranked = ranked(leaderboardId);
        int from = 0;
        LeaderboardScore mine = mine(ranked);
        if (mine != null) {
            from = Math.max(0, Math.min((int) mine.getRank() - 1 - maxResults / 2, ranked.size() - maxResults));
        }
        List<LeaderboardScore> page = ranked.subList(from, Math.min(ranked.size(), from + maxResults));
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardScores(new LeaderboardScoreBuffer(page))));
    }

    /** The leaderboard's public variants for the daily, weekly and all-time spans (0, 1, 2). */
    public Task<AnnotatedData<Leaderboard>> loadLeaderboardMetadata(String leaderboardId, boolean forceReload) {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        List<LeaderboardScore> ranked = ranked(leaderboardId);
        LeaderboardScore mine = mine(ranked);
        ArrayList<LeaderboardVariant> variants = new ArrayList<>();
        for (int span = 0; span <= 2; span++) {
            variants.add(new LeaderboardVariant(0, span, ranked.size(),
                    mine == null ? -1 : mine.getRank(), mine == null ? -1 : mine.getRawScore()));
        }
        return Tasks.forResult(new AnnotatedData<>(new Leaderboard(variants)));
    }

    private static List<LeaderboardScore> ranked(String leaderboardId) {
        List<LeaderboardScore> scores;
        synchronized (sBoards) {
            scores = new ArrayList<>(sBoards.getOrDefault(leaderboardId, new HashMap<>()).values());
        }
        // As in the submit check, this ranking is always highest first, regardless of the
        // leaderboard's configured order.
        scores.sort((a, b) -> Long.compare(b.getRawScore(), a.getRawScore()));
        List<LeaderboardScore> ranked = new ArrayList<>();
        for (int i = 0; i < scores.size(); i++) {
            ranked.add(new LeaderboardScore(i + 1, scores.get(i).getRawScore(), scores.get(i).getScoreHolder()));
        }
        return ranked;
    }

    private LeaderboardScore mine(List<LeaderboardScore> ranked) {
        for (LeaderboardScore score : ranked) {
            if (score.getScoreHolder().getPlayerId().equals(mAccount.getId())) {
                return score;
            }
        }
        return null;
    }

    public static final class LeaderboardScores {
        private final LeaderboardScoreBuffer mScores;

        LeaderboardScores(LeaderboardScoreBuffer scores) {
            mScores = scores;
        }

        public LeaderboardScoreBuffer getScores() {
            return mScores;
        }

        /**
         * This does nothing in the stub, while the library's release frees the underlying score
         * buffer.
         */
        public void release() {
        }
    }
}
