/*
 * Keeps the local player's profile and ranking data in one lazily created shared instance, and
 * builds the computer-controlled opponents as PlayerUnit objects whose cards fill sockets 1 to 6.
 * Championship and multiplay each keep a current and a previous rank, point and total count, plus
 * a state, a rank week and a reward week and count. setChampionshipReward and setMultiPlayReward
 * compare those weeks with getPSTWeekOfYear to move a RANK_REGIST state to RANK_SAVE. save/load
 * write and read a version byte followed by fields that build up with the version.
 * saveByVersion/loadByVersion carry the version-5 week fields with no version byte, and
 * getSize/getSizeByVersion must match both layouts byte for byte.
 */
package com.alrevio.aceoftennis.data;

import android.net.Uri;

import card.CardDataProc;
import card.NewCardProc;

import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiRand;

import data.card.CardData;
import data.character.CharacterData;
import data.player.PlayerSet;
import data.player.PlayerUnit;

import global.GlobalLoadText;

import tools.BaseString;
import tools.Debug;
import tools.SysTime;

public class MainPlayer {

	public static String NO_NAME = "PLAYER";
	public static String NO_AD_NAME = "EMPTY";

	/**
	 * Cap on reward count: the reward methods switch to RANK_SAVE only while the count for the
	 * week is below 2.
	 */
	public final static int MAX_RANKING_REWARD = 2;

	private final String LOG_TAG = "MainPlayer";

	/**
	 * Created on the first getInstance call; destroy clears it, so the next getInstance builds a
	 * fresh object with empty sets and RANK_FIRST states.
	 */
	private static MainPlayer instatance;

	/**
	 * Created in the constructor; release nulls them, and after that getWorld/getFriend return
	 * null while removeWorld/removeFriend do nothing.
	 */
	private PlayerSet mFriend, mWorld;

	private int iChampionshipWinCount;
	private int iMultiplayWinCount;
	
	/**
	 * Hold one of the RANK_* constants; both start at RANK_FIRST and init resets them to it.
	 */
	private int iChampionshipState;
	private int iMultiPlayState;
	
	/**
	 * Current values; the no-argument setPrev* methods copy each into its iPrev* twin, and
	 * isChampionshipRanked/isMultiPlayRanked read only the iPrev* side.
	 */
	private long iChampionshipRank;
	private long iChampionshipPoint;
	private long iChampionshipTotalCount;
	private long iMultiPlayRank;
	private long iMultiPlayPoint;
	private long iMultiPlayTotalCount;
	private long iPrevChampionshipRank;
	private long iPrevChampionshipPoint;
	private long iPrevChampionshipTotalCount;
	private long iPrevMultiPlayRank;
	private long iPrevMultiPlayPoint;
	private long iPrevMultiPlayTotalCount;
	
	/**
	 * Owned references: each setter releases the object it replaces, so a caller hands over
	 * ownership and must not release it afterwards.
	 */
	private BaseString mSocialID;
	private BaseString mNickName;
	private BaseString mImgURL;
	private Uri mImgUri;

	/**
	 * Week-of-year numbers compared with getPSTWeekOfYear; they are persisted only by
	 * saveByVersion with version 5, not by save.
	 */
	private int iChampionshipRankWeek;
	private int iChampionshipRewardWeek;
	private int iChampionshipRewardCount;
	private int iMultiPlayRankWeek;
	private int iMultiPlayRewardWeek;
	private int iMultiPlayRewardCount;
	
	/**
	 * Opponent rebuilt by setGuestAdPlayer, setBossAdPlayer, setWorlTourAd and setChampionShipAd,
	 * each releasing the previous one first; read through getAd.
	 */
	private PlayerUnit mRandomPlayer;
	private PlayerUnit mGuestUser;

	/**
	 * RANKWEEK_RESET marks a rank week with nothing registered; the other four are the values
	 * stored in the championship and multiplay state fields.
	 */
	public final static int RANKWEEK_RESET		= -1;
	public final static int RANK_FIRST			= 0;
	public final static int RANK_REGIST			= 1;
	public final static int RANK_SAVE			= 2;
	public final static int RANK_RECV			= 3;	
	
	/**
	 * Private so instances come only from getInstance.
	 */
	private MainPlayer()
	{
		mFriend = new PlayerSet();
		mWorld = new PlayerSet();
		
		iChampionshipState = RANK_FIRST;
		iMultiPlayState = RANK_FIRST;
	}

	public static MainPlayer getInstance()
	{
		if(instatance == null)
			instatance = new MainPlayer();

		return instatance;
	}

	/**
	 * Releases the sets and opponents, then drops the shared instance; scalar fields and the
	 * BaseString profile fields are not released here.
	 */
	public void destroy()
	{
		release();
		instatance = null;
	}

