package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;

public class Button extends BaseObject {
	private String mText;								// 남길 문자.
	private int mTextColor = 0xFFFFFF;							// 텍스트 색상.
	private int mBackColor = 0x000000;							// 버튼 배경색
	private int mBackColorAlpha = 160;							// 버튼 배경색 투명도
	private ButtonListener mButtonListener;

	// 생성자들. 필요한 변수 초기화
	public Button() {
		super();
	}
	
	public Button(String text, int x, int y) {
		super();
		Button.this.Set(text,  x, y);
	}
	
	public Button(String text, int x, int y, int w, int h) {
		super();
		Button.this.Set(text, x, y, w, h);
	}
	
	// 모두 비움
	@Override
	public void Release() {
		mText = null;
		super.Release();
	}
	
	// 변수 모두 셋팅
	public void Set(String text, int x, int y, int w, int h) {
		super.Set(x, y, w, h);
		mText = text;
	}

	// 변수 모두 셋팅
	public void Set(String text, int x, int y) {
		// Centers a 90x50 button on (x, y).
		this.Set(text, x - 45, y - 25, 90, 50);
	}
	
	public void SetText(String text) {
		mText = text;
	}
	
	// 텍스트 색 셋팅
	public void SetTextColor(int color) {
		mTextColor = color;
	}

	// 배경 칼라 색상, 투명도 셋팅
	public void SetBackColor(int color, int alpha) {
		mBackColor = color;
		mBackColorAlpha = alpha;
	}
	
	// 화면 그린다.
	public void Draw(Gl2dDraw g) {
		if (GetVisible() == false) return;
		XYWHi xywh = super.GetScreenXYWHi();
		// The font size is the smaller of 80% of the height and 80% of the width per character.
		// For example, W=90, H=50, "OK" gives min(40, 36)=36. An empty text uses the height value.
		int h1 = (int)(xywh.H * 0.8f);
		// 빈 문자열이면 높이 기준 크기 사용
		int h2 = mText.length() > 0 ? (int)(xywh.W / mText.length() * 0.8f) : h1;
		int h = h1 > h2 ? h2 : h1;
		
		g.SetFontSize(h);
		g.SetColor(0xFFFFFF);
		g.DrawRect(xywh.X, xywh.Y, xywh.W, xywh.H);						// 네모
		g.SetAlpha(mBackColorAlpha);
		g.SetColor(mBackColor);
		g.FillRect(xywh.X + 1, xywh.Y + 1, xywh.W - 2, xywh.H - 2);		// 채움.
		g.ResetAlpha();
		g.SetColor(mTextColor);
		g.DrawString(mText, xywh.X + xywh.W / 2, xywh.Y + xywh.H / 2, 48);	// 문자 가운데 출력.
	}
	
	// 버튼 터치 처리.
	public int Touch(TouchEvent T) {
		int id = super.Touch(T);
		if (id != -1) return id;
		// Only action 0 (down) inside the bounds triggers the listener. A child that handled the
		// touch first wins.
		if (T.mAction == 0) {
			if (TouchCheck(T)) {
				if (mButtonListener != null) mButtonListener.onButtonTouch(this);
				return 0;
			}
		}
		return -1;
	}

	// 버튼 터치 리스너 지정
	public void SetListener(ButtonListener bl) {
		mButtonListener = bl;
	}

}
