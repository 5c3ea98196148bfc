/*
 * Builds and runs the main menu page: three bottom icons, a column of side icons on the left, the
 * equipped character and pet models, badge marks, a free box countdown, and tutorial popups. The
 * constructor reads shared singletons for tutorial, quest, mission, mail and character state,
 * creates the fixed children, and registers itself as listener for character updates. After that,
 * each Step call polls those singletons and adds, moves, animates or releases children, which are
 * found again by their CHILD_* user data values. Icon taps and tutorial scene ends both lead to
 * the same actions: a listener event, a window on the parent MenuPage, or the lottery window on
 * the top parent.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.main;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.CharacterModel;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainCharaListener;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.PageDefine;
import com.alrevio.aceoftennis.page.PageHandler;
import com.alrevio.aceoftennis.page.global.GlobalIcon;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.menu.MenuPage;
import com.alrevio.aceoftennis.page.menu.chara.BaseCharacterModel;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuListener;
import com.alrevio.aceoftennis.page.menu.social.LotteryWindow;

import data.card.CardSocketSet;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseIcon;
import tools.BaseIconListener;
import tools.BaseImage;
import tools.BaseImageSetObject;
import tools.Debug;
import tools.StaticNumber;

/**
 * Acts as listener for its own icons, for the tutorial scenes it opens, and for character changes
 * reported by MainChara.
 */
public class MainPage extends BaseObject implements BaseIconListener, TutorialSceneListener, MainCharaListener
{
	private final String LOG_TAG = "MainMenuPage";

	private MainMenuListener mListener = null;

	private MainTutorial mMainTutorial = null;
	private MainData mMainData = null;
	private MainTime mMainTime = null;
	private MainChara mMainChara = null;
	private MainSubData mMainSubData = null;
	private MainMission mMainMission = null;
	private MainMail mMainMail = null;
	private QuestData mQuestData = null;

	private boolean bBossMark = false;

	/**
	 * User data ids for children of this page; GetChild finds children by these, so each value
	 * must differ from the others.
	 */
	private final int CHILD_SHOP = 1001;
	private final int CHILD_CHARACTER = 1004;
	private final int CHILD_CHARA = 1006;
	private final int CHILD_PET = 1007;
	private final int CHILD_INVITATION = 1008;
	private final int CHILD_QUEST = 1009;
	private final int CHILD_QUESTMARK = 1013;
	private final int CHILD_QUESTMARK_FINISH = 1014;
	private final int CHILD_INVITEMARK = 1015;
	private final int CHILD_EXPUP = 1016;
	private final int CHILD_FREEBOX = 1018;
	private final int CHILD_FREEBOXMARK = 1019;
	private final int CHILD_BOSSMARK = 1021;
	private final int CHILD_PLAY = 1022;
	private final int CHILD_REWARD = 1023;
	private final int CHILD_REWARDMARK = 1024;
	private final int CHILD_SHOPMARK = 1025;

	/**
	 * Vertical offset taken off ICON_Y for the bottom row, so those icons sit at y 579 while
	 * CLIP_Y is 0.
	 */
	private final int MAINMENU_Y = 66;

	private final int ICON_Y = 645;
	private final int ICON_W = 162;
	private final int ICON_H = 146;

	/**
	 * Each bottom icon is 162 wide, so its center is at ICON_X + 81; the tutorial focus points
	 * 281, 601 and 921 are these three centers.
	 */
	private final int ICON1_X = 200;
	private final int ICON2_X = 520;
	private final int ICON3_X = 840;

	private final int LOTTERYWIDNOW_WIDTH = 1068;
	private final int LOTTERYWIDNOW_HEIGHT = 664;

	/**
	 * Left column slots: quest at 50, reward at 200, free box at 350. Each icon moves up one slot
	 * when the quest icon is absent.
	 */
	private final int QUESTICON_X = 0;
	private final int QUESTICON_Y = 50;

	private final int REWARDICON_X = 0;
	private final int REWARDICON_Y = 200;

	private final int FREEBOXICON_X = 0;
	private final int FREEBOXICON_Y = 350;

	private final int EXPUPICON_X = 800;
	private final int EXPUPICON_Y = 20;
	private final int EXPUPICON_W = 237;
	private final int EXPUPICON_H = 112;

	private final int INVITEICON_X = 957;
	private final int INVITEICON_Y = 142;

	/**
	 * Stays 0 in the shown code, but it is taken off every bottom-row y and every tutorial focus
	 * y, so a change here shifts them all together.
	 */
	private float CLIP_Y = 0;


	/**
	 * This count bounds the random index into mCharaMotion in Step, so it has to match the array
	 * length of eight.
	 */
	private final int nCharaMotionCount = 8;
	private final int[] mCharaMotion = {
		0,
		3,
		7,
		10,
		18,
		19,
		20,
		21,
	};

