// Stand-in for Google Play Games' PlayersClient: the current player is the signed-in account's.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayersClient {
    private final GoogleSignInAccount mAccount;

    PlayersClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Player> getCurrentPlayer() {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        return Tasks.forResult(new Player(mAccount));
    }
}
