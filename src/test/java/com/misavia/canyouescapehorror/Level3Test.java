package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

public class Level3Test extends GameTestBase {

	@Test
	public void escapesLevel3() throws Exception {
		LevelScreen level = openLevel(3);
		assertTrue(level instanceof Level_3);

		// 1-3. statues: enter the bird, then the lion, so both start from their first picture
		click(585, 370);
		click(931, 446);
		back();
		click(191, 406);
		// 4-8. statue code IOVENSL: lion, lion, bird, bird, lion, bird, lion
		clicks(530, 539, 2);
		back();
		click(931, 446);
		clicks(568, 489, 2);
		back();
		click(191, 406);
		click(530, 539);
		back();
		click(931, 446);
		click(568, 489);
		back();
		click(191, 406);
		click(530, 539);
		assertTrue(flag(level, "listo"));
		// 9. back to the room, where the picture can now be opened
		back();
		// Two steps back, from the statue close-up to the room.
		back();
		// 10-12. open the picture and take the key (slot 5)
		click(600, 650);
		click(523, 522);
		click(502, 508);
		// 13. the padlock
		back();
		click(540, 525);
		// a mistake: the padlock without the key stays shut
		click(496, 399);
		assertTrue(flag(level, "estCandadoPuerta"));
		assertFalse(flag(level, "puerta"));
		// 14-16. key on the padlock, then the chains
		select(5);
		click(496, 399);
		// With the padlock open, this tap takes off the chains.
		click(519, 416);
		assertTrue(flag(level, "puerta"));
		// 17-18. the open door
		back();
		click(540, 460);

		assertOnLevel(4);
	}
}
