/*
 * Keeps the player's progress through a fixed chain of tutorial steps in one shared instance,
 * together with two flags that are cleared whenever the step changes. setTutorialNextStep walks a
 * hard-coded chain of MainTutorialDefine values, sends checkpoint steps to the server through
 * PacketHandler and reports completion to GoogleTracker. After load reads saved progress,
 * initTutorialStep moves the step back to a point that matches the cards, sockets and tokens the
 * player holds. save, getSize and load share one layout: a function byte, then the step as an int
 * only when that byte is 1.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.net.PacketDefine;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;

import tools.Debug;

/**
 * It passes itself to PacketHandler.send as the listener for the step packet; both callbacks below
 * leave the tutorial state unchanged.
 */
public class MainTutorial implements PacketHandlerListener {
	// Define ==================================================
 	private final String LOG_TAG = "MainTutorial";

	// Singleton ===============================================
 	private static MainTutorial instatance;
 	
 	// Instance ================================================
	private int nTutorialStep;
	/**
	 * Reset to false by every setTutorialStep and setTutorialNextStep; only the setTutorialTouch
	 * methods raise it.
	 */
	private boolean bTutorialTouch;
	/**
	 * Cleared by setTutorialStep and by initTutorialStep; isTutorialSet ignores it once the step
	 * is TUTORIALSTEP_END.
	 */
	private boolean bTutorialSet;
	// 생성자 
	private MainTutorial() {
		
	}
	
	// 싱글톤 객체 구성하기 
	public static MainTutorial getInstance() {
		if (instatance == null)
			instatance = new MainTutorial();
    	return instatance;
	}
	
	/**
	 * Drops the shared instance, so any progress not already written with save is lost with it.
	 */
	public void destroy() {
        release();

        instatance = null;
    }
	
	public void setTutorialSet(boolean bTutorialSet) {
		this.bTutorialSet = bTutorialSet;
	}
	
	/**
	 * Returns true at TUTORIALSTEP_END even when the flag is false, so a finished tutorial always
	 * counts as set.
	 */
	public boolean isTutorialSet() {
		if (nTutorialStep == MainTutorialDefine.TUTORIALSTEP_END)
			return true;
		return bTutorialSet;
	}
	
	public int getTutorialStep() {
		return nTutorialStep;
	}

	public boolean isTutorialStep(int nStep) {
		return (nTutorialStep == nStep);
	}
	
	public boolean isFinishTutorial() {
		return (nTutorialStep == MainTutorialDefine.TUTORIALSTEP_END);
	}
	
	/**
	 * Every direct step change also clears both flags, so callers that read them see a fresh state
	 * for the new step.
	 */
	public void setTutorialStep(int nTutorialStep) {
		this.nTutorialStep = nTutorialStep;
		setTutorialSet(false);
		setTutorialTouch(false);
	}
	
	public void setTutorialTouch() {
		setTutorialTouch(true);
	}
	
	public void setTutorialTouch(boolean bTouch) {
		this.bTutorialTouch = bTouch;
	}
	
	public boolean isTutorialTouch() {
		return bTutorialTouch;
	}
	
