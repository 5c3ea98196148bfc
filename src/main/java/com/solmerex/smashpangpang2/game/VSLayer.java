/*
 * Full-screen versus intro that shows two card sets side by side with a VS image, slides them in
 * and later removes itself. Each side is a 475×420 panel holding either a 3×2 grid of six cards or
 * one large centered card. Destroy plays the exit animations and starts a release countdown. It is
 * triggered by a timer set at construction, by any touch-down, or by a back press the base class
 * does not handle. Release then reports the layer to its VSLayerListener.
 */
package com.solmerex.smashpangpang2.game;

import card.CardFrame;
import card.CardImageSet;

import com.solmerex.base.BaseGame;
import com.solmerex.base.DynamicObject;
import com.solmerex.base.Image;
import com.solmerex.base.Rectangle;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import data.card.CardData;
import data.card.CardSocketSet;

class VSLayer extends DynamicObject implements TimerListener
{
	private final int MAXCARD = 6;
	
	private final int CARD_HEIGHT = 200;
	private final int CARD_WIDTH = 145;
	private final int CARD_GAP = 20;
	
	private final int CARD_HEIGHT_BOSS = 460;
	private final int CARD_WIDTH_BOSS = 334;
		
	private static final int TIMER_ANIMATION 	= 1;
	
	private static final int LAYER_WIDTH	= 1280;
	private static final int LAYER_HEIGHT	= 800;
	
	/**
	 * User-data tags that GetChild uses to find the panels, the backdrop and the VS image again in
	 * DynamicDraw and Destroy.
	 */
	private final int CHILD_CARDINFO_1	= 1;
	private final int CHILD_CARDINFO_2	= 2;
	private final int CHILD_BACKGROUND	= 3;
	private final int CHILD_VS			= 4;
	
	private VSLayerListener	mListener	= null;
	
	public VSLayer( CardSocketSet dMyCardSocketSet, CardSocketSet dYourCardSocketSet, VSLayerListener dListener )
	{
		super( 0, 0, LAYER_WIDTH, LAYER_HEIGHT );
		
		XYWH temp = new XYWH();
		GameStage.GetMenuScreenXYWH( BaseGame.sGl2dDraw , temp );
				
		mListener = dListener;
				
		// 밑깔 사각형
		Rectangle UnderRectangle = new Rectangle( 0, 0, LAYER_WIDTH, LAYER_HEIGHT,0,200);
		UnderRectangle.SetUserData( CHILD_BACKGROUND );
		// Fades alpha from 0 to 255 using the same 15 passed to the other entry moves; Destroy
		// reverses this fade.
		UnderRectangle.SetDynamicAlpha(0, 15, 0, 0, 0, 0, 255);
		AddChild( UnderRectangle );
		
		int X = 640;
		int Y = 400;
		
		Image image = new Image( GlobalImage.Interface[ 9 ][ 3 ], X, Y, 1.0f );
		// The image is first placed at 640, 400 and its resolved screen position is read back, so
		// the drop-in move starts 500 above wherever it ends.
		X = image.GetScreenX();
		Y = image.GetScreenY();
		image.SetUserData( CHILD_VS );
		image.SetScreen(temp.X, temp.Y, temp.W, temp.H );
		image.SetDynamicMove( 0, 15, 2, 0, 0, X, Y-500, X, Y );
		AddChild( image );
		
		for( int i=0; i<2; i++ )
		{
			boolean bBoss = false;
			
			DynamicObject info = null;

			if( i == 0 )
			{
				int InfoX = 35;
				int InfoY = 190;					
				
				info = new DynamicObject( InfoX, InfoY, 475, 420 );
				info.SetUserData( CHILD_CARDINFO_1 );
				info.SetScreen(temp.X, temp.Y, temp.W, temp.H );
				// The left panel enters from 800 to the left, and the right panel mirrors this
				// from 800 to the right. Destroy sends each panel back the same way.
				info.SetDynamicMove( 0, 15, 2, 0, 0, InfoX - 800, InfoY, InfoX, InfoY );
				
				// The boss layout is chosen only when slot 1 holds a card and slots 2 to 6 are all
				// empty. A null set keeps the grid.
				if( dMyCardSocketSet != null && dMyCardSocketSet.getCardData( (byte) 1 ) != null )
					if( dMyCardSocketSet.getCardData( (byte) 3 ) == null && dMyCardSocketSet.getCardData( (byte) 6) == null && dMyCardSocketSet.getCardData( (byte) 5) == null && dMyCardSocketSet.getCardData( (byte) 2) == null && dMyCardSocketSet.getCardData( (byte) 4) == null )
						bBoss = true;
			}
			else
			{
				int InfoX = 770;
				int InfoY = 190;
				
				info = new DynamicObject( InfoX, InfoY, 475, 420 );
				info.SetUserData( CHILD_CARDINFO_2 );
				info.SetScreen(temp.X, temp.Y, temp.W, temp.H );
				info.SetDynamicMove( 0, 15, 2, 0, 0, InfoX + 800, InfoY, InfoX, InfoY );
				
				if( dYourCardSocketSet != null && dYourCardSocketSet.getCardData( (byte) 1 ) != null )
					if( dYourCardSocketSet.getCardData( (byte) 3 ) == null && dYourCardSocketSet.getCardData( (byte) 6) == null && dYourCardSocketSet.getCardData( (byte) 5) == null && dYourCardSocketSet.getCardData( (byte) 2) == null && dYourCardSocketSet.getCardData( (byte) 4) == null )
						bBoss = true;
			
			}
			
			AddChild( info );	
			
			if( bBoss )	//보스 처리
			{
				// Centers the boss card in the 475×420 panel with integer division: 237 - 167 = 70
				// and 210 - 230 = -20, so the card overhangs the panel by 20 at the top and
				// bottom.
				int CardX = (475/2 - CARD_WIDTH_BOSS/2);
				int CardY = (420/2 - CARD_HEIGHT_BOSS/2);
				
				info.AddChild( new CardFrame( CardX , CardY, CARD_WIDTH_BOSS , CARD_HEIGHT_BOSS , 1 ) );
				
				CardData data = null;
				
				if( i == 0 )
					data = dMyCardSocketSet.getCardData( (byte) 1 );
				else
					data = dYourCardSocketSet.getCardData( (byte) 1 );
					
				// A frame is always added, but the card image is added only when data exists and
				// its ID is not -1; otherwise the frame stays empty.
				if( data != null && data.getID() != -1 )
				{
					CardImageSet card = new CardImageSet( data );
					card.Set(CardX , CardY, CARD_WIDTH_BOSS , CARD_HEIGHT_BOSS );
					info.AddChild( card );
				}
			}
			
			else
			{
				for( int j=0; j<MAXCARD; j++ )
				{
					CardData data = null;
					// Three columns by two rows. For j = 4, column 1 and row 1 give X = 145 + 20 =
					// 165 and Y = 200 + 20 = 220. The full grid measures 475×420, which matches
					// the panel.
					int CardX = (j%3)*CARD_WIDTH + (j%3)*CARD_GAP;
					int CardY = (j/3)*CARD_HEIGHT + (j/3)*CARD_GAP;
					
					info.AddChild( new CardFrame( CardX , CardY, CARD_WIDTH , CARD_HEIGHT , j+1 ) );
					
					if( i == 0 )
					{
						// With no set, continue skips only the image, so six empty frames still
						// appear.
						if( dMyCardSocketSet == null ) continue;
						data = dMyCardSocketSet.getCardData( j );
					}
					else
					{
						if( dYourCardSocketSet == null ) continue;
						data = dYourCardSocketSet.getCardData( j );
					}
					
					if( data != null && data.getID() != -1 )
					{
						CardImageSet card = new CardImageSet( data );
						card.Set(CardX , CardY, CARD_WIDTH , CARD_HEIGHT );
						info.AddChild( card );
					}
				}
			}
		}
		
		
		AddTimer( 7000, TIMER_ANIMATION, this );
		
	}
	
