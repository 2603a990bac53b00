package com.misavia.canyouescapehorror;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the real game (the desktop launcher's MyGame) on libGDX's headless backend: a GL20 that
 * does nothing, a 1280x854 screen, music that remembers whether it plays, and the stand-in's
 * requests collected from the log. Input goes through the screen's Stage, in stage coordinates.
 */
public abstract class GameTestBase {
	/**
	 * Every hard-coded point in the level tests is in this 1280x854 stage space; click flips y
	 * against HEIGHT, so changing either size moves every tap.
	 */
	static final int WIDTH = 1280, HEIGHT = 854;

	HeadlessApplication app;
	DesktopLauncher game;
	final List<String> requests = new ArrayList<String>();
	/**
	 * Written on the headless application's own thread when it disposes and read on the test
	 * thread, hence volatile.
	 */
	volatile boolean exited;

	@Before
	public void startGame() {
		// The application carries only an empty listener that records disposal; the game itself is
		// created and driven by the test, never by the headless loop.
		app = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void dispose() {
				exited = true;
			}
		}, new HeadlessApplicationConfiguration());
		// These assignments come after the HeadlessApplication constructor, which installs its own
		// graphics and audio; made earlier they would be overwritten.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return WIDTH;
			}

			@Override
			public int getHeight() {
				return HEIGHT;
			}
		};
		Gdx.gl = Gdx.gl20 = fake(GL20.class);
		Gdx.audio = fake(Audio.class);
		// Installed before create, so every line the game logs from its start on reaches requests.
		Gdx.app.setApplicationLogger(new Logger());
		// Headless preferences persist between tests, so clearing and flushing them here makes
		// every test start with no saved level.
		Preferences progress = Gdx.app.getPreferences(DesktopLauncher.PREFERENCIAS);
		progress.clear();
		progress.flush();
		// Created only after all the Gdx fakes are in place, since create already loads music and
		// builds screens.
		game = new DesktopLauncher();
		game.create();
	}

	@After
	public void stopGame() {
		// Exiting disposes the listener above, which sets exited.
		app.exit();
	}

	/** The saved highest level, as the game keeps it. */
	void saveProgress(int level) {
		// Flushed so that a DesktopLauncher created afterwards reads the new value.
		Preferences progress = Gdx.app.getPreferences(DesktopLauncher.PREFERENCIAS);
		progress.putInteger(DesktopLauncher.NIVEL, level);
		progress.flush();
	}

	int savedProgress() {
		// 0 when nothing is saved, as right after startGame.
		return Gdx.app.getPreferences(DesktopLauncher.PREFERENCIAS).getInteger(DesktopLauncher.NIVEL, 0);
	}

	Stage stage() {
		// Holds only while the current screen is a Stage; any other screen throws
		// ClassCastException.
		return (Stage) game.getScreen();
	}

	/** The door led to level n: it is the screen, the game's level and the saved progress. */
	void assertOnLevel(int n) {
		// Compares the class's simple name, so renaming a level class breaks this check.
		assertEquals("Level_" + n, game.getScreen().getClass().getSimpleName());
		assertEquals(n, game.levelIndex);
		assertEquals(n, savedProgress());
	}

	/** A finger's touch and release at stage point (x, y), y up. */
	void click(float x, float y) {
		// Stage y is up and screen y is down: stage (46, 201) becomes screen (46, 653).
		int screenX = Math.round(x), screenY = HEIGHT - Math.round(y);
		Stage stage = stage();
		stage.touchDown(screenX, screenY, 0, 0);
		// The release lands on the same point, so listeners that act only on a full press and
		// release over one actor fire.
		stage.touchUp(screenX, screenY, 0, 0);
	}

	void click(Actor actor) {
		Vector2 centre = centre(actor);
		click(centre.x, centre.y);
	}

	/** What a touch at the actor's centre would reach on the screen's stage. */
	Actor hitAtCentre(Actor actor) {
		Vector2 centre = centre(actor);
		return stage().hit(centre.x, centre.y, true);
	}

	private static Vector2 centre(Actor actor) {
		// The actor's own centre, converted through its parents into stage coordinates.
		return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
	}

	void clicks(float x, float y, int times) {
		for (int i = 0; i < times; i++)
			click(x, y);
	}

	/** Clicks inventory slot 1..5 once (a second click unchecks the item). */
	void select(int slot) {
		// Slots share x 1215.5 and run down from slot 1 at y 772.5; a slot outside 1..5 throws
		// ArrayIndexOutOfBoundsException.
		click(1215.5f, new float[] { 772.5f, 647.5f, 522.5f, 402.5f, 277.5f }[slot - 1]);
	}

	/** The level's Back button. */
	void back() {
		click(46, 201);
	}

	void key(int keycode) {
		// Sends only a key release, with no press before it.
		stage().keyUp(keycode);
	}

	/** Opens a level as Level select does, with the progress reaching it. */
	LevelScreen openLevel(int level) {
		// Progress is only raised, never lowered, so every level button up to this one answers.
		saveProgress(Math.max(level, savedProgress()));
		game.goToSelectLevel();
		click(game.scrLevelSelect.btnLevel[level - 1]);
		return game.scrActualLvl;
	}

	Item item(LevelScreen level, String name) {
		for (Item item : level.getItems())
			if (item.getIdName().equals(name))
				return item;
		// An unknown name fails the test instead of returning null.
		throw new AssertionError("no item " + name);
	}

	/** A private field of a level or of one of its scenes. */
	static Object field(Object owner, String name) {
		// Walks up the class chain, since many fields are declared in a superclass; the most
		// derived declaration of a name wins.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static boolean flag(Object owner, String name) {
		// A null or non-Boolean field throws here.
		return (Boolean) field(owner, name);
	}

	boolean requested(String request) {
		for (String r : requests)
			if (r.contains(request))
				return true;
		return false;
	}

	/** Music and sounds that keep only whether they play; a GL that does nothing. */
	@SuppressWarnings("unchecked")
	static <T> T fake(Class<T> type) {
		// One flag per proxy, shared by all of that instance's methods.
		final boolean[] playing = new boolean[1];
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			// Identity-based hashCode and equals keep proxies usable as map keys and set members.
			if (name.equals("hashCode")) return System.identityHashCode(proxy);
			if (name.equals("equals")) return proxy == args[0];
			if (name.equals("newMusic"))
				return fake(Music.class);
			if (name.equals("newSound"))
				return fake(Sound.class);
			// Only Music keeps a play state; stop and pause both clear it.
			if (type == Music.class && (name.equals("play") || name.equals("stop") || name.equals("pause")))
				playing[0] = name.equals("play");
			if (name.equals("isPlaying"))
				return playing[0];
			// Every int buffer passed in is filled with 1, so anything the game reads back from GL
			// through one is non-zero.
			if (args != null)
				for (Object arg : args)
					if (arg instanceof IntBuffer)
						for (int i = ((IntBuffer) arg).position(); i < ((IntBuffer) arg).limit(); i++)
							((IntBuffer) arg).put(i, 1);
			Class<?> r = method.getReturnType();
			// Defaults for everything else: ints and longs 1, floats 0, booleans false, strings
			// empty, every object null.
			if (r == int.class) return 1;
			if (r == long.class) return 1L;
			if (r == float.class) return 0f;
			if (r == boolean.class) return false;
			if (r == String.class) return "";
			return null;
		});
	}

	/**
	 * Every log, error and debug line goes into requests as "tag: message"; exceptions are
	 * dropped.
	 */
	class Logger implements ApplicationLogger {
		public void log(String tag, String message) {
			requests.add(tag + ": " + message);
		}

		public void log(String tag, String message, Throwable exception) {
			log(tag, message);
		}

		public void error(String tag, String message) {
			log(tag, message);
		}

		public void error(String tag, String message, Throwable exception) {
			log(tag, message);
		}

		public void debug(String tag, String message) {
			log(tag, message);
		}

		public void debug(String tag, String message, Throwable exception) {
			log(tag, message);
		}
	}
}
