/*
 * Builds an AttendanceWindow on its own on a plain activity, loading only the image sets it draws
 * from. It checks that closing twice grants the day's coins once.
 */
package com.alrevio.aceoftennis.page.menu.attendance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.solmerex.resmanager.RmAssetsStatic;

import global.GlobalImageBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttendanceWindowTest {
	@Test
	public void closingBeforeTheSaveIsConfirmedGrantsTheDayOnce() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Released first, so the assets start from a fresh Init.
		RmAssetsStatic.Release();
		RmAssetsStatic.Init(activity);
		GlobalImageBase.Init(activity);
		GlobalImageMenu.Init(activity);
		AssetHandler assets = AssetHandler.getInstance();
		MainSubData.getInstance().setAttendanceCount(3); // day 3: 5000 coins
		long coins = assets.getCoin().getCount();

		AttendanceWindow window = new AttendanceWindow(0, 0, 740, 640);
		window.closeWindow();
		// The second close must not pay again, so coins rise by 5000 once, not 10000.
		window.closeWindow();
		assertEquals(coins + 5000, assets.getCoin().getCount());
		// Resets the singletons and releases the images in reverse order of setup.
		assets.destroy();
		MainSubData.getInstance().destroy();
		GlobalImageMenu.Release();
		GlobalImageBase.Release();
	}
}
