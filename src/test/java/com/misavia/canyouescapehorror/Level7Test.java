package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Level7Test extends GameTestBase {

	@Test
	public void escapesLevel7() throws Exception {
		LevelScreen level = openLevel(7);
		assertTrue(level instanceof Level_7);
		// Kept to show that Abrir, while shut, leaves the level on its starting scene.
		Scene start = level.scnActual;

		// 1. piedra1 → scnPiedra1, take the stone (slot 1)
		click(430, 660);
		click(395, 457);
		back();
		// 2. scnCodAbrir, wrong order (q2 last instead of q1): the way stays shut
		click(590, 354);
		// q2 is at (782, 435) and q1 at (213, 553).
		click(782, 435); click(782, 435); click(213, 553); click(782, 435); click(213, 553); click(782, 435);
		assertFalse(flag(level, "abrir"));
		back();
		click(570, 416);
		assertSame(start, level.scnActual);
		// the right order: q2, q2, q1, q2, q1, q1
		click(590, 354);
		click(782, 435); click(782, 435); click(213, 553); click(782, 435); click(213, 553); click(213, 553);
		assertTrue(flag(level, "abrir"));
		back();
		// 3. Abrir → second room
		click(570, 416);
		// 4. PiedraTwo → scnPiedra2 → close-up
		click(257, 507);
		click(638, 503);
		// 5. letters "RYAM"
		clicks(556, 682, 2);
		clicks(556, 552, 3);
		clicks(556, 292, 1);
		// 6. the box opens: take the stone (slot 3)
		back();
		click(576, 334);
		back();
		// 7. wardrobe: place both stones
		click(880, 545);
		// Slot 1 and slot 3 hold the two stones.
		select(1); click(452, 468);
		select(3); click(694, 470);
		assertTrue(flag(level, "listo"));
		// 8. take them back
		click(422, 465);
		click(672, 464);
		// 9. back to the starting room
		back(); back();
		// 10. roca4 sequence, take the stone (slot 2)
		click(1050, 564);
		// The six taps of the roca4 sequence, then the stone.
		click(546, 616); click(646, 412); click(486, 516); click(706, 516); click(546, 414); click(644, 616);
		click(506, 336);
		back();
		// 11. circle colours, take the stone (slot 4)
		click(582, 699);
		// The seven circle colours in order, then the stone.
		click(622, 384); click(449, 582); click(612, 584); click(455, 387); click(449, 582); click(612, 584); click(622, 384);
		click(501, 442);
		back();
		// 12. second room → table
		click(570, 416);
		click(762, 387);
		// 13. place the four figures
		select(1); click(388, 580);
		select(3); click(563, 440);
		select(4); click(738, 440);
		select(2); click(388, 300);
		// 14. take the key (slot 3)
		click(185, 422);
		back();
		// 15. exit door: use the key; a second click leaves the door open
		click(592, 499);
		select(3);
		click(487, 442);
		// The second click leaves the door open.
		click(487, 442);
		assertTrue(flag(level, "puertaAbierta"));
		// 16.–17. back, and through the open door
		back();
		click(617, 491);

		assertOnLevel(8);
	}

	@Test
	public void codeLockWantsTheOrder() {
		LevelScreen level = openLevel(7);
		// scnCodAbrir: q1 through a whole round and one more, then q2 six times
		click(590, 354);
		// Seven taps on q1 make a whole round and one more.
		clicks(213, 553, 7);
		clicks(782, 435, 6);
		assertFalse(flag(level, "abrir"));
	}

	@Test
	public void figureTakenBackFreesOnlyItsCell() {
		LevelScreen level = openLevel(7);
		// straight to the table with the four stones in hand (the walkthrough's way there is long)
		level.scnActual.remove();
		level.addScene((Scene) field(level, "scnMesa"));
		for (String piedra : new String[] { "Piedra1", "Piedra2", "Piedra3", "Piedra4" })
			item(level, piedra).addToInventory();
		Item llave = item(level, "Llave");
		// the lion to cell 4, a click on empty cell 0, the lion taken back
		select(1); click(563, 440);
		click(388, 580);
		// The lion, now in cell 4, is taken back.
		click(628, 495);
		// cells 4, 5, 6 filled, cell 0 empty: no key
		select(3); click(563, 440);
		select(4); click(738, 440);
		select(2); click(388, 300);
		// The key is not shown while any cell is wrong or empty.
		assertFalse(llave.getCatchable().hasParent());
		// the lion to cell 0: the key
		select(1); click(388, 580);
		assertTrue(llave.getCatchable().hasParent());
	}
}
