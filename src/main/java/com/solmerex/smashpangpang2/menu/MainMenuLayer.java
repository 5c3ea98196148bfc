/*
 * Menu layer with two buttons stacked 250 px in from the right edge, both reporting to the same
 * listener. The buttons are labelled doubles match and singles match. Each carries user data 5 or
 * 6, which MainMenuPage uses as a timer id to choose the game mode.
 */
package com.solmerex.smashpangpang2.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.Button;
import com.solmerex.base.ButtonListener;

public class MainMenuLayer extends BaseObject {
    public static final int BUTTON_1 = 1;
    public static final int BUTTON_2 = 2;
    public static final int BUTTON_3 = 3;
    public static final int BUTTON_4 = 4;
    public static final int BUTTON_5 = 5;
    public static final int BUTTON_6 = 6;

    public MainMenuLayer(int pX, int pY, int pW, int pH, ButtonListener pListener) {
        super(pX, pY, pW, pH);
        Button tmpButton;
        tmpButton = new Button("복식경기", pW - 250, 440, 220, 100);
        // 5 leads MainMenuPage.onTimer to build a GameStage with false as its mode flag; 6 leads
        // it to build one with true.
        tmpButton.SetUserData(5);
        tmpButton.SetListener(pListener);
        AddChild(tmpButton);
        tmpButton = new Button("단식경기", pW - 250, 550, 220, 100);
        tmpButton.SetUserData(6);
        tmpButton.SetListener(pListener);
        AddChild(tmpButton);
    }
}