	/**
	 * Looks up the current value in a fixed chain, e.g. TUTORIALSTEP_1202 (1103) goes to
	 * TUTORIALSTEP_1300_P (1201) and TUTORIALSTEP_1302 to TUTORIALSTEP_END. The local starts at 0,
	 * so TUTORIALSTEP_RETRY and any step the switch does not list, such as TUTORIALSTEP_1005 or
	 * TUTORIALSTEP_END itself, lead back to 0, the first step.
	 */
	public void setTutorialNextStep() {
		int nTutorialStep = 0;
		
		switch (this.nTutorialStep) {
			case MainTutorialDefine.TUTORIALSTEP_100:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_100_P;
				break;
			case MainTutorialDefine.TUTORIALSTEP_100_P:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_200;
				break;
			case MainTutorialDefine.TUTORIALSTEP_200:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_201;
				break;
			case MainTutorialDefine.TUTORIALSTEP_201:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_300;
				break;
			case MainTutorialDefine.TUTORIALSTEP_300:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_500;
				break;
			case MainTutorialDefine.TUTORIALSTEP_500:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_501;
				break;
			case MainTutorialDefine.TUTORIALSTEP_501:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_501_P;
				break;
			case MainTutorialDefine.TUTORIALSTEP_501_P:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_502;
				break;
			case MainTutorialDefine.TUTORIALSTEP_502:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_503;
				break;
			case MainTutorialDefine.TUTORIALSTEP_503:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_504;
				break;
			case MainTutorialDefine.TUTORIALSTEP_504:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_600;
				break;
			case MainTutorialDefine.TUTORIALSTEP_600:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_600_P;
				break;
			case MainTutorialDefine.TUTORIALSTEP_600_P:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_601;
				break;
			case MainTutorialDefine.TUTORIALSTEP_601:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_602;
				break;
			case MainTutorialDefine.TUTORIALSTEP_602:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_603;
				break;
			case MainTutorialDefine.TUTORIALSTEP_603:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_604;
				break;
			case MainTutorialDefine.TUTORIALSTEP_604:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_700;
				break;
			case MainTutorialDefine.TUTORIALSTEP_700:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_701;
				break;
			case MainTutorialDefine.TUTORIALSTEP_701:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_702;
				break;
			case MainTutorialDefine.TUTORIALSTEP_702:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_703;
				break;
			case MainTutorialDefine.TUTORIALSTEP_703:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_704;
				break;
			case MainTutorialDefine.TUTORIALSTEP_704:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_705;
				break;
			case MainTutorialDefine.TUTORIALSTEP_705:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_705_P;
				break;
			case MainTutorialDefine.TUTORIALSTEP_705_P:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_706;
				break;
			case MainTutorialDefine.TUTORIALSTEP_706:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_707;
				break;
			case MainTutorialDefine.TUTORIALSTEP_707:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_708;
				break;
			case MainTutorialDefine.TUTORIALSTEP_708:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_709;
				break;
			case MainTutorialDefine.TUTORIALSTEP_709:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_710;
				break;
			case MainTutorialDefine.TUTORIALSTEP_710:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_710_P;
				break;
			case MainTutorialDefine.TUTORIALSTEP_710_P:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_711;
				break;
			case MainTutorialDefine.TUTORIALSTEP_711:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_712;
				break;
			case MainTutorialDefine.TUTORIALSTEP_712:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_800;
				break;
			case MainTutorialDefine.TUTORIALSTEP_800:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_900;
				break;
			case MainTutorialDefine.TUTORIALSTEP_900:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_901;
				break;
			case MainTutorialDefine.TUTORIALSTEP_901:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_902;
				break;
			case MainTutorialDefine.TUTORIALSTEP_902:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_903;
				break;
			case MainTutorialDefine.TUTORIALSTEP_903:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_904;
				break;
			case MainTutorialDefine.TUTORIALSTEP_904:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_905;
				break;
			case MainTutorialDefine.TUTORIALSTEP_905:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_906;
				break;
			case MainTutorialDefine.TUTORIALSTEP_906:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_907;
				break;
			case MainTutorialDefine.TUTORIALSTEP_907:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_908;
				break;
			case MainTutorialDefine.TUTORIALSTEP_908:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1000;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1000:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1001;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1001:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1002;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1002:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1003;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1003:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1004;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1004:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1100;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1100:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1101;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1101:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1102;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1102:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1103;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1103:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1104;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1104:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1105;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1105:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1106;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1106:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1107;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1107:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1108;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1108:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1109;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1109:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1110;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1110:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1111;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1111:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1200;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1200:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1200_P;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1200_P:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1201;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1201:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1202;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1202:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1300_P;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1300_P:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1301;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1301:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1302;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1302:
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_END;
				break;
			case MainTutorialDefine.TUTORIALSTEP_RETRY:
				nTutorialStep = 0;
				break;
		}
		
		// Going through setTutorialStep clears both flags; isSaveTutorialStep below then tests the
		// new step, not the one just left.
		setTutorialStep(nTutorialStep);
		setTutorialTouch(false);
		
		// Only checkpoint steps reach the server; the packet type is chosen before send, and this
		// object is passed as the listener.
		if (isSaveTutorialStep()) {
			PacketHandler packetHandler = PacketHandler.getInstance();
			packetHandler.setPacket(PacketDefine.PACKET_TUTORIAL_STEP);
			packetHandler.send(this);
		}
		
		// 튜토리얼 완료시 알림
        if (nTutorialStep == MainTutorialDefine.TUTORIALSTEP_END) {
            // Runs each time the chain reaches TUTORIALSTEP_END, passing true and the END value.
            GoogleTracker.sendTutorial(true, nTutorialStep);
        }
	}
	
