/*
 * Builds the level picker as a scene2d Stage that also serves as a Screen. The constructor loads
 * an atlas, a font and textures into a Skin, lays out ten level buttons and covers the locked ones
 * with blank overlays. show/hide and pause/resume give input to this stage or take it away. A
 * click on a level button stores its 1-based number in game.levelIndex and calls game.playGame(),
 * while the back button and the BACK key return to game.scrMainMenu.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * This class contains the elements of the screen for the user to choose the level he/she wants to play.
 * 
 */

public class LevelSelectScreen extends Stage implements Screen {
	
	
	MyGame game;

	GameSurface[] btnLevel;
	ImageButton [] blockedLevel;
	TextureAtlas atlas;
	Skin skin;
	MyActor background;
	ImageButton.ImageButtonStyle styBackButton, styBlockedLevel;
	ImageButton backButton;


	TextButton.TextButtonStyle styEspecialLevel, styNormalLevel, styExtraLevel;

	public LevelSelectScreen(MyGame gamee, float w, float h) {
		super(new StretchViewport(w, h));
		game = gamee;
		
		btnLevel = new GameSurface[10];
		blockedLevel = new ImageButton[9];

		// Makes the Android back key reach keyUp instead of leaving the app.
		Gdx.input.setCatchBackKey(true);

		atlas = new TextureAtlas(Gdx.files.internal("gfx/selectlevel/selectLevelElements.txt"));
		skin = new Skin();
		
		skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"), Gdx.files.internal("fnt/menufont.png"), false));
		
		skin.addRegions(atlas);
		skin.add("blockedLevel", new Texture("gfx/selectlevel/blockedLevel.png"));

		background = new MyActor(new Texture(Gdx.files.internal("gfx/optionmenu/menuBackground.jpg")));
		background.setPosition(0, 127);

		styBackButton = new ImageButton.ImageButtonStyle();
		styBackButton.up = skin.newDrawable("backButton");
		styBackButton.down = skin.newDrawable("backButton", Color.DARK_GRAY);
		
		styBlockedLevel = new ImageButton.ImageButtonStyle();
		styBlockedLevel.up = skin.newDrawable("blockedLevel");


		backButton = new ImageButton(styBackButton);


		for (int i = 0; i < btnLevel.length; i++) {

			btnLevel[i] = new GameSurface(new Texture("gfx/selectlevel/level" + (i + 1) + ".png"), 0, 0);
			// Copied into a final local so each listener keeps its own number; button index 0
			// becomes level 1.
			final int k = i+1;
			btnLevel[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
						// levelIndex is written before playGame() is called.
						game.levelIndex = k;
						game.playGame();
				}
			});
		}
		
		for (int i = 0; i < blockedLevel.length; i++) {
			
			blockedLevel[i] = new ImageButton(styBlockedLevel);
		}


		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.scrMainMenu);
			}
		});

		backButton.setPosition(0, 120);


		addActor(background);
		addActor(backButton);
		// Places the first nine buttons in a 3×3 grid, with rows going down from y 654 and 10
		// units of gap, all spaced by the first button's size; with a 200-wide button the columns
		// start at x 50, 260 and 470.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				btnLevel[i * 3 + j].setPosition(50+ j * (btnLevel[0].getWidth()+10), 654 - i * (btnLevel[0].getHeight() + 10));
			}
		}
		// The tenth button sits one row under the grid's middle column, below btnLevel[7].
		btnLevel[9].setPosition(btnLevel[7].getX(), btnLevel[7].getY() - 10 - btnLevel[7].getHeight());

		for (int i = 0; i < btnLevel.length; i++) {
			addActor(btnLevel[i]);
		}
		
		System.out.println(game.getLastLevel());
		// Overlay i is sized and placed over btnLevel[i+1], so level 1 never gets one.
		for (int i = 0; i < blockedLevel.length; i++) {
			blockedLevel[i].setSize(btnLevel[i+1].getWidth(), btnLevel[i+1].getHeight());
			blockedLevel[i].setPosition(btnLevel[i+1].getX(), btnLevel[i+1].getY());
		}
		
		// cover every level after the last unlocked one
		for (int i = game.getLastLevel()-1; i < blockedLevel.length; i++) {
		
			// The loop starts at getLastLevel()-1, so with a last level of 3, overlays 2 to 8
			// cover levels 4 to 10; the value must be at least 1. Added after the buttons, the
			// overlays draw on top and, having no listener, swallow clicks on the levels beneath.
			addActor(blockedLevel[i]);
			
		}
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		// este draw es de stage x lo tanto esta renderizando en todos los
		// actores
		draw();
	}

	@Override
	public void resize(int width, int height) {
		// Man se va a ajustar la pantalla
		getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		resume();

	}

	@Override
	public void hide() {
		pause();
	}

	@Override
	public void pause() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public boolean keyUp(int keycode) {

		if (keycode == Keys.BACK) {

			game.setScreen(game.scrMainMenu);

		}
		// Returning false leaves the key event unconsumed.
		return false;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Skin.dispose also frees the font and the blocked-level texture that were added to it.
		skin.dispose();
		atlas.dispose();
		background.getTexture().dispose();
		for (int i = 0; i < btnLevel.length; i++)
			btnLevel[i].getTexture().dispose();

	}

}
