// Stand-in for Google Play Games' RoomConfig: the callbacks and auto-match criteria of a room to create.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public final class RoomConfig {
    private final RoomUpdateCallback mRoomUpdateCallback;

    private RoomConfig(RoomUpdateCallback roomUpdateCallback) {
        mRoomUpdateCallback = roomUpdateCallback;
    }

    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minAutoMatchPlayers);
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    public static Builder builder(RoomUpdateCallback roomUpdateCallback) {
        return new Builder(roomUpdateCallback);
    }

    public RoomUpdateCallback getRoomUpdateCallback() {
        return mRoomUpdateCallback;
    }

    /** Status updates, messages and auto-matching never come in the stand-in, so the builder keeps only the room
     * callback. */
    public static final class Builder {
        private final RoomUpdateCallback mRoomUpdateCallback;

        private Builder(RoomUpdateCallback roomUpdateCallback) {
            mRoomUpdateCallback = roomUpdateCallback;
        }

        public Builder setOnMessageReceivedListener(OnRealTimeMessageReceivedListener listener) {
            return this;
        }

        public Builder setRoomStatusUpdateCallback(RoomStatusUpdateCallback callback) {
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle autoMatchCriteria) {
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(mRoomUpdateCallback);
        }
    }
}