	/**
	 * Lists the checkpoint steps whose arrival setTutorialNextStep sends to the server.
	 * TUTORIALSTEP_100 (value 0) is in the list, so an advance from TUTORIALSTEP_RETRY back to 0
	 * is also sent.
	 */
	public boolean isSaveTutorialStep() {
		switch (nTutorialStep) {
			case MainTutorialDefine.TUTORIALSTEP_100:
			case MainTutorialDefine.TUTORIALSTEP_500:
			case MainTutorialDefine.TUTORIALSTEP_600:
			case MainTutorialDefine.TUTORIALSTEP_700:
			case MainTutorialDefine.TUTORIALSTEP_703:
			case MainTutorialDefine.TUTORIALSTEP_709:
			case MainTutorialDefine.TUTORIALSTEP_900:
			case MainTutorialDefine.TUTORIALSTEP_1001:
			case MainTutorialDefine.TUTORIALSTEP_1100:
			case MainTutorialDefine.TUTORIALSTEP_1104:
			case MainTutorialDefine.TUTORIALSTEP_1107:
			case MainTutorialDefine.TUTORIALSTEP_1200:
			case MainTutorialDefine.TUTORIALSTEP_1202:
			case MainTutorialDefine.TUTORIALSTEP_END:
				return true;
		}
		return false;
	}
	
