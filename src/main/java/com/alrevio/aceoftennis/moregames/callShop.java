package com.alrevio.aceoftennis.moregames;

import android.content.Intent;
import android.net.Uri;

import com.alrevio.aceoftennis.BuildConfig;

/**
 * Store intents for the more-games buttons.
 */
public class callShop {
	/**
	 * Opens the store's search for the publisher's games, by the package prefix this app shares with
	 * them (the application id up to its last dot).
	 */
	public static Intent shopSearchGoogle() {
		String strPackage = BuildConfig.APPLICATION_ID;
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + strPackage.substring(0, strPackage.lastIndexOf('.'))));
	}
}
