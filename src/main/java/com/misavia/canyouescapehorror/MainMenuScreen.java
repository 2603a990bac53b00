/*
 * Shows the main menu as a scene2d Stage that doubles as a Screen. The constructor loads one atlas
 * and a font into a Skin, builds styles and buttons from its regions, wires each button to a
 * MyGame action and places them at fixed coordinates. Play, level select, more games, reset, info
 * and options each hand off to a method or screen held by game. The sound toggle flips
 * game.soundIsAvailable and stops or plays audio through game.sfxManager. show and resume route
 * input to this stage, hide and pause clear it, and the BACK key calls game.endGame().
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

public class MainMenuScreen extends Stage implements Screen {

    MyGame game;

    TextureAtlas atlas;
    Skin skin;
    MyActor background;
    TextButton.TextButtonStyle styPlayGame, styLevelSelect, styMoreGames, styResetButton;
    ImageButton.ImageButtonStyle styInfo, styOptions, stySound;
    TextButton btnPlayGame, btnLevelSelect, btnMoreGames, resetButton;
    ImageButton btnInfo, btnOptions, btnSound;

    public MainMenuScreen(MyGame gamee, float w, float h) {
        // The w by h StretchViewport is the coordinate space for every setPosition below and is
        // scaled to fill the window on resize.
        super(new StretchViewport(w, h));
        game = gamee;

        // Lets the Android back key arrive at keyUp.
        Gdx.input.setCatchBackKey(true);

        atlas = new TextureAtlas(Gdx.files.internal("gfx/mainmenu/mainElements.txt"));
        skin = new Skin();
        skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"), Gdx.files.internal("fnt/menufont.png"), false));

        // The regions must be in the skin before any newDrawable call, since each style looks up
        // its drawable by region name.
        skin.addRegions(atlas);

        background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));


        // Each TextButton style pairs an up region with a down region tinted dark gray. The label
        // text is empty, but the font is still set because a TextButton's label needs one, and
        // pressedOffsetY shifts the label 1 unit while pressed.
        styPlayGame = new TextButton.TextButtonStyle();
        styPlayGame.up = skin.newDrawable("playGameButtonUp");
        styPlayGame.down = skin.newDrawable("playGameButtonDown", Color.DARK_GRAY);
        styPlayGame.font = skin.getFont("buttonsfnt");
        styPlayGame.fontColor = Color.WHITE;
        styPlayGame.pressedOffsetY = 1;
        styPlayGame.downFontColor = Color.DARK_GRAY;

        styLevelSelect = new TextButton.TextButtonStyle();
        styLevelSelect.up = skin.newDrawable("selectButtonUp");
        styLevelSelect.down = skin.newDrawable("selectButtonDown", Color.DARK_GRAY);
        styLevelSelect.font = skin.getFont("buttonsfnt");
        styLevelSelect.fontColor = Color.WHITE;
        styLevelSelect.pressedOffsetY = 1;
        styLevelSelect.downFontColor = Color.DARK_GRAY;

        styMoreGames = new TextButton.TextButtonStyle();
        styMoreGames.up = skin.newDrawable("moreGamesButtonUp");
        styMoreGames.down = skin.newDrawable("moreGamesButtonDown", Color.DARK_GRAY);
        styMoreGames.font = skin.getFont("buttonsfnt");
        styMoreGames.fontColor = Color.WHITE;
        styMoreGames.pressedOffsetY = 1;
        styMoreGames.downFontColor = Color.DARK_GRAY;


        // Image buttons reuse the same region for up and down, darkened when pressed.
        styInfo = new ImageButton.ImageButtonStyle();
        styInfo.up = skin.newDrawable("infoButton");
        styInfo.down = skin.newDrawable("infoButton", Color.DARK_GRAY);

        styOptions = new ImageButton.ImageButtonStyle();
        styOptions.up = skin.newDrawable("optionButton");
        styOptions.down = skin.newDrawable("optionButton", Color.DARK_GRAY);


        // There is no down drawable; the checked drawable shows the sound-off image while the
        // button is toggled on.
        stySound = new ImageButton.ImageButtonStyle();
        stySound.up = skin.newDrawable("soundOnButton");
        stySound.checked = skin.newDrawable("soundOffButton");

        styResetButton = new TextButton.TextButtonStyle();
        styResetButton.up = skin.newDrawable("resetButton");
        styResetButton.down = skin.newDrawable("resetButton", Color.DARK_GRAY);
        styResetButton.font = skin.getFont("buttonsfnt");
        // Unlike the other buttons, the reset label uses a custom RGBA colour instead of white.
        styResetButton.fontColor = new Color(0.99f, 0.79f, 0.35f, 1f);
        styResetButton.pressedOffsetY = 1;
        styResetButton.downFontColor = Color.DARK_GRAY;

        // Empty strings leave only the style images visible.
        btnPlayGame = new TextButton("", styPlayGame);
        btnLevelSelect = new TextButton("", styLevelSelect);
        btnMoreGames = new TextButton("", styMoreGames);
        btnInfo = new ImageButton(styInfo);
        btnOptions = new ImageButton(styOptions);
        btnSound = new ImageButton(stySound);
        resetButton = new TextButton("", styResetButton);

        btnPlayGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.playGame();

            }

        });
        btnInfo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.setScreen(game.scrInfo);
            }

        });
        btnLevelSelect.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.goToSelectLevel();
            }
        });
        btnOptions.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.setScreen(game.scrOptions);
            }
        });

        btnSound.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Button toggles its checked state in its own listener, which its constructor adds
                // before this one, so isChecked() already holds the new state here: checked means
                // sound off.
                if (btnSound.isChecked()) {

                    game.soundIsAvailable = false;

                    // Each background track is stopped only if it is playing; turning sound back
                    // on does not restart them here, and only the nextlevel sound is played.
                    if (game.sfxManager.getMusic("genericBkg").isPlaying()) {
                        game.sfxManager.getMusic("genericBkg").stop();
                    }

                    if (game.sfxManager.getMusic("Longitude").isPlaying()) {
                        game.sfxManager.getMusic("Longitude").stop();
                    }
                } else {
                    game.soundIsAvailable = true;
                    game.sfxManager.getSound("nextlevel").play();
                }

            }
        });

        resetButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.gameResetAlert();
            }
        });

        btnMoreGames.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.moreGames();
            }
        });


        // Fixed coordinates in viewport units: the three text buttons form a centre column, and
        // the four image buttons share y 201 across the width.
        btnPlayGame.setPosition(488, 336);
        btnLevelSelect.setPosition(485, 252);
        btnMoreGames.setPosition(485, 172);
        btnInfo.setPosition(928, 201);
        btnSound.setPosition(256, 201);
        btnOptions.setPosition(73, 201);
        resetButton.setPosition(1118, 201);

        // The background goes first because the stage draws actors in insertion order, so
        // everything added later appears over it.
        addActor(background);

        addActor(btnMoreGames);
        addActor(btnLevelSelect);
        addActor(btnPlayGame);


        addActor(btnSound);

        addActor(btnOptions);
        addActor(btnInfo);
        addActor(resetButton);


    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        act(delta);
        //este draw es de stage x lo tanto esta renderizando en todos los actores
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
        // From the main menu the back key ends the game instead of changing screen.
        if (keycode == Keys.BACK) {
            game.endGame();
        }
        // Returning false leaves the key event unconsumed.
        return false;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Disposing the skin also frees the BitmapFont it holds; the background texture is outside
        // the skin and needs its own dispose.
        skin.dispose();
        atlas.dispose();
        background.getTexture().dispose();

    }

}
