/*
 * Shows a modal window where the player picks one of four languages using check boxes that behave
 * as a single-choice group. The constructor stores the incoming language code as both the baseline
 * and the current choice, and it pre-checks the matching box. Each box event updates the current
 * code and unchecks the other three boxes. Pressing the close button with the code unchanged calls
 * the listener's onClose and closes the window. If the code has changed, a confirmation text popup
 * opens instead, and only its positive button forwards the new code through onChangeLanguage
 * before closing.
 */
package com.alrevio.aceoftennis.page.menu.social;

import com.solmerex.base.BaseObject;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.page.global.GlobalDarkBackground;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalTextWindow;

import global.GlobalBaseWindow;
import global.GlobalBaseWindowListener;
import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseCheckBox;
import tools.BaseCheckBoxListener;
import tools.BaseImage;
import tools.BaseString;

// 옵션 언어 선택 창
public class OptionLanguageWindow extends GlobalBaseWindow implements GlobalBaseWindowListener, GlobalTextWindowListener, BaseCheckBoxListener {
    /**
     * Geometry of the whole window, passed straight to the base constructor; the background image
     * is drawn at this full W by H size.
     */
    public static final int W = 340 ;
    public static final int H = 460 ;
    public static final int X = 0 ;
    public static final int Y = 67 ;
    private final String LOG_TAG = "OptionLanguageWindow" ;

    // 자식들 아이디............
    private final int CHILD_BUTTON_X = 1 ;
    /**
     * Each value is stored as a box's user data and is later passed to GetChild in onCheckBoxEvent
     * to reach that box. The values must stay distinct from each other and from CHILD_BUTTON_X.
     */
    private final int CHILD_CHECKBOX_KOREAN = 2 ;
    private final int CHILD_CHECKBOX_ENGLISH = 3 ;
    private final int CHILD_CHECKBOX_CHINESE = 4 ;
    private final int CHILD_CHECKBOX_JAPANESE = 5 ;

    // 팝업 아이디
    private final int POPUP_CHANGE_LANGUAGE = 1001 ;

    /**
     * Language code the window opened with. It is never reassigned, and the close button compares
     * the current choice against it.
     */
    private byte byPrevLanguage ;
    /**
     * Current selection: 0 Korean, 1 English, 2 Japanese, 3 Chinese, as set in onCheckBoxEvent.
     */
    private byte byLanguage ;

    /**
     * Scales the inner panel, for example 250 * 1.2 = 300 wide and 282 * 1.2 = 338.4, which the
     * int cast truncates to 338 high.
     */
    private static final float MAG = 1.2f;

    private OptionLanguageWindowListener mListener ;

    /**
     * The listener may stay null; every use of it is guarded, so the window still closes without
     * it.
     */
    public void SetOptionLanguageWindowListener(OptionLanguageWindowListener mOptionLanguageWindowListener){
        mListener = mOptionLanguageWindowListener;
    }

