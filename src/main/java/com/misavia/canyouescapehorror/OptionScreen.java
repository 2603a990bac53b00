/*
 * Options screen that is both the scene2d Stage and the libGDX Screen, owning its actors, drawing
 * them each frame and taking input only while shown. The constructor loads an atlas and font into
 * a Skin, builds an up drawable and a tinted down drawable per button, and wires clicks to MyGame
 * callbacks. The back button reads game.gameIsRunning to return to the live level or to the main
 * menu, while the main-menu button clears that flag.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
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

public class OptionScreen extends Stage implements Screen {
	
	//propiedades
	MyGame game;
	
	TextureAtlas atlas;
	Skin skin;
	
	MyActor background;
	
	ImageButton.ImageButtonStyle styBackButton;
		
	TextButton.TextButtonStyle 	styRateUs;
	TextButton.TextButtonStyle 	styShareUs;
	TextButton.TextButtonStyle 	styMainMenu;
	TextButton.TextButtonStyle 	styReset;
	
	ImageButton backButton;
	
	TextButton	btnRateUs;
	TextButton	btnShareUs;
	TextButton	btnBackMainMenu;
	TextButton	btnReset;
	
	
	public OptionScreen(MyGame gamee,float w,float h){
		// Stage coordinates are fixed at w by h and stretched to fill the window whatever its
		// aspect ratio.
		super(new StretchViewport(w, h));
		game = gamee;
		// Asks the platform to deliver the Android back key to the app instead of closing it; the
		// setting is global on Gdx.input, not tied to this screen.
		Gdx.input.setCatchBackKey(true); 
		
		atlas = new TextureAtlas(Gdx.files.internal("gfx/optionmenu/optionElements.txt"));
		skin = new Skin();
		skin.add("buttonsfnt",new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),Gdx.files.internal("fnt/menufont.png"),false));
		skin.addRegions(atlas);
					
		background = new MyActor(new Texture(Gdx.files.internal("gfx/optionmenu/menuBackground.jpg")));
						
		styBackButton = new ImageButton.ImageButtonStyle();
		styBackButton.up = skin.newDrawable("backbutton");
		// The pressed state reuses the same region tinted dark gray; the text buttons below tint
		// theirs yellow and also darken and shift their label by one pixel when pressed.
		styBackButton.down = skin.newDrawable("backbutton",Color.DARK_GRAY);
		
		styRateUs	= new TextButton.TextButtonStyle();
		styRateUs.up		= skin.newDrawable("rateus");
		styRateUs.down		= skin.newDrawable("rateus",Color.YELLOW);
		styRateUs.font		= skin.getFont("buttonsfnt");
		styRateUs.fontColor	= Color.WHITE;
		styRateUs.pressedOffsetY	= 1;
		styRateUs.downFontColor		= Color.DARK_GRAY;
		
		styShareUs	= new TextButton.TextButtonStyle();
		styShareUs.up		= skin.newDrawable("shareus");
		styShareUs.down		= skin.newDrawable("shareus",Color.YELLOW);
		styShareUs.font		= skin.getFont("buttonsfnt");
		styShareUs.fontColor	= Color.WHITE;
		styShareUs.pressedOffsetY	= 1;
		styShareUs.downFontColor		= Color.DARK_GRAY;
		
		styMainMenu	= new TextButton.TextButtonStyle();
		styMainMenu.up		= skin.newDrawable("mainmenu");
		styMainMenu.down	= skin.newDrawable("mainmenu",Color.YELLOW);
		styMainMenu.font	= skin.getFont("buttonsfnt");
		styMainMenu.fontColor	= Color.WHITE;
		styMainMenu.pressedOffsetY	= 1;
		styMainMenu.downFontColor	= Color.DARK_GRAY;
		
		styReset	= new TextButton.TextButtonStyle();
		styReset.up		= skin.newDrawable("reset");
		styReset.down		= skin.newDrawable("reset",Color.YELLOW);
		styReset.font		= skin.getFont("buttonsfnt");
		styReset.fontColor	= Color.WHITE;
		styReset.pressedOffsetY	= 1;
		styReset.downFontColor	= Color.DARK_GRAY;
				
		backButton = new ImageButton(styBackButton);
		btnRateUs	= new TextButton("",styRateUs);
		btnShareUs	= new TextButton("",styShareUs);
		btnBackMainMenu	= new TextButton("",styMainMenu);
		btnReset	= new TextButton("",styReset);
		
				
		backButton.addListener(new ClickListener(){
			public void clicked(InputEvent event,float x,float y){
				if(!game.gameIsRunning){
					game.setScreen(game.scrMainMenu);
				}
				else{
					game.setScreen(game.scrActualLvl);					
				}
			}
		});
		
		btnBackMainMenu.addListener(new ClickListener(){
			public void clicked(InputEvent event,float x,float y){				
				game.setScreen(game.scrMainMenu);
				// Clearing the flag after switching means a later visit to this screen sends its
				// back button to the main menu rather than the abandoned level; the level screen
				// itself is not disposed here.
				game.gameIsRunning = false;
			}
		});
		
		btnReset.addListener(new ClickListener(){
			public void clicked(InputEvent event,float x,float y){
				game.gameResetAlert();
			}
		});
		
		
		btnShareUs.addListener(new ClickListener(){
			public void clicked(InputEvent event,float x,float y){
				game.shareUs();
			}
		});
		
		
		btnRateUs.addListener(new ClickListener(){
			public void clicked(InputEvent event,float x,float y){
				game.rateUs();
			}
		});
		
		
		// Positions are in the w by h stage space: two columns at x 170 and 786, two rows at y 609
		// and 337.
		btnBackMainMenu.setPosition(170,609);
		btnRateUs.setPosition(786,609);
		btnShareUs.setPosition(170,337);
		btnReset.setPosition(786,337);
		backButton.setPosition(0, 120);
		background.setPosition(0, 127);
		
		addActor(background);
		addActor(backButton);
		addActor(btnBackMainMenu);	
		addActor(btnRateUs);
		addActor(btnReset);	  
	}

	@Override
	public void render(float delta) {
		//borrar pantalla
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//actualizar acciones
		act(delta);
		
		//dibulos en pantalla
		draw();
		
	}

	@Override
	public void resize(int width, int height) {
		getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		// Show and hide route to resume and pause, so this stage receives input exactly while it
		// is the current screen, and also loses it while the app is paused.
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
	public boolean keyUp(int keyCode) {
		return false;
	}
	
	/**
	 * Disposing the skin also disposes the BitmapFont registered in it; the atlas textures are
	 * released separately.
	 */
	public void dispose(){
        super.dispose();
        skin.dispose();
        atlas.dispose();
	}

}