	/**
	 * Each field is null-checked and nulled after release, so calling this twice does no harm;
	 * ranks, points and profile strings are kept.
	 */
	public void release()
	{
		if(mWorld != null)
		{
			mWorld.release();
			mWorld = null;
		}

		if(mFriend != null)
		{
			mFriend.release();
			mFriend = null;
		}

		if(mRandomPlayer != null)
		{
			mRandomPlayer.release();
			mRandomPlayer = null;
		}

		if(mGuestUser != null)
		{
			mGuestUser.release();
			mGuestUser = null;
		}
	}

	public PlayerSet getWorld()
	{
		return mWorld;
	}

	public PlayerSet getFriend()
	{
		return mFriend;
	}

	/**
	 * Releases the currently held ID before storing the new one; passing null just clears it.
	 */
	public void setSocialID(BaseString nickname)
	{
		if(mSocialID != null)
		{
			mSocialID.release();
			mSocialID = null;
		}
		
		mSocialID = nickname;
	}
	
	public BaseString getSocialID()
	{
		return mSocialID;
	}
	
	public void setNickName(BaseString nick)
	{
		if(mNickName != null)
		{
			mNickName.release();
			mNickName = null;
		}
		
		mNickName = nick;
	}
	
	public BaseString getNickName()
	{
		return mNickName;
	}
	
	public void setImgURL(BaseString img)
	{
		if(mImgURL != null)
		{
			mImgURL.release();
			mImgURL = null;
		}
		
		mImgURL = img;
	}
	
	public BaseString getImgURL()
	{
		return mImgURL;
	}
	
	/**
	 * Uri objects are not released, only the reference is replaced.
	 */
	public void setImgUri(Uri uri) {
		if(mImgUri != null)
		{
			mImgUri = null;
		}
		mImgUri = uri ;
	}
	
	public Uri getImgUri()
	{
		return mImgUri;
	}
	
	public void setChampionshipRank(long rank)
	{
		iChampionshipRank = rank;
	}
	
	public long getChampionshipRank()
	{
		return iChampionshipRank;
	}
	
	public void setChampionshipPoint(long point)
	{
		iChampionshipPoint = point;
	}
	
	/**
	 * Adds with no clamping, unlike the reward-count adders below.
	 */
	public void addChampionshipPoint(long point)
	{
		iChampionshipPoint += point;
	}
	
	public long getChampionshipPoint()
	{
		return iChampionshipPoint;
	}
	
	public void setChampionshipTotalCount(long count)
	{
		iChampionshipTotalCount = count;
	}
	
	public long getChampionshipTotalCount()
	{
		return iChampionshipTotalCount;
	}

	/**
	 * Snapshots the current rank as the previous one; the overload below sets it explicitly.
	 */
	public void setPrevChampionshipRank()
	{
		iPrevChampionshipRank = iChampionshipRank;
	}
	
	public void setPrevChampionshipRank(long rank)
	{
		iPrevChampionshipRank = rank;
	}
	
	public long getPrevChampionshipRank()
	{
		return iPrevChampionshipRank;
	}
	
	public void setPrevChampionshipPoint()
	{
		iPrevChampionshipPoint = iChampionshipPoint;
	}
	
	public void setPrevChampionshipPoint(long point)
	{
		iPrevChampionshipPoint = point;
	}
	
	public long getPrevChampionshipPoint()
	{
		return iPrevChampionshipPoint;
	}

	public void setPrevChampionshipTotalCount()
	{
		iPrevChampionshipTotalCount = iChampionshipTotalCount;
	}
	
	public void setPrevChampionshipTotalCount(long count)
	{
		iPrevChampionshipTotalCount = count;
	}
	
	public long getPrevChampionshipTotalCount()
	{
		return iPrevChampionshipTotalCount;
	}
	
	/**
	 * Both previous values must be positive: rank 5 with point 0 counts as not ranked.
	 */
	public boolean isChampionshipRanked()
	{
		return iPrevChampionshipRank > 0 && iPrevChampionshipPoint > 0;
	}
	
	/**
	 * Only setChampionshipReward turns this on in this class, when the state is RANK_SAVE; callers
	 * switch it off through the setter.
	 */
	private boolean bShowChampionship;

	public void setShowChampionship(boolean on)
	{
		bShowChampionship = on;
	}
	
	public boolean isShowChampionship()
	{
		return bShowChampionship;
	}
	
	public void setMultiPlayRank(long rank)
	{
		iMultiPlayRank = rank;
	}
	
	public long getMultiPlayRank()
	{
		return iMultiPlayRank;
	}
	
	public void setMultiPlayPoint(long point)
	{
		iMultiPlayPoint = point;
	}
	
	public void addMultiPlayPoint(long point)
	{
		iMultiPlayPoint += point;
	}
	
