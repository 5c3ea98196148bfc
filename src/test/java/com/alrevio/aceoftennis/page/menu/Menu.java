package com.alrevio.aceoftennis.page.menu;

import com.alrevio.aceoftennis.main.Device;
import com.solmerex.base.BaseObject;

/** Test helper: the menu's message windows. */
public class Menu {
	/** Taps the confirm button of the text window on top. */
	public static void confirm(Device d) {
		BaseObject w = d.find("LocalTextWindow");
		// The screen dump in the message shows which window was on top instead.
		if (w == null) throw new AssertionError("no text window\n" + d.screen());
		d.touch(w.GetChild(10002));
		d.idle();
	}
}
