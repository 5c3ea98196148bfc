/*
 * Loads GlobalImageBase over the assets' packs in English. An entry whose English pack holds only
 * a gap must resolve to the Korean pack's file, while a filled entry must use the English pack.
 */
package global;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.resmanager.RmAssets;
import com.solmerex.resmanager.RmAssetsStatic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GlobalImageBase's choice of pack, over the placeholder packs the build writes into assets/. */
@RunWith(RobolectricTestRunner.class)
public class AssetPacksTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Releasing first drops whatever asset state an earlier run left in the static
		// RmAssetsStatic.
		RmAssetsStatic.Release();
		RmAssetsStatic.Init(activity);
		Gl2dImage.Init(new RmAssets(activity), activity);
		GlobalLanguage.setLanguageCode(GlobalLanguage.LANGUAGE_EN);
	}

	@After
	public void tearDown() {
		GlobalImageBase.Release();
		// Puts back Korean, since the language code set in setUp stays set after the test.
		GlobalLanguage.setLanguageCode(GlobalLanguage.LANGUAGE_KR);
	}

	@Test
	public void localizedPackGapsFallBackToTheKoreanPack() {
		GlobalImageBase.Init(activity);
		// img_card_token_en keeps the 136-byte gaps of its first four entries: no English version
		assertEquals("img_card_token.bar", GlobalImageBase.ImgCardToken[0].mResName);
		assertEquals("img_card_token_en.bar", GlobalImageBase.ImgCardToken[4].mResName);
		GlobalImageBase.ImgCardToken[4].Load();
		// Loading reads the entry's header, and 64 is PackAssets' default image width written
		// there.
		assertEquals(64f, GlobalImageBase.ImgCardToken[4].mWidth, 0f);
	}
}