	public long getMultiPlayPoint()
	{
		return iMultiPlayPoint;
	}
	
	public void setMultiPlayTotalCount(long count)
	{
		iMultiPlayTotalCount = count;
	}
	
	public long getMultiPlayTotalCount()
	{
		return iMultiPlayTotalCount;
	}
	
	public void setPrevMultiPlayRank()
	{
		iPrevMultiPlayRank = iMultiPlayRank;
	}
	
	public void setPrevMultiPlayRank(long rank)
	{
		iPrevMultiPlayRank = rank;
	}
	
	public long getPrevMultiPlayRank()
	{
		return iPrevMultiPlayRank;
	}
	
	public void setPrevMultiPlayPoint()
	{
		iPrevMultiPlayPoint = iMultiPlayPoint;
	}
	
	public void setPrevMultiPlayPoint(long point)
	{
		iPrevMultiPlayPoint = point;
	}
	
	public long getPrevMultiPlayPoint()
	{
		return iPrevMultiPlayPoint;
	}
	
	public void setPrevMultiPlayTotalCount()
	{
		iPrevMultiPlayTotalCount = iMultiPlayTotalCount;
	}
	
	public void setPrevMultiPlayTotalCount(long count)
	{
		iPrevMultiPlayTotalCount = count;
	}
	
	public long getPrevMultiPlayTotalCount()
	{
		return iPrevMultiPlayTotalCount;
	}
	
	public boolean isMultiPlayRanked()
	{
		return iPrevMultiPlayRank > 0 && iPrevMultiPlayPoint > 0;
	}
	
	private boolean bShowMultiPlay;
	
	public void setShowMultiPlay(boolean on)
	{
		bShowMultiPlay = on;
	}
	
	public boolean isShowMultiPlay()
	{
		return bShowMultiPlay;
	}
	
	public void setChampionshipState(int state)
	{
		iChampionshipState = state;
	}
	
	public boolean isChampionshipState(int state)
	{
		return iChampionshipState == state;
	}
	
	public int getChampionshipState()
	{
		return iChampionshipState;
	}
	
	public void setMultiPlayState(int state)
	{
		iMultiPlayState = state;
	}
	
	public boolean isMultiPlayState(int state)
	{
		return iMultiPlayState == state;
	}
	
	public int getMultiPlayState()
	{
		return iMultiPlayState;
	}
	
	public void setChampionshipRankWeek(int week)
	{
		iChampionshipRankWeek = week;
		Debug.Log(LOG_TAG, "iChampionshipRankWeek = " + iChampionshipRankWeek);
	}
	
	public int getChampionshipRankWeek()
	{
		return iChampionshipRankWeek;
	}
	
	public void setMultiPlayRankWeek(int week)
	{
		iMultiPlayRankWeek = week;
	}
	
	public int getMultiPlayRankWeek()
	{
		return iMultiPlayRankWeek;
	}
	
	public void setChampionshipRewardWeek(int week)
	{
		iChampionshipRewardWeek = week;
	}
	
	public int getChampionshipRewardWeek()
	{
		return iChampionshipRewardWeek;
	}
	
	public void setMultiPlayRewardWeek(int week)
	{
		iMultiPlayRewardWeek = week;
	}
	
	public int getMultiPlayRewardWeek()
	{
		return iMultiPlayRewardWeek;
	}
	
	public void setChampionshipRewardCount(int count)
	{
		iChampionshipRewardCount = count;
	}
	
	/**
	 * Clamps at zero from below only: a count of 1 plus -3 gives -2, which becomes 0.
	 */
	public void addChampionshipRewardCount(int count) {
		iChampionshipRewardCount += count;
		if (iChampionshipRewardCount < 0) {
			iChampionshipRewardCount = 0;
		}
	}
	
	public int getChampionshipRewardCount()
	{
		return iChampionshipRewardCount;
	}
	
	public void setMultiPlayRewardCount(int count)
	{
		iMultiPlayRewardCount = count;
	}
	
	public void addMultiPlayRewardCount(int count) {
		iMultiPlayRewardCount += count;
		if (iMultiPlayRewardCount < 0) {
			iMultiPlayRewardCount = 0;
		}
	}
	
	public int getMultiPlayRewardCount()
	{
		return iMultiPlayRewardCount;
	}
	
	/**
	 * Removes from index getCount() down to 0, so the highest entries go first and lower indices
	 * have not shifted when they are reached.
	 */
	public void removeWorld()
	{
		int count;
		
		if(mWorld != null)
		{
			count = mWorld.getCount();
			
			while(count >= 0)
				mWorld.remove(count--);
		}
	}

