package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class Level5Test extends GameTestBase {

	@Test
	public void escapesLevel5() {
		Level_5 level = (Level_5) openLevel(5);

		// an arrow key with no actor picked leaves the game running
		stage().keyDown(Keys.UP);
		assertSame(level, game.getScreen());
		// The game was not disposed.
		assertFalse(exited);

		// 1. the code box
		click(374, 448);
		click(575, 555);
		// a wrong digit: the first dial three times
		clicks(299, 497, 3);
		click(491, 497);
		click(491, 497);
		click(679, 497);
		click(679, 497);
		click(873, 497);
		click(873, 497);
		assertFalse(level.isCodigo1Abierto);
		// 2. the first dial round to two
		clicks(299, 497, 3);
		assertTrue(level.isCodigo1Abierto);
		// 3. the blue piece
		back();
		click(575, 555);
		click(490, 456);
		// 4. the blue piece on the door
		back();
		click(158, 500);
		select(2);
		click(575, 497);
		// 5. open the door
		click(592, 482);
		// 6. buttons 2, 0, 1, 3
		click(677, 615);
		click(455, 348);
		click(455, 521);
		click(619, 521);
		click(619, 348);
		// 7. orange piece, then the second key
		click(404, 305);
		click(510, 342);
		assertTrue(level.isNumero2);
		// 8. the numbers
		back();
		click(592, 482);
		click(489, 613);
		// 9. 6, 5, 3, 4 and the red piece
		clicks(474, 552, 6);
		clicks(474, 472, 5);
		clicks(474, 396, 3);
		clicks(474, 316, 4);
		click(365, 286);
		assertTrue(level.isNumero);
		// 10. the box: the second key, the green piece
		back();
		click(592, 482);
		click(563, 375);
		select(5);
		click(551, 477);
		click(562, 460);
		click(411, 343);
		assertTrue(level.isTodo);
		// 11. the blue piece back
		back();
		click(575, 497);
		// 12. the colours: blue, red, orange, green; the first key
		back();
		click(760, 588);
		select(2);
		click(285, 330);
		select(1);
		click(481, 330);
		select(4);
		click(679, 330);
		select(3);
		click(881, 330);
		click(554, 613);
		// 13. the drawers
		back();
		click(154, 636);
		click(596, 484);
		// 14. open all three, then try every chalk spot: the random drawer holds it
		select(5);
		// The first three taps open the drawers; the next three try every chalk spot, since the
		// chalk lies in a drawer picked at random.
		click(427, 613);
		click(735, 615);
		click(581, 379);
		click(411, 589);
		click(723, 587);
		click(571, 348);
		assertTrue(item(level, "Tiza").isCaptured());
		// 15. two chalk marks on the exit door
		back();
		click(548, 539);
		select(4);
		click(587, 495);
		// A second mark on the door.
		click(587, 495);
		assertTrue(level.isPuerta2);
		// 16. the door
		back();
		click(547, 509);

		assertOnLevel(6);
	}
}
