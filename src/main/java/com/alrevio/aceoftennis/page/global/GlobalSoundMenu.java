/*
 * Routes menu sound ids to WipiSound. Effect ids play once if the effect option is on, while the
 * two background-music ids loop and replace any playing track. nBGMID keeps the playing music's
 * handle for stopMP, and iPlayedBGMID stops a track that is already playing from restarting.
 * nReservedBGMID remembers the last music request so that replaySound can resume it.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.wipi.WipiSound;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainOption;

import tools.Debug;

public class GlobalSoundMenu {
	
	private static int nBGMID = 0;

	private static int iPlayedBGMID = 0;
	
	// 예약 재생 입니다.
	private static int nReservedBGMID = 0;

	public static final int SOUND_ASSET = R.raw.menu_asset;
	public static final int SOUND_BGM_MENU = R.raw.menu_bgm;
	public static final int SOUND_BGM_TITLE = R.raw.title_bgm;
	public static final int SOUND_CARD = R.raw.menu_card;
	public static final int SOUND_CASH = R.raw.menu_cash;
	public static final int SOUND_INVITE = R.raw.menu_invite;
	public static final int SOUND_LOTTERY_GET = R.raw.lottery_get;
	public static final int SOUND_REDORANGE_LOGO = R.raw.redorange_logo;
	public static final int SOUND_SELECT = R.raw.menu_select;
	public static final int SOUND_UPGRADE_FAIL = R.raw.upgrade_fail;
	public static final int SOUND_UPGRADE_SUCCESS = R.raw.upgrade_success;

	public static void destory() {
		nBGMID = 0;
		nReservedBGMID = 0;
		iPlayedBGMID = 0;
	}
	
	public static void LoadSoundData() {
		WipiSound.LoadSoundSP(SOUND_SELECT);
		WipiSound.LoadSoundSP(SOUND_LOTTERY_GET);
		WipiSound.LoadSoundSP(SOUND_UPGRADE_SUCCESS);
		WipiSound.LoadSoundSP(SOUND_UPGRADE_FAIL);
		WipiSound.LoadSoundSP(SOUND_INVITE);
		WipiSound.LoadSoundSP(SOUND_CASH);
		WipiSound.LoadSoundSP(SOUND_CARD);
		WipiSound.LoadSoundSP(SOUND_ASSET);
		WipiSound.LoadSoundSP(SOUND_REDORANGE_LOGO);
	}

	public static void playSound(int id) {
		int effect_sound[] = {SOUND_SELECT, SOUND_LOTTERY_GET, SOUND_CARD, SOUND_INVITE, SOUND_CASH, SOUND_ASSET,
							  SOUND_REDORANGE_LOGO, SOUND_UPGRADE_SUCCESS, SOUND_UPGRADE_FAIL};
		// An effect id returns inside this loop whether or not it plays, so it never touches the
		// music state.
		for(int i=0;i<effect_sound.length;i++){
			if(effect_sound[i] == id){  // 이펙트 사운드
				if(MainOption.getInstance().getSoundEffect())
					WipiSound.Play(id, false);
				return;
			}
		}
		if(	id == SOUND_BGM_MENU || id == SOUND_BGM_TITLE ) {
		

			if (MainOption.getInstance().getSoundBGM()) {
				// Requesting the track that is already playing does nothing. A different id stops
				// the current music first, so only one looping track has a handle at a time.
				if (id != iPlayedBGMID) {
					Debug.Log("GlobalSoundMenu", "playSound() : id = " + id + ", nBGMID = " + nBGMID);
					stopMP();
					nBGMID = WipiSound.Play(id, true, 0.5f);
					iPlayedBGMID = id;
				}
			}
			// The request is remembered even when music is off, so calling replaySound after music
			// is switched on starts the right track.
			nReservedBGMID = id;
		}
	}
	public static void stopSP() {
	}
	/**
	 * Does nothing without a handle. Clearing iPlayedBGMID lets the next playSound of the same
	 * track start it again.
	 */
	public static void stopMP() {
		if(nBGMID == 0)
			return;
		Debug.Log("GlobalSoundMenu", "stopMP() : nBGMID = " + nBGMID);
		WipiSound.StopMP(nBGMID);
		nBGMID = 0;
		iPlayedBGMID = 0;
	}

	public static void replaySound() {
		playSound(nReservedBGMID);
	}

}