	public void removeFriend()
	{
		int count;
	
		if(mFriend != null)
		{
			count = mFriend.getCount();
			
			while(count >= 0)
				mFriend.remove(count--);
		}
	}

	public void setChampionshipWinCount(int count)
	{
		iChampionshipWinCount = count;
	}

	public int getChampionshipWinCount()
	{
		return iChampionshipWinCount;
	}

	public void addChampionshipWinCount()
	{
		iChampionshipWinCount++;
	}

	public void setMultiplayWinCount(int count)
	{
		iMultiplayWinCount = count;
	}

	public int getMultiplayWinCount()
	{
		return iMultiplayWinCount;
	}

	public void addMultiplayWinCount()
	{
		iMultiplayWinCount ++;
	}

	public PlayerUnit getAd()
	{
		return mRandomPlayer;
	}

	public PlayerUnit getGuestUser()
	{
		return mGuestUser;
	}

	/**
	 * Interpolates a base point across the stage's range by game progress, then picks a random
	 * value within 65 of it. Stage 0 to 3 set the range; any other stage leaves both bounds 0.
	 * total_game must be at least 2 because it divides by total_game - 1.
	 */
	private int getStagePoint(int stage, int game, int total_game)
	{
		int new_point;
		int first = 0;
		int last = 0;

		if(stage == 0)
		{
			first = 100;
			last = 200;
		}
		else if(stage == 1)
		{
			first = 200;
			last = 300;
		}
		else if(stage == 2)
		{
			first = 300;
			last = 400;
		}
		else if(stage == 3)
		{
			first = 400;
			last = 550;
		}

		// Integer arithmetic with the multiply first: stage 1, game 2, total_game 5 gives 200 +
		// 100 * 2 / 4 = 250, then a draw between 185 and 315.
		new_point = first + ((last - first) * game / (total_game - 1));
		new_point = WipiRand.Rand((new_point - 65), (new_point + 65));

		return new_point;
	}

	/**
	 * Star level is the hundreds digit of the point clamped to 1..6: 40 gives 1, 250 gives 2, 720
	 * gives 6.
	 */
	private byte getWorldTourCardStarLevel(int point)
	{	
		byte starlevel = 0;

		starlevel = (byte)(point / 100);
		if(starlevel < 1)
			starlevel = 1;
		else if(starlevel > 6)
			starlevel = 6;

		return starlevel;
	}

	/**
	 * Level starts from a floor ("study") and adds a share of the remaining gap to 30 taken from
	 * the last two digits of the point.
	 */
	private byte getWorldTourCardLevel(int point)
	{
		byte level = 0;
		byte study = 30;
		byte star_level = 0;

		star_level = getWorldTourCardStarLevel(point);

		// The floor is 30 scaled by the ratio of the previous star level's max stat to this
		// star's; star 1 uses a floor of 1.
		if(star_level != 1)
			study = (byte)(CardDataProc.getMaxStat((byte)(star_level - 1)) * 30 / CardDataProc.getMaxStat(star_level));
		else
			study = 1;

		if(study < 1)
			study = 1;

		// Example with study 1 and point 150: (29 * 50) / 100 = 14, plus 1 gives level 15; the
		// result stays below 30 because point % 100 is at most 99.
		level = (byte)(((30 - study) * (point % 100)) / 100);
		level += study;

		return level;
	}

	/**
	 * Builds a fresh guest: sockets 2 to 6 get star-1 cards of random kind, and socket 1 gets a
	 * star-3 card, all at level 0. The first argument to set is 1 here, where every ad opponent
	 * uses 3.
	 */
	public void setGuestUser()
	{
		PlayerUnit player;
		CharacterData character;
		CardData card;
		int i;

		if(mGuestUser != null)
		{
			mGuestUser.release();
			mGuestUser = null;
		}

		player = new PlayerUnit();
		character = new CharacterData();
		character.setLevel(1);

		for(i = 2; i <= 6; i++)
		{
			card = NewCardProc.makeAdCard((byte)i, (byte)(WipiRand.Rand(1, 8) + 1), (byte)1);
			card.setLevel((byte)0, (byte)0);
			// IDs follow the socket: socket 2 gets 3 through socket 6 getting 7, and socket 1 gets
			// 2.
			card.setID(i + 1);
			character.setCardSocket((byte)i, card);
		}
		card = NewCardProc.makeAdCard((byte)1, (byte)WipiRand.Rand(0, 8), (byte)3);
		card.setLevel((byte)0, (byte)0);
		card.setID(2);
		character.setCardSocket((byte)1, card);

		player.set(1, 0, 0, 0, null, null, null, null, character);

		mGuestUser = player;
	}

