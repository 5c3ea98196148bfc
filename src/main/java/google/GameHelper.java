/*
 * Wraps Google sign-in and Play Games player lookup for one Activity behind a singleton. Both
 * sign-in paths request the games sign-in with the Drive app folder scope, and each caches the
 * signed-in Player in mCurrentPlayer. startSignInIntent launches the interactive flow, and the
 * host activity must pass its results to onActivityResult, which alone notifies the
 * GameHelperListener. signInSilently only logs its outcome. getInstance(Activity) must run before
 * the no-argument getInstance returns anything.
 */
package google;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import tools.Debug;

public class GameHelper
{
    static final String TAG = "GameHelper";

    /**
     * Single shared instance; destroy clears it.
     */
    private static GameHelper instance = null;

    /**
     * Request code that tags the interactive sign-in so onActivityResult can recognise its result.
     */
    public static final int RC_SIGN_IN_GOOGLE_PLAY_GAMES = 999999;

    private Activity mActivity;
    private GoogleSignInClient mGoogleSignInClient = null;
    private GameHelperListener mListener = null;
    /**
     * Stays null until a player lookup succeeds on either sign-in path.
     */
    private Player mCurrentPlayer = null;

    private GameHelper(Activity activity)
    {
        this.mActivity = activity;
    }

    /**
     * The activity is used only when the instance is first created; later calls return the
     * existing instance and ignore the argument.
     */
    public static GameHelper getInstance(Activity activity)
    {
        if(instance == null) {
            instance = new GameHelper(activity);
        }
        return instance;
    }

    /**
     * Returns null and logs a warning when getInstance(Activity) has not been called yet.
     */
    public static GameHelper getInstance()
    {
        if(instance == null) {
            Debug.Log(TAG, "getInstance(Activity activity)를 설정해야 합니다.");
        }
        return instance;
    }

    /**
     * Clears the static reference so the next getInstance(Activity) builds a fresh helper bound to
     * the new activity.
     */
    public void destroy()
    {
        instance = null;
        mCurrentPlayer = null;
    }

    public void setGameHelperListener(GameHelperListener listener){
        this.mListener = listener;
    }

    /**
     * Only the sign-in request code is handled; any other request is just logged.
     */
    public void onActivityResult(int request, int response, Intent data)
    {
        Debug.Log("@LOG@", "onActivityResult : request = " + request + ", responseCode = " + response);

        switch (request)
        {
            case RC_SIGN_IN_GOOGLE_PLAY_GAMES :

                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

                if (result == null)
                {
                    Debug.Log("@LOG@", "SignInIntent FAILED 3");

                    // A null result is reported as a failed sign-in.
                    if (mListener != null) mListener.onSignInFailed();
                }
                else if (result.isSuccess())
                {
                    GoogleSignInAccount signedInAccount = result.getSignInAccount();

                    // Play Games popups are anchored to the activity's content view, at the top
                    // centre.
                    GamesClient client = Games.getGamesClient(mActivity, signedInAccount);
                    client.setViewForPopups(mActivity.findViewById(android.R.id.content));
                    client.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                    // Success reaches the listener only after the player lookup succeeds; a failed
                    // lookup is reported as a failed sign-in even though the account sign-in
                    // worked.
                    Games.getPlayersClient(mActivity, signedInAccount).getCurrentPlayer().addOnSuccessListener(
                            new OnSuccessListener<Player>() {
                                @Override
                                public void onSuccess(Player player) {
                                    Debug.Log("@LOG@", "SignInIntent : " + player.getDisplayName() + ", " + player.getName() + ", " + player.getPlayerId());

                                    mCurrentPlayer = player;

                                    if (mListener != null) mListener.onSignInSucceeded();
                                }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            Debug.Log("@LOG@", "SignInIntent FAILED 1 : " + e);

                            if (mListener != null) mListener.onSignInFailed();
                        }
                    });
                }
                else
                {
                    String message = result.getStatus().getStatusMessage();
                    // A missing or empty status message is logged as "Unknown".
                    if (message == null || message.isEmpty())
                    {
                        message = "Unknown";
                    }

                    Debug.Log("@LOG@", "SignInIntent FAILED 2 : " + message);

                    if (mListener != null) mListener.onSignInFailed();
                }

                break;
        }
    }

    /**
     * Tries to sign in without UI; the listener is never called on this path, and on success only
     * mCurrentPlayer is set.
     */
    public void signInSilently()
    {
        GoogleSignInOptions GSO = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, GSO);

        Task<GoogleSignInAccount> task = mGoogleSignInClient.silentSignIn();

        // The activity-scoped listener is removed when the activity stops, so a result that
        // arrives after that is not delivered.
        task.addOnCompleteListener(mActivity, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task)
            {
                if (task.isSuccessful()) {

                    GoogleSignInAccount signedInAccount = task.getResult();

                    GamesClient client = Games.getGamesClient(mActivity, signedInAccount);
                    client.setViewForPopups(mActivity.findViewById(android.R.id.content));
                    client.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                    Games.getPlayersClient(mActivity, signedInAccount).getCurrentPlayer().addOnSuccessListener(
                            new OnSuccessListener<Player>() {
                                @Override
                                public void onSuccess(Player player) {
                                    Debug.Log("@LOG@", "signInSilently : " + player.getDisplayName() + ", " + player.getName() + ", " + player.getPlayerId());

                                    mCurrentPlayer = player;
                                }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            Debug.Log("@LOG@", "signInSilently FAILED 1 : " + e);
                        }
                    });
                } else {

                    Debug.Log("@LOG@", "signInSilently FAILED 2");
                }
            }
        });
    }

    /**
     * Sets the listener first, because onActivityResult reports to whatever listener is set when
     * the result arrives.
     */
    public void startSignInIntent(GameHelperListener listener)
    {
        setGameHelperListener(listener);

        GoogleSignInOptions GSO = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, GSO);

        Intent intent = mGoogleSignInClient.getSignInIntent();

        // The result comes back through the activity's onActivityResult, which must forward it to
        // this helper.
        mActivity.startActivityForResult(intent, RC_SIGN_IN_GOOGLE_PLAY_GAMES);
    }

    /**
     * Checks the account cached by the sign-in library, not mCurrentPlayer, so this can be true
     * while getCurrentPlayer still returns null.
     */
    public boolean isSignedIn()
    {
        return (GoogleSignIn.getLastSignedInAccount(mActivity) != null);
    }

    public void signOut()
    {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(mActivity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        // The completion callback is empty, so the outcome of sign-out is not reported.
        signInClient.signOut().addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
    }

    /**
     * Null until a sign-in path has finished its player lookup.
     */
    public Player getCurrentPlayer()
    {
        return mCurrentPlayer;
    }

    public interface GameHelperListener
    {
        public void onSignInSucceeded();
        public void onSignInFailed();
    }
}
