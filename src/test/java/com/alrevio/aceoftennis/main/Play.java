package com.alrevio.aceoftennis.main;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The start: plays the game from MainActivity on the Device.
 * mvn -q test -Dtest=Play [-Dcountry=kr] [-Dsteps=file]; without steps it runs to the first screen
 * that waits for the player and prints it.
 */
public class Play extends GameTest {
	@Test
	public void play() throws Exception {
		start(System.getProperty("country", "us"));
		String steps = System.getProperty("steps");
		// Without a steps file the run stops at the first screen that waits and prints it;
		// otherwise the file's lines are played in order.
		if (steps == null) {
			d.idle();
			d.print();
		} else {
			d.play(Files.readAllLines(Paths.get(steps)));
		}
	}
}
