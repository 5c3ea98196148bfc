/*
 * Plays the menu music under Robolectric and records every MediaPlayer created. tearDown stops the
 * player and releases the sound classes and options, so no state leaks into the next test.
 */
package com.alrevio.aceoftennis.page.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;

import com.alrevio.aceoftennis.data.MainOption;
import com.solmerex.wipi.WipiSound;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GlobalSoundMenuTest {
	@After
	public void tearDown() {
		GlobalSoundMenu.stopMP();
		GlobalSoundMenu.destory();
		WipiSound.Release();
		MainOption.getInstance().destroy();
	}

	@Test
	public void menuMusicPlaysItsRawSound() {
		Context context = RuntimeEnvironment.getApplication();
		int id = GlobalSoundMenu.SOUND_BGM_MENU;
		assertEquals("menu_bgm", context.getResources().getResourceEntryName(id));

		// Robolectric's shadow player only prepares data sources registered beforehand. The URI
		// has the android.resource form for the raw resource, registered as 50 ms long with no
		// prepare delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
				new ShadowMediaPlayer.MediaInfo(50, 0));
		List<MediaPlayer> created = new ArrayList<>();
		// Collects each player created, so the test can assert that exactly one is made and that
		// it is playing and looping.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
		MainOption.getInstance().init();
		WipiSound.Init(context, 4);
		GlobalSoundMenu.playSound(id);
		assertEquals(1, created.size());
		assertTrue(created.get(0).isPlaying());
		assertTrue(created.get(0).isLooping());
	}
}
