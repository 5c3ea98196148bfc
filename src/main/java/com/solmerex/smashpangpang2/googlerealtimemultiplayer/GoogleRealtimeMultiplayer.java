/*
 * Wraps the Google Play Games real-time multiplayer client for one session: it creates an
 * auto-matched room, tracks participant IDs, sends messages, and queues the bytes it receives.
 * startQuickGame builds a RoomConfig wired to the three anonymous handler objects below. Room
 * callbacks store the Room, its ID and this device's own participant ID. Peer callbacks rebuild a
 * sorted eight-slot participant array that the broadcast send and the number lookups read.
 * Received bytes go into a NetworkData buffer that game code drains with GetRecvedData, and events
 * are forwarded to the listener. Release sets a flag that makes most methods return early and most
 * callbacks only call leave(); nothing resets that flag.
 */
package com.solmerex.smashpangpang2.googlerealtimemultiplayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateCallback;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import google.GameHelper;

public class GoogleRealtimeMultiplayer
{
	public final static int REQUESTCODE_INVITESEND = 900080001;
	public final static int REQUESTCODE_INVITERECV = 900080002;
	public final static int REQUESTCODE_QUICKGAME = 900080003;
	public final static int REQUESTCODE_WAITINGROOM = 900080004;

	/**
	 * Static, so every instance shares it, and each constructor overwrites it with its own
	 * testMode argument.
	 */
	public static boolean mTestMode = false;	
	private final String LOG_TAG = "RealtimeMultiplayer";
	private Activity mActivity;
	private GameHelper mGameHelper;
	/**
	 * Upper bound on room size, counting this device; startQuickGame asks for at most mMaxPlayer-1
	 * opponents.
	 */
	private int mMaxPlayer;
	private String mMyParticipantID;
	private Uri mMyParticipantIconUri;
	private Room mRoom;
	private String mRoomID;
	private String mInvitationId;
	/**
	 * Participant IDs of everyone in the room, this device included, sorted ascending with nulls
	 * at the end; the index is a player's number.
	 */
	private String[] mPlayerParticipantID;
	private boolean mIsInviteGame;
	private GoogleRealtimeMultiplayerListener mListener;
	private RoomConfig mJoinedRoomConfig;
	private NetworkData mNetworkData;
	/**
	 * Set once by Release and never cleared, so a released instance cannot be reused.
	 */
	private boolean mIsReleased;

	public GoogleRealtimeMultiplayer(Activity activity, int maxPlayer, boolean testMode, GoogleRealtimeMultiplayerListener listener)
	{
		int i;

		mActivity = activity;
		mGameHelper = GameHelper.getInstance();
		mMaxPlayer = maxPlayer;
		mMyParticipantID = null;
		mMyParticipantIconUri = null;
		mRoom = null;
		mRoomID = null;
		mInvitationId = null;

		// Fixed at eight slots whatever mMaxPlayer is; the peer callbacks write one slot per room
		// participant.
		mPlayerParticipantID = new String[8];
		for (i=0; i<mPlayerParticipantID.length; i++)
		{
			mPlayerParticipantID[i] = null;
		}		
		mListener = listener;
		mNetworkData = new NetworkData(1000);
		mIsReleased = false;

		mTestMode = testMode;
	}

	public void Release()
	{
		// The flag is set first so any callback arriving during teardown sees it and backs out.
		mIsReleased = true;
		mListener = null;
		// Must run before mActivity is nulled, because leave(String) needs the activity to obtain
		// the multiplayer client.
		leave();
		mActivity = null;
		if (mGameHelper != null)
		{
			mGameHelper = null;
		}		
		mMyParticipantID = null;
		mMyParticipantIconUri = null;
		mRoom = null;
		mInvitationId = null;
		mPlayerParticipantID = null;
		if (mNetworkData != null)
		{
			mNetworkData.Release();
			mNetworkData = null;
		}
	}

	/**
	 * Writes at error level only when mTestMode is true; otherwise it drops the message.
	 */
	private void Log(String tag, String msg)
	{
		if (mTestMode == false)
		{
			return;
		}

		Log.e(tag, msg);
	}

	public void setListener(GoogleRealtimeMultiplayerListener listener)
	{
		if (mIsReleased == true)
		{
			return;
		}
		mListener = listener;
	}

