package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Level10Test extends GameTestBase {

	@Test
	public void escapesLevel10AndTheGameEndsAtTheMainMenu() {
		LevelScreen level = openLevel(10);
		assertTrue(level instanceof Level_10);

		// the door handles, one press wrong (manecilla1 twice): the door stays shut
		click(585, 536);
		click(544, 490);
		click(238, 494);
		click(238, 494);
		click(831, 488);
		back();
		click(619, 448);
		// The shut door leaves the level on screen and the level index unchanged.
		assertSame(level, game.getScreen());
		assertEquals(10, game.levelIndex);

		// the handles again, right: manecilla2, manecilla1, manecilla3 three times, manecilla2, manecilla3
		click(585, 536);
		click(544, 490);
		click(238, 494);
		clicks(831, 488, 3);
		click(544, 490);
		click(831, 488);
		back();

		// the open door: the game is over
		click(619, 448);
		assertSame(game.scrMainMenu, game.getScreen());
		// Escaping the last level saves 11, one past the last level.
		assertEquals(11, savedProgress());

		// Play: no level left, the main menu stays
		click(game.scrMainMenu.btnPlayGame);
		assertSame(game.scrMainMenu, game.getScreen());
		assertTrue(requested("Ya no hay mas niveles"));
	}

	@Test
	public void theTableCloseUpTakesThePlaceOfTheSecondSideRoom() {
		LevelScreen level = openLevel(10);
		// Read before the close-up opens, so the same scene object can be checked afterwards.
		Scene side = (Scene) field(level, "scnSecundaria2");

		click(level.btnGoParallelLeft);
		click(579, 383);
		// While the table close-up shows, the second side room is off the stage; Back puts it
		// back.
		assertNull(side.getStage());
		back();
		assertSame(level, side.getStage());
	}

	@Test
	public void afterARestartPastLevel10TheMenusKeepWorking() {
		// Saved and flushed before the new DesktopLauncher reads progress in create.
		saveProgress(11);
		game = new DesktopLauncher();
		game.create();

		// Play stays on the main menu, and Options' Back returns to it
		click(game.scrMainMenu.btnPlayGame);
		assertSame(game.scrMainMenu, game.getScreen());
		click(game.scrMainMenu.btnOptions);
		click(game.scrOptions.backButton);
		assertSame(game.scrMainMenu, game.getScreen());

		// Level select: all ten levels open, and its Back returns to the menu
		click(game.scrMainMenu.btnLevelSelect);
		LevelSelectScreen select = game.scrLevelSelect;
		for (GameSurface button : select.btnLevel)
			assertSame(button, hitAtCentre(button));
		click(select.backButton);
		assertSame(game.scrMainMenu, game.getScreen());
		assertFalse(game.gameIsRunning);
	}
}
