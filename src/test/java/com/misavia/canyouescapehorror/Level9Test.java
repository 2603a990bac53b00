package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

public class Level9Test extends GameTestBase {

	@Test
	public void escapesLevel9() throws Exception {
		LevelScreen level = openLevel(9);
		assertTrue(level instanceof Level_9);

		// 1. cupboard: open it, take the hammer (slot 1)
		click(1010, 630);
		click(450, 500);
		click(507, 403);
		back();
		// 2. scnLeft, bottle box, its door, the symbol panel
		click(46, 201);
		click(880, 520);
		click(608, 480);
		click(570, 528);
		// mistake: heart, club, club (a heart was due) ... the panel stays locked
		click(701, 539);
		click(443, 539);
		click(443, 539);
		click(701, 539);
		click(701, 539);
		click(443, 539);
		assertFalse(flag(level, "isCorrecto"));
		// so the door still leads only back into the panel
		back();
		// The door leads back into the panel while it is still locked.
		click(570, 528);
		// 3. heart, club, heart, heart, club, club
		click(701, 539);
		click(443, 539);
		click(701, 539);
		click(701, 539);
		click(443, 539);
		click(443, 539);
		assertTrue(flag(level, "isCorrecto"));
		// 4. the keys (slot 4)
		back();
		// With the code right, the door now leads to the keys.
		click(570, 528);
		click(822, 642);
		back();
		back();
		// 5. fridge door and its button panel
		click(330, 510);
		click(612, 382);
		// 6. P1, P4, P2, P4, P3, P1, P3, P2, P4
		click(424, 588);
		click(687, 326);
		click(688, 588);
		click(687, 326);
		click(426, 326);
		click(424, 588);
		click(426, 326);
		click(688, 588);
		click(687, 326);
		// 7. open the fridge, take the lever (slot 5)
		back();
		click(612, 382);
		click(615, 435);
		back();
		// 8. scnPrincipal, small table: the keys free the second lever (slot 4)
		click(1094, 201);
		click(940, 290);
		select(4);
		click(550, 506);
		click(520, 497);
		back();
		// 9. scnLeft, wall: the hammer breaks it, into scnRight
		click(46, 201);
		click(170, 450);
		select(1);
		click(524, 490);
		// A second blow breaks the wall.
		click(524, 490);
		// 10. both levers in their sockets, the doors open
		click(290, 450);
		select(4);
		click(478, 486);
		select(5);
		click(636, 486);
		click(578, 511);
		// 11. back to scnRight, out through SpaceRegreso
		back();
		click(1050, 457);
		// 12. table code 2 3 5 8, take the parchment (slot 1)
		click(920, 380);
		// Each dial is tapped as many times as its digit.
		clicks(300, 604, 2);
		clicks(440, 604, 3);
		clicks(580, 604, 5);
		clicks(720, 604, 8);
		click(330, 581);
		// 13. scnPrincipal, the drawing: lay the parchment on it
		back();
		click(1094, 201);
		click(250, 360);
		click(564, 658);
		select(1);
		click(571, 503);
		// 14. the letters: H F T
		back();
		click(500, 430);
		// Seven, five and nineteen taps on the three letter dials.
		clicks(447, 600, 7);
		clicks(447, 460, 5);
		clicks(447, 330, 19);
		// 15-16. back to scnPrincipal, the exit is open
		back();
		click(558, 500);

		assertOnLevel(10);
	}
}
