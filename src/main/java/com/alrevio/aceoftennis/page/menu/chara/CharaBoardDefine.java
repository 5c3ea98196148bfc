/*
 * Board type constants; getType maps character to character, pet to character-with-pet, and any
 * other input to 0.
 */
package com.alrevio.aceoftennis.page.menu.chara;

/**
 * 캐릭터 창 종류 정의 클래스.
 *
 */
public class CharaBoardDefine
{
	public static final int TYPE_CHARACTER	= 0x1;
	public static final int TYPE_PET		= 0x2;
	public static final int TYPE_CHARA_PET	= 0x3;

	public static int getType(int type)
	{
		int result = 0x0;

		switch (type)
		{
		case CharaBoardDefine.TYPE_CHARACTER	: result = CharaBoardDefine.TYPE_CHARACTER; break;
		case CharaBoardDefine.TYPE_PET			: result = CharaBoardDefine.TYPE_CHARA_PET; break;
		}

		return result;
	}
}
