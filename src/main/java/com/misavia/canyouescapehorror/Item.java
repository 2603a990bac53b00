/*
 * Represents a collectable inventory item as an image button whose look comes from the level's
 * skin. The full constructor can also create a separate clickable picture; clicking it removes
 * that picture, adds the button to the level stage and marks the item captured. Clicking the
 * button unchecks the level's other items and then runs the otherEvents hook, and inSlot centers
 * it in one of five inventory slots.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Item extends ImageButton{
public static final int SLOT1=1,SLOT2=2,SLOT3=3,SLOT4=4,SLOT5=5;
/**
 * Side length of a square inventory slot, used to center the item inside it.
 */
private final float SLOTZISE=105;
private String itemId;
private MyActor captchableImage;
private LevelScreen parentLevel;
private boolean itemIsCaptured;	
	/**
	 * Leaves itemId and captchableImage null and does not register the item with the level, unlike
	 * the other constructor.
	 */
	public Item(ImageButton.ImageButtonStyle style,LevelScreen par){
		super(style);
		this.parentLevel=par;
		itemIsCaptured=false;
	}
	public Item(String itemName,boolean withSelectedImage,LevelScreen par,boolean itsPNG,boolean withCatchableImage) {
		super(par.getItemStyleByName(itemName,withSelectedImage));
		parentLevel=par;
		itemIsCaptured=false;
		final String ext;
		if(itsPNG)ext=".png"; else ext=".jpg";
		if(withCatchableImage){
			// For item Key with itsPNG true this loads catchableKey.png from the level folder; the
			// texture goes into the level list so the level disposes it.
			captchableImage=new  MyActor(new Texture(Gdx.files.internal(par.getGraphicsFolder()+"catchable"+itemName+ext)));		
			par.texturas.add(captchableImage.getTexture());
			captchableImage.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						captchableImage.remove();
						addToInventory();
						setCaptched(true);
					}
			});
		}
		itemId=itemName;
		parentLevel.addItem(this);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Every registered item with a different id is set unchecked, so selecting one
				// item deselects the others; items sharing this id are left alone.
				for (int i = 0; i < parentLevel.getItems().size(); i++) {
					if (!(parentLevel.getItems().get(i).getIdName().equals(itemId))) parentLevel.getItems().get(i).setChecked(false);
				}
				otherEvents();
			}                               
		});
	}
	
	public void inSlot(int posSlot){
		// Centers the button in the slot square, e.g. a 65-wide item gets x = (105 - 65) / 2 = 20.
		float x=(SLOTZISE-this.getWidth())/2;
		float y=(SLOTZISE-this.getHeight())/2;
			switch (posSlot) {
				case SLOT1:
					setPosition(Inventory.SLOTPOSX+x, Inventory.SLOT1_POSY+y);
					break;
				case SLOT2:
					setPosition(Inventory.SLOTPOSX+x, Inventory.SLOT2_POSY+y);
					break;
				case SLOT3:
					setPosition(Inventory.SLOTPOSX+x, Inventory.SLOT3_POSY+y);
					break;
				case SLOT4:
					setPosition(Inventory.SLOTPOSX+x, Inventory.SLOT4_POSY+y);
					break;
				case SLOT5:
					setPosition(Inventory.SLOTPOSX+x, Inventory.SLOT5_POSY+y);
					break;
			// Any number outside 1 to 5 only logs and leaves the position unchanged.
			default:
				Gdx.app.log("Error", "Ese numero de slot no existe");
				break;
			}
			
	}
	
	public void otherEvents(){};//Este es el metodo para agregar otras accionas que queremos que cuando se apriete un item tambien se hagan.
	
	public void addToInventory(){
		parentLevel.addActor(this);
		itemIsCaptured=true;
	}
	public boolean isCaptured(){return itemIsCaptured;}
	
	public void setCaptched(boolean is){itemIsCaptured=is;}	
	
	public MyActor getCatchable(){return captchableImage;}
	
	public String getIdName(){return itemId;}
}
