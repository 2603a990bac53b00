/*
 * Drives the main menu and the screens it opens through simulated clicks and key presses on a game
 * prepared by GameTestBase. After each action it checks the screen shown, the sound flag, the
 * saved progress or the service requests seen through requested. The last test presses back on the
 * menu itself and waits for the game to exit.
 */
package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

public class MenuTest extends GameTestBase {

	@Test
	public void theGameStartsOnTheMainMenu() {
		assertSame(game.scrMainMenu, game.getScreen());
		// Progress is counted from level 1, not 0.
		assertEquals(1, game.levelIndex);
	}

	@Test
	public void infoOpensAndItsBackReturnsToTheMenu() {
		click(game.scrMainMenu.btnInfo);
		assertSame(game.scrInfo, game.getScreen());
		click(game.scrInfo.backButton);
		assertSame(game.scrMainMenu, game.getScreen());
	}

	@Test
	public void optionsBackAndMainMenuReturnToTheMenu() {
		click(game.scrMainMenu.btnOptions);
		assertSame(game.scrOptions, game.getScreen());
		click(game.scrOptions.backButton);
		assertSame(game.scrMainMenu, game.getScreen());

		click(game.scrMainMenu.btnOptions);
		click(game.scrOptions.btnBackMainMenu);
		assertSame(game.scrMainMenu, game.getScreen());
	}

	@Test
	public void theSoundButtonStopsTheMusicAndTurnsSoundBackOn() {
		game.sfxManager.getMusic("genericBkg").play();
		// The button toggles, so the second click is checked only for the flag turning back on,
		// not for the music restarting.
		click(game.scrMainMenu.btnSound);
		assertFalse(game.soundIsAvailable);
		assertFalse(game.sfxManager.getMusic("genericBkg").isPlaying());
		click(game.scrMainMenu.btnSound);
		assertTrue(game.soundIsAvailable);
	}

	@Test
	public void resetPutsTheProgressBackToLevelOne() {
		saveProgress(5);
		game.loadCurrentLevel();
		click(game.scrMainMenu.resetButton);
		assertEquals(1, savedProgress());
		assertEquals(1, game.levelIndex);

		// Saving progress again without loading it checks that the reset in options writes the
		// saved value even when the in-memory level was not changed.
		saveProgress(7);
		click(game.scrMainMenu.btnOptions);
		click(game.scrOptions.btnReset);
		assertEquals(1, savedProgress());
	}

	@Test
	public void moreGamesAndRateUsReachTheStandIn() {
		click(game.scrMainMenu.btnMoreGames);
		assertTrue(requested("more games"));
		click(game.scrMainMenu.btnOptions);
		click(game.scrOptions.btnRateUs);
		assertTrue(requested("rate us"));
	}

	@Test
	public void levelSelectOpensTheLevelsReachedAndCoversTheRest() {
		saveProgress(3);
		click(game.scrMainMenu.btnLevelSelect);
		LevelSelectScreen select = game.scrLevelSelect;
		assertSame(select, game.getScreen());
		// With progress 3, levels 1 to 3 take the hit themselves, while each later level is
		// covered by blockedLevel at its number minus 2, so level 4 (i = 3) falls under
		// blockedLevel[2].
		for (int i = 0; i < 10; i++) {
			GameSurface level = select.btnLevel[i];
			Actor hit = hitAtCentre(level);
			if (i < 3)
				assertSame("level " + (i + 1), level, hit);
			else
				assertTrue("level " + (i + 1), hit.isDescendantOf(select.blockedLevel[i - 1]));
		}
		click(select.backButton);
		assertSame(game.scrMainMenu, game.getScreen());
	}

	@Test
	public void theBackKeyReturnsToTheMenuAndQuitsFromIt() throws InterruptedException {
		click(game.scrMainMenu.btnInfo);
		key(Keys.BACK);
		assertSame(game.scrMainMenu, game.getScreen());
		click(game.scrMainMenu.btnLevelSelect);
		key(Keys.BACK);
		assertSame(game.scrMainMenu, game.getScreen());

		key(Keys.BACK);
		// Exit is seen only through the exited flag, so this polls up to 100 times at 10 ms, about
		// one second, before failing.
		for (int i = 0; i < 100 && !exited; i++)
			Thread.sleep(10);
		assertTrue(exited);
	}
}
