/*
 * Plays level 1 and level 10 through GameTestBase's helpers, checking what every level screen
 * shares: continuing at the saved level, moving between scenes, inventory slots and selection, the
 * video dialog, Options and the Back key. Each click is a stage point with y up, and openLevel
 * saves enough progress before pressing that level's button in Level select.
 */
package com.misavia.canyouescapehorror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

/** What every level offers (LevelScreen, Scene, Item), played in level 1 (parallel scenes in level 10). */
public class LevelScreenTest extends GameTestBase {

	@Test
	public void playContinuesAtTheSavedLevel() {
		// Setup cleared the saved progress, so Play starts at level 1.
		click(game.scrMainMenu.btnPlayGame);
		assertTrue(game.getScreen() instanceof Level_1);
		// The level's first scene sits directly in the level and has no parent scene.
		assertNull(game.scrActualLvl.scnActual.getParent());
		assertTrue(game.gameIsRunning);
		// This passes only because the game called play on this music; the fake Music keeps
		// whether play was the last of play, stop or pause.
		assertTrue(game.sfxManager.getMusic("Longitude").isPlaying());

		saveProgress(2);
		// A new launcher is needed so that create reads the progress just saved as 2.
		game = new DesktopLauncher();
		game.create();
		click(game.scrMainMenu.btnPlayGame);
		assertTrue(game.getScreen() instanceof Level_2);
	}

	@Test
	public void touchAreasBackAndArrowsMoveBetweenScenes() {
		LevelScreen level = openLevel(1);
		Scene principal = level.scnActual;
		click(354, 327);
		// A touch area opens a close-up nested inside the room scene, and Back then shows again.
		assertSame(principal, level.scnActual.getParent());
		assertTrue(level.btnBackScreen.isVisible());
		back();
		assertSame(principal, level.scnActual);
		assertFalse(level.btnBackScreen.isVisible());

		// Level 10 is used because it has parallel scenes on both sides of its main scene.
		level = openLevel(10);
		principal = level.scnActual;
		click(level.btnGoParallelRigth);
		assertSame(principal.getParallelRigth(), level.scnActual);
		click(level.btnGoParallelLeft);
		assertSame(principal, level.scnActual);
		click(level.btnGoParallelLeft);
		assertSame(principal.getParallelLeft(), level.scnActual);
		click(level.btnGoParallelRigth);
		assertSame(principal, level.scnActual);
	}

	@Test
	public void itemsGoToTheirSlotAndOneIsSelectedAtATime() {
		LevelScreen level = openLevel(1);
		Item lighter = item(level, "Encendedor"), screwdriver = item(level, "Desarmador");
		click(738, 332); // the lighter's scene
		click(508, 316); // the lighter
		// The first item taken fills slot 1, at the same point that select(1) clicks.
		assertTrue(level.hit(1215.5f, 772.5f, true).isDescendantOf(lighter));
		back();
		click(1042, 538); // the chest
		click(615, 393);
		clicks(670, 518, 4); // the counter opens it
		click(581, 431); // the screwdriver
		assertTrue(level.hit(1215.5f, 522.5f, true).isDescendantOf(screwdriver));

		select(1);
		assertTrue(lighter.isChecked());
		select(3);
		assertTrue(screwdriver.isChecked());
		assertFalse(lighter.isChecked());
	}

	@Test
	public void theQuestionButtonOffersTheWalkthroughVideo() {
		LevelScreen level = openLevel(1);
		click(level.btnWatchVideo);
		// The game reports its interstitial and video requests through the log, which the test
		// Logger collects.
		assertTrue(requested("interstitial"));
		assertSame(level, level.dialog.getStage());
		assertSame(level, level.mensaje.getStage());
		click(level.btnNo);
		assertNull(level.dialog.getStage());
		assertNull(level.btnYes.getStage());

		click(level.btnWatchVideo);
		click(level.btnYes);
		assertTrue(requested("walkthrough video: level 1"));
	}

	@Test
	public void optionsFromALevelReturnToItAsItWasLeft() {
		LevelScreen level = openLevel(1);
		click(738, 332);
		click(508, 316); // the lighter
		Scene scene = level.scnActual;
		click(level.btnOptions);
		assertSame(game.scrOptions, game.getScreen());
		click(game.scrOptions.backButton);
		assertSame(level, game.getScreen());
		// Returning from Options keeps the same scene and the items already taken.
		assertSame(scene, level.scnActual);
		assertTrue(item(level, "Encendedor").isCaptured());

		click(level.btnOptions);
		click(game.scrOptions.btnBackMainMenu);
		assertSame(game.scrMainMenu, game.getScreen());
		click(game.scrMainMenu.btnOptions);
		click(game.scrOptions.backButton);
		assertSame(game.scrMainMenu, game.getScreen());
	}

	@Test
	public void theBackKeyInALevelReturnsToTheMainMenu() {
		openLevel(1);
		// The key is sent as keyUp, as the key helper does.
		key(Keys.BACK);
		assertSame(game.scrMainMenu, game.getScreen());
	}
}
