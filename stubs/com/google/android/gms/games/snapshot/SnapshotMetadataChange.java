// Stand-in for Google Play Games' SnapshotMetadataChange: metadata to commit with a saved game (the stand-in keeps
// only the time of the commit, and nothing reads the played time back).
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChange {
    private SnapshotMetadataChange() {
    }

    public static final class Builder {
        public Builder fromMetadata(SnapshotMetadata metadata) {
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange();
        }
    }
}