	/**
	 * Same card layout as setGuestUser, except that socket 2's kind is drawn to differ from the
	 * user's head, and the result goes to mRandomPlayer.
	 */
	public void setGuestAdPlayer(byte user_head)
	{
		PlayerUnit player;
		CharacterData character;
		CardData card;
		int i;

		if(mRandomPlayer != null)
		{
			mRandomPlayer.release();
			mRandomPlayer = null;
		}

		player = new PlayerUnit();
		character = new CharacterData();
		character.setLevel(1);

		for(i = 2; i <= 6; i++)
		{
			card = NewCardProc.makeAdCard((byte)i, 
					((i == 2) ? getAdHeadKind(user_head) : (byte)(WipiRand.Rand(1, 8) + 1)), 
					(byte)1);
			card.setLevel((byte)0, (byte)0);
			card.setID(i + 1);
			character.setCardSocket((byte)i, card);
		}
		card = NewCardProc.makeAdCard((byte)1, (byte)WipiRand.Rand(0, 8), (byte)3);
		card.setLevel((byte)0, (byte)0);
		card.setID(2);
		character.setCardSocket((byte)1, card);

		player.set(3, 0, 0, 0, null, null, null, null, character);

		mRandomPlayer = player;
	}

	/**
	 * Redraws until the kind differs from user_head; a user_head outside the drawn values, such as
	 * -1, ends the loop on the first draw.
	 */
	private byte getAdHeadKind(byte user_head)
	{
		byte ad_head = 0;
		
		while(true)
		{
			ad_head = (byte)(WipiRand.Rand(0, 8) + 1);
			if(user_head != ad_head)
				break;
		}
		
		return ad_head;
	}

	/**
	 * Replaces the opponent with a character that has no cards placed and no level set.
	 */
	public void setBossAdPlayer()
	{
		PlayerUnit player;
		CharacterData character;

		if(mRandomPlayer != null)
		{
			mRandomPlayer.release();
			mRandomPlayer = null;
		}

		player = new PlayerUnit();
		character = new CharacterData();

		player.set(3, 0, 0, 0, null, null, null, null, character);

		mRandomPlayer = player;
	}

	/**
	 * Builds a world-tour opponent whose card strength follows the stage and game through
	 * getStagePoint. In stage 0, before the last game, only some of sockets 2 to 6 get cards;
	 * otherwise all five do. Socket 1 always gets a card.
	 */
	public void setWorlTourAd(int stage, int game, int total_game, byte user_head)
	{
		PlayerUnit player;
		CharacterData character;
		CardData card;
		int i;
		int target;
		int costum_count = 0;
		byte star_level = 0;
		byte level = 0;

		if(mRandomPlayer != null)
		{
			mRandomPlayer.release();
			mRandomPlayer = null;
		}

		player = new PlayerUnit();
		character = new CharacterData();
		character.setLevel(1);
		
		BaseString id = new BaseString("10001");
		BaseString name = new BaseString(GlobalLoadText.LoadText(19, 5));
		BaseString img = new BaseString("");

		// -1 marks a socket that is left without a card
		int[] costume = new int[6];
		for(i = 0; i < costume.length; i++)
			costume[i] = -1;

		Debug.Log(LOG_TAG, "stage = " + stage + ", game = " + game + ", total_game = " + total_game + ", user_head = " + user_head);
		// costum_count is 3 plus game * 2 / (total_game - 1): total_game 5 at game 3 gives 3 + 6 /
		// 4 = 4 filled sockets.
		if((stage == 0) && (game < (total_game - 1)))
		{
			costum_count = 3;
			if(game == 0)
				costum_count = 3;
			else
				costum_count += (game * 2) / (total_game - 1);

			Debug.Log(LOG_TAG, "costum_count = " + costum_count);
			target = 0;
			// A user_head of -1 reserves socket 2 (index 1) and counts it toward the total before
			// the random picks.
			if(user_head == -1)
			{
				costume[1] = 1;
				target++;
			}	
			while(costum_count > target)
			{
				// Maps a draw to index socket - 1; only the -1 check matters, and the stored value
				// is just the index.
				i = WipiRand.Rand(2, 7);
				i--;
				if(costume[i] == -1)
				{
					costume[i] = i;
					target++;
				}
			}
			
			for(i = 0; i < costume.length; i++)
				Debug.Log(LOG_TAG, "costume[" + i + "] = " + costume[i]);
			
		}
		else
		{
			// Outside the early stage-0 games every socket from 2 to 6 is marked, so all five get
			// cards.
			for(i = 2; i <= 6; i++)
				costume[i - 1] = i - 1;
		}

		for(i = 2; i <= 6; i++)
		{
			// A new point is drawn per socket, so star level and level can differ from card to
			// card.
			target = this.getStagePoint(stage, game, total_game);
			star_level = getWorldTourCardStarLevel(target);
			level = getWorldTourCardLevel(target);

			if(costume[i - 1] != -1)
			{
				card = NewCardProc.makeAdCard((byte)i, 
						((i == 2) ? 
								getAdHeadKind(user_head) : (byte)(WipiRand.Rand(0, 8) + 1)), 
						star_level);
				card.setLevel(level, (byte)0);
				card.setID(i + 1);
				character.setCardSocket((byte)i, card);
			}
		}
		target = this.getStagePoint(stage, game, total_game);
		star_level = getWorldTourCardStarLevel(target);
		level = getWorldTourCardLevel(target);
		card = NewCardProc.makeAdCard((byte)1, (byte)WipiRand.Rand(0, 8), star_level);
		card.setLevel(level, (byte)0);
		card.setID(2);
		character.setCardSocket((byte)1, card);

		// Unlike the guest builders, this passes the fixed id, a name taken from the text table
		// and an empty image string.
		player.set(3, 0, 0, 100, id, name, img, null, character);

		mRandomPlayer = player;
	}

