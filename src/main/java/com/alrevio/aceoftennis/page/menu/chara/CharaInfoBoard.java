/*
 * Draws a character's card summary at the board's alpha. The top strip is 70 px high and shows a
 * centred title, and a second image fills the rest of the height. Below that, one row is drawn for
 * each card socket type, and each row shows the type label and one star icon per star level. The
 * row for type 1 also lists that card's skills. nBoardType picks the rows: 1 draws rows 0–4, 2
 * draws only row 5, and 3 draws all six. Any other value draws no rows.
 */
package com.alrevio.aceoftennis.page.menu.chara;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

import data.card.CardData;
import data.card.CardDefine;
import data.character.CharacterData;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseString;

public class CharaInfoBoard extends BaseObject {
	private final String LOG_TAG = "CharaInfoUnit";
	
	private CharacterData mChara;
	private int nAlpha;
	private String mStr;
	private BaseString mCharaInfo;
	private int nBoardType;

	public CharaInfoBoard(int x, int y, int w, int h, int _nAlpha, int _nBoardType, CharacterData chara) {
		super(x, y, w, h);
		
		nAlpha = _nAlpha;
		nBoardType = _nBoardType;
		mChara = chara;

		// Both texts are loaded once here, so a text change made later shows up only on a new
		// board.
		mStr = GlobalLoadText.LoadText(3, 3);

		mCharaInfo = new BaseString("[ ");
		mCharaInfo.strcat(GlobalLoadText.LoadText(21, 36));
		mCharaInfo.strcat(" ]");
	}
	
	@Override
	public void Release() {
		if(mChara != null) {
			mChara = null;
		}
		
		// The BaseString is released before super.Release, so nothing in the base teardown can
		// still reach it.
		if(mCharaInfo != null) {
			mCharaInfo.release();
			mCharaInfo = null;
		}
		
		super.Release();
	}
	
	@Override
	public synchronized void Draw(Gl2dDraw dc) {
		XYWHi dxywh = GetScreenXYWHi();
		
		dc.SetAlpha(nAlpha);
		
		// Draw board image
		dc.DrawImageScale(GlobalImageBase.ImgProfilePlayer[1], 
				dxywh.X, 
				dxywh.Y, 
				dxywh.W, 
				70, 
				0, 
				0, 
				0, 
				9999, 
				9999);
		
		dc.DrawImageScale(GlobalImageBase.ImgProfilePlayer[2], 
				dxywh.X, 
				dxywh.Y, 
				dxywh.W, 
				dxywh.H - 70, 
				0, 
				0, 
				0, 
				9999, 
				9999);
		
		// Draw font
		dc.SetColor(0xffffff);
		dc.SetFontSize(35);
		dc.DrawString(mStr, 
				dxywh.X + dxywh.HalfW, 
				dxywh.Y + 20, 
				17);

		// Draw info
		drawInfo(
				dc, 
				dxywh.X + 10, 
				dxywh.Y + 80, 
				dxywh.W - 20, 
				dxywh.H - 80);
		
		// ResetAlpha runs before super.Draw, so the base draw uses the reset alpha, not nAlpha.
		dc.ResetAlpha();
		
		super.Draw(dc);
	}
	
	/**
	 * mChara must be non-null whenever a row is drawn. The loop works out the next row's y from
	 * the last one, so a skill list pushes every row after it further down.
	 */
	private void drawInfo(Gl2dDraw dc, int x, int y, int w, int h) {
		int iStart = 0;
		int iTotal = 0;
		int iType = 0;
		
		if(nBoardType == 2) {
			iStart = 5;
			iTotal = 6;
		} else if(nBoardType == 1) {
			iStart = 0;
			iTotal = 5;
		} else if(nBoardType == 3) {
			iStart = 0;
			iTotal = 6;
		}
		
		// If nBoardType is not 1, 2 or 3, iStart and iTotal both stay 0 and the loop does not run.
		for(int i = iStart; i < iTotal; i++) {
			// Map row index to card socket type
			if(i == 0) {
				iType = 2;
			} else if(i == 1) {
				iType = 3;
			} else if(i == 2) {
				iType = 5;
			} else if(i == 3) {
				iType = 6;
			} else if(i == 4) {
				iType = 4;
			} else if(i == 5) {
				iType = 1;
			}
			
			dc.SetFontSize(27);
			dc.SetColor(0xdbc000);
			dc.DrawString(CardDefine.getTypeString((byte)iType), x, y, 0);
			
			// A null CardData means the socket is empty. Its label is still drawn, but it gets no
			// stars and no skills.
			CardData data = mChara.getCardSocketSet().getCardData((byte)iType);
			
			if(data != null) {
				int iOutSide = 0;
				
				for(int j = 0; j < data.getStarLevel(); j++) {
					// Stars are laid out right to left from the right edge, 28 px apart, and each
					// is 33 px wide, so neighbours overlap by 5 px. At level 3 they start at
					// x+w-33, x+w-61 and x+w-89.
					dc.DrawImageScale(GlobalImageBase.ImgCard[3], 
							x + w + iOutSide - 33, 
							y, 
							33, 
							33, 
							0, 
							0, 
							0, 
							9999, 
							9999);
					
					iOutSide -= 28;
				}
			}
			
			y += 39;
			
			// Only row 5, which maps to type 1, gets the skill block. With 2 skills that row takes
			// 39+8+35+2*35 = 152 px.
			if(data != null && i == 5) {
				int iSkillCount = data.getSkill().getCount();
				
				if(iSkillCount > 0) {
					y += 8;
					
					dc.SetColor(0x79aaff);
					dc.DrawString(mCharaInfo.get(), x + w / 2, y, 17);
					y += 35;
					
					dc.SetColor(0xffffff);
					
					for(int j = 0; j < iSkillCount; j++) {
						dc.DrawString(data.getSkillString(j), x + w / 2, y, 17);
						
						y += 35;
					}
				}
			}
		}
	}
}
