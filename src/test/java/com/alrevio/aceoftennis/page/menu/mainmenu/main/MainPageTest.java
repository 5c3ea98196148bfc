package com.alrevio.aceoftennis.page.menu.mainmenu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.GameTest;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

import global.GlobalImageBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MainPageTest extends GameTest {
	@Test
	public void freeGiftTimerIsCentredUnderItsIcon() {
		menu();
		MainData.getInstance().setRewardBoxTime(5 * 60 * 1000L);
		d.frame();
		MainPage page = (MainPage) d.find("MainPage");
		// The placeholder signs are all one size; the timer's colon is made narrower than the other signs.
		Gl2dImage colon = GlobalImageBase.ImgNumberQuest[14];
		colon.Load();
		float width = colon.mWidth;
		colon.mWidth = width / 2;
		List<float[]> drawn = new ArrayList<>();
		try {
			page.drawRewardBoxNumber(new Gl2dDraw(1280, 800) {
				@Override
				public void DrawImageScale(Gl2dImage img, float x, float y, float w, float h, int align, float clipX, float clipY, float clipW, float clipH) {
					drawn.add(new float[] {x, x + w});
				}
			});
		} finally {
			colon.mWidth = width;
		}
		// from the opening bracket to the closing one, half on each side of the icon's middle (x 81)
		assertEquals(81 - drawn.get(0)[0], drawn.get(drawn.size() - 1)[1] - 81, 1f);
	}

	@Test
	public void tutorialStep607PointsAtTheCharacterIconThatItOpens() {
		menu();
		MainTutorial.getInstance().setTutorialStep(607);
		d.idle();
		assertNotNull(d.find("GlobalTutorialScene"));
		d.touch(601, 718);	// Character, where the focus points
		d.idle();
		assertNotNull(d.screen(), d.find("CharacterPage"));
		assertEquals(608, MainTutorial.getInstance().getTutorialStep());
	}
}
