/*
 * Panel showing one CharacterData as a character model, a pet model, or both, depending on board
 * type. Children are found by user-data tags: setChara releases earlier models and any open info
 * board before adding new ones. The optional look button makes OnSelect toggle a CharaInfoBoard
 * built from the last data set. Drawing is clipped to the panel.
 */
package com.alrevio.aceoftennis.page.menu.chara;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.page.global.GlobalIcon;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import data.card.CardSocketSet;
import data.character.CharacterData;

import tools.BaseIcon;
import tools.BaseIconListener;
import tools.BaseImage;
import tools.BaseImageSetObject;
import tools.StaticTools;

/**
 * 캐릭터 구성 화면 관리 클래스.
 *
 */
public class CharaBoard extends BaseObject implements
		BaseIconListener
{
	private final String LOG_TAG = "CharaBoard";
	
	/** 자식 유저데이터 */
	private final int CHILD_LEVELUI = 1001, CHILD_LOOK = 1002, CHILD_NAMEUI = 1003,
					  CHILD_CHARA = 1004, CHILD_PET = 1005, CHILD_CHARAINFO = 1006;

	/** 데이터 연결 구조체 */	
	private CharacterData mCharacter;

	/** 보드 타입 */
	private int nBoardType;
	
	public CharaBoard(int x, int y, int w, int h)
	{
		// The background image fills the whole board at its own size.
		super(x, y, w, h);
		
		/** 게시판 판넬 */
		AddChild(new BaseImage(
				GlobalImageMenu.ImgCharaBoard[0], 
				0, 0, w, h, 0));
	}
	
	/**
	 * 레벨 UI의 위치를 조정.
	 * 외모 확인 버튼 배치 형태에 따라 달라짐.
	 */
	private void setLevelUIPos()
	{
		// The level UI, when present, sits at x 32 if the look button exists and at x 62
		// otherwise.
		if (GetChild(CHILD_LEVELUI) != null)
		{
			if (GetChild(CHILD_LOOK) == null)
			{
				GetChild(CHILD_LEVELUI).Set(62, 14, 250, 61);
			}
			else
			{
				GetChild(CHILD_LEVELUI).Set(32, 14, 250, 61);
			}
		}
	}

	/**
	 * 캐릭터 외모 보여주기 버튼 삽입.
	 */
	public void setLook()
	{
		// Placed at 270,8 with the same image for both image-set entries; this board receives its
		// select events.
		GlobalIcon lookBtn = new GlobalIcon(270, 8, 70, 71);
		AddChild(lookBtn);
		lookBtn.SetUserData(CHILD_LOOK);
		lookBtn.SetImageSet(new BaseImageSetObject(
				GlobalImageMenu.ImgCharaBoard[6],
				GlobalImageMenu.ImgCharaBoard[6]
				));
		lookBtn.SetTouchSize(120);
		lookBtn.SetBaseIconListener(this);
		
		// Runs after adding the button, so the CHILD_LOOK lookup succeeds and the level UI moves
		// aside.
		setLevelUIPos();
	}

	@Override
	public void OnSelect(BaseIcon icon)
	{
		// Toggles the info board: it opens a 300 by 494 board, centred and shifted 30 down, or
		// releases the open one. For example, a 351 by 602 rect gives x 25 and y 84.
		if(GetChild(CHILD_CHARAINFO) == null)
		{
			XYWHi xywh = GetScreenXYWHi();
			CharaInfoBoard infoBoard = new CharaInfoBoard(
					(xywh.W - 300) / 2, (xywh.H - 494) / 2 + 30, 300, 494, 200, nBoardType, mCharacter);
			AddChild(infoBoard);
			infoBoard.SetUserData(CHILD_CHARAINFO);
		}
		else
		{
			GetChild(CHILD_CHARAINFO).Release();
		}
	}

	/**
	 * 네임 UI 생성.
	 */
	public void setNameUI()
	{
		PetNameUI nameUI = new PetNameUI(31, 12, 310, 61);
		AddChild(nameUI);
		nameUI.SetUserData(CHILD_NAMEUI);
	}

	/**
	 * 캐릭터 셋팅.
	 */
	public void setChara(int nBoardType, CharacterData pData)
	{
		this.nBoardType = nBoardType;
		mCharacter = pData;

		// A null pData leaves the current models in place but is still stored for OnSelect.
		if(pData != null)
		{
			CardSocketSet cardSet = pData.getCardSocketSet();

			// Old models and any open info board are released first so each tag has only one
			// child.
			if (GetChild(CHILD_CHARA) != null)
			{
				GetChild(CHILD_CHARA).Release();
			}

			if (GetChild(CHILD_PET) != null)
			{
				GetChild(CHILD_PET).Release();
			}
			
			if (GetChild(CHILD_CHARAINFO) != null)
			{
				GetChild(CHILD_CHARAINFO).Release();
			}
			
			XYWHi xywh = this.GetScreenXYWHi();

			BaseCharacterModel charaModel;
			
			// A pet board shows only the pet, and nothing when the kind is -1. Other types with a
			// pet (kind >= 0), except character-only, show the character at z 500 over a smaller
			// pet at z 300. All remaining cases show the character alone at the largest size.
			if (this.nBoardType == CharaBoardDefine.TYPE_PET)
			{
				if (cardSet.getPetCardKind() != -1)
				{
					charaModel = new BaseCharacterModel(cardSet.getPetCardKind(),
							StaticTools.calPercent(xywh.W, 20),
							StaticTools.calPercent(xywh.H, 25),
							StaticTools.calPercent(xywh.W, 60),
							StaticTools.calPercent(xywh.H, 60));
					AddChild(charaModel);
					charaModel.SetUserData(CHILD_PET);
				}
			}
			else if (this.nBoardType != CharaBoardDefine.TYPE_CHARACTER && cardSet.getPetCardKind() >= 0)
			{
				// 캐릭터와 펫을 함께 표시
				charaModel = new BaseCharacterModel(cardSet.getHeadCardKind(),cardSet.getBodyCardKind(),
						cardSet.getRacketCardKind(),cardSet.getHandCardKind(),
						cardSet.getFootCardKind(), 0,
						StaticTools.calPercent(xywh.H, 15), 
						StaticTools.calPercent(xywh.W, 70), 
						StaticTools.calPercent(xywh.H, 70));
				AddChild(charaModel);
				charaModel.SetUserData(CHILD_CHARA);
				charaModel.SetZ(500);
				
				// A full card set adds its set-effect buff to the character model.
				if (cardSet.isFullSet())
				{
					charaModel.SetBuff(cardSet.getFullSetEffectID());
				}
				
				charaModel = new BaseCharacterModel(cardSet.getPetCardKind(),
						StaticTools.calPercent(xywh.W, 55),
						StaticTools.calPercent(xywh.H, 44),
						StaticTools.calPercent(xywh.W, 40),
						StaticTools.calPercent(xywh.H, 40));
				AddChild(charaModel);
				charaModel.SetUserData(CHILD_PET);
				charaModel.SetZ(300);
			}
			else
			{
				charaModel = new BaseCharacterModel(cardSet.getHeadCardKind(),cardSet.getBodyCardKind(),
						cardSet.getRacketCardKind(),cardSet.getHandCardKind(),
						cardSet.getFootCardKind(), StaticTools.calPercent(xywh.W, 10),
						StaticTools.calPercent(xywh.H, 5), 
						StaticTools.calPercent(xywh.W, 80),
						StaticTools.calPercent(xywh.H, 80));
				AddChild(charaModel);
				charaModel.SetUserData(CHILD_CHARA);
				charaModel.SetZ(500);
				
				if(cardSet.isFullSet())
				{
					charaModel.SetBuff(cardSet.getFullSetEffectID());
				}
			}
		}
	}

	@Override
	public synchronized void Draw(Gl2dDraw gl)
	{
		XYWHi xywh = GetScreenXYWHi();
		gl.SaveConfig();
		// Children draw inside the screen rect narrowed by 10 on each side; the saved config is
		// restored afterwards.
		gl.IntersectClip(xywh.X + 10, xywh.Y, xywh.W - 20, xywh.H);
		super.Draw(gl);
		gl.RestoreConfig();
	}
}
