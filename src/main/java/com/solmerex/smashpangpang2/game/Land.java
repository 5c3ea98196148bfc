/*
 * Builds and animates the 3D scenery of a court for one of four stages, numbered 0 to 3. The
 * constructor takes the stage's shared model from Global3dModel.Stage, reorders some of its meshes
 * for some stages, and wraps it in a Gl3dObject. It then binds images from GlobalImage.Stage to
 * named meshes and places the object at a fixed world position. Step advances the 3D animation
 * and, for stage 0 only, applies a windmill spin and a swinging bell. Draw renders the object with
 * depth testing switched on around it and the stored Y rotation applied. Release drops the 3D
 * object, so later Step and Draw calls skip the 3D work.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 바닥 배경 클래스
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public class Land extends GamePhysicsObject
{
	/**
	 * Stage index from 0 to 3; it selects the model and texture set in the constructor, and when
	 * it is 0 it enables the windmill and bell rotations in Step.
	 */
	private int mStage;
	/**
	 * Y rotation that is applied to the 3D object only inside Draw, so a change shows up on the
	 * next Draw call.
	 */
	private float mRotateY;
	/**
	 * Grows by 1 on every Step with no wrap, in every stage, but only stage 0 applies it to a
	 * mesh.
	 */
	private float mWindmillAngle;			// 풍차 각도
	/**
	 * Bell swing angle; it stays 0 for stages other than 0 because both it and mBellDropPower
	 * start at 0, and Step changes the power only when the angle is nonzero.
	 */
	private float mBellAngle;
	/**
	 * Swing velocity added to mBellAngle on each Step; Step moves it 0.5 toward the side that
	 * pulls the angle back to zero.
	 */
	private float mBellDropPower;
	private float[] mVirtualAreaX;
	private float[] mVirtualAreaY;
	private float[] mVirtualAreaZ;

	/**
	 * Scene object built in the constructor and set to null by Release; Step and Draw check for
	 * null before they use it.
	 */
	private Gl3dObject m3dObject;

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 생성자
	// type : 오브젝트 타입
	// stageType : 스테이지 번호
	// x, y, z : 위치 / w, h, d : 크기
	// angle : Y축 회전
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public Land(int type, int stageType, float x, float y, float z, float w, float h, float d, float angle)
	{
		// Passes the given position and size to the physics base; the 3D scene is always placed at
		// (208, 0, 451) after the switch, whatever x, y and z are.
		super(type, x, y, z, w, h, d);

		// 타입 설정
		SetCollisionType(1);

		// 화면 최하단에 세팅
		SetDepth(-10.0f);
		mVirtualAreaX = new float[4];
		mVirtualAreaY = new float[4];
		mVirtualAreaZ = new float[4];

		// 현재 타입 지정
		mStage = stageType;

		// 회전 설정
		mRotateY = angle;

		// 스테이지별 분리
		switch(mStage)
		{
		// MS 스테이지
		case 1:
			// MoveMeshListPosition changes the shared Global3dModel.Stage model itself before the
			// Gl3dObject wraps it, so these moves run again each time a Land of this stage is
			// constructed.
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("MS_flower_01", "MS_mushroomgroup01_01", 1);
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("MS_tree_01", "MS_mushroomgroup01_01", 1);
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("MS_mushbackground_01", "MS_mushroomgroup01_01", 1);

			// 3d 생성
			m3dObject = new Gl3dObject(Global3dModel.Stage[mStage][0], GlobalImage.Stage[mStage], null);
			// The texture array given to the constructor serves the whole model; SetTextureSub
			// then gives each named mesh a sub image, and meshes passed the same index here share
			// that sub image (33, 34 or 35 for this stage).
			m3dObject.SetTextureSub("MS_gound_01", false, GlobalImage.Stage[mStage][33]);
			m3dObject.SetTextureSub("MS_gound_02", false, GlobalImage.Stage[mStage][33]);
			m3dObject.SetTextureSub("MS_gound_03", false, GlobalImage.Stage[mStage][33]);
			m3dObject.SetTextureSub("MS_courtgound_01", false, GlobalImage.Stage[mStage][33]);
			m3dObject.SetTextureSub("MS_NetMS_01", false, GlobalImage.Stage[mStage][33]);

			m3dObject.SetTextureSub("MS_yellowhouse_01", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_Redhouse_01", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_Bluehouse_01", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_VioletMS01_01", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_BlueMS03_01", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_roof_top", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_BlueMS01_02", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_GrayMS01_01", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_RedMS01_01", false, GlobalImage.Stage[mStage][34]);
			m3dObject.SetTextureSub("MS_purplemushroom_01", false, GlobalImage.Stage[mStage][34]);

			m3dObject.SetTextureSub("MS_mushroomgroup01_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_OrangeMS01_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_BlueMS01_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_bug_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_Board_02", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_ScoreBoard_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_woodtable_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_post_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_rock_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_bush_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_woodstair_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_greenvane_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_flower_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_treechair_01", false, GlobalImage.Stage[mStage][35]);
			m3dObject.SetTextureSub("MS_stone_01", false, GlobalImage.Stage[mStage][35]);

		break;
		// KR 스테이지
		case 2:
			// 3d 생성
			m3dObject = new Gl3dObject(Global3dModel.Stage[mStage][0], GlobalImage.Stage[mStage], null);
			// Same pattern as stage 1, with sub image indices 25 to 27 and no mesh reordering
			// beforehand.
			m3dObject.SetTextureSub("KR_courtgound_01", false, GlobalImage.Stage[mStage][25]);
			m3dObject.SetTextureSub("KR_block_01", false, GlobalImage.Stage[mStage][25]);
			m3dObject.SetTextureSub("KR_lightpost_01", false, GlobalImage.Stage[mStage][26]);
			m3dObject.SetTextureSub("KR_House_01_01", false, GlobalImage.Stage[mStage][26]);
			m3dObject.SetTextureSub("KR_House_01_02", false, GlobalImage.Stage[mStage][26]);
			m3dObject.SetTextureSub("KR_house_02", false, GlobalImage.Stage[mStage][26]);
			m3dObject.SetTextureSub("KR_House_02_01", false, GlobalImage.Stage[mStage][26]);
			m3dObject.SetTextureSub("KR_vasestone_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_post_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_plant_02", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_wind_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_spear_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_light_02", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_desk_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_car_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_box_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_book_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_plant_03", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_fence_01", false, GlobalImage.Stage[mStage][27]);
			m3dObject.SetTextureSub("KR_plant_01", false, GlobalImage.Stage[mStage][27]);
			break;
		// ST 스테이지
		case 0:
			// Repositions the flower pot and flower meshes relative to ST_menu in the shared model
			// before the object is built.
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("ST_flowerpot", "ST_menu", 1);
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("ST_flower", "ST_menu", 1);

			// 3d 생성
			m3dObject = new Gl3dObject(Global3dModel.Stage[mStage][0], null, null);

			// Stage 0 builds the object with no texture array, so each mesh gets its own
			// SetTexture call; each call pairs a main image (indices 0 to 34) with a second image
			// from 36, 37 or 38, or with null for the background meshes.
			m3dObject.SetTexture("ST_bell_02", GlobalImage.Stage[mStage][0], GlobalImage.Stage[mStage][36]);
			m3dObject.SetTexture("ST_courtgound", GlobalImage.Stage[mStage][1], GlobalImage.Stage[mStage][36]);

			m3dObject.SetTexture("ST_bell_01", GlobalImage.Stage[mStage][2], GlobalImage.Stage[mStage][37]);
			m3dObject.SetTexture("ST_House_04", GlobalImage.Stage[mStage][3], GlobalImage.Stage[mStage][37]);
			m3dObject.SetTexture("ST_House_03", GlobalImage.Stage[mStage][4], GlobalImage.Stage[mStage][37]);
			m3dObject.SetTexture("ST_House_02", GlobalImage.Stage[mStage][5], GlobalImage.Stage[mStage][37]);
			m3dObject.SetTexture("ST_House_01", GlobalImage.Stage[mStage][6], GlobalImage.Stage[mStage][37]);

			m3dObject.SetTexture("ST_smalllight", GlobalImage.Stage[mStage][7], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_fence", GlobalImage.Stage[mStage][8], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_chair", GlobalImage.Stage[mStage][9], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_cupbread", GlobalImage.Stage[mStage][10], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_wall_03", GlobalImage.Stage[mStage][11], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_light", GlobalImage.Stage[mStage][12], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_flower", GlobalImage.Stage[mStage][13], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_score", GlobalImage.Stage[mStage][14], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_sign", GlobalImage.Stage[mStage][15], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_trashcan", GlobalImage.Stage[mStage][16], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_parasol", GlobalImage.Stage[mStage][17], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_table", GlobalImage.Stage[mStage][18], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_wall_01", GlobalImage.Stage[mStage][19], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_wall_02", GlobalImage.Stage[mStage][20], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_door", GlobalImage.Stage[mStage][21], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_enterance", GlobalImage.Stage[mStage][22], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_bush", GlobalImage.Stage[mStage][23], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_stone", GlobalImage.Stage[mStage][24], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_flowerpot", GlobalImage.Stage[mStage][25], GlobalImage.Stage[mStage][38]);

			// 배경 설정
			m3dObject.SetTexture("ST_Sky", GlobalImage.Stage[mStage][26], null);
			m3dObject.SetTexture("ST_Background_01", GlobalImage.Stage[mStage][27], null);
			m3dObject.SetTexture("ST_farbackground", GlobalImage.Stage[mStage][28], null);
			m3dObject.SetTexture("ST_boat", GlobalImage.Stage[mStage][29], null);
			m3dObject.SetTexture("ST_Background_02", GlobalImage.Stage[mStage][30], null);
			m3dObject.SetTexture("ST_Ocean_01", GlobalImage.Stage[mStage][31], null);

			// 애니메이션 메쉬
			m3dObject.SetTexture("ST_bell_ring_ani", GlobalImage.Stage[mStage][2], null);
			// The two animated meshes reuse main images 2 and 3, the same ones given to ST_bell_01
			// and ST_House_04, and they are the meshes that Step rotates.
			m3dObject.SetTexture("ST_House_04_wind_ani", GlobalImage.Stage[mStage][3], null);

			m3dObject.SetTexture("ST_Ground", GlobalImage.Stage[mStage][32], GlobalImage.Stage[mStage][36]);
			m3dObject.SetTexture("ST_bench", GlobalImage.Stage[mStage][33], GlobalImage.Stage[mStage][38]);
			m3dObject.SetTexture("ST_menu", GlobalImage.Stage[mStage][34], GlobalImage.Stage[mStage][38]);

			// 종 흔들기 시작
			mBellDropPower = -5.0f;
		break;
		// CV 스테이지
		case 3:
			// Repositions the far background relative to CV_sky, then each cupcake relative to
			// CV_farbackground, all in the shared model before the object is built.
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("CV_farbackground", "CV_sky", 1);
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("CV_cupcake_01", "CV_farbackground", 1);
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("CV_cupcake_02", "CV_farbackground", 1);
			Global3dModel.Stage[mStage][0].MoveMeshListPosition("CV_cupcake_03", "CV_farbackground", 1);

			// 3d 생성
			m3dObject = new Gl3dObject(Global3dModel.Stage[mStage][0], GlobalImage.Stage[mStage], null);
			// Stage 3 uses sub image indices 22 to 24 in the same way as stages 1 and 2.
			m3dObject.SetTextureSub("CV_ground", false, GlobalImage.Stage[mStage][22]);
			m3dObject.SetTextureSub("CV_courtground", false, GlobalImage.Stage[mStage][22]);
			m3dObject.SetTextureSub("CV_icecreamtree", false, GlobalImage.Stage[mStage][23]);
			m3dObject.SetTextureSub("CV_cupcake_02", false, GlobalImage.Stage[mStage][23]);
			m3dObject.SetTextureSub("CV_cupcake_01", false, GlobalImage.Stage[mStage][23]);
			m3dObject.SetTextureSub("CV_cupcake_03", false, GlobalImage.Stage[mStage][23]);
			m3dObject.SetTextureSub("CV_Fountain_01", false, GlobalImage.Stage[mStage][23]);
			m3dObject.SetTextureSub("CV_Fountain_02", false, GlobalImage.Stage[mStage][23]);
			m3dObject.SetTextureSub("CV_cakehouse", false, GlobalImage.Stage[mStage][23]);

			m3dObject.SetTextureSub("CV_bush_02", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_bush_03", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_bush_01", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_roadlamp", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_fense", false, GlobalImage.Stage[mStage][24]);

			m3dObject.SetTextureSub("CV_candypot", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_score_board", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_stone", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_sign", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_candygroup", false, GlobalImage.Stage[mStage][24]);
			m3dObject.SetTextureSub("CV_biscuit", false, GlobalImage.Stage[mStage][24]);

		// There is no default case: a stage outside 0 to 3 leaves m3dObject null, and the
		// SetPosition call after the switch then throws a NullPointerException, so the stage must
		// be 0 to 3.
		break;
		}

		// 위치 지정
		m3dObject.SetPosition(208.0f, 0.0f, 451.0f);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 해제
	//
	////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Release()
	{
		// Nulling m3dObject after its own Release makes any later Step or Draw skip the 3D work
		// instead of touching a released object.
		mVirtualAreaX = null;
		mVirtualAreaY = null;
		mVirtualAreaZ = null;

		// 3d도 제거
		if(m3dObject != null)
		{
			m3dObject.Release();
			m3dObject = null;
		}

		// The base class is released last, after this class's own resources.
		super.Release();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 진행
	//
	////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Step()
	{
		mWindmillAngle += 1;
		// Trace for stage 0, which starts at angle 0 and power -5: step 1 leaves the power alone
		// and sets the angle to -5; step 2 gives power -4.5 and angle -9.5; the power keeps rising
		// by 0.5 until it reaches 0 at step 11, with the angle at -27.5, and it then turns
		// positive and swings the bell back past zero; there is no damping term, so the swing
		// keeps going.
		if(mBellAngle < 0) mBellDropPower += 0.5f;
		if(mBellAngle > 0) mBellDropPower -= 0.5f;
		mBellAngle += mBellDropPower;

		// 3d 계산
		if(m3dObject != null)
		{
			// The object's own animation advances first, and the stage-0 mesh rotations are set
			// after it on every frame.
			m3dObject.Step();
			// 풍차, 종
			if(mStage == 0)
			{
				// Only stage 0 rotates these meshes; the other stages still update both angles but
				// never apply them.
				m3dObject.SetMeshRotate("ST_House_04_wind_ani", 0, 0, mWindmillAngle, 1);
				m3dObject.SetMeshRotate("ST_bell_ring_ani", 0, 0, mBellAngle, 1);
			}
		}

		super.Step();
	}

	/**
	 * 랜드 그리기
	 */
	@Override
	public void Draw(Gl2dDraw draw)
	{
		// The graphic option set here is undone by ResetGraphicOption before the base Draw runs.
		SetGraphicOption(draw);

		// 뎁스 테스트 활성화
		draw.EnableDepthTest(true);

		// 3d
		if(m3dObject != null)
		{
			// The rotation is reapplied on every frame from mRotateY, which is why SetRotateY only
			// stores the value.
			m3dObject.SetRotateY(mRotateY);
			m3dObject.Draw(draw);
		}

		// 뎁스 테스트 비활성화
		draw.EnableDepthTest(false);

		// Depth testing was switched off just before this, so draws that come after this object in
		// the frame are not depth tested.
		ResetGraphicOption(draw);

		// 기본 그리기
		super.Draw(draw);
	}

	/**
	 * Only stores the angle; it takes effect at the next Draw.
	 */
	public void SetRotateY(float angle) {
		mRotateY = angle;
	}
}
