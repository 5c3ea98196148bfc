package com.alrevio.aceoftennis.page.menu;

import com.alrevio.aceoftennis.main.Device;
import com.solmerex.base.BaseObject;

/** Test helper: a first start played on to the main menu (tutorial skipped, start-up windows closed by back). */
public class Menu {
	public static void open(Device d) {
		d.idle();
		d.touch(1190, 75);	// the tutorial's skip button
		d.frames(30);
		d.touch(814, 473);	// confirm
		d.idle();
		for (int i = 0; i < 10 && d.find("QuitWindow") == null; i++) {
			d.back();
			d.idle();
		}
		d.back();	// the quit window: cancel
		d.idle();
	}

	/** Taps the confirm button of the text window on top. */
	public static void confirm(Device d) {
		BaseObject w = d.find("LocalTextWindow");
		if (w == null) throw new AssertionError("no text window\n" + d.screen());
		d.touch(w.GetChild(10002));
		d.idle();
	}
}
