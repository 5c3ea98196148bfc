// Stand-in for Google Play Games' SnapshotsClient: keeps each player's saved games in memory; a later open reads
// back what was committed. With one device there is never a conflict.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class SnapshotsClient {
    /** player id + "/" + snapshot name -> committed contents and their metadata */
    private static final Map<String, byte[]> sContents = new HashMap<>();
    private static final Map<String, SnapshotMetadata> sMetadata = new HashMap<>();

    private final GoogleSignInAccount mAccount;

    SnapshotsClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    /** Opens a copy of the named saved game; a missing one is created empty, or the task fails when
     * createIfNotFound is false. */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound, int conflictPolicy) {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        String key = mAccount.getId() + "/" + name;
        synchronized (sContents) {
            if (!sContents.containsKey(key)) {
                if (!createIfNotFound) {
                    return Tasks.forException(new Exception("26570: Snapshot not found: " + name));
                }
                sContents.put(key, new byte[0]);
                sMetadata.put(key, new SnapshotMetadata(name, System.currentTimeMillis()));
            }
            Snapshot snapshot = new Snapshot(sMetadata.get(key), new SnapshotContents(sContents.get(key).clone()));
            return Tasks.forResult(new DataOrConflict<>(snapshot, null));
        }
    }

    /** Stores the snapshot's contents as the saved game of its name. */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        String name = snapshot.getMetadata().getUniqueName();
        SnapshotMetadata metadata = new SnapshotMetadata(name, System.currentTimeMillis());
        synchronized (sContents) {
            // The metadata change is ignored; Play Games would apply its description, played time
            // and cover image.
            sContents.put(mAccount.getId() + "/" + name, snapshot.getSnapshotContents().readFully());
            sMetadata.put(mAccount.getId() + "/" + name, metadata);
        }
        return Tasks.forResult(metadata);
    }

    /** Keeps the given snapshot as the saved game and opens it again. */
    public Task<DataOrConflict<Snapshot>> resolveConflict(String conflictId, Snapshot snapshot) {
        commitAndClose(snapshot, null);
        return open(snapshot.getMetadata().getUniqueName(), true, 0);
    }

    public static final class DataOrConflict<T> {
        private final T mData;
        private final SnapshotConflict mConflict;

        DataOrConflict(T data, SnapshotConflict conflict) {
            mData = data;
            mConflict = conflict;
        }

        public boolean isConflict() {
            return mConflict != null;
        }

        public T getData() {
            return mData;
        }

        public SnapshotConflict getConflict() {
            return mConflict;
        }
    }

    public static final class SnapshotConflict {
        private String mConflictId;
        private Snapshot mSnapshot;
        private Snapshot mConflictingSnapshot;

        public String getConflictId() {
            return mConflictId;
        }

        public Snapshot getSnapshot() {
            return mSnapshot;
        }

        public Snapshot getConflictingSnapshot() {
            return mConflictingSnapshot;
        }
    }
}
