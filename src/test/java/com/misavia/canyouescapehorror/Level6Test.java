package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Level6Test extends GameTestBase {

	@Test
	public void escapesLevel6() {
		LevelScreen level = openLevel(6);
		assertTrue(level instanceof Level_6);

		// scnCodigo, then the drawer code panel scnCodigoCajon
		click(770, 520);
		Scene codigo = level.scnActual;
		click(508, 564);

		// mistake: 4297862 and a last 4 instead of 5; the drawer stays shut and sends us back to the panel
		int[] x = { 208, 295, 380, 464, 550, 633, 714, 798 };
		int[] code = { 4, 2, 9, 7, 8, 6, 2, 4 };
		for (int i = 0; i < x.length; i++)
			clicks(x[i] + 10, 504, code[i]);
		back();
		assertSame(codigo, level.scnActual);
		click(508, 564);
		assertNotSame(codigo, level.scnActual);

		// the panel keeps its digits: one more on the last makes 42978625; the drawer opens
		click(808, 504);
		back();
		click(508, 564);
		// With the drawer open, back and a tap on it lead to scnCodigo, not the panel.
		assertSame(codigo, level.scnActual);

		// the symbols: Estrella, Triangulo, Cuadrado, Circulo
		click(494, 430);
		// Each symbol is tapped as often as its position needs: once, three times, twice.
		click(325, 730);
		clicks(695, 480, 3);
		clicks(865, 330, 2);

		// back in scnCodigo the second lock opens; take the star
		back();
		click(508, 564);
		click(494, 430);
		click(481, 397);
		assertTrue(item(level, "Estrella").isCaptured());

		// put the star in the door, back to scnPrincipal, open the exit and go through
		back();
		click(550, 550);
		select(5);
		click(578, 498);
		back();
		click(566, 489);
		click(566, 489);

		assertOnLevel(7);
	}

	@Test
	public void axeThenClockSideChain() {
		LevelScreen level = openLevel(6);

		// the painting in scnSecundario: top, top, bottom ×3; take the axe handle (slot 2)
		back();
		click(1000, 560);
		click(592, 500);
		clicks(591, 586, 2);
		clicks(591, 416, 3);
		click(616, 362);
		back();
		click(level.btnGoParallelRigth);
		// the knife (slot 3), then the axe handle first and the knife second: they make the axe
		click(280, 370);
		click(622, 477);
		back();
		// The order matters: the axe handle selected first, the knife second.
		select(2);
		select(3);
		assertTrue(item(level, "Acha").hasParent());
		// the axe breaks the box: bottle (slot 5); the bottle in the water: key (slot 5)
		click(870, 330);
		// Slot 2 now holds the axe.
		select(2);
		click(542, 588);
		click(471, 391);
		back();
		click(740, 370);
		// Slot 5 holds the bottle here and the key after the water.
		select(5);
		click(620, 398);
		click(530, 390);
		back();
		// the key in the clock; a wrong hour (3), then 5, 7, 8, 9 opens it: take the tweezers
		click(150, 500);
		select(5);
		click(721, 379);
		// The wrong hour, then 5, 7, 8, 9; the last tap takes the tweezers.
		click(681, 606);
		click(633, 519);
		click(539, 518);
		click(500, 551);
		click(483, 602);
		click(461, 274);
		assertTrue(item(level, "Pinza").isCaptured());
	}
}
