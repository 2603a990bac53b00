package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

public class Level8Test extends GameTestBase {

	@Test
	public void escapesLevel8() {
		LevelScreen level = openLevel(8);
		assertTrue(level instanceof Level_8);

		// 1. scnCodigoSalir; 2. a wrong code, 2-1-8-3
		click(560, 580);
		// Each dial is tapped as many times as its digit.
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
		// One more tap moves the last digit from 3 to 4.
		click(770, 485);
		// 3. back: the door is open; 4. through it
		back();
		click(580, 490);

		assertOnLevel(9);
	}

	@Test
	public void theArrowAndCornerCodesOpenOnlyToTheirOrder() {
		LevelScreen level = openLevel(8);

		// arrows: the right one for a whole cycle, then the left one: no code
		click(180, 350);
		// Read before the taps, so its visibility can be checked afterwards.
		Actor codigoCorrecto = (Actor) field(field(level, "scnCodigo"), "CodigoCorrecto");
		clicks(721, 464, 11);
		clicks(386, 464, 10);
		assertFalse(codigoCorrecto.isVisible());
		// a new cycle: R R L R R L R L L L
		click(386, 464);
		clicks(721, 464, 2);
		click(386, 464);
		clicks(721, 464, 2);
		click(386, 464);
		click(721, 464);
		clicks(386, 464, 3);
		assertTrue(codigoCorrecto.isVisible());
		back();

		// corners: each one for whole cycles: no switch
		click(420, 520);
		Actor interruptor = (Actor) field(field(level, "scnCodigoEsquinas"), "Interruptor");
		clicks(444, 665, 10);
		clicks(675, 665, 10);
		clicks(444, 294, 10);
		clicks(675, 294, 9);
		assertFalse(interruptor.isVisible());
		// on the next visit: InfDer SupIzq SupDer InfDer SupIzq InfIzq InfDer SupDer SupIzq
		back();
		click(420, 520);
		// Corners are 0 top left, 1 top right, 2 bottom left, 3 bottom right; even goes to x 444,
		// below 2 goes to y 665, so 3 taps (675, 294).
		for (int corner : new int[] { 3, 0, 1, 3, 0, 2, 3, 1, 0 })
			click(corner % 2 == 0 ? 444 : 675, corner < 2 ? 665 : 294);
		assertTrue(interruptor.isVisible());
	}
}
