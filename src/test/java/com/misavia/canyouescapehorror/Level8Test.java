package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Level8Test extends GameTestBase {

	@Test
	public void escapesLevel8() {
		LevelScreen level = openLevel(8);
		assertTrue(level instanceof Level_8);

		// 1. scnCodigoSalir; 2. a wrong code, 2-1-8-3
		click(560, 580);
		clicks(320, 485, 2);
		clicks(470, 485, 1);
		clicks(620, 485, 8);
		clicks(770, 485, 3);
		// the door stays shut: its hit area does nothing
		back();
		click(580, 490);
		assertSame(level, game.getScreen());
		assertEquals(8, game.levelIndex);
		// the last digit once more: 2-1-8-4
		click(560, 580);
		click(770, 485);
		// 3. back: the door is open; 4. through it
		back();
		click(580, 490);

		assertOnLevel(9);
	}
}
