// Stand-in for Google Play Games' SnapshotMetadata: a saved game's name and when it was last changed.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadata {
    private final String mUniqueName;
    private final long mLastModifiedTimestamp;

    public SnapshotMetadata(String uniqueName, long lastModifiedTimestamp) {
        mUniqueName = uniqueName;
        mLastModifiedTimestamp = lastModifiedTimestamp;
    }

    public String getUniqueName() {
        return mUniqueName;
    }

    public long getLastModifiedTimestamp() {
        return mLastModifiedTimestamp;
    }
}
