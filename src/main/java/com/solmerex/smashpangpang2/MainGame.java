/*
 * Top-level game object: BaseGame drives it, and it serves as the GLSurfaceView renderer. onInit
 * reads the display size, creates the FileManager, sets the font, and initializes the global
 * image, model and motion data stores. It then adds a 1280x800 TitlePage as the first child, loads
 * sound data and sets the language. onSurfaceCreated runs the base setup before Shader setup, and
 * ClearGl2dImage empties the global image tables before the base clears its own. Release frees the
 * network socket and the file manager, then the global stores.
 */
package com.solmerex.smashpangpang2;

import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import com.solmerex.base.BaseGame;
import com.solmerex.filemanager.FileManager;
import com.solmerex.network.NetSocket;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.game.Shader;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.smashpangpang2.globaldata.GlobalMotionData;
import com.solmerex.smashpangpang2.menu.TitlePage;

import global.GlobalImageBase;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainGame extends BaseGame implements GLSurfaceView.Renderer
{
	public int mWidth;
	public int mHeight;
	public int mScreenWidth;
	public int mScreenHeight;
	private FileManager mFM;
	private NetSocket mNS;

	private long	mPrevTimeMillis;
    
    public MainGame(int x, int y, int w, int h)
    {
		super(x,y,w,h);
		SetMaxSkipCount(0);
    }

    /**게임 처음 생성시 */
    @Override
    public void onInit()
    {
    	super.onInit();
    	
        // Fills the metrics with the default display's pixel size. The TitlePage below uses a
        // fixed 1280x800 instead.
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth=metrics.widthPixels;
        mScreenHeight=metrics.heightPixels;
        mFM = new FileManager(mActivity);
        
        
        mGl2dDraw.SetTTF("NanumGothic.ttf", mActivity);	
        
        // These stores are initialized before the TitlePage is constructed and added.
        GlobalImage.Init(mActivity);
        Global3dModel.Init();
        GlobalMotionData.Init();
        GlobalImageBase.Init(mActivity);
        
        TitlePage page = new TitlePage(0,0,1280,800);
    	this.AddChild(page);
        
        
        //////////////////////////////////////////////////////////////////////
        // sound load
        GameStage.LoadSoundData();
        
        GameStage.SetLanguage(1);
    }
	@Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config) 
	{
		super.onSurfaceCreated(unused, config);		
		// Runs after the base class has handled the new surface.
		Shader.onSurfaceCreated();
	}
    
    /**현재 셋팅된 이미지를 모두 클리어 한다. */
    @Override
    public void ClearGl2dImage()
    {
    	GlobalImage.Clear();
    	GlobalImageBase.Clear();
    	super.ClearGl2dImage();
    }
    @Override
    public void Release()
    {
		// The null checks and nulling let Release run more than once without freeing a member
		// twice.
		if(mNS!=null)
		{
			mNS.Release(); 
			mNS=null;
		}
		if(mFM!=null)
		{
			mFM.Release();
			mFM=null;
		}
		
        GlobalImage.Release();
        Global3dModel.Release();
        GlobalMotionData.Release();
        GlobalImageBase.Release();
    }
}
