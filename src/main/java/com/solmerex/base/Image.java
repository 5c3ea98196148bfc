package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

/**
 * 이미지를 표시한다.
 */
public class Image extends DynamicObject {

	private Gl2dImage mImage;
	private float mShadowDistance;

	/**
	 * 이미지를 표시한다.
	 * @param img 이미지
	 * @param centerX 중심 X
	 * @param centerY 중심 Y
	 */
	public Image(Gl2dImage img, float centerX, float centerY) {
		super(centerX, centerY, 1, 1);

		mImage = img;
		mImage.Load();
		// Re-centres the object on the given point now that the image size is known. The
		// placeholder 1x1 size is replaced.
		Set(centerX - img.mWidth / 2.0f, centerY - img.mHeight / 2.0f, img.mWidth, img.mHeight);
	}
	
	/**
	 * 이미지를 표시한다.
	 * @param img 이미지
	 * @param centerX 중심 X
	 * @param centerY 중심 Y
	 * @param scale 비율
	 */
	public Image(Gl2dImage img, float centerX, float centerY, float scale) {
		super(centerX, centerY, 1, 1);

		mImage = img;
		mImage.Load();
		float w = img.mWidth * scale;
		float h = img.mHeight * scale;
		Set(centerX - w / 2, centerY - h / 2, w, h);
	}
	
	/**
	 * 이미지를 표시한다.
	 * @param img 이미지
	 * @param x X
	 * @param y Y
	 * @param w 폭
	 * @param h 높이
	 */
	public Image(Gl2dImage img, float x, float y, float w, float h) {
		// Unlike the centred constructors, this one does not call Load() on the image.
		super(x, y, w, h);

		mImage = img;
	}
	
	/**
	 * Shadow를 설정한다.
	 */
	public void SetShadow(float length) {
		mShadowDistance = length;
	}
	
	public void ResetShadow() {
		mShadowDistance = 0;
	}
	
	@Override
	public void DynamicDraw(Gl2dDraw draw) {
		XYWH xywh = GetScreenXYWH();
		
		// Draws a copy tinted black by setting the colour multiplier to 0, offset by the distance,
		// then restores the previous multiplier.
		if( mShadowDistance != 0 ) {
			int color = draw.GetColorMultiply();
			draw.SetColorMultiply(0);
			draw.DrawImageScale(mImage, xywh.X + mShadowDistance, xywh.Y + mShadowDistance, xywh.W, xywh.H, 0, 0,0, 1e8f,1e8f);
			draw.SetColorMultiply(color);
		}
		draw.DrawImageScale(mImage, xywh.X, xywh.Y, xywh.W, xywh.H, 0, 0,0, 1e8f,1e8f);

		super.DynamicDraw(draw);
	}
	
	@Override
	public void Release() {
		mImage = null;
		super.Release();
	}

	@Override
	public void ClearGl2dImage() {
		if( mImage != null ) {
			mImage.Clear();
		}
		super.ClearGl2dImage();
	}
}
