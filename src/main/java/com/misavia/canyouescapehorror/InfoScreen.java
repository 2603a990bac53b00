/*
 * Shows a static instructions page as a Stage that also serves as a libGDX Screen, so it draws its
 * own actors and receives input directly. The constructor builds everything once: the atlas and
 * font go into a skin, which styles a back button and three white text labels placed over a
 * background image. show and resume make this stage the input processor, while hide and pause
 * clear it, so only the visible screen gets events. Both the back button and the device Back key
 * switch to game.scrMainMenu.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class InfoScreen extends Stage implements Screen{
	MyGame game;
	MyActor background;
	TextureAtlas atlas;
	Skin skin;
	TextButton.TextButtonStyle styTitle;
	TextButton title;
	ImageButton.ImageButtonStyle styBackButton;
	ImageButton backButton;
	Label.LabelStyle styText;
	Label line1,line2,line3;

	public InfoScreen(MyGame gamee,float w,float h){
		super(new StretchViewport(w, h));
		game=gamee;
		// Catching the Back key stops the system from handling it, so keyUp below can return to
		// the main menu instead.
		Gdx.input.setCatchBackKey( true );	
		atlas = new TextureAtlas(Gdx.files.internal("gfx/optionmenu/optionElements.txt"));
		skin = new Skin();
		skin.add("buttonsfnt",new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"), Gdx.files.internal("fnt/menufont.png"), false));
		skin.addRegions(atlas);

		background=new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));
		
		//Botones de regrezo al menu
		styBackButton = new ImageButton.ImageButtonStyle();
		styBackButton.up = skin.newDrawable("backbutton");
		// The pressed state reuses the same region tinted dark gray, so only one image is needed.
		styBackButton.down = skin.newDrawable("backbutton",Color.DARK_GRAY);

		styText=new Label.LabelStyle(skin.getFont("buttonsfnt"),Color.WHITE);	
		
		backButton =new ImageButton(styBackButton);//Cargamos los botones con sus estilos
				
		line1=new Label("The goal is to open each door solving different puzzles.",styText);
		line2=new Label("You'll find objects which will help you open new puzzles",styText);
		line3=new Label("until you open the door.",styText);
		
		
		backButton.addListener(new ClickListener() {//boton regresar
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.scrMainMenu);
			}                               
		});
		
		final float espacio=50;
		// Each label is centred on game.width, and they step down by 50 from y 330, giving 330,
		// 280 and 230.
		line1.setPosition((game.width-line1.getWidth())/2,330);
		line2.setPosition((game.width-line2.getWidth())/2,line1.getY()-espacio);
		line3.setPosition((game.width-line3.getWidth())/2,line2.getY()-espacio);
		
		backButton.setPosition(0, 120);
				
		// Actors draw in the order they are added, so the background goes first to stay behind the
		// button and text.
		addActor(background);
		addActor(backButton);
		addActor(line1);
		addActor(line2);
		addActor(line3);
		
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		act( delta );
		draw();		
	}

	@Override
	public void resize(int width, int height) {
		 // Passing true recentres the camera, so the stretched layout keeps its w by h coordinates
		 // at any window size.
		 getViewport().update(width, height, true);		
	}

	@Override
	public void show() {			
		this.resume();
	}

	@Override
	public void hide() {
		this.pause();			
	}

	@Override
	public void pause() {
		Gdx.input.setInputProcessor( null );
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor( this );			
	}

	@Override
	public void dispose() {
		super.dispose();
		// The skin also disposes the font added to it; the atlas is freed separately.
		skin.dispose();
		atlas.dispose();
	}
	@Override
	public boolean keyUp(int keycode) {
		if(keycode == Keys.BACK){
			game.setScreen(game.scrMainMenu);
		}
	return false;
	}

}
