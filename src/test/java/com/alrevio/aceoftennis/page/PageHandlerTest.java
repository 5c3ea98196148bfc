/*
 * Works on the running menu's PageHandler through reflection. One test swaps its realtime room for
 * one that loops every message back, so the opponent is built from the player's own data, and
 * steps the handler. The other sends a packet with the handler as listener and waits for the
 * loading page.
 */
package com.alrevio.aceoftennis.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.solmerex.smashpangpang2.game.Character;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;

import java.lang.reflect.Field;

import org.junit.Test;

/** The network-match exchange and the ranking chain of the running program's PageHandler. */
public class PageHandlerTest extends GameTest {
	/** A room whose peer answers with what the player sends: the opponent is built from the player's own message. */
	static class Echo extends GoogleRealtimeMultiplayer {
		Echo(PageHandler listener) {
			super(null, 2, false, listener);
		}

		@Override
		public String getMyParticipantID() {
			return "p_me";
		}

		@Override
		public int sendReliableMessage(String to, byte[] data) {
			// Whatever the player sends is handed back as received network data, and the full
			// length is reported as sent.
			AddNetworkData(data);
			return data.length;
		}
	}

	private static Field field(String name) throws Exception {
		Field f = PageHandler.class.getDeclaredField(name);
		// The fields are private, so access checks are turned off to read and set them.
		f.setAccessible(true);
		return f;
	}

	@Test
	public void networkOpponentGetsTheSentDefenceAndSkillCooldown() throws Exception {
		menu();
		PageHandler ph = (PageHandler) d.find("PageHandler");
		field("mGRM").set(ph, new Echo(ph));
		ph.onPlayerConnected("p_peer", null);
		ph.onP2PConnected("p_peer");
		// The loop makes 101 steps (0 to 100), giving the connect exchange time to send and take
		// back the player's data.
		for (int i = 0; i <= 100; i++)
			ph.Step();
		Character me = (Character) field("mUserCharacter").get(ph), peer = (Character) field("mAdCharacter").get(ph);
		assertEquals(me.CHARA_Avility_Sta, peer.CHARA_Avility_Sta);
		// A delta of 0f demands the peer's cooldown equal the player's exactly.
		assertEquals(me.GetSkill(0).GetMaxCooldown(), peer.GetSkill(0).GetMaxCooldown(), 0f);
	}

	@Test
	public void failedRankingStepGoesBackToTheMenu() {
		menu();
		PageHandler ph = (PageHandler) d.find("PageHandler");
		PacketHandler packets = PacketHandler.getInstance();
		packets.setPacket(12110);
		packets.addPacket(100L);
		packets.send(ph);
		d.frames(3);
		assertNotNull(d.find("LoadingPage"));
	}
}