	/**
	 * Builds a championship opponent with a random star level and level for each card; the socket
	 * 1 card is star 6 when target is at least 10.
	 */
	public void setChampionShipAd(int target, byte user_select_head)
	{
		PlayerUnit player;
		CharacterData character;
		CardData card;
		byte i;
		byte star_level = 0;
		byte level = 0;
		byte kind = 0;

		if(mRandomPlayer != null)
		{
			mRandomPlayer.release();
			mRandomPlayer = null;
		}

		player = new PlayerUnit();
		character = new CharacterData();
		character.setLevel(1);

		BaseString id = new BaseString("10001");
		BaseString name = new BaseString(GlobalLoadText.LoadText(19, 5));
		BaseString img = new BaseString("");

		for(i = 2; i <= 6; i++)
		{
			kind = (i == 2) ? 
					getAdHeadKind(user_select_head) : (byte)(WipiRand.Rand(0, 8) + 1);
			star_level = (byte)WipiRand.Rand(1, 6);
			level = (byte)WipiRand.Rand(1, 30);
			card = NewCardProc.makeAdCard(i, kind, star_level);
			card.setLevel(level, (byte)0);
			card.setID(i + 1);
			character.setCardSocket(i, card);
		}
		kind = (byte)WipiRand.Rand(0, 8);
		if(target >= 10)
			star_level = 6;
		else
			star_level = (byte)WipiRand.Rand(1, 6);
		card = NewCardProc.makeAdCard((byte)1, kind, star_level);
		// level still holds the value drawn for socket 6 in the loop, so socket 1 shares it.
		card.setLevel(level, (byte)0);
		card.setID(2);
		character.setCardSocket((byte)1, card);

		player.set(3, 0, 0, 100, id, name, img, null, character);

		mRandomPlayer = player;
	}
	
	/**
	 * Resets only the win counts and the two states; ranks, points and weeks keep their values.
	 */
	public void init()
	{
		iChampionshipWinCount = 0;
		iMultiplayWinCount = 0;
		iChampionshipState = RANK_FIRST;
		iMultiPlayState = RANK_FIRST;
	}

	/**
	 * Writes the version byte, then the fields for that version. Versions 1 and 2 write only win
	 * counts; 3 and up write the full block, with the switch adding nothing. Version 4 adds the
	 * total counts. Any order change here must be mirrored in load and in getSize.
	 */
	public ByteQueue save(ByteQueue queue, byte version)
	{
		if(queue != null)
		{
			queue.Add(version);

			switch(version)
			{
			case 1:
				queue.Add(iChampionshipWinCount);
				break;
			case 2:
				queue.Add(iChampionshipWinCount);
				queue.Add(iMultiplayWinCount);				
				break;
			}

			if(version >= 3)
			{
				queue.Add(iChampionshipWinCount);
				queue.Add(iMultiplayWinCount);
				queue.Add(iChampionshipRank);
				queue.Add(iChampionshipPoint);
				queue.Add(iMultiPlayRank);
				queue.Add(iMultiPlayPoint);
				queue.Add(iPrevChampionshipRank);
				queue.Add(iPrevChampionshipPoint);
				queue.Add(iPrevMultiPlayRank);
				queue.Add(iPrevMultiPlayPoint);
				queue.Add(iChampionshipState);
				queue.Add(iMultiPlayState);
			}
			
			if(version >= 4)
			{
				queue.Add(iChampionshipTotalCount);
				queue.Add(iMultiPlayTotalCount);
			}
		}

		return queue;
	}
	
