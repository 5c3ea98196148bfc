/*
 * Places a stage's net as a physics box and draws its 3D model. The constructor builds a collision
 * box of the given width and height centered at y = -height/2. It then loads that stage's net
 * model and textures and puts the model at (x, 0, z). Step and Release go to the model before the
 * base class. Draw applies the stored Y rotation just before the model is rendered.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class Net extends GamePhysicsObject
{
	/**
	 * Y rotation is reapplied to the model on every Draw, so a SetRotateY call shows up on the
	 * next frame.
	 */
	private float	mRotateY;
	
	private int		mStage;
	
	/* 3D모델 */
	public	Gl3dObject		m3dObject;
	
	public Net(int objectID, int stage, float x, float z, float width, float heigth, float rotateY)
	{
		super(objectID, x, -heigth/2, z,		width, heigth, 1 );
		
		SetCollisionType( 1 );
		
		mStage		= stage;
		mRotateY	= rotateY;
		
		// Stage indices 0 to 3 each take model slot 1 of that stage and bind its net texture names
		// to a pair of stage images; the image indices differ from stage to stage.
		switch(mStage)
		{
		case 0:		// ST
			m3dObject = new Gl3dObject( Global3dModel.Stage[mStage][1], null, null );
			m3dObject.SetTexture( "ST_court_net", GlobalImage.Stage[mStage][35], GlobalImage.Stage[mStage][36] );
			m3dObject.SetTexture( "ST_court_net_fall", GlobalImage.Stage[mStage][35], GlobalImage.Stage[mStage][36] );
			break;
		case 1:		// MS
			m3dObject = new Gl3dObject( Global3dModel.Stage[mStage][1], null, null );
			m3dObject.SetTexture( "MS_NetMS_01", GlobalImage.Stage[mStage][32], GlobalImage.Stage[mStage][33] );
			break;
		case 2:		// KR
			m3dObject = new Gl3dObject( Global3dModel.Stage[mStage][1], null, null );
			m3dObject.SetTexture( "KR_Net", GlobalImage.Stage[mStage][24], GlobalImage.Stage[mStage][25] );
			break;
		case 3:		// CV
			m3dObject = new Gl3dObject( Global3dModel.Stage[mStage][1], null, null );
			m3dObject.SetTexture( "CV_net", GlobalImage.Stage[mStage][21], GlobalImage.Stage[mStage][22] );
			break;
		}
		
		m3dObject.SetPosition( x, 0, z );
	}
	
	public void Release() 
	{
		if ( m3dObject != null )
		{
			m3dObject.Release();
			m3dObject = null;
		}
		
		super.Release();
	}
	
	public void Step() 
	{
		if ( m3dObject != null )
		{
			m3dObject.Step();
		}
		
		super.Step();
	}
	
	public void Draw( Gl2dDraw draw ) 
	{
		GameStage stage = (GameStage)GetPhysicsWorld();
		// While a replay runs (nonzero replay step), the net is drawn only when the replay type is
		// 4.
		if ( stage.mReplayStep != 0 && stage.mReplayType != 4 )
		{
			return;
		}
		
		SetGraphicOption( draw );
		
		// Depth testing is on only for the 3D model and is switched back off before the base draw.
		draw.EnableDepthTest( true );
		
		if ( m3dObject != null )
		{
			m3dObject.SetRotateY( mRotateY );
			m3dObject.Draw( draw );
		}
		
		draw.EnableDepthTest( false );		
		
		ResetGraphicOption( draw );
		
		super.Draw( draw );
	}

	public void SetRotateY( float rotateY )
	{
		mRotateY = rotateY;
	}
	
	
}
