// Stand-in for Google Play Games' AchievementsClient: keeps each player's achievement steps in memory; the
// achievements screen is an ordinary Intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    /** player id + "/" + achievement id -> steps done */
    private static final Map<String, Integer> sSteps = new HashMap<>();

    private final GoogleSignInAccount mAccount;

    AchievementsClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Intent> getAchievementsIntent() {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }

    /** Raises the achievement's steps to at least numSteps. The result tells whether this unlocked it; the stand-in
     * knows no achievement's total, so it never does. */
    public Task<Boolean> setStepsImmediate(String id, int numSteps) {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        synchronized (sSteps) {
            sSteps.merge(mAccount.getId() + "/" + id, numSteps, Math::max);
        }
        return Tasks.forResult(false);
    }

    /** The steps that the service holds for the account's achievement (for tests; the program reads none back). */
    public static int getCurrentSteps(GoogleSignInAccount account, String id) {
        synchronized (sSteps) {
            return sSteps.getOrDefault(account.getId() + "/" + id, 0);
        }
    }
}
