/*
 * Callback through which profile boards report an event with two integer parameters.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.profile;

import com.solmerex.base.BaseObject;

/**
 * 프로파일 페이지 리스너 클래스
 */
public interface ProfilePageListener {
    void onProfileEvent(BaseObject _pParent, int _iBoard, int _iEvent, int _iParam1, int _iParam2);

}
