package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;


import org.junit.Test;

public class Level1Test extends GameTestBase {

	@Test
	public void escapesLevel1() {
		LevelScreen level = openLevel(1);
		assertTrue(level instanceof Level_1);
		assertSame(level, game.getScreen());

		// 1-2. the box, and its arrows: down down up down down down right left left
		click(354, 327);
		// At these points the box's arrows are down (547, 385), up (547, 617), right (753, 385)
		// and left (437, 385).
		click(547, 385); click(547, 385); click(547, 617);
		click(547, 385); click(547, 385); click(547, 385);
		click(753, 385); click(437, 385); click(437, 385);
		// 3. open the box on its code
		click(575, 500);
		// 4. mistake: 9-5-4 leaves the box shut, the key can't be taken
		clicks(452, 486, 9);
		clicks(588, 486, 5);
		clicks(718, 486, 4);
		click(562, 446);
		Item llave = (Item) field(level, "itemLlave");
		assertFalse(llave.isCaptured());
		assertFalse(flag(level, "isResuelto"));
		// the right code, 9-5-5, shows the key; 5. take it
		click(718, 486);
		click(562, 446);
		assertTrue(llave.isCaptured());
		// 6-7. back to the room, to the door
		back();
		click(494, 477);
		// 8-9. the key in the lock
		select(3);
		click(544, 478);
		assertTrue(flag(level, "isPuertaOpen"));
		// 10-11. back, through the open door
		back();
		click(494, 477);

		assertOnLevel(2);
	}

	@Test
	public void takesTheMirrorFromUnderTheFourNutsAndShowsItsClue() {
		LevelScreen level = openLevel(1);

		// 1-2. the chest: its counter four times gives the screwdriver
		click(1042, 538);
		click(615, 393);
		// Four taps on the chest's counter open it.
		clicks(670, 518, 4);
		click(581, 431);
		Item desarmador = (Item) field(level, "itemDesarmador");
		assertTrue(desarmador.isCaptured());
		back();
		back();
		// 3-4. the drawer: the screwdriver takes the four nuts
		click(318, 419);
		click(542, 644);
		// Slot 3 holds the screwdriver.
		select(3);
		// One tap on each of the four nuts.
		click(874, 414);
		click(874, 492);
		click(561, 622);
		click(561, 563);
		assertTrue(flag(level, "isCajonOpen"));
		// After the fourth nut the screwdriver leaves the stage.
		assertNull(desarmador.getParent());
		// 5. the drawer opens on the mirror
		click(755, 524);
		click(559, 489);
		Item espejo = (Item) field(level, "itemEspejo");
		assertTrue(espejo.isCaptured());
		// A captured item sits directly on the level's root as part of the inventory.
		assertSame(level.getRoot(), espejo.getParent());
		back();
		back();
		// 6. the mirror on the table shows its clue
		click(204, 257);
		select(3);
		click(565, 467);
		Actor clue = (Actor) field(field(level, "scnMesa"), "surfaceEspejo");
		assertTrue(clue.isVisible());
		// Laid on the table, the mirror leaves the inventory.
		assertNull(espejo.getParent());
	}
}
