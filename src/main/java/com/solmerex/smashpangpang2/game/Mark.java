package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 마크 클래스
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public class Mark extends GamePhysicsObject
{
	/**
	 * Created only for type 10006; it stays null otherwise.
	 */
	public Gl3dObject m3dObject;
	/**
	 * Counts Steps; Draw uses it modulo 15 for the type 10005 image animation.
	 */
	public int mFrame = 0;

	////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 생성자
	// type : 오브젝트 타입
	// x, z : 위치 / w, d : 크기
	//
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public Mark(int type, float x, float z, float w, float d)
	{
		// Sits slightly below ground level at y -0.1 with height 1.
		super(type, x, -0.1f, z, w, 1, d);

		// 3D 오브젝트 사용 타입일 경우
		if(type == GameStage.OBJECTTYPE_MARK_STAR)
		{
			// 3D쪽 설정
			m3dObject = new Gl3dObject(Global3dModel.Object_SmashPoint[0], null, null);
			m3dObject.SetTexture("twister", GlobalImage.Object_SmashPoint[1], null);
			m3dObject.SetTexture("blue_01", GlobalImage.Object_SmashPoint[0], null);
			m3dObject.SetTexture("blue_02", GlobalImage.Object_SmashPoint[0], null);
			m3dObject.SetTexture("blue_03", GlobalImage.Object_SmashPoint[0], null);
			m3dObject.SetTexture("blue_04", GlobalImage.Object_SmashPoint[0], null);

			// 뼈대 생성
			m3dObject.GetMesh("Sparkling", false).SetBone();

			// 스케일 및 회전 설정
			m3dObject.SetScale(1.5f, 1.5f, 1.5f);
			// The bone must exist before the sub-bone animation and the frame are assigned.
			m3dObject.SetRotateY(180);

			// 애니 설정 및 프레임
			m3dObject.SetSubBone(Global3dModel.Object_SmashPoint[1]);
			m3dObject.SetFrame(0);

			// 뎁스 설정
			SetDepth(0);

		}
		else
		{
			// 화면 최하단에 세팅
			SetDepth(-3);
		}

		// 이미지 초기화
		mFrame = 0;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// 해제
	//
	////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void Release()
	{
		// 3d도 제거
		if(m3dObject != null)
		{
			m3dObject.Release();
			m3dObject = null;
		}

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
		super.Step();
		// 3D 애니 진행
		if(m3dObject != null) m3dObject.Step();
		// 이미지 애니 동작
		mFrame++;
	}

	@Override
	public void Draw(Gl2dDraw draw)
	{
		// 리플레이 일경우 리턴
		if(((GameStage)GetPhysicsWorld()).mReplayStep != 0) return;

		// 기본 설정
		SetGraphicOption(draw);

		// Any type other than 10005 draws the 3D model, which exists only for 10006, at half
		// alpha; other types draw nothing here.
		if(mType != GameStage.OBJECTTYPE_MARK_CIRCLE)
		{
			// 3D 반투명 그리기
			if(m3dObject != null)
			{
				draw.SetColorEffect(8);
				draw.SetAlpha(128);
				m3dObject.SetPosition(mPosition.x, 0, mPosition.z);
				m3dObject.Draw(draw);
				draw.ResetAlpha();
				draw.ResetColorEffect();
			}
		}
		else
		{
			// 값 설정
			float x = mPosition.x;
			float y = mPosition.y;
			float z = mPosition.z;
			// Read but unused; the quad is a fixed 150 by 150, from x-75 to x+75 and z-75 to z+75,
			// at the mark's height.
			float h = mScale.y;

			// 이미지 로드
			int frame = mFrame % 15;
			// Loads the frame image before its corners are set and it is drawn.
			GlobalImage.Effect[6][frame].Load();

			// 좌표 지정
			Gl2dImage image = GlobalImage.Effect[6][frame];
			image.SetPos(
					x - 75, y, z - 75, x + 75, y, z - 75,
					x - 75, y, z + 75, x + 75, y, z + 75);

			// 이미지 그리기
			draw.DrawImage(GlobalImage.Effect[6][frame], 0, 0, 0);
		}

		// 기본 설정
		ResetGraphicOption(draw);

		// 기본 그리기
		super.Draw(draw);
	}
}
