/*
 * Holds up to two CharaBoards, each 351 by 602: the left at x 28 and the right at x 765. A board
 * is created only for non-null data, and both share the board type stored by setCharaBoard.
 */
package com.alrevio.aceoftennis.page.menu.chara;

import com.solmerex.base.BaseObject;

import data.character.CharacterData;

/**
 * 화면 핸들링 클래스 임.
 *
 */
public class CharaBoardHandler extends BaseObject
{
	// 1번 캐릭터판, 2번 캐릭터판.
	private final int CHILD_CHARA_1 = 1001, CHILD_CHARA_2 = 1002;

	/**
	 * Stored by setCharaBoard and reused when setChara redraws a board.
	 */
	private int nType;
	
	public CharaBoardHandler(int x, int y, int w, int h)
	{
		super(x, y, w, h);
	}

	public void setCharaBoard(int nType, CharacterData pData1, CharacterData pData2)
	{
		this.nType = nType;
		
		// Each call adds new boards without releasing earlier ones.
		if (pData1 != null)
		{
			CharaBoard board = new CharaBoard(28, 36, 351, 602);
			AddChild(board);
			board.SetUserData(CHILD_CHARA_1);
			board.setChara(this.nType, pData1);
		}

		if (pData2 !=null)
		{
			CharaBoard board = new CharaBoard(765, 36, 351, 602);
			AddChild(board);
			board.SetUserData(CHILD_CHARA_2);
			board.setChara(this.nType, pData2);
		}
	}

	/**
	 * 외모 보기 버튼 셋팅.
	 */
	public void setLook()
	{
		if (GetChild(CHILD_CHARA_1) != null)
			((CharaBoard) GetChild(CHILD_CHARA_1)).setLook();

		if (GetChild(CHILD_CHARA_2) != null)
			((CharaBoard) GetChild(CHILD_CHARA_2)).setLook();
	}

	/**
	 * 캐릭터 셋팅
	 * @param nUserData : 왼쪽 오른쪽 캐릭터판 유저데이터
	 * @param pData : 캐릭터 데이터
	 */
	public void setChara(int nUserData, CharacterData pData)
	{
		// 0 selects the left board and any other value the right; nothing happens if that board
		// was never created.
		if (nUserData == 0)
		{
			if (GetChild(CHILD_CHARA_1) != null)
				((CharaBoard) GetChild(CHILD_CHARA_1)).setChara(nType, pData);
		}
		else
		{
			if (GetChild(CHILD_CHARA_2) != null)
				((CharaBoard) GetChild(CHILD_CHARA_2)).setChara(nType, pData);
		}
	}
}
