package com.alrevio.aceoftennis.page.menu;

import com.alrevio.aceoftennis.main.Device;
import com.alrevio.aceoftennis.main.GameTest;

/** Games that start from MainActivity and skip the tutorial into the menu, on its first day. */
public abstract class MenuTest extends GameTest {
	protected Device menu() {
		start("us");
		d.idle();
		d.back();
		d.frames(10);
		d.touch(814, 470); // yes, skip the tutorial
		d.idle();
		return d;
	}
}