	/**
	 * Bounds the random index into mPetMotion in the same way, and has to stay equal to its length
	 * of four.
	 */
	private final int nPetMotionCount = 4;
	private final int[] mPetMotion = {
		0,
		3,
		7,
		10,
	};

	public MainPage(int x, int y, int w, int h)
	{
		super(x, y, w, h);

		Debug.Log(LOG_TAG, "#################");
		Debug.Log(LOG_TAG, "MainPage() \uc0dd\uc131\uc790");

		// These are shared singletons, so this page reads and changes state that other pages also
		// see.
		mMainTutorial = MainTutorial.getInstance();
		mMainData = MainData.getInstance();
		mMainTime = MainTime.getInstance();
		mMainChara = MainChara.getInstance();
		mMainSubData = MainSubData.getInstance();
		mMainMission = MainMission.getInstance();
		mMainMail = MainMail.getInstance();

		// Reads mMainChara, so it has to run after the singleton is fetched above.
		setCharacterModel();

		CLIP_Y = 0;

		// With CLIP_Y at 0 the icon's y is 645 - 66 = 579.
		GlobalIcon icon = new GlobalIcon(ICON1_X, ICON_Y - MAINMENU_Y - (int)CLIP_Y, ICON_W, ICON_H);
		AddChild(icon);
		icon.SetUserData(CHILD_SHOP);
		icon.SetImageSet(new MainIconImageSet(GlobalImageMenu.ImgMainMenu[1]));
		icon.SetTouchSize(110);
		icon.SetBaseIconListener(this);

		icon = new GlobalIcon(ICON2_X, ICON_Y - MAINMENU_Y - (int)CLIP_Y, ICON_W, ICON_H);
		AddChild(icon);
		icon.SetUserData(CHILD_CHARACTER);
		icon.SetImageSet(new MainIconImageSet(GlobalImageMenu.ImgMainMenu[2]));
		icon.SetTouchSize(110);
		icon.SetBaseIconListener(this);

		icon = new GlobalIcon(ICON3_X, ICON_Y - MAINMENU_Y - (int)CLIP_Y, ICON_W, ICON_H);
		AddChild(icon);
		icon.SetUserData(CHILD_PLAY);
		icon.SetImageSet(new MainIconImageSet(GlobalImageMenu.ImgMainMenu[26]));
		icon.SetTouchSize(110);
		icon.SetBaseIconListener(this);

		// Integer math: count * 100 / 5 >= 100 holds once the count is 5 or more (4 gives 80, 5
		// gives 100). Any boss ticket also sets the flag, and nothing else in the page sets or
		// clears it.
		if(mMainSubData.getBossPetPlayCount() * 100 / 5 >= 100 || 0 < mMainData.getBossTicketCount())
			bBossMark = true;

		// The quest icon is created before the reward and free box icons because their y positions
		// depend on whether it exists.
		createQuestIcon();
		mQuestData = QuestData.getInstance();
		// The first quest starts only when the tutorial is done and no quest has started, so
		// building the page again does not restart it.
		if(true == mMainTutorial.isFinishTutorial() && false == mQuestData.isStartQuest())
			mQuestData.startFirstQuest();

		createRewardIcon();
		createFreeBoxIcon();
		// Undone in Release through ResetListener; after this, onUpdateCharacter rebuilds the
		// models whenever the character changes.
		mMainChara.SetListener(this);
	}

	@Override
	public void Release()
	{
		mMainTutorial = null;
		mQuestData = null;
		mMainData = null;
		mMainTime = null;
		// The listener is reset before the field is nulled, because the reference is needed for
		// the call.
		mMainChara.ResetListener();
		mMainChara = null;
		mMainSubData = null;
		mMainMission = null;
		mMainMail = null;

		super.Release();
	}

	public void SetListener(MainMenuListener aListener)
	{
		mListener = aListener;
	}

