// Stand-in for Google Play Games' RealTimeMultiplayerClient: a created room reports itself created with the player
// alone in it; no second player ever joins, so messages reach nobody.
package com.google.android.gms.games;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RealTimeMultiplayerClient {
    private static final Map<String, Room> sRooms = new HashMap<>();
    private static int sRoomCount;

    private final GoogleSignInAccount mAccount;

    RealTimeMultiplayerClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Void> create(final RoomConfig config) {
        if (mAccount == null) {
            return Tasks.forException(new Exception("4: Sign-in required"));
        }
        ArrayList<Participant> participants = new ArrayList<>();
        String me = "p_" + mAccount.getId();
        // The room holds only its creator: unlike Play Games, no invited or auto-matched player
        // ever joins, and onRoomConnected never follows onRoomCreated.
        participants.add(new Participant(me, mAccount.getPhotoUrl()));
        final Room room;
        synchronized (sRooms) {
            room = new Room("room_" + (++sRoomCount), me, participants);
            sRooms.put(room.getRoomId(), room);
        }
        new Handler(Looper.getMainLooper()).post(() -> config.getRoomUpdateCallback().onRoomCreated(0, room));
        return Tasks.forResult(null);
    }

    public Task<Void> leave(final RoomConfig config, final String roomId) {
        synchronized (sRooms) {
            if (sRooms.remove(roomId) == null) {
                return Tasks.forException(new Exception("No such room: " + roomId));
            }
        }
        if (config != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.getRoomUpdateCallback().onLeftRoom(0, roomId));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendUnreliableMessage(byte[] messageData, String roomId, String recipientParticipantId) {
        return Tasks.forException(new Exception("Not in room " + roomId + ": " + recipientParticipantId));
    }

    /** Sends to every other participant of the room: there is none. */
    public Task<Void> sendUnreliableMessageToOthers(byte[] messageData, String roomId) {
        return Tasks.forResult(null);
    }

    public Task<Integer> sendReliableMessage(byte[] messageData, String roomId, String recipientParticipantId,
            ReliableMessageSentCallback callback) {
        return Tasks.forException(new Exception("Not in room " + roomId + ": " + recipientParticipantId));
    }

    /**
     * This callback declares no method here, unlike Play Games, where it has
     * onRealTimeMessageSent; this client never calls it.
     */
    public interface ReliableMessageSentCallback {
    }
}
