package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

public class Level2Test extends GameTestBase {

	@Test
	public void escapesLevel2() throws Exception {
		LevelScreen level = openLevel(2);
		assertTrue(level instanceof Level_2);

		// 1. Pieza1 from the shelf (slot 1)
		click(150, 650);
		click(553, 358);
		back();
		// 2. Pieza3 beside the door (slot 2)
		click(400, 350);
		click(347, 368);
		back();
		// 3. the book (slot 3)
		click(101, 266);
		click(383, 266);
		back();
		// 4. the axe (slot 4)
		click(800, 400);
		click(335, 327);
		back();
		// 5. the book on the bookcase shows the chest code
		click(150, 515);
		select(3);
		click(524, 392);
		assertTrue(flag(level, "isClave"));
		back();
		// 6. chest code: a wrong 1-2-5 keeps the chest shut, one more tap makes it 1-2-6
		click(950, 380);
		click(550, 500);
		click(215, 390);
		// Dials tapped 1, 2 and 5 times give 1-2-5.
		clicks(505, 390, 2);
		clicks(795, 390, 5);
		back();
		assertFalse(flag(level, "isCodigoCorrecto"));
		click(550, 500); // still the code panel, not the open chest
		// One more tap on the third dial turns 1-2-5 into 1-2-6.
		click(795, 390);
		assertTrue(flag(level, "isCodigoCorrecto"));
		back();
		click(550, 500); // open the chest
		click(437, 425); // the sword (slot 3)
		back();
		// 7. open and close the tomb book, take the key (slot 5)
		click(550, 350);
		click(525, 470);
		// The second tap closes the book again.
		click(525, 470);
		click(770, 471);
		back();
		// 8. key on the chest, sword on the jar
		click(250, 280);
		select(5);
		click(575, 420);
		select(3);
		click(560, 540);
		assertTrue(flag(level, "isLadrillos"));
		back();
		// 9. five taps on the bricks, Pieza7 (slot 5)
		click(970, 520);
		// Five taps break the bricks.
		clicks(555, 477, 5);
		click(589, 467);
		back();
		// 10. the axe breaks the vase, Pieza5 (slot 4)
		click(140, 385);
		select(4);
		click(600, 525);
		click(536, 520);
		back();
		// 11. the four pieces in the octagon, then its key
		click(370, 500);
		// Each piece is selected from its slot and laid in its place in the octagon.
		select(1);
		click(755, 619);
		select(2);
		click(763, 382);
		select(4);
		click(512, 382);
		select(5);
		click(520, 621);
		// Once all four pieces are in, this tap takes the key.
		click(620, 660);
		assertTrue(flag(level, "isLlavecita"));
		back();
		// 12. the exit
		click(605, 500);

		assertOnLevel(3);
	}
}
