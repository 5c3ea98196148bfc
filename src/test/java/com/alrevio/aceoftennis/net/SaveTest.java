/*
 * Checks the game's save files. A gift saves the game, and the coins and mail counts noted then
 * are compared after a restart. The restart loads either from the local files or, after those are
 * deleted, from the signed-in cloud save.
 */
package com.alrevio.aceoftennis.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.page.menu.MenuTest;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.solmerex.wipi.WipiTools;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The player's data saved in the SEED cipher to the local files, and to Play Games saved games when signed in. */
public class SaveTest extends MenuTest {
	/**
	 * Coins and mail count as gift() leaves them, to be compared after the reload.
	 */
	private long coins;
	private int mails;

	/** Opens the free gift, which saves the game, and notes what the player has then. */
	private void gift() {
		d.touch(81, 489);
		d.idle();
		d.touch(640, 358);
		d.idle();
		d.back();
		d.idle();
		coins = AssetHandler.getInstance().getCoin().getCount();
		mails = MainMail.getInstance().getCount();
	}

	private File[] saves() {
		// Only files named sd_* or unknown.sav count as saves, and both tests inspect or delete
		// exactly these.
		return d.main.getFilesDir().listFiles((dir, name) -> name.startsWith("sd_") || name.equals("unknown.sav"));
	}

	@Test
	public void theGameSavedInCipherLoadsAtTheNextStart() throws Exception {
		menu();
		gift();
		byte[] plain = new byte[8];
		WipiTools.LongToByteArray(plain, coins, 0);
		assertTrue(saves().length > 0);
		for (File f : saves()) {
			// ISO-8859-1 maps each byte to one char, so contains() finds the coins' eight raw
			// bytes wherever they sit in the file.
			String body = new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
			assertFalse(f + " holds the coins in the clear", body.contains(new String(plain, "ISO-8859-1")));
		}
		start("us");
		d.idle();
		assertEquals(coins, AssetHandler.getInstance().getCoin().getCount());
		assertEquals(mails, MainMail.getInstance().getCount());
	}

	@Test
	public void signedInTheGameLoadsFromTheCloudOnANewDevice() {
		menu();
		signIn("cloud");
		try {
			gift();
			d.close();
			// Every local save must be deleted, so the values after the restart can only come from
			// the cloud.
			for (File f : saves()) assertTrue(f.delete());
			start("us");
			d.idle();
			answerSignIn("cloud");
			assertEquals(coins, AssetHandler.getInstance().getCoin().getCount());
			assertEquals(mails, MainMail.getInstance().getCount());
		} finally {
			// Signs out even when an assertion fails, so the account does not carry into later
			// tests.
			GoogleSignIn.getClient(null, null).signOut();
		}
	}
}
