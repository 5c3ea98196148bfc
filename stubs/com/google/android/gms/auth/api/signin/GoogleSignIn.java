// Stand-in for Google Play services' GoogleSignIn: remembers the signed-in account in memory; nobody at first.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    static GoogleSignInAccount sAccount;

    private GoogleSignIn() {
    }

    /**
     * The options are ignored here, unlike Play services.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return sAccount;
    }
}
