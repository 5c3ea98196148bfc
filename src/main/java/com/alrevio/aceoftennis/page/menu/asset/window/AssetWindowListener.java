package com.alrevio.aceoftennis.page.menu.asset.window;

/**
 * Callback for an asset window asking to buy or to close.
 */
public interface AssetWindowListener {
	
	//******************************************************************************
	//창을 BUY 혹은 닫기를 요청하는 이벤트 함수
	//******************************************************************************
	public void onAssetWinodw(AssetWindow window, int nCmd);
}