	/**
	 * Existing models are released first, so repeated calls from onUpdateCharacter replace them
	 * instead of stacking new ones.
	 */
	public void setCharacterModel()
	{
		if(null != GetChild(this.CHILD_CHARA))
			GetChild(this.CHILD_CHARA).Release();
		if(null != GetChild(this.CHILD_PET))
			GetChild(this.CHILD_PET).Release();

		CardSocketSet cardSocketSet = mMainChara.getCharacterData().getCardSocketSet();

		XYWHi screenXYWHi = GetScreenXYWHi();

		// On a screen 1280 wide the character goes to x 390 with a pet and x 540 without one,
		// where it stands alone near the middle.
		int charaX = screenXYWHi.W / 2 - 220 - 30;
		boolean hasPet = true;
		if(-1 == cardSocketSet.getPetCardKind())		// 장착 되어 있는 펫 카드가 없을 경우
		{
			charaX = screenXYWHi.W / 2 - 100;
			hasPet = false;
		}

		BaseCharacterModel charaModel = new BaseCharacterModel(cardSocketSet.getHeadCardKind(), cardSocketSet.getBodyCardKind(), cardSocketSet.getRacketCardKind(), cardSocketSet.getHandCardKind(), cardSocketSet.getFootCardKind(), charaX, 180, 300, 400);
		AddChild(charaModel);
		charaModel.SetUserData(this.CHILD_CHARA);
		charaModel.SetZ(500);
		// A full card set hides the shadow by scaling it to 0 and adds the set's effect as a buff.
		if(true == cardSocketSet.isFullSet())
		{
			charaModel.SetShadowScale(0);
			charaModel.SetBuff(cardSocketSet.getFullSetEffectID());
		}

		if(true == hasPet)
		{
			// For a 1280 wide screen the pet sits at x 820, to the right of the character, and
			// draws at Z 300 against the character's 500.
			int petX = screenXYWHi.W / 2 + 150 + 30;

			BaseCharacterModel petModel = new BaseCharacterModel(cardSocketSet.getPetCardKind(), petX, 290, 210, 280);
			AddChild(petModel);
			petModel.SetUserData(this.CHILD_PET);
			petModel.SetZ(300);
		}
	}

	/**
	 * Step and Draw are both synchronized on this page, so the child adds and releases done here
	 * cannot run while a frame is drawn.
	 */
	@Override
	public synchronized int Step()
	{
		// True once every 300 frames, on frames 299, 599 and so on. A random pick then decides
		// whether the character or the pet gets a new motion.
		if(299 == GetFrame() % 300)
		{
			if(0 == WipiRand.Rand(0, 2))
			{
				if(null != GetChild(this.CHILD_CHARA))
				{
					// The motion id comes from the table, not from the index, so index 4 gives
					// motion 18.
					int nIdx = WipiRand.Rand(0, nCharaMotionCount);
					((CharacterModel)GetChild(this.CHILD_CHARA)).SetMotion(mCharaMotion[nIdx]);
				}
			}
			else
			{
				if(null != GetChild(this.CHILD_PET))
				{
					int nIdx = WipiRand.Rand(0, nPetMotionCount);
					((CharacterModel)GetChild(this.CHILD_PET)).SetMotion(mPetMotion[nIdx]);
				}
			}
		}

		// The helpers run every frame. Each one checks whether its child already exists, so
		// calling it again does not create duplicates.
		TutorialStep();
		stepCheckInvition();
		stepQuest();
		StepExpUp();
		stepFreeBox();
		stepBossMark();
		stepRewardMark();
		stepShopMark();

		return super.Step();
	}

    /**
     * Keeps the quest icon and its badge in line with QuestData: an open-quest badge, a
     * finished-quest badge, or no icon once all quests are finished.
     */
    private void stepQuest()
    {
    	// Shifting the side icons happens only while the quest icon still exists, so it runs once,
    	// on the first frame after the quests finish.
    	if(true == mQuestData.isFinishQuest())
    	{
    		if(null != GetChild(this.CHILD_QUEST))
    		{
    			// The quest icon is released before the reward and free box icons are rebuilt, so
    			// their create methods see it gone and use the slots at 50 and 200. The free box
    			// badge is released as well, and stepFreeBox rebuilds it at the new y.
    			GetChild(this.CHILD_QUEST).Release();
    			if(null != GetChild(this.CHILD_REWARD))
    				GetChild(this.CHILD_REWARD).Release();
    			if(null != GetChild(this.CHILD_FREEBOX))
    				GetChild(this.CHILD_FREEBOX).Release();
    			if(null != GetChild(this.CHILD_FREEBOXMARK))
    				GetChild(this.CHILD_FREEBOXMARK).Release();

    			createRewardIcon();
    			createFreeBoxIcon();
    		}
    		if(null != GetChild(this.CHILD_QUESTMARK))
    			GetChild(this.CHILD_QUESTMARK).Release();
    		if(null != GetChild(this.CHILD_QUESTMARK_FINISH))
    			GetChild(this.CHILD_QUESTMARK_FINISH).Release();
    	}
    	else
    	{
    		// Only one of the two quest badges exists at a time; each branch releases the other
    		// one first.
    		if(true == mQuestData.isAchieve())
    		{
    			if(null != GetChild(this.CHILD_QUESTMARK))
        			GetChild(this.CHILD_QUESTMARK).Release();

    			// The badge at x 102, y 40 sits over the quest icon, which starts at 0, 50. Every
    			// 50 frames it gets a rotate and a color pulse, with the rotation sign picked
    			// 50/50.
    			if(null == GetChild(this.CHILD_QUESTMARK_FINISH))
    			{
    				int nXPos = 102;
    				int nYPos = 40;

    				BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[13], nXPos, nYPos, 68, 69, 0);
    				AddChild(image);
    				image.SetUserData(this.CHILD_QUESTMARK_FINISH);
    			}
    			else if(0 == GetFrame() % 50 )
    			{
    				((BaseImage)GetChild(this.CHILD_QUESTMARK_FINISH)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0);
    				((BaseImage)GetChild(this.CHILD_QUESTMARK_FINISH)).SetDynamicColorAdd(0, 10, 0, 0, 0, (float)0.2, (float)0.2, (float)0.2, 0, 0, 0);
    			}
    		}
    		else
    		{
    			if(null != GetChild(this.CHILD_QUESTMARK_FINISH))
        			GetChild(this.CHILD_QUESTMARK_FINISH).Release();

    			if(null == GetChild(this.CHILD_QUESTMARK))
    			{
    				int nIdx = 0;

    				// Image 12 is used when getCount returns 0 and image 14 otherwise; the choice
    				// is made only when the badge is created.
    				if(0 == mQuestData.getCount())
						nIdx = 12;
					else
						nIdx = 14;

    				int nXPos = 102;
    				int nYPos = 40;

    				BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[nIdx], nXPos, nYPos, 68, 69, 0);
    				AddChild(image);
    				image.SetUserData(this.CHILD_QUESTMARK);
    			}
    			else if(0 == GetFrame() % 50)
    			{
    				((BaseImage)GetChild(this.CHILD_QUESTMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0);
    				((BaseImage)GetChild(this.CHILD_QUESTMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, (float)0.2, (float)0.2, (float)0.2, 0, 0, 0);
    			}
    		}
    	}
    }

