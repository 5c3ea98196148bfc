/*
 * Saves a byte array to a Google Play Games snapshot whose name is fixed at construction. save
 * opens the snapshot, creating it if absent, and passes the open result to
 * processSnapshotOpenResult. That method settles conflicts by keeping the newer version and
 * repeats up to a retry cap. The resulting snapshot then goes to writeSnapshot, which writes only
 * while the GameHelper captured by the constructor reports a signed-in user. Every step is an
 * asynchronous Task chain, and outcomes are only logged, never returned to the caller.
 */
package google;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import tools.Debug;

public class SaveCloud {

    private final String LOG_TAG = "SaveCloud";

    /**
     * Holds the bytes that save writes. The constructor keeps the caller's array reference, so
     * changes made to that array before the write runs end up in the snapshot.
     */
    private byte[] mBuff;

    private int iConflictTryCount;
    /**
     * Caps the retryCount passed to processSnapshotOpenResult. Counts run from 0 to 10, and the
     * continuation at count 10 throws after its resolveConflict call, so a save makes at most 11
     * resolveConflict calls.
     */
    private static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 10;
    private String strFileName;

    /**
     * Supplies the sign-in state; when it is null, isSignedIn returns false and writeSnapshot
     * writes nothing.
     */
    GameHelper mGameHelper;

    /**
     * Only stores state; no network work starts until save is called, and save can be called again
     * with the same buffer and name.
     */
    public SaveCloud(byte[] buff, String file_name){
        Debug.Log(LOG_TAG,"SaveCloud() file_name = "+file_name);
        mGameHelper=GameHelper.getInstance();
        mBuff = buff;
        strFileName = file_name;
    }


    /**
     * Opens the snapshot named by strFileName (creating it if missing),
     * resolves any conflicts and writes mBuff into it.
     */

