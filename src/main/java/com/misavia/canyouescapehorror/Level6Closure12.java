package com.misavia.canyouescapehorror;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Level6Closure12 extends Scene {

	BotonNumero btn1, btn2, btn3, btn4, btn5, btn6, 
	btn7, btn8, btn9, btn10, btn11, btn12;
	ImageButton SpaceLlave;
	String codigo;
	GameSurface sim1;
	GameSurface Manija;
	final Level_6 level;
	GameSurface LlavePuesta1;
	GameSurface LlavePuesta2;
	GameSurface RelojAbierto;
	GameSurface Pinzas;
	boolean llavePuesta = false;

	Level6Closure12(Level_6 level, String levelname, LevelScreen screen) {
		super(levelname, screen);
		this.level = level;
	}

	@Override
	public void declaration() {

		btn1 = new BotonNumero(563, 680, 40, -270, level.getLevelSurface("12", true), 12);
		btn2 = new BotonNumero(611, 670, 40, 60, level.getLevelSurface("1", true), 1);
		btn3 = new BotonNumero(648, 632, 40, 30, level.getLevelSurface("2", true), 2);
		btn4 = new BotonNumero(661, 586, 40, 0, level.getLevelSurface("3", true), 3);
		btn5 = new BotonNumero(649, 534, 40, -30, level.getLevelSurface("4", true), 4);
		btn6 = new BotonNumero(613, 499, 40, -60, level.getLevelSurface("5", true), 5);
		btn7 = new BotonNumero(564, 486, 40, -90, level.getLevelSurface("6", true), 6);
		btn8 = new BotonNumero(519, 498, 40, -120, level.getLevelSurface("7", true), 7);
		btn9 = new BotonNumero(480, 531, 40, -150, level.getLevelSurface("8", true), 8);
		btn10 = new BotonNumero(463, 582, 40, -180, level.getLevelSurface("9", true), 9);
		btn11 = new BotonNumero(480, 630, 40, -210, level.getLevelSurface("10", true), 10);
		btn12 = new BotonNumero(516, 669, 40, -240, level.getLevelSurface("11", true), 11);
		
		LlavePuesta1 = new GameSurface(level.getLevelSurface("LlavePuesta1", true), 686, 309);
		LlavePuesta1.setVisible(false);
		LlavePuesta2 = new GameSurface(level.getLevelSurface("LlavePuesta2", true), 686, 309);
		LlavePuesta2.setVisible(false);
		sim1 = new GameSurface(level.getLevelSurface("12", true), 396, 398);
		RelojAbierto= new GameSurface(level.getLevelSurface("RelojAbierto", false), 281, 216);
		RelojAbierto.setVisible(false);
		Pinzas= new GameSurface(level.getLevelSurface("Pinzas", false), 441, 254);
		Pinzas.setVisible(false);
		Pinzas.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				level.itemPinzas.addToInventory();					
				Pinzas.remove();
			}
		});
		
		

		
		Manija =new GameSurface(level.getLevelSurface("Manija", true), 570, 595);
		Manija.setOrigin(Manija.getWidth()-83,Manija.getHeight()-11);
		Manija.setRotation(90f);
		 SpaceLlave =new ImageButton(level.styTouchButton);
	
		 level.NewImageButton2(LlavePuesta1.getX(),LlavePuesta1.getY(), LlavePuesta1.getWidth(),LlavePuesta1.getHeight(),SpaceLlave, new ClickListener() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(level.itemLlave.isChecked()){
					LlavePuesta1.setVisible(true);
				level.itemLlave.remove();
					llavePuesta = true;
					}
				}
			});
		codigo = "";
		

		

	
		
		addActor(LlavePuesta1);
		addActor(Manija);
		addActor(sim1);
		addActor(btn1);
		addActor(btn2);
		addActor(btn3);
		addActor(btn4);
		addActor(btn5);
		addActor(btn6);
		addActor(btn7);
		addActor(btn8);
		addActor(btn9);
		addActor(btn10);
		addActor(btn11);
		addActor(btn12);
		addActor(SpaceLlave);
		addActor(RelojAbierto);
		addActor(Pinzas);
		addActor(LlavePuesta2);
	}

	@Override
	public void getEvents() {
		
		
		
		codigo = "";

	}

	class BotonNumero extends ImageButton {

		float angulo;
		int clave;
		Texture simbolo;

		public BotonNumero(float x, float y, float size, float angle, Texture textura, final int key) {
			super(level.styTouchButton);

			setBounds(x, y, size, size);
			setColor(0, 0, 0, 0);
			angulo = angle;
			simbolo = textura;
			clave = key;

			addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (llavePuesta){
						Manija.addAction(Actions.rotateTo(angulo, 1));
						sim1.setRegion(simbolo, sim1.getX(), sim1.getY());
						codigo = codigo + clave;
						// the clock opens once the last digits chosen are 5, 7, 8, 9, in order
						if (codigo.endsWith("5789")) {
							System.out.println("algo");
							RelojAbierto.setVisible(true);
							LlavePuesta2.setVisible(true);
				
							LlavePuesta1.setVisible(false);
							Pinzas.setVisible(true);
						
							
						}
					}

					

				}
				
			});
		}

	}

}
