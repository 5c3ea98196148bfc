/*
 * A short-lived visual effect placed in the game world, whose type picks a fixed-length frame
 * animation. Step advances mFrame once per tick, and Draw advances mDrawFrame, picks the image for
 * the current frame and releases the object once the type's last frame has passed. Most types draw
 * billboarded images from the GlobalImage.Effect sheets directly. FIRE, ELECTRIC and SKULL instead
 * queue quads into a vertex package taken from the owning GameStage. Every Draw runs with depth
 * testing on and depth writes off, then resets shader and depth state before handing over to
 * GamePhysicsObject.Draw.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;

public class Effect extends GamePhysicsObject {
	/**
	 * Counts Step calls and times every type except ITEMREADY.
	 */
	public int mFrame				= 0;
	/**
	 * Counts Draw calls, so it can run at a different rate than mFrame; only ITEMREADY reads it.
	 */
	public int mDrawFrame			= 0;
	
	/**
	 * Rotation used by RUNSMOG, set through SetAngle or at random for SKULL.
	 */
	private float mAngle			= 0.0f;
	/**
	 * Scale factor read by FIRE and SKULL; 1.0 unless SetSize or the SKULL constructor changes it.
	 */
	private float mSize				= 0.0f;
	/**
	 * Vertical drift per frame, used only by SKULL.
	 */
	private float mSpeed			= 0.0f;
	
	/**
	 * Scale is always 1 and depth defaults to 2; POWER and SKULL override the depth to 0.
	 */
	public Effect(int type,float x,float y,float z)
	{
		super(type,x,y,z,1.0f,1.0f,1.0f);
		
		super.SetDepth(2.0f);
		
		mFrame		= 0;
		mDrawFrame	= 0;
		mAngle		= 0.0f;
		mSize		= 1.0f;
		
		switch(this.mType){
			case GameStage.OBJECTTYPE_EFFECT_POWER:
				super.SetDepth(0.0f);
				break;
			case GameStage.OBJECTTYPE_EFFECT_SKULL:
				super.SetDepth(0.0f);
				mAngle	= WipiRand.Randf(0.0f, 360.0f);
				mSize	= WipiRand.Randf(0.5f, 1.5f);
				// Both bounds are negative, so the skull moves toward smaller y as its frame
				// grows.
				mSpeed	= WipiRand.Randf(-0.5f, -1.5f);
				break;
		}
	}
	
	@Override
	public void Step()
	{
		// The base step runs before the frame counter advances.
		super.Step();

		mFrame++;
	}
	
	@Override
	public void Draw(Gl2dDraw draw)
	{
		GameStage gameStage	= GetGameStage();
		VertexPackage vp	= null;
		Gl2dImage vpImg		= null;

		mDrawFrame++;
		
		// Depth is tested but not written while the effect draws; the block after the switch
		// restores depth writes.
		draw.EnableDepthTest(true);
		draw.SetDepthMask(false);
		
		float x	= mPosition.x;
		float y	= mPosition.y;
		float z	= mPosition.z;
		
		float sx = mScale.x;
		float sy = mScale.y;
		float sz = mScale.z;
	
		int frame	= mFrame;
		int dframe	= mDrawFrame;
		
		switch(mType){
			case GameStage.OBJECTTYPE_EFFECT_BALLBOUNDSPARK:
				// Lives 9 frames (0..8); spark images are indices 3..11, and frames 0..2 also lay
				// a flat 70 by 70 ground quad in x and z at height y from indices 0..2.
				if(frame>=9)
				{
					this.Release();
				} else {
					// BG
					if(frame<3){
						GlobalImage.Effect[0][frame].SetPos(	x-35.0f,y,z-35.0f,
																x+35.0f,y,z-35.0f,
																x-35.0f,y,z+35.0f,
																x+35.0f,y,z+35.0f	);
					
						draw.DrawImage(GlobalImage.Effect[0][frame],0.0f,0.0f,0);
					}
					
					// Eff
					draw.SetBillboard(2);
					
					GlobalImage.Effect[0][frame+3].SetZ(z);
					draw.DrawImageScale(GlobalImage.Effect[0][frame+3],x,y-40.0f,70.0f,70.0f,17,0.0f,0.0f,1.0E8f,1.0E8f);
				
					draw.ResetBillboard();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_HIT_NORMAL:
				// Each image is held for two frames: frames 0..11 map to images 0..5, and frame 12
				// releases the effect.
				int aframe = frame/2;
				if(aframe>=6){
					this.Release();	
				} else {
					// Half alpha and colour effect 8 apply only to this draw and are reset right
					// after it.
					draw.SetAlpha(128);
					draw.SetColorEffect(8);
					draw.SetBillboard(2);
					
					GlobalImage.Effect[1][aframe].SetZ(z);
					draw.DrawImageScale(GlobalImage.Effect[1][aframe],x,y,150.0f,150.0f,48,0.0f,0.0f,1.0E8f,1.0E8f);
					
					draw.ResetBillboard();
					draw.ResetAlpha();
					draw.ResetColorEffect();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_HIT_SMASH:
				// One image per frame, 18 frames in all (indices 0..17).
				if(frame>=18)
				{
					this.Release();	
				} else {
					draw.SetBillboard(2);
			
					GlobalImage.Effect[2][frame].SetZ(z);
					draw.DrawImageScale(GlobalImage.Effect[2][frame],x,y,350.0f,350.0f,48,0.0f,0.0f,1.0E8f,1.0E8f);
				
					draw.ResetBillboard();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_HIT_SERVE:
				if(frame>=17)
				{
					this.Release();	
				} else {
					draw.SetAlpha(128);
					draw.SetColorEffect(8);
					draw.SetBillboard(2);
					
					GlobalImage.Effect[3][frame].SetZ(z);
					draw.DrawImageScale(GlobalImage.Effect[3][frame],x,y,200.0f,200.0f,48,0.0f,0.0f,1.0E8f,1.0E8f);
					
					draw.ResetBillboard();
					draw.ResetAlpha();
					draw.ResetColorEffect();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_FALLGROUNDSPARK:
				// Lives 25 frames; the ground quad (100 by 100) shows for frames 0..6 with images
				// 0..6, and the billboard uses images 7..31.
				if(frame>=25){
					this.Release();
				} else {
					// BG
					if(frame<7){
						GlobalImage.Effect[4][frame].SetPos(	x-50.0f,y,z-50.0f,
																x+50.0f,y,z-50.0f,
																x-50.0f,y,z+50.0f,
																x+50.0f,y,z+50.0f	);
					
						draw.DrawImage(GlobalImage.Effect[4][frame],0.0f,0.0f,0);
					}
					
					// Eff
					draw.SetBillboard(2);
					// The billboard's z is shifted by 30, with the sign chosen by the user
					// character's court.
					if(gameStage.GetUserCharacter().CHARA_Court==0){
						GlobalImage.Effect[4][frame+7].SetZ(z+30.0f);
					} else {
						GlobalImage.Effect[4][frame+7].SetZ(z-30.0f);
					}
					draw.DrawImageScale(GlobalImage.Effect[4][frame+7],x,y-120.0f,150.0f,150.0f,17,0.0f,0.0f,1.0E8f,1.0E8f);
				
					draw.ResetBillboard();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_RUNSMOG:
				if(frame>=11){
					this.Release();	
				} else {
					float angle = mAngle;
					// Only one wrap is applied, so 370 becomes 10 but 800 stays at 440.
					if(angle>360.0f) angle = angle-360.0f;
					draw.SetBillboard(2);
					
					GlobalImage.Effect[5][frame].SetZ(z);
					draw.SetRotateY(angle);
					// A nonzero angle moves the image a further 36 units left.
					if(angle==0.0f){
						draw.DrawImageScale(GlobalImage.Effect[5][frame],x-25.2f,y-52.5f,89.6f,89.6f,5,0.0f,0.0f,1.0E8f,1.0E8f);
					} else {
						draw.DrawImageScale(GlobalImage.Effect[5][frame],x-25.2f-36.0f,y-52.5f,89.6f,89.6f,5,0.0f,0.0f,1.0E8f,1.0E8f);
					}
					draw.ResetRotateY();
				
					draw.ResetBillboard();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_BOMB:
				// Two frames per image as with HIT_NORMAL; sframe 0..5 uses billboard images 0..5,
				// and sframe 0..3 also lays a 200 by 200 ground quad from images 6..9.
				int sframe = frame/2;
				if(sframe>=6){
					this.Release();	
				} else {
					// BG
					if(sframe<4){
						GlobalImage.Effect[14][sframe+6].SetPos(	x-100.0f,y,z-100.0f,
																	x+100.0f,y,z-100.0f,
																	x-100.0f,y,z+100.0f,
																	x+100.0f,y,z+100.0f	);
					
						draw.DrawImage(GlobalImage.Effect[14][sframe+6],0.0f,0.0f,0);
					}
					
					// Eff
					draw.SetBillboard(2);
					if(gameStage.GetUserCharacter().CHARA_Court==0){
						GlobalImage.Effect[14][sframe].SetZ(z+30.0f);
					} else {
						GlobalImage.Effect[14][sframe].SetZ(z-30.0f);
					}

					draw.DrawImageScale(GlobalImage.Effect[14][sframe],x,y+100.0f,250.0f,250.0f,18,0.0f,0.0f,1.0E8f,1.0E8f);
		
					draw.ResetBillboard();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_FIRE:
				if(frame>=9)
				{
					this.Release();	
				} else {
					if(gameStage!=null){
						vp = gameStage.GetVertexPackage(10);
						if(vp!=null){
							vpImg = vp.GetTexture();
							if(vpImg!=null){
								// Half side is 60 times mSize, so size 1 gives a 120 square and
								// 1.5 gives 180; the quad is centred 5 units toward smaller y.
								float sizex = (120.0f*mSize)/2.0f;
								float sizey = (120.0f*mSize)/2.0f;
								vpImg.SetPos(	x-sizex				,y-sizey-5.0f	,z,
												x+sizex				,y-sizey-5.0f	,z,
												x-sizex				,y+sizey-5.0f	,z,
												x+sizex				,y+sizey-5.0f	,z 	);
						
								vpImg.SetBillboard(draw.mBillboardYMatrix);
								// The last Put argument is frame here; ELECTRIC offsets it by 0
								// and 7, so its two quads use the ranges 0..6 and 7..13.
								vp.Put(vpImg,draw.GetColorMultiply(),draw.mA,0+frame);
								// vpImg is the package's shared texture image, so its position is
								// reset after each Put and is not carried into the next quad.
								vpImg.ResetSize();
							}
						}
					}
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_ELECTRIC:
				if(frame>=7){
					this.Release();
				} else {
					if(gameStage!=null){
						vp = gameStage.GetVertexPackage(9);
						if(vp!=null){
							vpImg = vp.GetTexture();
							if(vpImg!=null){
								if(frame<7){
									vpImg.SetPos(	x-75.0f,y,z-75.0f,
													x+75.0f,y,z-75.0f,
													x-75.0f,y,z+75.0f,
													x+75.0f,y,z+75.0f	);
									vp.Put(vpImg,draw.GetColorMultiply(),draw.mA,0+frame);
									vpImg.ResetSize();
								}

								// The second quad is an upright 250 by 250 square around the
								// point, turned by the Y billboard matrix.
								vpImg.SetPos(	x-125.0f,y-125.0f,z,
												x+125.0f,y-125.0f,z,
												x-125.0f,y+125.0f,z,
												x+125.0f,y+125.0f,z 	);
						
								vpImg.SetBillboard(draw.mBillboardYMatrix);
								vp.Put(vpImg,draw.GetColorMultiply(),draw.mA,7+frame);
								vpImg.ResetSize();
							}
						}
					}
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_SKULL:
				if(frame>=25)
				{
					this.Release();
				} else {
					if(gameStage!=null){
						vp = gameStage.GetVertexPackage(11);
						if(vp!=null){
							vpImg = vp.GetTexture();
							if(vpImg!=null){
								float sizef = 1.0f;
								float alphaf = 1.0f;
								// Grows over frames 0..4; with mSize 1.0, frame 2 gives 0.4. From
								// frame 19 the alpha falls by 1/7 per frame, so frame 24 gives
								// about 0.14.
								if(frame<5)	sizef = (mSize*frame)/5.0f;
								else		sizef = mSize;
								if(frame>18) alphaf = 1.0f-(((1.0f*(frame-18))/7.0f));
								
								float sizex = (40.0f*sizef)/2.0f;
								float sizey = (40.0f*sizef)/2.0f;
								// The y offset is frame times mSpeed; with mSpeed -1, frame 10
								// moves the quad 10 units toward smaller y.
								vpImg.SetPos(	x-sizex				,y-sizey+(frame*mSpeed),z,
												x+sizex				,y-sizey+(frame*mSpeed),z,
												x-sizex				,y+sizey+(frame*mSpeed),z,
												x+sizex				,y+sizey+(frame*mSpeed),z 	);
						
								vpImg.SetBillboard(draw.mBillboardYMatrix);
								// The computed fade is passed where the other package types pass
								// draw.mA.
								vp.Put(vpImg,draw.GetColorMultiply(),alphaf,0);
								vpImg.ResetSize();
							}
						}
					}
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_MOLE:
				if(frame>=9){
					this.Release();
				} else {
					draw.SetBillboard(2);
					
					GlobalImage.Effect[18][frame].SetZ(z);
					draw.DrawImageScale(GlobalImage.Effect[18][frame],x+7.0f,y+5.0f ,90.0f,90.0f,48,0.0f,0.0f,1.0E8f,1.0E8f);
								
					draw.ResetBillboard();
				}
				break;
			case GameStage.OBJECTTYPE_EFFECT_POWER:{
				// POWER draws with the depth test off, so other geometry never hides it.
				draw.EnableDepthTest(false);
				if(frame>=11){
					this.Release();
				} else {
					draw.SetBillboard(2);
					
					// Frames 0..10 use images 1..11 of this sheet.
					GlobalImage.Effect[19][frame+1].SetZ(z);
					draw.DrawImageScale(GlobalImage.Effect[19][frame+1],x,y-20.0f,110.0f,110.0f,48,0.0f,0.0f,1.0E8f,1.0E8f);
									
					draw.ResetBillboard();
				}
				break;}
			case GameStage.OBJECTTYPE_EFFECT_ITEMREADY:{
				draw.EnableDepthTest(false);
				// Timed by draw count: it lasts 20 draws and cycles through 14 images, so draw 15
				// shows image 1.
				if(dframe>=20)
				{
					this.Release();
				} else {
					draw.SetBillboard(2);
					draw.SetAlpha(200);
					draw.SetColorEffect(8);
					
					GlobalImage.Effect[12][dframe%14].SetZ(z);				
					draw.DrawImageScale(GlobalImage.Effect[12][dframe%14],x,y,200.0f,200.0f,48,0.0f,0.0f,1.0E8f,1.0E8f);

					draw.ResetAlpha();		
					draw.ResetColorEffect();	
					draw.ResetBillboard();
				}
				break;}
		}
		
		// Resets the shader and depth state so later drawing does not inherit the effect's
		// settings.
		draw.ResetShader();
		draw.SetDepthMask(true);
		draw.EnableDepthTest(false);

		super.Draw(draw);
	}

	/**
	 * Read only by RUNSMOG.
	 */
	public void SetAngle(float angle)
	{
		mAngle = angle;
	}
	
	/**
	 * Read by FIRE and SKULL; for SKULL it replaces the random size if called after construction.
	 */
	public void SetSize(float size)
	{
		mSize = size;
	}
}