	/**
	 * Writes no version byte; only version 5 writes anything, six ints in the order loadByVersion
	 * reads them. Logging runs whatever the version.
	 */
	public ByteQueue saveByVersion(ByteQueue queue, byte version)
	{
		if(queue != null)
		{
			switch(version)
			{
			case 5:
				queue.Add(iChampionshipRankWeek);
				queue.Add(iMultiPlayRankWeek);
				queue.Add(iChampionshipRewardWeek);
				queue.Add(iMultiPlayRewardWeek);
				queue.Add(iChampionshipRewardCount);
				queue.Add(iMultiPlayRewardCount);
				break;
			}
		}
		
		logByVersion(version);

		return queue;
	}
	
	public void logByVersion(byte version)
	{
		Debug.Log(LOG_TAG, "logByVersion() = " + version);
		
		switch(version)
		{
		case 5:
			Debug.Log(LOG_TAG, "iChampionshipRankWeek = " + iChampionshipRankWeek);
			Debug.Log(LOG_TAG, "iMultiPlayRankWeek = " + iMultiPlayRankWeek);
			Debug.Log(LOG_TAG, "iChampionshipRewardWeek = " + iChampionshipRewardWeek);
			Debug.Log(LOG_TAG, "iMultiPlayRewardWeek = " + iMultiPlayRewardWeek);
			Debug.Log(LOG_TAG, "iChampionshipRewardCount = " + iChampionshipRewardCount);
			Debug.Log(LOG_TAG, "iMultiPlayRewardCount = " + iMultiPlayRewardCount);
			break;
		}
	}

	/**
	 * Reads the version from the stream and mirrors save. Fields that version does not carry keep
	 * their current values: loading version 2 leaves ranks and points untouched.
	 */
	public void load(ByteQueue queue)
	{
		if(queue != null)
		{
			byte version = queue.GetByte();

			switch(version)
			{
			case 1:
				iChampionshipWinCount = queue.GetInt();
				break;
			case 2:
				iChampionshipWinCount = queue.GetInt();
				iMultiplayWinCount = queue.GetInt();				
				break;
			}

			if(version >= 3)
			{
				iChampionshipWinCount = queue.GetInt();
				iMultiplayWinCount = queue.GetInt();
				iChampionshipRank = queue.GetLong();
				iChampionshipPoint = queue.GetLong();
				iMultiPlayRank = queue.GetLong();
				iMultiPlayPoint = queue.GetLong();
				iPrevChampionshipRank = queue.GetLong();
				iPrevChampionshipPoint = queue.GetLong();
				iPrevMultiPlayRank = queue.GetLong();
				iPrevMultiPlayPoint = queue.GetLong();
				iChampionshipState = queue.GetInt();
				iMultiPlayState = queue.GetInt();
			}
			
			if(version >= 4)
			{
				iChampionshipTotalCount = queue.GetLong();
				iMultiPlayTotalCount = queue.GetLong();
			}
			
			Debug.Log(LOG_TAG, "[ load() ]");
			log();
		}
	}
	