	public void Release()
	{
		if( mListener != null )
		{
			mListener.onVSLayerDestroy(this);
		}
		
		super.Release();
	}
	
	public int Touch( TouchEvent event )
	{
		if(event.mAction == 0 )
			Destroy();
		
		return super.Touch(event);
	}
	
	public void DynamicDraw( Gl2dDraw gl2dDraw )
	{
		int i = 0;
		
		XYWH temp = new XYWH();
		GameStage.GetMenuScreenXYWH( BaseGame.sGl2dDraw , temp );
		
		for(;;)
		{
			// Walks every child with this tag by index until GetChild returns null. Each frame it
			// reapplies the menu screen rectangle, so the children follow any change to it; the
			// backdrop is not refreshed.
			DynamicObject child = (DynamicObject) GetChild( CHILD_CARDINFO_1, i++ );
			
			if( child == null ) break;
			
			child.SetScreen(temp.X, temp.Y, temp.W, temp.H );
		}
		
		for(i=0;;)
		{
			DynamicObject child = (DynamicObject) GetChild( CHILD_CARDINFO_2, i++ );
			
			if( child == null ) break;
			
			child.SetScreen(temp.X, temp.Y, temp.W, temp.H );
		}
		
		for(i=0;;)
		{
			DynamicObject child = (DynamicObject) GetChild( CHILD_VS, i++ );
			
			if( child == null ) break;
			
			child.SetScreen(temp.X, temp.Y, temp.W, temp.H );
		}
	
		super.DynamicDraw(gl2dDraw);
	}
	
	// 사라지는 연출 시작
	public void Destroy()
	{
		// Acts only while no release countdown is pending and after frame 15. Repeated triggers
		// from touches, the timer and back presses therefore start the exit only once.
		if( GetReleaseCountdown() == 0 && GetFrame() > 15 )
		{
			DynamicObject under = (DynamicObject) GetChild( CHILD_BACKGROUND );
			if( under != null )
				under.SetDynamicAlpha(0, 15, 0, 0, 0, 255, 0);
			
			DynamicObject child = (DynamicObject) GetChild( CHILD_CARDINFO_1 );
			if( child != null )
			{
				float X = child.GetScreenX();
				float Y = child.GetScreenY();
				child.SetDynamicMove( 0, 15, 1, 0, 0, X,Y, X - 800, Y );
			}
			
			child = (DynamicObject) GetChild( CHILD_CARDINFO_2 );
			if( child != null )
			{
				float X = child.GetScreenX();
				float Y = child.GetScreenY();
				child.SetDynamicMove( 0, 15, 1, 0, 0, X,Y, X + 800, Y );
			}
			
			DynamicObject vs = (DynamicObject) GetChild( CHILD_VS );
			if( vs != null )
				vs.SetDynamicAlpha(0, 15, 0, 0, 0, 255, 0);
			
			// Releases the layer after a countdown of 15, the same value the exit moves and fades
			// use.
			SetReleaseCountdown( 15 );						
		}	
	}

	
	@Override
	public void onTimer(Timer sender, int state) 
	{
		switch( state )
		{	
		case TIMER_ANIMATION:
			Destroy();
			break;
		}
	}
	
	@Override
	public int BackPress()
	{
		int result = super.BackPress();
		
		// A result other than -1 means the base class handled the back press; only otherwise does
		// the layer close itself and return 0.
		if( result != -1 )
			return result;
		
		Destroy();
		return 0;
	}
}
