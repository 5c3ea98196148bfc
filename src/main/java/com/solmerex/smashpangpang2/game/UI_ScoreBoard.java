/*
 * Pull-down panel that shows two scores. A tap toggles it between lowered and raised, and once
 * lowered it raises itself again after 40 more steps. SetScore only stores the values; DynamicDraw
 * reads them each frame and draws the backdrop and both numbers through vertex package 16 of the
 * parent GameStage.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.VertexPackage;

public class UI_ScoreBoard extends DynamicObject
{
	public static final int W = 287;
	public static final int H = 158;
	
	private int mScore1;
	private int mScore2;
	
	private boolean bDown;
	/**
	 * Counts Step calls since the last Down, and is only read while bDown is true.
	 */
	private int mDownFrame;
	
	public UI_ScoreBoard( int dUserData, int dScore1, int dScore2 )
	{
		super( 497,-237, W, H );
		
		SetUserData( dUserData );
		
		mScore1 = dScore1;
		mScore2 = dScore2;

		bDown = false;
		
		SetDynamicScale( 0, 1, 0, 0, 0, 2.0f, 2.0f, 2.0f, 2.0f );
		// Starts in the raised state, so bDown is false and the first tap lowers the board.
		Up();
	}
	
	public void SetScore( int dScore1, int dScore2 )
	{
		mScore1	= dScore1;
		mScore2	= dScore2;
	}
	
	public void Down()
	{
		XYWH temp = GetXYWH();
		
		// Passes the current X and Y as the start and keeps X unchanged, changing only Y toward
		// 79; Up does the same toward -193.
		SetDynamicMove(0, 10, 0, 0, 0, temp.X, temp.Y, temp.X, 79 );
		
		bDown = true;
		mDownFrame = 0;
	}
	
	public void Up()
	{
		XYWH temp = GetXYWH();
		
		SetDynamicMove(0, 10, 0, 0, 0, temp.X, temp.Y, temp.X, -193 );
		bDown = false;
	}
	
	@Override
	public int Touch( TouchEvent dTouchEvent )
	{
		if( dTouchEvent.mAction == 0 && TouchCheck( dTouchEvent, 300 ) )
		{
			if( bDown )
			{
				Up();
			}
			else
			{
				Down();
			}		
			
			return 0;
		}

		return super.Touch(dTouchEvent);
	}
	

	
	@Override
	public synchronized int Step()
	{
		if( bDown )
		{
			// The post-increment compares before counting, so Up fires on the 41st Step after
			// Down. A tap in the meantime raises the board early and stops the count.
			if( mDownFrame++ == 40 )
				Up();
		}
		return super.Step();
	}
	
	@Override
	public synchronized void DynamicDraw( Gl2dDraw dGl2dDraw )
	{
		XYWH backsXYWH = GetScreenXYWH();
		
		float dX = backsXYWH.X;
		float dY = backsXYWH.Y;
		
		// The parent must be a GameStage or null, because any other parent makes this cast throw.
		GameStage Top = (GameStage)GetParent();
		VertexPackage vg;
		
		if( Top != null )
		{	
			vg = Top.GetVertexPackage( 16 );
			if( vg != null )
			{
				XYWH tempTexTure = vg.GetTextureOffsetXYWH( 0 );

				float dContentW = backsXYWH.W *GetScaleX();
				float dContentH = backsXYWH.H *GetScaleY();
				
				vg.Put
				( 
					dX + backsXYWH.W/2, 
					dY + backsXYWH.H/2,
					0.0f, 
					dContentW, 
					dContentH, 
					48, 
					tempTexTure.X,
					tempTexTure.Y,
					tempTexTure.W,
					tempTexTure.H, 
					0, 
					0x00ffffff, 
					dGl2dDraw.mA
				);
				
				// With a screen width of 287 and a scale of 2.0, the content is 574 wide. Each
				// score then sits 0.29 × 574 ≈ 166 pixels left or right of center, and 0.1 of the
				// scaled height below it.
				vg.PutNumber(mScore1, dX+backsXYWH.W/2-dContentW *0.29f, dY+backsXYWH.H/2+dContentH *0.1f, 0, 48, GetScaleX(), GetScaleY(), 0x00ffffff, dGl2dDraw.mA, 2, 9 );
				vg.PutNumber(mScore2, dX+backsXYWH.W/2+dContentW *0.29f, dY+backsXYWH.H/2+dContentH *0.1f, 0, 48, GetScaleX(), GetScaleY(), 0x00ffffff, dGl2dDraw.mA, 2, 9 );
			}
		}
		
		super.DynamicDraw(dGl2dDraw);
	}
}