	@Override
	public synchronized void Draw(Gl2dDraw gl2dDraw)
	{
		super.Draw(gl2dDraw);

		// The countdown is drawn after super.Draw, so it lies on top of the children.
		drawRewardBoxNumber(gl2dDraw);
	}

	@Override
	public void OnSelect(BaseIcon icon)
	{
		// No button reacts without a listener, including quest, free box and reward, which do not
		// use it. Other user data values, such as the invitation icon, match no case.
		if(null != mListener)
		{
			switch(icon.GetUserData())
			{
				case CHILD_SHOP:
				{
					makeShopWindow();
				}
				break;

				case CHILD_CHARACTER:
				{
					mListener.onMainMenuEvent(this, 300005, 5000001, 0, 0);
				}
				break;

				// The cast expects this page to sit two levels below a MenuPage; any other parent
				// chain throws ClassCastException.
				case CHILD_QUEST:
				{
					((MenuPage)GetParent().GetParent()).makeQuestWindow();
					Analytics.SendScreen("Screen_QuestMenu");
				}
				break;

				case CHILD_FREEBOX:
				{
					((MenuPage)GetParent().GetParent()).makeFreeBoxWindow();
					Analytics.SendScreen("Screen_FreeGift");
				}
				break;
				case CHILD_PLAY:
					mListener.onMainMenuEvent(this, 300009, 0, 0, 0);
				break;
				case CHILD_REWARD:
				{
					((MenuPage)GetParent().GetParent()).makeRewardWindow();
				}
				break;
			}
		}
	}

	////////////////////////////////////////////////// TUTORIAL START //////////////////////////////////////////////////

