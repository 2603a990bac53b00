/*
 * Serves as the base for every level: a stage that is also the active screen, holding the shared
 * buttons, skin, fonts and textures, plus the current scene and the level's items. The constructor
 * loads all assets and wires the global buttons; subclasses supply loadScenes and loadItems, and
 * addScene switches the shown scene and pins the global buttons above it. Navigation buttons
 * delegate to the current scene and then call the addReturnExtraEvents hook. Input reaches this
 * stage only between show and hide, and dispose releases the assets, including every texture
 * collected in texturas.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public abstract class LevelScreen extends Stage implements Screen {
	static final float SUBSCREEN_POSITION_X = 51;
	static final float SUBSCREEN_POSITION_Y = 216;
	Scene scnActual;
	private ArrayList<Item> items;
	ArrayList<Texture> texturas = new ArrayList<Texture>();// texturas del nivel, se liberan en dispose
	MyGame game;
	Skin skines;
	TextureAtlas atlas, itemAtlas;
	// botones
	ImageButton btnOptions, btnBackScreen, btnGoParallelLeft,
			btnGoParallelRigth, btnWatchVideo;
	TextButton btnYes, btnNo;
	Label mensaje;
	ImageButton.ImageButtonStyle styOptions, styTouchButton, styBackScreen,
			styGoRigth, styWatchVideo;
	MyActor dialog;// fondo del dialogo de PopUp de abrir video
	// estilos de los botones del dialogo
	TextButton.TextButtonStyle styYes, styNo;
	Label.LabelStyle styMensaje;
	MyActor background;

	public LevelScreen(MyGame this_game, float w, float h) {
		// The world is w by h units and is stretched to fill the window whatever its aspect ratio.
		super(new StretchViewport(w, h));
		game = this_game;
		items = new ArrayList<Item>();

		atlas = new TextureAtlas(Gdx.files
				.internal("gfx/levels/gameGlobalButtons.txt"));
		// The right arrow is added to the atlas before the atlas regions are copied into the skin,
		// so it can be looked up as btnRigth below.
		atlas.addRegion("btnRigth", new TextureRegion(new Texture(Gdx.files
				.internal("gfx/levels/rigthButton.png"))));
		itemAtlas = new TextureAtlas(Gdx.files.internal(getGraphicsFolder()
				+ "itemsAndElements.txt"));

		skines = new Skin();
		skines.add(
				"buttonsfnt",
				new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"), Gdx.files
						.internal("fnt/menufont.png"), false));
		skines.addRegions(atlas);

		Texture question = new Texture(Gdx.files.internal("gfx/mainmenu/question.png"));
		question.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		skines.add("question", question);
		Texture button = new Texture(Gdx.files.internal("gfx/mainmenu/button.png"));
		button.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		skines.add("button", button);
		dialog = new MyActor(new Texture(
				Gdx.files.internal("gfx/mainmenu/dialog.png")));

		// Item drawables come from this atlas; Item construction goes through getItemStyleByName
		// and needs these regions, so items must be built after this constructor finishes.
		skines.addRegions(itemAtlas);

		skines.add("passfnt",
				new BitmapFont(Gdx.files.internal("fnt/password.fnt"), Gdx.files
						.internal("fnt/password.png"), false));
		
		
		

		background = new MyActor(new Texture(Gdx.files.internal("gfx/levels/scaryBackground.jpg")));

		styOptions = new ImageButton.ImageButtonStyle();
		styOptions.up = skines.newDrawable("btnOptions");
		styOptions.down = skines.newDrawable("btnOptions", Color.DARK_GRAY);

		styTouchButton = new ImageButton.ImageButtonStyle();
		styTouchButton.up = skines.newDrawable("region");

		styBackScreen = new ImageButton.ImageButtonStyle();
		styBackScreen.up = skines.newDrawable("btnBack");
		styBackScreen.down = skines.newDrawable("btnBack", Color.DARK_GRAY);

		styGoRigth = new ImageButton.ImageButtonStyle();
		styGoRigth.up = skines.newDrawable("btnRigth");
		styGoRigth.down = skines.newDrawable("btnRigth", Color.DARK_GRAY);

		styWatchVideo = new ImageButton.ImageButtonStyle();
		styWatchVideo.up = skines.newDrawable("question");
		styWatchVideo.down = skines.newDrawable("question", Color.DARK_GRAY);

		styYes = new TextButton.TextButtonStyle();
		styYes.up = skines.newDrawable("button");
		styYes.down = skines.newDrawable("button", Color.DARK_GRAY);
		styYes.font = skines.getFont("buttonsfnt");
		styYes.fontColor = new Color(0.99f, .79f, .35f, 1);
		styYes.pressedOffsetY = 1;
		styYes.downFontColor = Color.DARK_GRAY;

		styNo = new TextButton.TextButtonStyle();
		styNo.up = skines.newDrawable("button");
		styNo.down = skines.newDrawable("button", Color.DARK_GRAY);
		styNo.font = skines.getFont("buttonsfnt");
		styNo.fontColor = new Color(0.99f, .79f, .35f, 1);
		styNo.pressedOffsetY = 1;
		styNo.downFontColor = Color.DARK_GRAY;
		
		styMensaje=new Label.LabelStyle(skines.getFont("buttonsfnt"), Color.WHITE);

		// botones a cargar
		btnOptions = new ImageButton(styOptions);
		btnBackScreen = new ImageButton(styBackScreen);
		// Reuses the back style, so the left parallel button looks like the back button and sits
		// at the same spot.
		btnGoParallelLeft = new ImageButton(styBackScreen);
		btnGoParallelRigth = new ImageButton(styGoRigth);
		btnWatchVideo = new ImageButton(styWatchVideo);								
		btnYes = new TextButton("Yes", styYes);
		btnNo = new TextButton("No", styNo);
		mensaje=new Label("Watch a walkthrough video of this level",styMensaje);
		
		
		
		background.setPosition(0, 0);

		btnOptions.setPosition(990, 708);
		btnBackScreen.setPosition(36, 191);
		btnGoParallelLeft.setPosition(36, 191);
		// Right-aligned so its right edge lands at x = 1104.
		btnGoParallelRigth.setPosition(1104 - btnGoParallelRigth.getWidth(), 191);
		// Placed 3 units below the top of a screen game.height units tall.
		btnWatchVideo.setPosition(15,game.height-btnWatchVideo.getHeight()-3);
		
		mensaje.setPosition(230, 600);
		btnYes.setPosition(240, 470);
		btnNo.setPosition(530, 350);
		

		btnOptions.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.scrOptions);
			}
		});
		btnBackScreen.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backButtonEvent();
			}
		});
		btnGoParallelLeft.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				goToParallelLeft();
			}
		});
		btnGoParallelRigth.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				goToParallelRigth();
			}
		});
		btnWatchVideo.addListener(new ClickListener() {//boton ver video
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	game.showAdmobOnNextLevel();
            	// The popup pieces are added last, so they draw above everything already on the
            	// stage; btnNo removes the same four actors to close it.
            	addActor(dialog);
    			addActor(btnYes);
    			addActor(btnNo);
    			addActor(mensaje);
            }                               
         });
		btnNo.addListener(new ClickListener() {//boton no
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	dialog.remove();
    			btnYes.remove();
    			btnNo.remove();
    			mensaje.remove();
            }                               
         });
		btnYes.addListener(new ClickListener() {//boton si
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	game.playWalkthrought();
            }                               
         });

		// Navigation buttons start hidden; showGlobalButtons makes a parallel button visible when
		// the current scene has a neighbour on that side.
		btnBackScreen.setVisible(false);
		btnGoParallelLeft.setVisible(false);
		btnGoParallelRigth.setVisible(false);

		
		// Background is added first so it is drawn beneath every other actor.
		addActor(background);
		addActor(this.btnOptions);
		addActor(this.btnBackScreen);
		addActor(this.btnWatchVideo);
		addActor(this.btnGoParallelLeft);
		addActor(this.btnGoParallelRigth);
	}

	public void showGlobalButtons() {
		this.btnOptions.toFront();
		this.btnBackScreen.toFront();
		this.btnWatchVideo.toFront();
		// Visibility is only ever set to true here; nothing in this method hides a button again
		// when the new scene lacks that neighbour.
		if (scnActual.getParallelLeft() != null) {
			btnGoParallelLeft.setVisible(true);
			btnGoParallelLeft.toFront();
		}
		if (scnActual.getParallelRigth() != null) {
			btnGoParallelRigth.setVisible(true);
			btnGoParallelRigth.toFront();
		}
	}

	public int getActualLevel() {
		return game.levelIndex;
	}

	public String getGraphicsFolder() {
		// For example level index 3 gives the game's level folder name followed by level3/.
		return game.getLevelGraphicsFolderName() + "level" + game.levelIndex
				+ "/";
	}

	/**
	 * Order matters: the scene is added before the toFront calls so the global buttons end up
	 * above it, and declaration with declartionFinish runs only on the first visit, before
	 * getEvents.
	 */
	public void addScene(Scene scnTemp) {
		this.scnActual = scnTemp;
		addActor(this.scnActual);
		showGlobalButtons();
		this.scnActual.setItsOnScreen(true);
		if (scnActual.itsFirstTime()) {
			scnActual.declaration();
			scnActual.declartionFinish();
		}
		scnActual.getEvents();
	}

	private void backButtonEvent() {
		scnActual.returnToParent();
		addReturnExtraEvents();
	}

	private void goToParallelLeft() {
		scnActual.goToParallelLeft();
		addReturnExtraEvents();
	}

	private void goToParallelRigth() {
		scnActual.goToParallelRigth();
		addReturnExtraEvents();
	}

	public ImageButton.ImageButtonStyle getItemStyleByName(String itemName,
			boolean withSelectedImage) {
		ImageButton.ImageButtonStyle itemStyle = new ImageButton.ImageButtonStyle();
		// Names follow the item id, e.g. Key uses region itemKey and, when selected images are
		// wanted, itemKeySelected for the checked state.
		itemStyle.up = skines.newDrawable("item" + itemName);
		if (withSelectedImage) {
			itemStyle.checked = skines
					.newDrawable("item" + itemName + "Selected");
		}
		return itemStyle;
	}

	public Texture getLevelSurface(String imageName, boolean itsPNG) {
		final String ext;
		if (itsPNG)
			ext = ".png";
		else
			ext = ".jpg";
		// E.g. imageName Door with itsPNG false loads surfaceDoor.jpg from the level folder; the
		// texture is kept in texturas for disposal.
		Texture temp = new Texture(Gdx.files.internal(getGraphicsFolder()
				+ "surface" + imageName + ext));
		texturas.add(temp);
		return temp;
	}

	public void addItem(Item objItem) {
		this.items.add(objItem);
	}

	public ArrayList<Item> getItems() {
		return items;
	}

	public void loadFont(String fontName) {
		// Reads fnt/name.fnt with its page fnt/name.png and registers the font in the skin under
		// fontName, where getFont finds it.
		skines.add(fontName,
				new BitmapFont(Gdx.files.internal("fnt/" + fontName + ".fnt"),
						Gdx.files.internal("fnt/" + fontName + ".png"), false));
	}

	public BitmapFont getFont(String fontName) {

		return skines.getFont(fontName);
	}

	/**
	 * Empty hook that subclasses override; it runs after each back or parallel move.
	 */
	public void addReturnExtraEvents() {
	};// metodo para agregar eventos despues de regrezar.

	public abstract void loadScenes();

	public abstract void loadItems();

	@Override
	public void render(float delta) {
		// Only the color buffer is cleared; actors are updated with act before being drawn.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}

	@Override
	public void resize(int width, int height) {
		// The true flag recenters the camera on the world after each resize.
		getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		// show and hide reuse resume and pause, which hand input to this stage or remove the input
		// processor entirely.
		this.resume();
	}

	@Override
	public void hide() {
		this.pause();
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
	public void dispose() {
		super.dispose();
		skines.dispose();
		atlas.dispose();
		itemAtlas.dispose();
		// These two textures were created outside the skin and atlases, so they are released one
		// by one.
		background.getTexture().dispose();
		dialog.getTexture().dispose();
		for (Texture textura : texturas)
			textura.dispose();
		// Relies on addScene having run at least once, since scnActual is used here.
		scnActual.clearChildren();
		System.gc();
	}

	@Override
	public boolean keyUp(int keycode) {
		// Overriding without calling super means key-up events are not passed on to focused
		// actors; only the back key is handled, returning to the main menu.
		if (keycode == Keys.BACK) {
			game.setScreen(game.scrMainMenu);
		}
		return false;
	}
}
