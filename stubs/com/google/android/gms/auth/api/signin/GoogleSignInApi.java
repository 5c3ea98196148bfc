// Stand-in for Google Play services' GoogleSignInApi: reads the result that the sign-in screen sent back.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    /**
     * A sign-in screen that finishes with RESULT_OK hands back an Intent holding the account in the
     * GoogleSignInAccount.EXTRA_* extras; that makes a success and signs the account in. Anything else
     * (no data, no account) is a failure.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(GoogleSignInAccount.EXTRA_ID);
        if (id == null) {
            // 12501 is SIGN_IN_CANCELLED, given here for every failure.
            return new GoogleSignInResult(null, new Status(12501, "Sign-in cancelled"));
        }
        String photoUrl = data.getStringExtra(GoogleSignInAccount.EXTRA_PHOTO_URL);
        GoogleSignInAccount account = new GoogleSignInAccount(id,
                data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME),
                photoUrl == null ? null : Uri.parse(photoUrl));
        GoogleSignIn.sAccount = account;
        return new GoogleSignInResult(account, new Status(0, null));
    }
}
