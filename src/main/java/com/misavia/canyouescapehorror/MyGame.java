/*
 * Drives the game's screen flow on top of libGDX's Game: create builds the menu, info and options
 * screens on a 1280x854 virtual size, registers sounds and shows the main menu. levelIndex picks
 * which level playGame builds through loadLevel, and gotoNextLevel advances it, saves progress
 * past getLastLevel, then calls playGame. gameIsRunning records whether a level screen is live,
 * and the options screen reads it to choose where its back button leads.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public abstract class MyGame extends Game {

	public final static int LEVEL_1 = 1;
	public final static int LEVEL_2	= 2;
	public final static int LEVEL_3	= 3;
	public final static int LEVEL_4	= 4;
	public final static int LEVEL_5	= 5;
	public final static int LEVEL_6	= 6;
	public final static int LEVEL_7	= 7;
	public final static int LEVEL_8	= 8;
	public final static int LEVEL_9	= 9;
	public final static int LEVEL_10 = 10;
	public final static int LEVEL_11 = 11;
	public final static int LEVEL_12 = 12;

	/**
	 * Highest index gotoNextLevel will step to; loadLevel builds screens only for 1 through 10,
	 * and any other index leaves scrActualLvl null.
	 */
	public final static int MAXLEVEL	= 12;
	
	InfoScreen		scrInfo;
	LevelScreen		scrActualLvl;
	OptionScreen	scrOptions;
	LevelSelectScreen	scrLevelSelect;
	
	public MainMenuScreen scrMainMenu;
			
	float			width = 1280f;
	float			height = 854f;	
	public int		levelIndex;
	boolean			gameIsRunning;
	private String	levelGraphicsFolderName;
	
	SoundManager	sfxManager;
	boolean			soundIsAvailable;
	
	@Override
	public void create() {		
	
		MostrarIntersstitial();
		loadCurrentLevel();
		gameIsRunning = false;
		soundIsAvailable = true;		
		
		scrMainMenu		= new MainMenuScreen(this,width,height);
		scrInfo			= new InfoScreen(this,width,height);
		scrOptions		= new OptionScreen(this,width,height);		
		setScreen(scrMainMenu);
		
		// Assigned after the three screens are built, so getLevelGraphicsFolderName returns null
		// inside their constructors; level screens are created later, in loadLevel.
		levelGraphicsFolderName = "gfx/levels/";
		
		sfxManager = new SoundManager();
		sfxManager.addSound("nextlevel", "mp3");
		sfxManager.addMusic("genericBkg", "mp3", true);
		sfxManager.addMusic("Longitude", "mp3", true);
		
	}
	

	/**
	 * Tears down the current level screen (clear, then dispose) and any earlier select screen,
	 * then builds a fresh LevelSelectScreen on every call instead of reusing one.
	 */
	public void goToSelectLevel(){
		if (scrActualLvl!= null){
			scrActualLvl.clear();
			scrActualLvl.dispose();
			scrActualLvl = null;
		}
		if (scrLevelSelect != null)
			scrLevelSelect.dispose();
		System.gc();
		scrLevelSelect		= new LevelSelectScreen(this,width,height);
		setScreen(scrLevelSelect);
	}
	
	
	/**
	 * Starts the Longitude track if sound is on and it is not already playing, disposes any live
	 * level and builds the one for levelIndex. If loadLevel produced nothing, for example for
	 * index 11, gameIsRunning drops back to false and the main menu is shown instead.
	 */
	public void playGame(){		
		gameIsRunning = true;
		
		if(soundIsAvailable)
			if(!sfxManager.getMusic("Longitude").isPlaying())
				sfxManager.getMusic("Longitude").play();
		
		if(scrActualLvl != null)
			scrActualLvl.dispose();
		scrActualLvl = null;
		loadLevel(levelIndex);
		gameIsRunning = scrActualLvl != null;
		setScreen(gameIsRunning ? scrActualLvl : scrMainMenu);
	}
	
	
	public void gotoNextLevel(){

		
		// Steps 1 through 11 to the next index; 12 has no successor, so a call at 12 replays index
		// 12, which loadLevel cannot build, and playGame ends on the main menu.
		if(levelIndex == LEVEL_1) levelIndex = LEVEL_2;
		else if(levelIndex == LEVEL_2) levelIndex = LEVEL_3;
		else if(levelIndex == LEVEL_3) levelIndex = LEVEL_4;
		else if(levelIndex == LEVEL_4) levelIndex = LEVEL_5;
		else if(levelIndex == LEVEL_5) levelIndex = LEVEL_6;
		else if(levelIndex == LEVEL_6) levelIndex = LEVEL_7;
		else if(levelIndex == LEVEL_7) levelIndex = LEVEL_8;
		else if(levelIndex == LEVEL_8) levelIndex = LEVEL_9;
		else if(levelIndex == LEVEL_9) levelIndex = LEVEL_10;
		else if(levelIndex == LEVEL_10) levelIndex = LEVEL_11;
		else if(levelIndex == LEVEL_11) levelIndex = LEVEL_12;

		
		if(soundIsAvailable)
			sfxManager.getSound("nextlevel").play();				
		
		// Only progress past the stored best is saved: with getLastLevel() returning 4, finishing
		// level 4 moves levelIndex to 5 and saves, while replaying level 2 to reach 3 saves
		// nothing.
		if(levelIndex > getLastLevel())
		{
			saveCurrentLevel();
			updateScoreLevel( levelIndex );
		}
		showAdmobOnNextLevel();
			
		playGame();
	}
	
	
	public void loadLevel(int l){
		MostrarIntersstitial();

		switch (l) {
		case LEVEL_1:
			scrActualLvl = new Level_1(this,width,height);
			break;
		case LEVEL_2:
			scrActualLvl = new Level_2(this,width,height);
			break;
		case LEVEL_3:
			scrActualLvl = new Level_3(this,width,height);
			break;
		case LEVEL_4:
			scrActualLvl = new Level_4(this,width,height);
			break;
		case LEVEL_5:
			scrActualLvl = new Level_5(this,width,height);
			break;
		case LEVEL_6:
			scrActualLvl = new Level_6(this,width,height);
			break;
		case LEVEL_7:
			scrActualLvl = new Level_7(this,width,height);
			break;
		case LEVEL_8:
			scrActualLvl = new Level_8(this,width,height);
			break;
		case LEVEL_9:
			scrActualLvl = new Level_9(this,width,height);
			break;
		case LEVEL_10:
			scrActualLvl = new Level_10(this,width,height);
			break;
		default:
			Gdx.app.log("Mensaje", "Ya no hay mas niveles");
			break;
		}
	}
	
	

	public abstract void loadCurrentLevel();
	public abstract void saveCurrentLevel();
	public abstract void showAdmobOnNextLevel();
	public abstract int  getLastLevel();
	public abstract void updateScoreLevel(int levelIndex);
	public abstract void gameResetAlert();
	public abstract void playWalkthrought();
	public abstract void rateUs();
	public abstract void likeUs();
		
	public abstract void inviteFriends();
	public abstract void endGame();
	public abstract void getFacebookRanking();
	public void  shareUs() {};
	public abstract void moreGames();
	public void InicializarInterstitial(){
		
	}
	public void MostrarIntersstitial(){
	
	}
	
	public String getLevelGraphicsFolderName(){
		return levelGraphicsFolderName;
	}
}
