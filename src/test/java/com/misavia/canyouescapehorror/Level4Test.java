package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Level4Test extends GameTestBase {

	@Test
	public void escapesLevel4() {
		LevelScreen level = openLevel(4);
		assertTrue(level instanceof Level_4);

		// scnClave, then its code panel scnClave2
		click(776, 394);
		// Kept so that the scene the lock returns to can be compared with it.
		Scene clave = level.scnActual;
		click(552, 478);

		// mistake: 3-9-4 with the right arrows; the lock sends us back to the code panel
		clicks(414, 476, 3);
		clicks(548, 476, 9);
		clicks(682, 476, 4);
		arrows();
		back();
		assertSame(clave, level.scnActual);
		click(552, 478);
		// The lock is still shut, so it opens the code panel again.
		assertNotSame(clave, level.scnActual);

		// the panel was reset on entering: 3-9-5, then → → ↑ ← → ↓ ↑
		clicks(414, 476, 3);
		clicks(548, 476, 9);
		clicks(682, 476, 5);
		arrows();

		// the lock opens; take the lever
		back();
		click(552, 478);
		click(302, 345);
		assertTrue(item(level, "Palanca").isCaptured());

		// to the door, use the lever, back to scnPrincipal and through the door
		back();
		click(535, 505);
		// Slot 2 holds the lever.
		select(2);
		click(580, 484);
		back();
		click(535, 505);

		assertOnLevel(5);
	}

	/** → → ↑ ← → ↓ ↑ on scnClave2's arrows (contFlechas reaches 7; one more arrow would reset it). */
	private void arrows() {
		click(846, 395);
		click(846, 395);
		click(469, 667);
		click(273, 390);
		click(846, 395);
		click(489, 278);
		click(469, 667);
	}
}