	/**
	 * The caller supplies the version because saveByVersion stored none; it must be the version
	 * used when saving, or the ints land in the wrong fields.
	 */
	public void loadByVersion(ByteQueue queue, int version)
	{
		if(queue != null)
		{
			switch(version)
			{
			case 5:
				iChampionshipRankWeek = queue.GetInt();
				iMultiPlayRankWeek = queue.GetInt();
				iChampionshipRewardWeek = queue.GetInt();
				iMultiPlayRewardWeek = queue.GetInt();
				iChampionshipRewardCount = queue.GetInt();
				iMultiPlayRewardCount = queue.GetInt();
				break;
			}
		}
	}
	
	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String tag)
	{
		Debug.Log(LOG_TAG, "iChampionshipWinCount = " + iChampionshipWinCount);
		Debug.Log(LOG_TAG, "iMultiplayWinCount = " + iMultiplayWinCount);
		Debug.Log(LOG_TAG, "iChampionshipRank = " + iChampionshipRank);
		Debug.Log(LOG_TAG, "iChampionshipPoint = " + iChampionshipPoint);
		Debug.Log(LOG_TAG, "iMultiPlayRank = " + iMultiPlayRank);
		Debug.Log(LOG_TAG, "iMultiPlayPoint = " + iMultiPlayPoint);
		Debug.Log(LOG_TAG, "iPrevChampionshipRank = " + iPrevChampionshipRank);
		Debug.Log(LOG_TAG, "iPrevChampionshipPoint = " + iPrevChampionshipPoint);
		Debug.Log(LOG_TAG, "iPrevMultiPlayRank = " + iPrevMultiPlayRank);
		Debug.Log(LOG_TAG, "iPrevMultiPlayPoint = " + iPrevMultiPlayPoint);
		Debug.Log(LOG_TAG, "iChampionshipState = " + iChampionshipState);
		Debug.Log(LOG_TAG, "iMultiPlayState = " + iMultiPlayState);
		Debug.Log(LOG_TAG, "iChampionshipTotalCount = " + iChampionshipTotalCount);
		Debug.Log(LOG_TAG, "iMultiPlayTotalCount = " + iMultiPlayTotalCount);
	}
	
	/**
	 * Converts MainTime's PST time into a week-of-year number through SysTime, logging the date
	 * parts on the way.
	 */
	public static int getPSTWeekOfYear()
	{

		long millisec = MainTime.getInstance().getPSTTime();
		int week = SysTime.getWeekOfYear(millisec);
		
		Debug.Log("TitleGameServerProc", SysTime.getMonth(millisec) + ", " + SysTime.getDay(millisec) +", " + SysTime.getHour(millisec) + ", " + SysTime.getMinute(millisec));
		
		return week;
	}
	
	/**
	 * Offers the championship reward once the week has moved past the registered rank week while
	 * the state is RANK_REGIST. A new reward week resets the count, so week 10 registered, now
	 * week 11, reward week 10 with count 2 gives count 0 and RANK_SAVE. This method never advances
	 * the reward week or the count itself.
	 */
	public void setChampionshipReward() {
		
		int curweek = MainPlayer.getPSTWeekOfYear();
		
		Debug.Log(LOG_TAG, "Championship week = " + curweek + ", " + getChampionshipRankWeek() + ", state = " + getChampionshipState());
		if(getChampionshipRankWeek() != MainPlayer.RANKWEEK_RESET && curweek != getChampionshipRankWeek() && getChampionshipState() == MainPlayer.RANK_REGIST)
		{
			if(getChampionshipRewardWeek() != curweek)
				setChampionshipRewardCount(0);

			Debug.Log(LOG_TAG, "Championship week = " + curweek + ", " + getChampionshipRewardWeek() + ", " + getChampionshipRewardCount());
			
			if(getChampionshipRewardCount() < MAX_RANKING_REWARD)
				setChampionshipState(MainPlayer.RANK_SAVE);
		}

		// Checked outside the block, so a state already at RANK_SAVE, for example from loaded
		// data, also turns the flag on.
		if(getChampionshipState() == MainPlayer.RANK_SAVE)
			setShowChampionship(true);
		
		Debug.Log(LOG_TAG, "Championship getSurvivalState = " + getChampionshipState() + ", isShowChampionship() = " + isShowChampionship());
	}

	/**
	 * Same week and count logic as setChampionshipReward, applied to the multiplay fields.
	 */
	public void setMultiPlayReward() {
		
		int curweek = MainPlayer.getPSTWeekOfYear();

		Debug.Log(LOG_TAG, "MultiPlay week = " + curweek + ", " + getMultiPlayRankWeek() + ", state = " + getMultiPlayState());
		if(getMultiPlayRankWeek() != MainPlayer.RANKWEEK_RESET && curweek != getMultiPlayRankWeek() && getMultiPlayState() == MainPlayer.RANK_REGIST)
		{
			if(getMultiPlayRewardWeek() != curweek)
				setMultiPlayRewardCount(0);

			Debug.Log(LOG_TAG, "MultiPlay week = " + curweek + ", " + getMultiPlayRewardWeek() + ", " + getMultiPlayRewardCount());
			
			if(getMultiPlayRewardCount() < MAX_RANKING_REWARD)
				setMultiPlayState(MainPlayer.RANK_SAVE);
		}

		if(getMultiPlayState() == MainPlayer.RANK_SAVE)
			setShowMultiPlay(true);
		
		Debug.Log(LOG_TAG, "MultiPlay getMultiPlayState = " + getMultiPlayState() + ", isShowMultiPlay() = " + isShowMultiPlay());
	}
	
	/**
	 * Byte length of save's output, starting with 1 for the version byte. Versions 1 and 2
	 * overwrite it with totals that include that byte; version 3 gives 1 + 8 + 72 = 81 and version
	 * 4 gives 97.
	 */
	public int getSize(byte version)
	{
		int size = 1;

		switch(version)
		{
		case 1:
			size = 5;
			break;
		case 2:
			size = 9;	
			break;
		}
		
		if(version >= 3) {
			size += 8;		// iChampionshipWinCount, iMultiplayWinCount
			size += 72;		// eight rank/point longs (8 * 8) and iChampionshipState, iMultiPlayState (4 * 2)
		}
		if (version >= 4) {
			size += 16;		// iChampionshipTotalCount, iMultiPlayTotalCount(8 * 2)
		}
		
		return size;
	}

	/**
	 * Matches saveByVersion: six 4-byte ints for version 5, and 0 for other versions, which write
	 * nothing.
	 */
	public int getSizeByVersion(byte version)
	{
		int size = 0;
		
		switch(version)
		{
		case 5:
			size = 24;
			break;
		}

		return size;
	}
}