    /**
     * A code outside 0 to 3 leaves every box unchecked. byLanguage then keeps that code until a
     * box is touched, and closing without touching a box needs no confirmation.
     */
    public OptionLanguageWindow(byte byLanguageMode){
        super(X, Y, W, H, true, false, false);

        byPrevLanguage = byLanguageMode ;
        byLanguage     = byLanguageMode ;

        // Routes this window's own close callback to onGlobalBaseWindowClose, which releases it.
        SetListener(this);

        AddChild(new GlobalDarkBackground(180));

        // 배경
        AddChild(new BaseImage(GlobalImage.Interface[4][6], 0,0 , W, H, 0));

        // 내부 패널
        AddChild(new BaseImage(GlobalImage.Interface[4][8], 170, 102, (int)(250 * MAG), (int)(282 * MAG), 17));

        // 제목
        AddChild(new BaseImage(GlobalImage.Interface[4][9], 170, 56 , 300, (int)(156*0.5f), 48));
        // Title overlay at half size: 465 * 0.5 = 232.5 truncates to 232, and 114 * 0.5 = 57.
        AddChild(new BaseImage(GlobalImageMenu.ImgOption[12], 170, 56 , (int)(465*0.5f), (int)(114*0.5f), 48));

        // 언어 이름
        AddChild(new BaseImage(GlobalImageMenu.ImgOption[8], 126, 156, 108, 37, 48));
        AddChild(new BaseImage(GlobalImageMenu.ImgOption[9], 126, 234, 108, 37, 48));
        AddChild(new BaseImage(GlobalImageMenu.ImgOption[14], 126, 312, 97, 38, 48));
        AddChild(new BaseImage(GlobalImageMenu.ImgOption[10], 126, 390, 108, 37, 48));

        // X 닫기 버튼
        BaseButtonImageSet mButtonSetClose = new BaseButtonImageSet(
                GlobalImage.Interface[4][2],
                GlobalImage.Interface[4][3]
        );

        BaseButton mButtonClose = new BaseButton(CHILD_BUTTON_X, 283, -6, 63, 63, mButtonSetClose);
        mButtonClose.SetListener(this);
        mButtonClose.SetTouchArea(-50, -50, 100, 100);
        AddChild(mButtonClose);

        // 언어 체크박스
        {
            // 한국어
            BaseCheckBox mBaseCheckBox = new BaseCheckBox(X + 211, 127, 58, 58, 0);
            mBaseCheckBox.setBoxImage(GlobalImage.Interface[4][5]);
            mBaseCheckBox.setCheckImage(GlobalImage.Interface[4][4], 0, -18, 80, 75);
            mBaseCheckBox.SetUserData(CHILD_CHECKBOX_KOREAN);
            mBaseCheckBox.SetTouchSize(110);
            mBaseCheckBox.SetTouchArea(-100, -5, 200, 10);
            mBaseCheckBox.SetListener(this);

            boolean bIsCheckedKorean = false;

            // Korean is pre-checked only when the incoming code is 0.
            if (byPrevLanguage == 0) {
                bIsCheckedKorean = true;
            }
            mBaseCheckBox.SetCheck(bIsCheckedKorean ? 1 : 0);
            AddChild(mBaseCheckBox);

            // 영어
            {
                BaseCheckBox mCheckBox = new BaseCheckBox(X + 211, 205, 58, 58, 0);
                mCheckBox.setBoxImage(GlobalImage.Interface[4][5]);
                mCheckBox.setCheckImage(GlobalImage.Interface[4][4], 0, -18, 80, 75);
                mCheckBox.SetUserData(CHILD_CHECKBOX_ENGLISH);
                mCheckBox.SetTouchSize(110);
                mCheckBox.SetTouchArea(-100, -5, 200, 10);
                mCheckBox.SetListener(this);

                boolean bIsCheckedEnglish = false;
                if (byPrevLanguage == 1) {
                    bIsCheckedEnglish = true;
                }

                mCheckBox.SetCheck(bIsCheckedEnglish ? 1:0);
                AddChild(mCheckBox);

                // 중국어
                {
                    // Reuses the English variable; the English box has already been added, so
                    // reassigning the variable does not affect it.
                    mCheckBox = new BaseCheckBox(X + 211, 283, 58, 58, 0);
                    mCheckBox.setBoxImage(GlobalImage.Interface[4][5]);
                    mCheckBox.setCheckImage(GlobalImage.Interface[4][4], 0, -18, 80, 75);
                    mCheckBox.SetUserData(CHILD_CHECKBOX_CHINESE);
                    mCheckBox.SetTouchSize(110);
                    mCheckBox.SetTouchArea(-100, -5, 200, 10);
                    mCheckBox.SetListener(this);

                    boolean bIsChecked = false;
                    // Chinese maps to code 3, not 2, even though it is the third box from the top.
                    if (byPrevLanguage == 3) {
                        bIsChecked = true;
                    }

                    mCheckBox.SetCheck(bIsChecked ? 1:0);
                    AddChild(mCheckBox);

                    // 일본어
                    {
                        mCheckBox = new BaseCheckBox(X + 211, 361, 58, 58, 0);
                        mCheckBox.setBoxImage(GlobalImage.Interface[4][5]);
                        mCheckBox.setCheckImage(GlobalImage.Interface[4][4], 0, -18, 80, 75);
                        mCheckBox.SetUserData(CHILD_CHECKBOX_JAPANESE);
                        mCheckBox.SetTouchSize(110);
                        mCheckBox.SetTouchArea(-100, -5, 200, 10);
                        mCheckBox.SetListener(this);

                        boolean bIsCheckedJapanese = false;
                        // Japanese maps to code 2, matching the value set in onCheckBoxEvent.
                        if (byPrevLanguage == 2) {
                            bIsCheckedJapanese = true;
                        }
                        mCheckBox.SetCheck(bIsCheckedJapanese ? 1:0);
                        AddChild(mCheckBox);
                    }
                }
            }
        }
    }

