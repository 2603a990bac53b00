/*
 * Starts the game on desktop in an LWJGL3 window sized from the game's width and height, cast to
 * int. Progress is a single integer in libGDX Preferences: loading copies it into levelIndex, and
 * saving writes levelIndex and flushes it. Platform actions such as ads, scores and sharing go to
 * one PhoneServices instance.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

//Arranque de escritorio: el juego concreto, con el progreso guardado en Preferences.
public class DesktopLauncher extends MyGame {

	static final String PREFERENCIAS = "CanYouEscapeHorror";
	static final String NIVEL = "level";

	PhoneServices servicios = new PhoneServices();

	public static void main(String[] args) {
		DesktopLauncher juego = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Can You Escape Horror");
		config.setWindowedMode((int) juego.width, (int) juego.height);
		new Lwjgl3Application(juego, config);
	}

	private Preferences progreso() {
		return Gdx.app.getPreferences(PREFERENCIAS);
	}

	@Override
	public void loadCurrentLevel() {
		levelIndex = getLastLevel();
	}

	@Override
	public void saveCurrentLevel() {
		progreso().putInteger(NIVEL, levelIndex);
		// Without flush the put may not reach storage, so progress could be lost between runs.
		progreso().flush();
	}

	@Override
	public int getLastLevel() {
		// Returns LEVEL_1 when nothing has been saved yet, as on a first launch.
		return progreso().getInteger(NIVEL, LEVEL_1);
	}

	@Override
	public void gameResetAlert() {
		// Set before saving, so the stored level becomes LEVEL_1.
		levelIndex = LEVEL_1;
		saveCurrentLevel();
	}

	@Override
	public void endGame() {
		Gdx.app.exit();
	}

	@Override
	public void showAdmobOnNextLevel() {
		servicios.showInterstitial();
	}

	@Override
	public void updateScoreLevel(int levelIndex) {
		servicios.updateScore(levelIndex);
	}

	@Override
	public void playWalkthrought() {
		// Uses the current levelIndex field, because this method takes no level argument.
		servicios.playWalkthrough(levelIndex);
	}

	@Override
	public void rateUs() {
		servicios.rateUs();
	}

	@Override
	public void moreGames() {
		servicios.moreGames();
	}

	@Override
	public void likeUs() {
		servicios.likeUs();
	}

	@Override
	public void inviteFriends() {
		servicios.inviteFriends();
	}

	@Override
	public void getFacebookRanking() {
		servicios.facebookRanking();
	}
}