	/**
	 * Asks the client to leave the given room using the last signed-in account and the stored room
	 * config. Any exception is caught and only logged, so callers never see a failure.
	 */
	public void leave(String roomID)
	{
		if (roomID == null)
		{
			return;
		}

		try
		{
			Log(LOG_TAG, "@#$#@$#@$#$@#$ LEAVE :: " + roomID);

			Games.getRealTimeMultiplayerClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).leave(mJoinedRoomConfig, roomID);
		}
		catch (Exception e)
		{
			Log(LOG_TAG, "@#$#@$#@$#$@#$ LEAVE :: " + roomID + " :: " + e.getMessage());
		}
	}

	/**
	 * Leaves the current room if one was recorded, then forgets the room ID and this device's
	 * participant ID.
	 */
	public void leave()
	{
		if (mRoomID != null)
		{
			leave(mRoomID);
		}		
		// The IDs are cleared even when leave fails, so a second call does nothing.
		mRoomID = null;
		mMyParticipantID = null;
	}

	public boolean isInviteGame()
	{
		return mIsInviteGame;
	}

	public String getMyParticipantID()
	{
		if (mIsReleased == true)
		{
			return null;
		}

		return mMyParticipantID;
	}

	/**
	 * Returns -1 until onPeersConnected has filled the array with this device's ID, and after
	 * Release.
	 */
	public int getMyParticipantNumber()
	{
		return getPlayerParticipantNumber(mMyParticipantID);
	}

	public Uri getMyParticipantIconUri()
	{
		if (mIsReleased == true)
		{
			return null;
		}

		return mMyParticipantIconUri;
	}

	public Window getWindow()
	{
		if (mIsReleased == true)
		{
			return null;
		}

		return mActivity.getWindow();
	}	

	/**
	 * Creation is asynchronous: the outcome arrives later in mRoomUpdateCallback.onRoomCreated,
	 * and connection progress arrives in the status callbacks.
	 */
	public void startQuickGame()
	{
		if (mIsReleased == true)
		{
			return;
		}

		mIsInviteGame = false;

		// auto-match criteria: at least one opponent, at most mMaxPlayer-1.
		Bundle am = RoomConfig.createAutoMatchCriteria(1, mMaxPlayer-1, 0);

		// build the room config:
		RoomConfig.Builder rtmConfigBuilder = makeBasicRoomConfigBuilder();
		// With mMaxPlayer 4 this asks for 1 to 3 opponents, so rooms of 2 to 4 players; the final
		// 0 is the exclusive-role bitmask, so no role exclusion applies.
		rtmConfigBuilder.setAutoMatchCriteria(am);
		// Kept in a field because leave(String) passes the same config back to the client.
		mJoinedRoomConfig = rtmConfigBuilder.build();

		// create room:
		Games.getRealTimeMultiplayerClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).create(mJoinedRoomConfig);
	}

	/**
	 * Attaches the room, message and status handlers, so every event for the room reaches this
	 * object.
	 */
	private RoomConfig.Builder makeBasicRoomConfigBuilder()
	{
		if (mIsReleased == true)
		{
			return null;
		}

		return RoomConfig.builder(mRoomUpdateCallback)
				.setOnMessageReceivedListener(mMessageReceivedHandler)
				.setRoomStatusUpdateCallback(mRoomStatusCallbackHandler);		
	}

	/**
	 * Returns data.length once the send has been handed to the client, not as proof of delivery;
	 * returns 0 when released or before a room exists.
	 */
	public int sendUnreliableMessage(String targetParticipantID, byte[] data)
	{
		if (mIsReleased == true)
		{
			return 0;
		}

		if (mRoom == null)
		{
			return 0;
		}

		// send to a specific player
		Games.getRealTimeMultiplayerClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).sendUnreliableMessage(data, mRoom.getRoomId(), targetParticipantID);
		return data.length;
	}

	public int sendUnreliableMessage(byte[] data)
	{
		if (mIsReleased == true)
		{
			return 0;
		}

		if (mRoom == null)
		{
			return 0;
		}

		// send to everyone else in the room
		Games.getRealTimeMultiplayerClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).sendUnreliableMessageToOthers(data, mRoom.getRoomId());
		return data.length;
	}

	/**
	 * The completion listener is empty, so the delivery result is ignored and data.length is
	 * returned whatever happens.
	 */
	public int sendReliableMessage(String targetParticipantID, byte[] data)
	{
		if (mIsReleased == true)
		{
			return 0;
		}

		if (mRoom == null)
		{
			return 0;
		}

		// send to a specific player
		Games.getRealTimeMultiplayerClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).sendReliableMessage(data, mRoom.getRoomId(), targetParticipantID, null).addOnCompleteListener(new OnCompleteListener<Integer>()
				{
					@Override
					public void onComplete(Task<Integer> task)
					{
					}
				});

		return data.length;
	}	

	/**
	 * Sends one reliable message per other participant, read from the sorted array. Before the
	 * first onPeersConnected the array holds only nulls, so nothing is sent.
	 */
	public void sendReliableMessage(byte[] data)
	{
		if (mIsReleased == true)
		{
			return;
		}		
		if (mRoom == null)
		{
			return;
		}

		int i;
		for (i=0; i<mPlayerParticipantID.length; i++)
		{
			// Skips empty slots and this device's own ID so a player never sends to itself.
			if (mPlayerParticipantID[i] == null || mPlayerParticipantID[i].equals(mMyParticipantID) == true)
			{
				continue;
			}

			// send to each other player
			Games.getRealTimeMultiplayerClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).sendReliableMessage(data, mRoom.getRoomId(), mPlayerParticipantID[i], null).addOnCompleteListener(new OnCompleteListener<Integer>()
					{
						@Override
						public void onComplete(Task<Integer> task)
						{
						}
					});
		}		
	}	




















	/**
	 * Handles room creation, joining, leaving and connection. On most events a released instance
	 * calls leave() and stops.
	 */
	private RoomUpdateCallback mRoomUpdateCallback = new RoomUpdateCallback()
	{
		// RoomUpdateCallback
		@Override
		public void onRoomCreated(int statusCode, Room room)
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onRoomCreated : " + statusCode);

			if (mIsReleased == true)
			{
				leave();
				return;
			}
			if (mListener != null)
			{
				// A status code of 0 counts as success, and the listener hears about it before
				// mRoom and the room ID are stored.
				mListener.onRoomCreated(statusCode == 0 ? true : false);
			}

			mRoom = room;
			SetRoomID(mRoom != null ? mRoom.getRoomId() : null);
			if (room != null)
			{
				int i = 0;
				for (Participant player : room.getParticipants())
				{
					// Whoever matches the room's creator ID is taken as this device, since the
					// creating client is the one that called create.
					if (player.getParticipantId().equals(room.getCreatorId()) == true)
					{
						mMyParticipantID = player.getParticipantId();
						mMyParticipantIconUri = player.getIconImageUri();

						Log(LOG_TAG, "!!!!!!!! " + i + " :: MyParticipantID = " + mMyParticipantID);
					}
					Log(LOG_TAG, "!!!!!!!! " + i + " :: " + player.getParticipantId());
					i++;
				}	
			}
		}

		@Override
		public void onJoinedRoom(int statusCode, Room room)
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onJoinedRoom : " + statusCode);

			if (mIsReleased == true)
			{
				leave();
				return;
			}

			// Runs only when onRoomCreated has not already set the own ID. It picks a non-creator
			// participant, and because the loop keeps overwriting, the last one wins: for
			// participants [creator, p2, p3] it stores p3.
			if (mMyParticipantID == null && room != null)
			{
				int i = 0;
				for (Participant player : room.getParticipants())
				{
					if (player.getParticipantId().equals(room.getCreatorId()) == false)
					{
						mMyParticipantID = player.getParticipantId();
						mMyParticipantIconUri = player.getIconImageUri();

						Log(LOG_TAG, "!!!!!!!! " + i + " :: MyParticipantID = " + mMyParticipantID);
					}
					Log(LOG_TAG, "!!!!!!!! " + i + " :: " + player.getParticipantId());
					i++;
				}
			} 
			// The room is stored after the ID scan, and the room ID is updated so leave() can use
			// it.
			mRoom = room;
			SetRoomID(mRoom != null ? mRoom.getRoomId() : null);
		}

		@Override 
		public void onLeftRoom(int statusCode, String roomID)
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onLeftRoom : " + statusCode + ", " + roomID);

			// we have left the room
			if (mIsReleased == true)
			{
				return;
			}

			if (mListener != null)
			{
				// No leave() here, since the room is already gone; the listener gets only a
				// success flag.
				mListener.onLeftRoom(statusCode == 0 ? true : false);
			}			
		}

		@Override
		public void onRoomConnected(int statusCode, Room room)
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onRoomConnected : " + statusCode);

			if (mIsReleased == true)
			{
				leave();
			}
		}
	};

	/**
	 * Handles room status and peer events: it keeps the participant array current and forwards
	 * per-peer events to the listener.
	 */
	private RoomStatusUpdateCallback mRoomStatusCallbackHandler = new RoomStatusUpdateCallback() 
	{
		// RoomStatusUpdateCallback methods
		@Override
		public void onRoomConnecting(Room room) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onRoomConnecting");

			if (mIsReleased == true)
			{
				leave();
			}
		}

		@Override
		public void onRoomAutoMatching(Room room) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onRoomAutoMatching");

			if (mIsReleased == true)
			{
				leave();
			}
		}

		@Override
		public void onPeerInvitedToRoom(Room room, java.util.List<String> arg1) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeerInvitedToRoom");

			if (mIsReleased == true)
			{
				leave();
			}
		}

		@Override
		public void onPeerDeclined(Room room, java.util.List<String> arg1) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeerDeclined");

			if (mIsReleased == true)
			{
				leave();
				return;
			}

			// One listener call per declining participant, in list order.
			int size = arg1.size();
			for (int i=0; i<size; i++)
			{
				String participant = arg1.get(i);

				if (mListener != null)
				{
					mListener.onInviteDeclined(participant);
				}
			}
		}

		@Override
		public void onPeerJoined(Room room, java.util.List<String> arg1) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeerJoined");
			for (String player : arg1)
			{
				Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeerJoined : " + player);
			}

			if (mIsReleased == true)
			{
				leave();
				return;
			}
			if (mListener != null)
			{
				// Carries no participant IDs; the array is only rebuilt once peers connect.
				mListener.onPeerJoined();
			}
			//쓸일읎으면 사용하지마시구. onPeersConnected 에서 한데 묶어서 이벤트 작업해주세요.
		}

		@Override
		public void onPeerLeft(Room room, java.util.List<String> arg1) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeerLeft");

			if (mIsReleased == true)
			{
				leave();
				return;
			}
			int i, size;
			size = arg1.size();
			for (i=0; i<size; i++)
			{
				String participant = arg1.get(i);

				if (mListener != null)
				{
					mListener.onPeerLeft(participant);
				}
			}
			//쓸일읎으면 사용하지마시구. onPeersConnected 에서 한데 묶어서 이벤트 작업해주세요.
		}

		@Override
		public void onConnectedToRoom(Room room) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onConnectedToRoom");

			if (mIsReleased == true)
			{
				leave();
			}
		}

		@Override
		public void onDisconnectedFromRoom(Room room) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onDisconnectedFromRoom");

			if (mIsReleased == true)
			{
				leave();
				return;
			}

			if (mListener != null)
			{
				mListener.onDisconnectedFromRoom();
			}
			// Cleared after the listener runs, so a later leave(String) passes no config.
			mJoinedRoomConfig = null;
		}

		@Override
		public void onPeersConnected(Room room, java.util.List<String> arg1) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeersConnected");

			if (mIsReleased == true)
			{
				leave();
				return;
			}

			int i;
			i = 0;
			// Rebuilds the whole array from every room participant, including this device, then
			// nulls the remaining slots so departed players vanish.
			for (Participant player : room.getParticipants())
			{
				mPlayerParticipantID[i++] = player.getParticipantId();
			}
			for (; i<mPlayerParticipantID.length; i++)
			{
				mPlayerParticipantID[i] = null;
			}
			// Sorting gives every device that sees the same participant IDs the same numbering,
			// whatever order the room lists them in.
			sortPlayerParticipantID();

			// not reset per peer: a peer missing from the room keeps the previous icon
			Uri participantIconUri = null;
			int size = arg1.size();
			for (i=0; i<size; i++)
			{
				String participant = arg1.get(i);

				// Looks up the connecting peer's icon by matching its ID against the room's
				// participants.
				for (Participant player : room.getParticipants())
				{
					if (player.getParticipantId().equals(participant) == true)
					{
						participantIconUri = player.getIconImageUri();
						break;
					}
				}

				if (mListener != null)
				{
					mListener.onPlayerConnected(participant, participantIconUri);
				}
			}
		}

		@Override
		public void onPeersDisconnected(Room room, java.util.List<String> arg1) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeersDisconnected");

			if (mIsReleased == true)
			{
				leave();
				return;
			}

			int i;
			i = 0;
			// The same rebuild as in onPeersConnected, using the room as passed with this event.
			for (Participant player : room.getParticipants())
			{
				mPlayerParticipantID[i++] = player.getParticipantId();
			}
			for (; i<mPlayerParticipantID.length; i++)
			{
				mPlayerParticipantID[i] = null;
			}
			sortPlayerParticipantID();

			int size = arg1.size();
			for (i=0; i<size; i++)
			{
				String participant = arg1.get(i);
				if (mListener != null)
				{
					mListener.onPlayerDisconnected(participant);
				}				
				Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onPeersDisconnected : " + participant);
			}
		}

		@Override
		public void onP2PConnected(String participantID) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onP2PConnected");				

			if (mIsReleased == true)
			{
				return;
			}

			if (mListener != null)
			{
				mListener.onP2PConnected(participantID);
			}					
		}

		// Only logs; the listener is not told about peer-to-peer disconnects.
		@Override
		public void onP2PDisconnected(String participantID) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onP2PDisconnected : " + participantID);
			
			if (mIsReleased == true)
			{
				return;
			}
		}		
	};

	/**
	 * Hands each received payload to AddNetworkData whatever its sender or reliability; after
	 * Release, messages are dropped.
	 */
	private OnRealTimeMessageReceivedListener mMessageReceivedHandler = new OnRealTimeMessageReceivedListener()	
	{
		@Override
		public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) 
		{
			Log(LOG_TAG, "@@@@@@@@@@@@@@@@@@@ onRealTimeMessageReceived");

			if (mIsReleased == true)
			{
				return;
			}

			AddNetworkData(realTimeMessage.getMessageData());
		}
	};

















	/**
	 * Counts the non-null slots, so this device is included once the array has been filled.
	 */
	public int getPlayerCount()
	{
		if (mIsReleased == true)
		{
			return 0;
		}

		int i, count;
		count = 0;
		for (i=0; i<mPlayerParticipantID.length; i++)
		{
			if (mPlayerParticipantID[i] != null)
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the raw slot with no release or range check; valid numbers are 0 to 7, and an empty
	 * slot gives null.
	 */
	public String getPlayerParticipantID(int number)
	{
		return mPlayerParticipantID[number];
	}

	/**
	 * Returns the index of the ID in the sorted array, compared case-insensitively. It returns -1
	 * for a null ID, an unknown ID, or after Release.
	 */
	public int getPlayerParticipantNumber(String strPlayerParticipantID)
	{
		if (mIsReleased == true)
		{
			return -1;
		}

		if (mPlayerParticipantID == null || strPlayerParticipantID == null)
		{
			return -1;
		}

		int i;
		for (i=0; i<mPlayerParticipantID.length; i++)
		{
			if (mPlayerParticipantID[i] == null)
			{
				continue;
			}

			if (mPlayerParticipantID[i].equalsIgnoreCase(strPlayerParticipantID) == true)
			{
				return i;
			}
		}
		return -1;		
	}

	/**
	 * Bubble sort that moves nulls to the end and orders the rest by String.compareTo. For {"b",
	 * null, "a"}, the first pass skips the null at j+1 and then swaps null with "a", giving
	 * {"b","a",null}; the next pass swaps "b" and "a", giving {"a","b",null}.
	 */
	public void sortPlayerParticipantID()
	{
		if (mIsReleased == true)
		{
			return;
		}

		int i, j, size;
		String temp;

		size = mPlayerParticipantID.length;
		for (i=1; i<size; i++)
		{
			for (j=0; j<size-i; j++)
			{
				// A null on the right never swaps, so a null on the left is always pushed
				// rightwards past the non-null values.
				if (mPlayerParticipantID[j+1] == null)
				{
					continue;
				}

				if (mPlayerParticipantID[j] == null || mPlayerParticipantID[j].compareTo(mPlayerParticipantID[j+1]) > 0)
				{
					temp = mPlayerParticipantID[j];
					mPlayerParticipantID[j] = mPlayerParticipantID[j+1];
					mPlayerParticipantID[j+1] = temp;
				}
			}
		}		
	}

	private void SetRoomID(String roomID)
	{
		mRoomID = roomID;
	}

	/**
	 * Synchronized on this instance, so reading the buffer cannot interleave with AddNetworkData
	 * running on another thread. Returns null once Release has dropped the buffer.
	 */
	public synchronized byte[] GetRecvedData() 
	{
		if (mNetworkData != null)
		{
			return mNetworkData.Get();
		}
		return null;
	}

	/**
	 * Silently discards the data after Release, when the buffer is null.
	 */
	public synchronized void AddNetworkData(byte[] data) 
	{
		if (mNetworkData != null)
		{
			mNetworkData.Add(data);
		}			
	}	
}