    @Override
    public void OnButtonClick(BaseButton mButton){
        // The close button is the only button this window listens to.
        if(mButton.GetUserData() == CHILD_BUTTON_X){
            GlobalSoundMenu.playSound(R.raw.menu_select);
            // Compares only the final choice with the baseline. Switching away and then back to
            // the starting language counts as unchanged, so no popup appears.
            if(byPrevLanguage != byLanguage) {
                // 언어가 변경됨
                BaseString mMessage = new BaseString(GlobalLoadText.LoadText(7, 16));
                LocalTextWindow localTextWindow = new LocalTextWindow();
                AddPopupChild(localTextWindow);
                // This window stays open underneath the popup; the user's answer arrives in
                // onGlobalTextButtonTouch.
                localTextWindow.setLocalTextWindow(650, 400, mMessage, 1, this);
                localTextWindow.SetUserData(POPUP_CHANGE_LANGUAGE);
            }else{
                if(mListener != null)
                    mListener.onClose();
                closeWindow();
            }
        }
    }

    @Override
    public void onGlobalTextButtonTouch(BaseObject mObject, boolean bIsPositiveButtonClicked){
        // 언어 변경 확인 팝업
        if(mObject.GetUserData() == POPUP_CHANGE_LANGUAGE && bIsPositiveButtonClicked){
            // 확인을 눌렀을 때만 언어 변경
            if(mListener != null)
                mListener.onChangeLanguage(byLanguage);
            // Closing after notifying the listener triggers onGlobalBaseWindowClose, which
            // releases the window.
            closeWindow();
        }
    }

    @Override
    public void onGlobalBaseWindowClose(GlobalBaseWindow mObject){
        // Release runs for every close path, because closeWindow is the only exit in this class.
        Release();
    }

    @Override
    public void onCheckBoxEvent(BaseCheckBox mCheckBox){
        // Each case plays the select sound, stores that language's code, checks the touched box
        // and clears the other three. The null checks skip any box that GetChild does not find.
        // Unknown user data falls through the switch, changing nothing.
        switch(mCheckBox.GetUserData()){
            case CHILD_CHECKBOX_KOREAN: {
                GlobalSoundMenu.playSound(R.raw.menu_select);
                // Touching the already checked box still resets it to checked, so the group can
                // never end up with no box selected.
                byLanguage = 0;

                if(GetChild(CHILD_CHECKBOX_KOREAN) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_KOREAN)).SetCheck(1);

                if(GetChild(CHILD_CHECKBOX_ENGLISH) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_ENGLISH)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_CHINESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_CHINESE)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_JAPANESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_JAPANESE)).SetCheck(0);
            }
            break;

            case CHILD_CHECKBOX_ENGLISH: {
                GlobalSoundMenu.playSound(R.raw.menu_select);
                byLanguage = 1;

                if(GetChild(CHILD_CHECKBOX_ENGLISH) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_ENGLISH)).SetCheck(1);

                if(GetChild(CHILD_CHECKBOX_KOREAN) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_KOREAN)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_CHINESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_CHINESE)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_JAPANESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_JAPANESE)).SetCheck(0);
            }
            break;

            case CHILD_CHECKBOX_CHINESE: {
                GlobalSoundMenu.playSound(R.raw.menu_select);
                // Code 3 for Chinese, matching the constructor's pre-check test.
                byLanguage = 3;

                if(GetChild(CHILD_CHECKBOX_CHINESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_CHINESE)).SetCheck(1);

                if(GetChild(CHILD_CHECKBOX_KOREAN) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_KOREAN)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_ENGLISH) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_ENGLISH)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_JAPANESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_JAPANESE)).SetCheck(0);
            }
            break;

            case CHILD_CHECKBOX_JAPANESE: {
                GlobalSoundMenu.playSound(R.raw.menu_select);
                // Code 2 for Japanese.
                byLanguage = 2;

                if(GetChild(CHILD_CHECKBOX_JAPANESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_JAPANESE)).SetCheck(1);

                if(GetChild(CHILD_CHECKBOX_KOREAN) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_KOREAN)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_ENGLISH) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_ENGLISH)).SetCheck(0);

                if(GetChild(CHILD_CHECKBOX_CHINESE) != null)
                    ((BaseCheckBox) GetChild(CHILD_CHECKBOX_CHINESE)).SetCheck(0);
            }
            break;
        }
    }

    /**
     * Intentionally empty: the decision to change language is made in onGlobalTextButtonTouch, so
     * closing the popup needs no extra handling.
     */
    @Override
    public void onGlobalTextWindowClose(BaseObject mObject, boolean bIsPositiveButtonClicked){

    }

    @Override
    public int BackPress(){
        // Any result other than -1 from the base class is returned unchanged, and this window
        // stays open.
        int nTmp = super.BackPress();
        if(nTmp != -1)return nTmp;

        // Back press never asks for confirmation and never calls onChangeLanguage, so a changed
        // but unconfirmed selection is discarded.
        if(mListener != null)
            mListener.onClose();
        closeWindow();
        return 0;
    }
}