	public void TutorialStep()
	{
		// Runs every frame, but each case sets the tutorial-set flag, so a step gets one scene
		// until that flag is cleared again. Steps with no case do nothing.
		if(false == mMainTutorial.isTutorialSet())
		{
			int nStep = mMainTutorial.getTutorialStep();

			// Each scene focuses one bottom icon at y 718, which is 645 plus half of 146: 921 is
			// the play icon, 601 the character icon and 281 the shop icon.
			switch(nStep)
			{
				case 0:		// 초기 진입
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_FocusOff(false);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 0), true);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 1), true);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 2), true);
					// Events are queued first and NextEvent then starts the first one; the talk
					// lines play before the focus.
					scene.AddEvent_Focus(PageDefine.getRateX(921), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;

				case 402:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_Focus(PageDefine.getRateX(601), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;

				case 500:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_FocusOff(false);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 8), true);
					scene.AddEvent_Focus(PageDefine.getRateX(921), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;

				case 600:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_FocusOff(false);
					scene.AddEvent_Talk(GlobalLoadText.LoadText(18, 11), true);
					scene.AddEvent_Focus(PageDefine.getRateX(281), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;

				case 611:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_Focus(PageDefine.getRateX(921), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;

				// These three steps use the same scene, focused on the character icon, but
				// onTutorialSceneEnd sends different events for them.
				case 607:
				case 802:
				case 1005:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_Focus(PageDefine.getRateX(601), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;

				case 1001:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_FocusOff(false);
					scene.AddEvent_Focus(PageDefine.getRateX(281), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;

				case 1100:
				{
					GlobalTutorialScene scene = new GlobalTutorialScene(this);
					GetTopParent().AddPopupChild(scene);
					scene.SetUserData(800000);
					scene.set();
					scene.AddEvent_Focus(PageDefine.getRateX(921), PageDefine.getRateY(718) - CLIP_Y, 180.f, true, true);
					scene.NextEvent();

					mMainTutorial.setTutorialSet(true);
				}
				break;
			}
		}
	}

	@Override
	public void onTutorialSceneEvent(TutorialScene tScene, int aType)
	{

	}

	@Override
	public void onTutorialSceneEnd(TutorialScene tScene)
	{
		// An already handled touch leaves the scene as it is
		if(true == mMainTutorial.isTutorialTouch())
			return;

		// Each step repeats the action of the icon its scene focused: play steps send 300009 with
		// -1, -1, character steps send 300005, and shop steps open the lottery window.
		if(null != mListener)
		{
			int nStep = mMainTutorial.getTutorialStep();

			switch(nStep)
			{
				case 0:		// 초기 진입
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();

					mListener.onMainMenuEvent(this, 300009, 0, -1, -1);
				}
				break;

				case 402:
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();

					mListener.onMainMenuEvent(this, 300005, 5000001, 0, 0);
				}
				break;

				case 500:
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();

					mListener.onMainMenuEvent(this, 300009, 0, -1, -1);
				}
				break;

				case 600:
				{
					mMainTutorial.setTutorialTouch(true);
					makeShopWindow();
					mMainTutorial.setTutorialNextStep();
				}
				break;

				case 607:
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();
					mListener.onMainMenuEvent(this, 300005, 5000001, 0, 0);
				}
				break;

				case 611:
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();
					mListener.onMainMenuEvent(this, 300009, 0, -1, -1);
				}
				break;

				case 802:
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();
					mListener.onMainMenuEvent(this, 300005, 5000002, 0, 0);
				}
				break;

				case 1001:
				{
					mMainTutorial.setTutorialTouch(true);
					makeShopWindow();
					mMainTutorial.setTutorialNextStep();
				}
				break;

				case 1005:
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();
					mListener.onMainMenuEvent(this, 300005, 5000002, 0, 0);
				}
				break;

				case 1100:
				{
					mMainTutorial.setTutorialTouch(true);
					mMainTutorial.setTutorialNextStep();

					mListener.onMainMenuEvent(this, 300009, 0, -1, -1);
				}
				break;
			}
		}

		// The scene is released even with no listener or an unlisted step; only the early return
		// above leaves it in place.
		if(null != tScene)
		{
			tScene.Release();
		}
	}

	/**
	 * Start and end form a pair: the top parent switches to the full surface while the scene draws
	 * and back to the rate surface afterwards.
	 */
	@Override
	public void onTutorialSceneDrawStart(Gl2dDraw gl2dDraw)
	{
		Debug.Log("MenuPage", "MainPage onTutorialSceneDrawStart");

		((MainGame)GetTopParent()).setFullSurface();
	}

	@Override
	public void onTutorialSceneDrawEnd(Gl2dDraw gl2dDraw)
	{
		Debug.Log("MenuPage", "MainPage onTutorialSceneDrawEnd");

		((MainGame)GetTopParent()).setRateSurface();
	}

	/**
	 * Skipping asks the top parent to handle back and then step its quit window, in that order.
	 */
	@Override
	public void onTutorialSceneSkip(TutorialScene scene)
	{
		MainGame mGame = (MainGame)GetTopParent();
		if(null != mGame )
		{
			mGame.onBackPressed();
			mGame.stepQuitWindow();
		}
	}

	////////////////////////////////////////////////// TUTORIAL END //////////////////////////////////////////////////

	@Override
	public void onUpdateCharacter(Object object)
	{
		// A change to the equipped cards rebuilds both models right away.
		setCharacterModel();
	}

	/**
	 * Asks the page handler on the top parent every frame, so the invitation icon shows and hides
	 * as the received flag changes. Without a handler the icon stays as it is.
	 */
	public void stepCheckInvition()
	{
		PageHandler handler = (PageHandler)GetTopParent().GetChild(MainGame.CHILD_PAGE);
		if(null != handler)
		{
			if(true == handler.isInvitationReceived())
			{
				createInvitationIcon();
			}
			else
			{
				destoryInvitationIcon();
			}
		}

		// The badge pulses every 50 frames, like the other badges.
		if(null != GetChild(this.CHILD_INVITEMARK))
		{
			if(0 == GetFrame() % 50)
			{
				((BaseImage)GetChild(this.CHILD_INVITEMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0);
				((BaseImage)GetChild(this.CHILD_INVITEMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, (float)0.2, (float)0.2, (float)0.2, 0, 0, 0);
			}
		}
	}

	/**
	 * Only builds when the icon is missing, so calling it every frame is safe. Any old badge is
	 * released first, so there is never more than one.
	 */
	public void createInvitationIcon()
	{
		if(null == GetChild(this.CHILD_INVITATION))
		{
			GlobalIcon icon = new GlobalIcon(INVITEICON_X, INVITEICON_Y, ICON_W, ICON_H);
			AddChild(icon);
			icon.SetUserData(CHILD_INVITATION);
			icon.SetImageSet(new BaseImageSetObject(GlobalImageMenu.ImgMainMenu[6]));
			icon.SetTouchSize(120);
			icon.SetBaseIconListener(this);

			if(null != GetChild(this.CHILD_INVITEMARK))
				GetChild(this.CHILD_INVITEMARK).Release();

			// x 1059 is 957 + 102, the icon's top-right corner, and 10 above its top.
			BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], 1059, INVITEICON_Y - 10, 68, 69, 0);
			AddChild(image);
			image.SetUserData(this.CHILD_INVITEMARK);
		}
	}

	public void destoryInvitationIcon()
	{
		if(null != GetChild(this.CHILD_INVITATION))
			GetChild(this.CHILD_INVITATION).Release();

		if(null != GetChild(this.CHILD_INVITEMARK))
			GetChild(this.CHILD_INVITEMARK).Release();
	}

	/**
	 * Gives no y choice; the quest icon always takes the top slot at 50.
	 */
	public void createQuestIcon()
	{
		if(null == GetChild(this.CHILD_QUEST))
		{
			GlobalIcon icon = new GlobalIcon(QUESTICON_X, QUESTICON_Y, ICON_W, ICON_H);
			AddChild(icon);
			icon.SetUserData(CHILD_QUEST);
			icon.SetImageSet(new BaseImageSetObject(GlobalImageMenu.ImgMainMenu[7]));
			icon.SetTouchSize(120);
			icon.SetBaseIconListener(this);
		}
	}

	public void destroyQuestIcon()
	{
		if(null != GetChild(this.CHILD_QUEST))
			GetChild(this.CHILD_QUEST).Release();
	}

	/**
	 * Takes the quest slot at y 50 when the quest icon is gone, otherwise y 200. The position is
	 * chosen only at creation, so a moved layout needs a release and a new call.
	 */
	public void createRewardIcon()
	{
		Debug.Log(LOG_TAG, "createRewardIcon() @@@@@@@@@@@@@@@@");

		int nYPos = REWARDICON_Y;
		if(null == GetChild(this.CHILD_QUEST))
			nYPos = QUESTICON_Y;

		if(null == GetChild(this.CHILD_REWARD))
		{
			GlobalIcon icon = new GlobalIcon(REWARDICON_X, nYPos, ICON_W, ICON_H);
			AddChild(icon);
			icon.SetUserData(CHILD_REWARD);
			icon.SetImageSet(new BaseImageSetObject(GlobalImageMenu.ImgMainMenu[27]));
			icon.SetTouchSize(120);
			icon.SetBaseIconListener(this);
		}
	}

	/**
	 * Same rule one slot lower: y 350 with the quest icon, y 200 without it.
	 */
	public void createFreeBoxIcon()
	{
		Debug.Log(LOG_TAG, "createFreeBoxIcon() @@@@@@@@@@@@@@@@");

		int nYPos = FREEBOXICON_Y;
		if(null == GetChild(this.CHILD_QUEST))
			nYPos = REWARDICON_Y;

		if(null == GetChild(this.CHILD_FREEBOX))
		{
			GlobalIcon icon = new GlobalIcon(FREEBOXICON_X, nYPos, ICON_W, ICON_H);
			AddChild(icon);
			icon.SetUserData(CHILD_FREEBOX);
			icon.SetImageSet(new BaseImageSetObject(GlobalImageMenu.ImgPresentBox[0]));
			icon.SetTouchSize(120);
			icon.SetBaseIconListener(this);
		}
	}

	public void destroyFreeBoxIcon()
	{
		if(null != GetChild(this.CHILD_FREEBOX))
			GetChild(this.CHILD_FREEBOX).Release();
	}

    /**
     * The free box badge shows while the reward box timer has run out. While the timer runs,
     * drawRewardBoxNumber shows the countdown instead, so the two never appear together.
     */
    private void stepFreeBox()
    {
    	if(false == mMainData.isFinishRewardBoxTime())
    	{
    		if(null != GetChild(this.CHILD_FREEBOXMARK))
    			GetChild(this.CHILD_FREEBOXMARK).Release();
    	}
    	else
    	{
    		// The badge follows the free box icon's slot: y 340 with the quest icon or 190
    		// without, at x 102.
    		int nYPos = FREEBOXICON_Y;
    		if(null == GetChild(this.CHILD_QUEST))
    			nYPos = REWARDICON_Y;

    		if(null == GetChild(this.CHILD_FREEBOXMARK))
    		{
    			BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[13], 102, nYPos - 10, 68, 69, 0);
    			AddChild(image);
    			image.SetUserData(this.CHILD_FREEBOXMARK);
    		}
    		else if(0 == GetFrame() % 50 )
    		{
    			((BaseImage)GetChild(this.CHILD_FREEBOXMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0);
    			((BaseImage)GetChild(this.CHILD_FREEBOXMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, (float)0.2, (float)0.2, (float)0.2, 0, 0, 0);
    		}
    	}
    }

    /**
     * The badge on the reward icon depends on whether any mission type is done. Its y is fixed at
     * creation, y 190 with the quest icon or 40 without.
     */
    public void stepRewardMark()
    {
    	if(null != mMainMission)
    	{
    		if(0 < mMainMission.countTypeDone())
    		{
    			int nYPos = REWARDICON_Y;
        		if(null == GetChild(this.CHILD_QUEST))
        			nYPos = QUESTICON_Y;

        		if(null == GetChild(this.CHILD_REWARDMARK))
        		{
        			BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], 102, nYPos - 10, 68, 69, 0);
        			AddChild(image);
        			image.SetUserData(this.CHILD_REWARDMARK);
        		}
        		else if(0 == GetFrame() % 50 )
        		{
        			((BaseImage)GetChild(this.CHILD_REWARDMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0);
    				((BaseImage)GetChild(this.CHILD_REWARDMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, (float)0.2, (float)0.2, (float)0.2, 0, 0, 0);
    			}
    		}
    		else if(0 >= mMainMission.countTypeDone())
    		{
    			if(null != GetChild(this.CHILD_REWARDMARK))
        			GetChild(this.CHILD_REWARDMARK).Release();
    		}
    	}
    }

    /**
     * A mail count above 0 puts a badge on the shop icon at x 302, y 569, which is 10 above the
     * icon's top.
     */
    public void stepShopMark()
    {
    	if(null != mMainMail)
    	{
    		if(0 < mMainMail.getCount())
    		{
    			if(null == GetChild(this.CHILD_SHOPMARK))
        		{
        			BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], ICON1_X + 102, ICON_Y - MAINMENU_Y - (int)CLIP_Y - 10, 68, 69, 0);
        			AddChild(image);
        			image.SetUserData(this.CHILD_SHOPMARK);
        		}
        		else if(0 == GetFrame() % 50 )
        		{
        			((BaseImage)GetChild(this.CHILD_SHOPMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0);
    				((BaseImage)GetChild(this.CHILD_SHOPMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, (float)0.2, (float)0.2, (float)0.2, 0, 0, 0);
    			}
    		}
    		else if(0 >= mMainMail.getCount())
    		{
    			if(null != GetChild(this.CHILD_SHOPMARK))
        			GetChild(this.CHILD_SHOPMARK).Release();
    		}
    	}
    }

    /**
     * Only adds or animates the badge; since bBossMark is set only in the constructor, the mark
     * shows the state at the time the page was built.
     */
    private void stepBossMark()
    {
    	// The badge goes on the play icon at x 942, y 569.
    	if(true == bBossMark)
    	{
    		if(null == GetChild(this.CHILD_BOSSMARK))
    		{
    			BaseImage image = new BaseImage(GlobalImageMenu.ImgSocialIcon[12], ICON3_X + 102, ICON_Y - MAINMENU_Y - (int)CLIP_Y - 10, 68, 69, 0);
    			AddChild(image);
    			image.SetUserData(this.CHILD_BOSSMARK);
    		}
    		else if(0 == GetFrame() % 50 )
    		{
    			((BaseImage)GetChild(this.CHILD_BOSSMARK)).SetDynamicRotate(0, 20, 2, 1, 0, WipiRand.CheckPercent(50) ? 2000.0f : -2000.0f, 0);
    			((BaseImage)GetChild(this.CHILD_BOSSMARK)).SetDynamicColorAdd(0, 10, 0, 0, 0, (float)0.2, (float)0.2, (float)0.2, 0, 0, 0);
    		}
    	}
    }

    /**
     * Draws the remaining reward box time as minutes and seconds, with images 12, 14 and 13
     * before, between and after them, centered under the free box icon.
     */
    public void drawRewardBoxNumber(Gl2dDraw gl2dDraw)
    {
    	if(false == mMainData.isFinishRewardBoxTime())
		{
			// The time is read twice, once for minutes and once for seconds, from the same
			// getRewardBoxTime call result each time.
			int nMinute = mMainData.getRewardBoxTime().getMinute();
			int nSecond = mMainData.getRewardBoxTime().getSecond();

			int nSize = 150;
			int nNumberW = 150;

			int nTotalWidth = 0;
			// The total width is measured with the images drawn, 12, 14 and 13. The digits are
			// measured with nSize and drawn with nNumberW; both are 150 here.
			nTotalWidth += StaticNumber.GetImageWidth(gl2dDraw, GlobalImageBase.ImgNumberQuest[12], nSize);
			nTotalWidth += StaticNumber.GetNumberFilledWidth(gl2dDraw, nMinute, GlobalImageBase.ImgNumberQuest, 2, nSize);
			nTotalWidth += StaticNumber.GetImageWidth(gl2dDraw, GlobalImageBase.ImgNumberQuest[14], nSize);
			nTotalWidth += StaticNumber.GetNumberFilledWidth(gl2dDraw, nSecond, GlobalImageBase.ImgNumberQuest, 2, nSize);
			nTotalWidth += StaticNumber.GetImageWidth(gl2dDraw, GlobalImageBase.ImgNumberQuest[13], nSize);

			// Timer is drawn below the free box icon
			int nYPos = FREEBOXICON_Y;
			// This uses the same slot rule as createFreeBoxIcon, so the text stays under the icon
			// after it moves.
			if(null == GetChild(this.CHILD_QUEST))
				nYPos = REWARDICON_Y;

			// 81 is half of ICON_W, so the text is centered on the icon. For a total width of 100
			// the text starts at x 31.
			int nXPos = (81 - nTotalWidth / 2);
			// y is the icon top plus its height plus 57: 553 under the slot at 350, or 403 under
			// the slot at 200.
			nYPos += ICON_H;
			nYPos += 2;
			nYPos += 55;

			StaticNumber.DrawImage(gl2dDraw, GlobalImageBase.ImgNumberQuest[12], nXPos, nYPos, 0, nSize);
			nXPos += StaticNumber.GetImageWidth(gl2dDraw, GlobalImageBase.ImgNumberQuest[12], nSize);
			StaticNumber.DrawNumberFilled(gl2dDraw, nMinute, GlobalImageBase.ImgNumberQuest, 2, nXPos, nYPos, 0, 0, nNumberW);
			nXPos += StaticNumber.GetNumberFilledWidth(gl2dDraw, nMinute, GlobalImageBase.ImgNumberQuest, 2, nNumberW);
			// The separator is drawn 2 pixels lower than the digits on either side.
			StaticNumber.DrawImage(gl2dDraw, GlobalImageBase.ImgNumberQuest[14], nXPos, nYPos + 2, 0, nSize);
			nXPos += StaticNumber.GetImageWidth(gl2dDraw, GlobalImageBase.ImgNumberQuest[14], nSize);
			StaticNumber.DrawNumberFilled(gl2dDraw, nSecond, GlobalImageBase.ImgNumberQuest, 2, nXPos, nYPos, 0, 0, nNumberW);
			nXPos += StaticNumber.GetNumberFilledWidth(gl2dDraw, nSecond, GlobalImageBase.ImgNumberQuest, 2, nNumberW);
			StaticNumber.DrawImage(gl2dDraw, GlobalImageBase.ImgNumberQuest[13], nXPos, nYPos, 0, nSize);
		}
    }

	/**
	 * Centers the window on the top parent's screen. For a 1280 by 720 screen it lands at x 106, y
	 * 28.
	 */
	public void makeShopWindow()
	{
		XYWHi screenXYWHi = GetTopParent().GetScreenXYWHi();

		// The window is added as a popup of the top parent, not as a child of this page, so
		// releasing this page does not remove it.
		LotteryWindow window = new LotteryWindow((screenXYWHi.W - LOTTERYWIDNOW_WIDTH) / 2 , (screenXYWHi.H - LOTTERYWIDNOW_HEIGHT) / 2, LOTTERYWIDNOW_WIDTH, LOTTERYWIDNOW_HEIGHT, 0);
		GetTopParent().AddPopupChild(window);
		window.SetUserData(CHILD_SHOP);
	}

	/**
	 * The exp up icon exists only while the limit time has not run out; both calls below do
	 * nothing when the icon is already in that state.
	 */
	public void StepExpUp()
	{
		if(null != mMainData)
		{
			if(false == mMainData.isFinishLimitTime())
			createExpUpIcon();
			else
			releaseExpUpIcon();
		}
	}

	/**
	 * Unlike the other icons, it gets no listener here, so taps on it never reach OnSelect.
	 */
	public void createExpUpIcon()
	{
		if(null == GetChild(this.CHILD_EXPUP))
		{
			ExpUpIcon icon = new ExpUpIcon(EXPUPICON_X, EXPUPICON_Y, EXPUPICON_W, EXPUPICON_H);
			AddChild(icon);
			icon.SetUserData(CHILD_EXPUP);
		}
	}

	/**
	 * Release is called only on an existing child, so calling this every frame after the time runs
	 * out does nothing.
	 */
	public void releaseExpUpIcon()
	{
		if(null != GetChild(this.CHILD_EXPUP))
			GetChild(this.CHILD_EXPUP).Release();
	}
}