    public void save( final Activity activity) {
        Debug.Log(LOG_TAG,"save() 1 : "+strFileName);
        // The true argument lets open create the snapshot when it is missing. The failure listener
        // only logs, and the continuation below still runs with the failed task.
        Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .open(strFileName, true, 3)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Debug.Log("LOG_TAG", "Error while opening Snapshot. : " + e);
                    }
                }).continueWithTask(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, Task<Void>>() {
            @Override
            public Task<Void> then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {
                Debug.Log(LOG_TAG,"save() 2 : "+strFileName);
                // getResult throws if the open failed or the conflict chain failed, so
                // any failure surfaces as this continuation's failed task.
                return processSnapshotOpenResult(task.getResult(), 0 , activity)
                        .continueWith(new Continuation<Snapshot, Void>() {
                    @Override
                    public Void then(Task<Snapshot> resolved) throws Exception {
                        // getResult throws here if processSnapshotOpenResult's task failed, for
                        // example past the retry cap; writeSnapshot is then skipped and the chain
                        // ends failed.
                        Snapshot snapshot = resolved.getResult();
                        Debug.Log(LOG_TAG,"save() 3 : "+strFileName);
                        // writeSnapshot starts the commit and returns without waiting for it, so
                        // "save() 4" is logged before the commit finishes.
                        writeSnapshot(snapshot, mBuff, activity);
                        Debug.Log(LOG_TAG,"save() 4 : "+strFileName);
                        return null;
                    }
                });
            }
        }).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Runs whether the chain succeeded or failed; the task's outcome is not examined.
                Debug.Log(LOG_TAG,"save() 5 : "+strFileName);
            }
        });
    }


    /**
     * Writes data into an already opened snapshot and starts its commit, keeping the existing
     * metadata but setting the played-time field. It returns before the commit completes.
     */
    public void writeSnapshot(Snapshot snapshot, byte[] data, final Activity activity) {
        Debug.Log(LOG_TAG,"writeSnapshot() 1");
        // When no user is signed in, nothing is written and only the closing log runs.
        if(isSignedIn()) {
            Debug.Log(LOG_TAG,"writeSnapshot() 2");
            if (snapshot != null && snapshot.getSnapshotContents() != null) {
                Debug.Log(LOG_TAG,"writeSnapshot() 3");
                // The bytes reach the saved game only through the commitAndClose call below.
                snapshot.getSnapshotContents().writeBytes(data);

                long time = System.currentTimeMillis();

                // fromMetadata starts from the snapshot's current metadata, so only the played
                // time changes; it is set to the current wall-clock time in milliseconds.
                SnapshotMetadataChange matadataChange = new SnapshotMetadataChange.Builder()
                        .fromMetadata(snapshot.getMetadata())
                        .setPlayedTimeMillis(time)
                        .build();

                // The catch covers only exceptions thrown while starting the commit. An
                // asynchronous result reaches the listener, which logs the same message on success
                // or failure.
                try {
                    Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                            .commitAndClose(snapshot, matadataChange)
                            .addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
                                @Override
                                public void onComplete(Task<SnapshotMetadata> task) {
                                    Debug.Log(LOG_TAG, "writeSnapshot() Complete");
                                }
                            });
                }
                catch(Exception e) {
                    Debug.Log(LOG_TAG,"commitAndClose Exception : " +e);
                }

                Debug.Log(LOG_TAG,"writeSnapshot() 99");
            } else if (snapshot == null) {
                Debug.Log(LOG_TAG, "commitAndClose() : snapshot == null");
            } else if (snapshot.getSnapshotContents() == null) {
                Debug.Log(LOG_TAG, "commitAndClose() : snapshot.getSnapshotContents() == null");
            }
        }

        // Logged on every path, signed in or not.
        Debug.Log(LOG_TAG, "commitAndClose() : -2");
   }


    public boolean isSignedIn() {
        if (mGameHelper != null) {
            return mGameHelper.isSignedIn();
        }

        return false;
    }

    /**
     * Turns an open or resolve result into a Task that yields a conflict-free snapshot, or fails.
     * retryCount is the number of resolve rounds done so far; save starts it at 0.
     */
    public static Task<Snapshot> processSnapshotOpenResult(SnapshotsClient.DataOrConflict<Snapshot> result, final int retryCount, final Activity activity) {
        Debug.Log("GameHelperHandler", "processSnapshotOpenResult : "+retryCount+ " - 1" );
        if (!result.isConflict() ) {
            Debug.Log("GameHelperHandler", "processSnapshotOpenResult : "+retryCount+ " - 2" );
            // There was no conflict, so return the result of the source.
            TaskCompletionSource<Snapshot> source = new TaskCompletionSource<>();
            // The returned task is already complete, so callers' continuations need not wait on
            // further work.
            source.setResult(result.getData());
            return source.getTask();
        } else {
            Debug.Log("GameHelperHandler", "processSnapshotOpenResult : "+retryCount+ " - 3" );
            SnapshotsClient.SnapshotConflict snapshotConflict = result.getConflict();
            Snapshot snapshot = snapshotConflict.getSnapshot();
            Snapshot conflictSnapshot = snapshotConflict.getConflictingSnapshot();

            // Resolve between conflicts by selecting the newest of the conflicting snapshots.
            Snapshot resolvedSnapshot = snapshot;

            // The strictly newer version wins: snapshot at 1000 and conflicting at 2000 picks the
            // conflicting one, while equal timestamps keep snapshot.
            if (snapshot.getMetadata().getLastModifiedTimestamp() <
                    conflictSnapshot.getMetadata().getLastModifiedTimestamp()) {
                resolvedSnapshot = conflictSnapshot;
            }

            // resolveConflict can return a fresh conflict, so its result goes back through this
            // method with a higher count.
            return Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                    .resolveConflict(snapshotConflict.getConflictId(), resolvedSnapshot)
                    .continueWithTask(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>,
                            Task<Snapshot>>() {
                        @Override
                        public Task<Snapshot> then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
                                throws Exception {
                            // Below 10, the result is re-examined at count + 1, where a result
                            // with no conflict ends the chain; at 10, the task fails without
                            // examining the result. getResult throws if resolveConflict itself
                            // failed, which also fails the chain.
                            if (retryCount < MAX_SNAPSHOT_RESOLVE_RETRIES) {

                                // Recursively attempt again
                                Debug.Log("GameHelperHandler", "processSnapshotOpenResult : " + retryCount + " - 4");
                                return processSnapshotOpenResult(task.getResult(), retryCount + 1, activity);
                            } else {
                                Debug.Log("GameHelperHandler", "processSnapshotOpenResult : " + retryCount + " - 5");
                                String message = "Could not resolve snapshot conflicts";
                                throw new Exception(message);
                            }
                        }
                    });
        }
    }

}
