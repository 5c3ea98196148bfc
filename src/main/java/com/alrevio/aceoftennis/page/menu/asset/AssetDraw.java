/*
 * Draws one asset icon centred in this object's screen rectangle, chosen by a numeric type code
 * and sized from nSize. Types 2 to 8 and 17 draw a price icon and types 46 to 50 a tournament
 * stadium image. Each type has its own width and height factor, which StaticTools.calPercent
 * combines with nSize. AssetImageWidth and AssetImageHeight repeat the price-icon factors so
 * layout code can size around the icon, so a factor changed in Draw must also be changed there.
 */
package com.alrevio.aceoftennis.page.menu.asset;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import tools.StaticTools;

public class AssetDraw extends BaseObject
{
	/**
	 * nType is the code switched on in every method; nSize is the base each per-type factor is
	 * applied to.
	 */
	private int nType, nSize;

	/**
	 * The rectangle only places the icon's centre; the drawn size comes from nSize alone.
	 */
	public AssetDraw(int x, int y, int w, int h, int type, int nSize) {
		super(x, y, w, h);
		nType = type;
		this.nSize = nSize;
		
	}
	
	/**
	 * Synchronized on this object, so it never overlaps another synchronized call on the same
	 * instance.
	 */
	@Override
	public synchronized void Draw(Gl2dDraw gl2dDraw)
	{
		// The centre passed to DrawImageScale is X + HalfW, Y + HalfH of the screen rectangle.
		XYWHi data = GetScreenXYWHi();
		
		switch(nType)
		{		
			// For types 2 to 8 the price icon index is the type minus one, so type 2 uses
			// ImgPriceIcon[1].
			case 2:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[1], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(80, nSize), StaticTools.calPercent(67, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
			
			case 3:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[2], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(79, nSize), StaticTools.calPercent(55, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
			
			case 4:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[3], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(69, nSize), StaticTools.calPercent(66, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
			case 5:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[4], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(54, nSize), StaticTools.calPercent(65, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
			
			case 6:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[5], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(65, nSize), StaticTools.calPercent(68, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			case 7:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[6], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(65, nSize), StaticTools.calPercent(68, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			case 8:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[7], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(65, nSize), StaticTools.calPercent(68, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			// Type 17 takes index 8, the slot after type 8.
			case 17:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgPriceIcon[8], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(65, nSize), StaticTools.calPercent(68, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			// Stadium images run backwards from type 46 at index 10 to type 49 at index 7, and
			// type 50 takes index 5; all five share the factors 101 and 88.
			case 46:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[10], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(101, nSize), StaticTools.calPercent(88, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			case 47:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[9], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(101, nSize), StaticTools.calPercent(88, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			case 48:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[8], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(101, nSize), StaticTools.calPercent(88, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			case 49:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[7], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(101, nSize), StaticTools.calPercent(88, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
			case 50:
				gl2dDraw.DrawImageScale(GlobalImageMenu.ImgTournamentStadiumUnit[5], data.X + data.HalfW, data.Y + data.HalfH, 
						StaticTools.calPercent(101, nSize), StaticTools.calPercent(88, nSize), 
						48, 
						0, 0, 9999, 9999);
				break;
				
		}
		
		// Runs for every type, including codes with no case, which draw no icon.
		super.Draw(gl2dDraw);
	}
	
	/**
	 * Returns the height factor Draw uses for the same type; types 46 to 50 and unknown codes give
	 * 0, although Draw does draw an image for 46 to 50.
	 */
	public int AssetImageHeight()
	{
		int Height = 0;
		switch(nType)
		{
			case 2:
				Height = StaticTools.calPercent(67, nSize);
				break;
				
			case 3:
				Height = StaticTools.calPercent(55, nSize);
				break;
				
			case 4:
				Height = StaticTools.calPercent(66, nSize);
				break;
				
			case 5:
				Height = StaticTools.calPercent(65, nSize);
				break;
				
			case 6:
				Height = StaticTools.calPercent(68, nSize);
				break;
				
			case 7:
				Height = StaticTools.calPercent(68, nSize);
				break;
				
			case 8:
				Height = StaticTools.calPercent(68, nSize);
				break;
				
			case 17:
				Height = StaticTools.calPercent(68, nSize);
				break;
		}
		return Height;
	}
	
	/**
	 * Covers the same types as AssetImageHeight; e.g. type 2 uses 80 here and 67 for height,
	 * matching its Draw call.
	 */
	public int AssetImageWidth()
	{
		int Width = 0;
		switch(nType)
		{
			case 2:
				Width = StaticTools.calPercent(80, nSize);
				break;
				
			case 3:
				Width = StaticTools.calPercent(79, nSize);
				break;
				
			case 4:
				Width = StaticTools.calPercent(69, nSize);
				break;
				
			case 5:
				Width = StaticTools.calPercent(54, nSize);
				break;
				
			case 6:
				Width = StaticTools.calPercent(65, nSize);
				break;
				
			case 7:
				Width = StaticTools.calPercent(65, nSize);
				break;
				
			case 8:
				Width = StaticTools.calPercent(65, nSize);
				break;
				
			case 17:
				Width = StaticTools.calPercent(65, nSize);
				break;
		}
		return Width;
	}
}
