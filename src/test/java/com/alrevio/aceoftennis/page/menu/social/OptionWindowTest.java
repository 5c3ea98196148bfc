package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.main.GameTest;
import com.solmerex.base.BaseObject;

import global.GlobalLanguage;

import org.junit.Test;

/** The option window: a sound setting is switched and kept; a language change reloads the title in that language. */
public class OptionWindowTest extends GameTest {
	@Test
	public void soundThenLanguageReloadsTheTitle() {
		menu();
		d.touch(d.find("SocialPage").GetChild(10003));
		d.idle();
		BaseObject option = d.find("OptionWindow");
		boolean bgm = MainOption.getInstance().getSoundBGM();
		d.touch(option.GetChild(2));
		assertNotEquals(bgm, MainOption.getInstance().getSoundBGM());
		d.touch(option.GetChild(1003));
		d.idle();
		BaseObject language = d.find("OptionLanguageWindow");
		d.touch(language.GetChild(2));
		d.touch(language.GetChild(1));
		d.idle();
		d.touch(d.find("LocalTextWindow").GetChild(10002));
		for (int i = 0; i < 300 && d.find("TitlePage") == null; i++) d.frame();
		assertNotNull(d.screen(), d.find("TitlePage"));
		assertEquals(GlobalLanguage.LANGUAGE_KR, GlobalLanguage.getLanguageCode());
		assertEquals(GlobalLanguage.LANGUAGE_KR, MainOption.getInstance().getLanguage());
		d.idle();
		assertNotNull(d.find("MenuPage"));
	}
}
