/*
 * A Group holding one background image plus its touch areas and an optional pickable item, linked
 * with other scenes into a navigation tree inside a LevelScreen. addParent places an invisible
 * hotspot on the parent that swaps the parent out for this scene; returnToParent swaps back, or
 * skips to the grandparent when the super-parent flag is set. Left and right links move sideways
 * between sibling scenes, and each swap toggles the level screen's back and parallel buttons.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class Scene extends Group {

	private LevelScreen		lvlScrParent;
	private Scene			scnParent;	
	private Scene			scnParallelLeft;
	private Scene			scnParallelRigth;
	private MyActor			bkgScene;
	private MyActor			catchable;
	private boolean			onScreen;
	private boolean			firstTime;
	private boolean			returningSuperParent;
	
	public Scene(String nameScene, LevelScreen lvlScrParent){
		this.lvlScrParent 	= lvlScrParent;		
		// Loads the graphics folder plus scn, the name and .jpg, so name 3 gives scn3.jpg, and
		// records the texture in the level's texturas list.
		bkgScene 			= new MyActor(new Texture(Gdx.files.internal(lvlScrParent.getGraphicsFolder()+"scn"+nameScene+".jpg")));
		bkgScene.setPosition(LevelScreen.SUBSCREEN_POSITION_X,LevelScreen.SUBSCREEN_POSITION_Y);
		lvlScrParent.texturas.add(bkgScene.getTexture());
		addActor(bkgScene);
		
		scnParent = null;
		onScreen = false;
		firstTime = true;
		returningSuperParent = false;
	}
	
	public void addParent(Scene parent,float x,float y, boolean debugMode){
		scnParent = parent;	
				
		ImageButton touchEventButton = new ImageButton(lvlScrParent.styTouchButton);
		// Debug mode shows the hotspot as opaque black so its bounds can be checked; otherwise
		// alpha 0 keeps it invisible yet still clickable.
		if (debugMode)
			touchEventButton.setColor(0, 0, 0, 1f);
		else
			touchEventButton.setColor(0, 0, 0, 0f);
		
		touchEventButton.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				scnParent.remove();
				lvlScrParent.addScene(mySelf());
				lvlScrParent.btnBackScreen.setVisible(true);
				lvlScrParent.btnGoParallelLeft.setVisible(false);
				lvlScrParent.btnGoParallelRigth.setVisible(false);
				mySelf().onScreen = true; 
			}			
		});
		
		touchEventButton.setPosition(x,y);
		scnParent.addActor(touchEventButton);
	}
	
	
	public void returnToParent(){
		
		if(!returningSuperParent){
			if(scnParent!=null){
				remove();
				onScreen = false;
				lvlScrParent.addScene(scnParent);
				if(scnParent.getParent()!=null)
					lvlScrParent.btnBackScreen.setVisible(true);
				else
					lvlScrParent.btnBackScreen.setVisible(false);
				
				lvlScrParent.showGlobalButtons();
			}
		}
		else{			
			// Jumps two levels: removes this scene and shows the grandparent, with the back button
			// visible only if that grandparent has a parent of its own. This branch expects
			// scnParent to be set.
			if(scnParent.getParent()!=null){
				remove();
				onScreen = false;
				lvlScrParent.addScene(scnParent.getParent());
				if(scnParent.getParent().getParent()!=null)
					lvlScrParent.btnBackScreen.setVisible(true);
				else
					lvlScrParent.btnBackScreen.setVisible(false);
				lvlScrParent.showGlobalButtons();
			}
			
		}
		
		// The item is detached on every exit, so addCatchable must be called again for it to
		// reappear.
		if(catchable!=null)
			removeActor(catchable);
	}
	
	
	public void addParallelLeft(Scene parallelLeft){
		scnParallelLeft = parallelLeft;		
	}
	public void addParallelRigth(Scene parallelRight){
		scnParallelRigth = parallelRight;		
	}
	
	public void goToParallelLeft(){
		if(scnParallelLeft!=null){
			remove();
			lvlScrParent.btnGoParallelLeft.setVisible(false);
			lvlScrParent.addScene(scnParallelLeft);
		}
	}
	
	public void goToParallelRigth(){
		if(scnParallelRigth!=null){
			remove();
			lvlScrParent.btnGoParallelRigth.setVisible(false);
			lvlScrParent.addScene(scnParallelRigth);
		}
	}
	
	/**
	 * Covariant override of Actor.getParent: any caller gets the navigation parent, not the Group
	 * that currently holds this scene.
	 */
	public Scene getParent(){
		return scnParent;
	}
	
	public Scene getParallelLeft(){
		return scnParallelLeft;
	}
	
	public Scene getParallelRigth(){
		return scnParallelRigth;
	}
		
	public void setItsOnScreen(boolean bolValue){
		onScreen = bolValue;
	}
	
	public boolean itsOnScreen(){
		return onScreen;
	}
	
	/**
	 * Inside the anonymous listener this means the listener, so this gives the handler the scene.
	 */
	private Scene mySelf(){
		return this;
	}
	
	public void addCatchable(MyActor catchable, float posX, float posY){
		this.catchable = catchable;
		this.catchable.setPosition(posX, posY);
		addActor(this.catchable);
	}
	
	
	public boolean itsFirstTime(){
		return firstTime;
	}
	
	public void declartionFinish(){
		firstTime = false;
	}
	
	public void getEvents(){
	}
	public void declaration(){
	}
	
	public MyActor getBackground(){
		return bkgScene;
	}
	
	public MyActor getCatchable(){
		return catchable;
	}
	
	
	public void setSuperParentReturn(boolean bolValue){
		returningSuperParent = bolValue;
	}
	
}