	// 초기화 검사 등의 작업을 진행한다. ==========================
	// 단계가 0 으로 초기화되면 1 을 반환한다.
	public int initTutorialStep(MainCard mainCard, MainChara mainChara, MainToken mainToken) {
		// Moves a loaded step back to the start of its stage, or on to a later stage, depending on
		// whether the player's cards and sockets match the pattern expected there; where no
		// pattern matches, the step becomes 0. Example: a saved TUTORIALSTEP_702 (602) with cards
		// (0,1,1,0) and sockets (0,1,1,0) becomes TUTORIALSTEP_700; with cards (1,1,1,0) and the
		// same sockets it becomes TUTORIALSTEP_706; with neither it becomes 0.
		switch (nTutorialStep) {
			case MainTutorialDefine.TUTORIALSTEP_100:
			case MainTutorialDefine.TUTORIALSTEP_100_P:
			case MainTutorialDefine.TUTORIALSTEP_200:
			case MainTutorialDefine.TUTORIALSTEP_201:
			case MainTutorialDefine.TUTORIALSTEP_300:
				// The first stage makes no card or socket check and always restarts at 0.
				nTutorialStep = 0;
				break;
			case MainTutorialDefine.TUTORIALSTEP_500:
			case MainTutorialDefine.TUTORIALSTEP_501:
			case MainTutorialDefine.TUTORIALSTEP_501_P:
			case MainTutorialDefine.TUTORIALSTEP_502:
			case MainTutorialDefine.TUTORIALSTEP_503:
			case MainTutorialDefine.TUTORIALSTEP_504:
				if (mainCard.checkTutorialCard(0, 1, 1, 0) &&
					mainChara.checkTutorialSocket(0, 0, 0, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_501;
				} else {
					nTutorialStep = 0;
				}
				break;
			// The step falls back to 600 only when the check passes, and the tournament step below
			// runs whichever way the check goes.
			case MainTutorialDefine.TUTORIALSTEP_600:
			case MainTutorialDefine.TUTORIALSTEP_600_P:
			case MainTutorialDefine.TUTORIALSTEP_601:
			case MainTutorialDefine.TUTORIALSTEP_602:
			case MainTutorialDefine.TUTORIALSTEP_603:
			case MainTutorialDefine.TUTORIALSTEP_604:
				if (mainCard.checkTutorialCard(0, 1, 1, 0) &&
					mainChara.checkTutorialSocket(0, 1, 1, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_600;
				} else {
					nTutorialStep = 0;
				}
				// 산토리니 두번째 경기장이 열려있지 않으면 연다
				MainTournament mainTournament = MainTournament.getInstance();
				if (!mainTournament.isOpenTournament(0, 1)) {
					Debug.Log(LOG_TAG, "산토리니 두번째 경기장이 열려있지 않음." + mainTournament.getOpenedGame());
					mainTournament.setOpenedGame(1);
				}
				break;
			case MainTutorialDefine.TUTORIALSTEP_700:
			case MainTutorialDefine.TUTORIALSTEP_701:
			case MainTutorialDefine.TUTORIALSTEP_702:
				if (mainCard.checkTutorialCard(0, 1, 1, 0) &&
					mainChara.checkTutorialSocket(0, 1, 1, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_700;
					break;
				}
				if (mainCard.checkTutorialCard(1, 1, 1, 0) &&
					mainChara.checkTutorialSocket(0, 1, 1, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_706;
					break;
				}
				nTutorialStep = 0;
				break;
			case MainTutorialDefine.TUTORIALSTEP_703:
			case MainTutorialDefine.TUTORIALSTEP_704:
			case MainTutorialDefine.TUTORIALSTEP_705:
			case MainTutorialDefine.TUTORIALSTEP_705_P:
			case MainTutorialDefine.TUTORIALSTEP_706:
			case MainTutorialDefine.TUTORIALSTEP_707:
			case MainTutorialDefine.TUTORIALSTEP_708:
				if (mainCard.checkTutorialCard(1, 1, 1, 0) &&
					mainChara.checkTutorialSocket(0, 1, 1, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_706;
					break;
				}
				if (mainCard.checkTutorialCard(1, 1, 1, 0) &&
					mainChara.checkTutorialSocket(1, 1, 1, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_710;
					break;
				}
				nTutorialStep = 0;
				break;
			case MainTutorialDefine.TUTORIALSTEP_709:
			case MainTutorialDefine.TUTORIALSTEP_710:
			case MainTutorialDefine.TUTORIALSTEP_710_P:
			case MainTutorialDefine.TUTORIALSTEP_711:
			case MainTutorialDefine.TUTORIALSTEP_712:
			case MainTutorialDefine.TUTORIALSTEP_800:
				if (mainCard.checkTutorialCard(1, 1, 1, 0) &&
					mainChara.checkTutorialSocket(1, 1, 1, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_710;
					break;
				}
				if (mainCard.checkTutorialCard(1, 1, 1, 1) &&
					mainChara.checkTutorialSocket(1, 1, 1, 0)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_901;
					break;
				}
				nTutorialStep = 0;
				break;
			case MainTutorialDefine.TUTORIALSTEP_900:
			case MainTutorialDefine.TUTORIALSTEP_901:
			case MainTutorialDefine.TUTORIALSTEP_902:
			case MainTutorialDefine.TUTORIALSTEP_903:
			case MainTutorialDefine.TUTORIALSTEP_904:
			case MainTutorialDefine.TUTORIALSTEP_905:
			case MainTutorialDefine.TUTORIALSTEP_906:
			case MainTutorialDefine.TUTORIALSTEP_907:
			case MainTutorialDefine.TUTORIALSTEP_908:
				if (mainCard.checkTutorialCard(1, 1, 1, 1) &&
					mainChara.checkTutorialSocket(1, 1, 1, 0)) {
					// The upgrade is applied only when checkTutorialUpgrade reports it, before the
					// step returns to TUTORIALSTEP_901.
					if (mainCard.checkTutorialUpgrade())
						mainCard.setTutorialUpgrade();
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_901;
					break;
				}
				if (mainCard.checkTutorialCard(1, 1, 1, 1) &&
					mainChara.checkTutorialSocket(1, 1, 1, 1)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1001;
					break;
				}
				nTutorialStep = 0;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1000:
			case MainTutorialDefine.TUTORIALSTEP_1001:
			case MainTutorialDefine.TUTORIALSTEP_1002:
			case MainTutorialDefine.TUTORIALSTEP_1003:
			case MainTutorialDefine.TUTORIALSTEP_1004:
			// TUTORIALSTEP_1005, 1007, 1009 and 1010 are listed only here; setTutorialNextStep
			// never produces them, but a loaded value equal to one of them still recovers to
			// TUTORIALSTEP_1001.
			case MainTutorialDefine.TUTORIALSTEP_1005:
			case MainTutorialDefine.TUTORIALSTEP_1007:
			case MainTutorialDefine.TUTORIALSTEP_1009:
			case MainTutorialDefine.TUTORIALSTEP_1010:
				if (mainCard.checkTutorialCard(1, 1, 1, 1) &&
					mainChara.checkTutorialSocket(1, 1, 1, 1)) {
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1001;
					break;
				}
				nTutorialStep = 0;
				break;
			case MainTutorialDefine.TUTORIALSTEP_1100:
			case MainTutorialDefine.TUTORIALSTEP_1101:
			case MainTutorialDefine.TUTORIALSTEP_1102:
			case MainTutorialDefine.TUTORIALSTEP_1103:
				// This group has no else, so when the card or socket check fails the loaded step
				// is kept and the method returns 0. When the check passes, mainToken decides
				// between restarting at 1100 and moving on to 1104.
				if (mainCard.checkTutorialCard(1, 1, 1, 1) &&
					mainChara.checkTutorialSocket(1, 1, 1, 1)) {
					if (mainToken.checkTutorialToken() == false)
						nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1100;
					 else 
						nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1104;
				}
				break;
			case MainTutorialDefine.TUTORIALSTEP_1104:
			case MainTutorialDefine.TUTORIALSTEP_1105:
			case MainTutorialDefine.TUTORIALSTEP_1106:
				if (mainCard.checkTutorialCard(1, 1, 1, 1) &&
					mainChara.checkTutorialSocket(1, 1, 1, 1)) {
					// The card token is tested before mainToken, so a match here goes straight to
					// TUTORIALSTEP_1200 without consulting mainToken.
					if (mainCard.checkTutorialToken()) {
						nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1200;
						break;
					}
					if (mainToken.checkTutorialToken()) {
						nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1104;
						break;
					}
					nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1100;
				} else {
					nTutorialStep = 0;
				}
				break;
			case MainTutorialDefine.TUTORIALSTEP_1107:
			case MainTutorialDefine.TUTORIALSTEP_1108:
			case MainTutorialDefine.TUTORIALSTEP_1109:
			case MainTutorialDefine.TUTORIALSTEP_1110:
			case MainTutorialDefine.TUTORIALSTEP_1200:
			case MainTutorialDefine.TUTORIALSTEP_1200_P:
			case MainTutorialDefine.TUTORIALSTEP_1201:
			case MainTutorialDefine.TUTORIALSTEP_1202:
			case MainTutorialDefine.TUTORIALSTEP_1300_P:
			case MainTutorialDefine.TUTORIALSTEP_1301:
			case MainTutorialDefine.TUTORIALSTEP_1302:
				// From TUTORIALSTEP_1107 on, no check is made and every listed step resumes at
				// TUTORIALSTEP_1200.
				nTutorialStep = MainTutorialDefine.TUTORIALSTEP_1200;
				break;
			// TUTORIALSTEP_1111, TUTORIALSTEP_RETRY, TUTORIALSTEP_END and any unlisted value keep
			// the loaded step.
			default:
				break;
		}
		
		// A step of 0 gives 1 and any other step gives 0; the set flag is cleared in both cases.
		int nResult = (nTutorialStep != 0) ? 0 : 1;
		setTutorialSet(false);
		
		return nResult;
	}
	
	// 변수 초기화 
	public void init() {
		// Resets only the step; bTutorialTouch and bTutorialSet keep their values.
		nTutorialStep = 0;
	}
	
	// byteQueue 를 function byte에 따라서 저장 
	public ByteQueue save(ByteQueue byteQueue, byte function) {
		// A null queue is returned unchanged with nothing written.
		if (byteQueue != null) {
			byteQueue.Add(function);
			// Only function 1 carries the step; any other function writes just its own byte, which
			// matches getSize and load.
			if (function == 1) {
				byteQueue.Add(nTutorialStep);
			}
		}
		return byteQueue;
	}
	
	// byteQueue를 통해 데이터 로딩 
	public void load(ByteQueue byteQueue) {
		if (byteQueue != null) {
			// Reads the function byte first; when it is not 1, no int follows and the step keeps
			// its current value.
			if (byteQueue.GetByte() == 1) {
				nTutorialStep = byteQueue.GetInt();
			}
		}
	}
	
	// 로그를 출력 
	public void log() {
		log(this.LOG_TAG);
	}
	
	/**
	 * Writes the current step value to the debug log under LOG_TAG.
	 */
	public void log(String TAG) {
		Debug.Log(LOG_TAG, "nTutorialStep = " + nTutorialStep);
	}

	// Release ========================================================
	private void release() {
			
	}
	
	// 기타 
    @Override
	public void onPacket(int cmd, ByteQueue byteQueue) {
	}
	
    @Override
	public void onErrorPacket(int cmd, ByteQueue byteQueue) {
	}
    
    /**
     * Mirrors save: one byte for the function plus four for the int step when the function is 1,
     * so function 1 gives 5 and any other function gives 1.
     */
    public int getSize(byte function) {
        int size = Byte.SIZE / 8;
        switch (function)
        {
            case 1:
                size += Integer.SIZE / 8;
                break;
    	}

        return size;
    }
}
