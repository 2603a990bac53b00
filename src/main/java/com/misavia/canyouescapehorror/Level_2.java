/*
 * Builds the second level of the escape game as a set of linked scenes, the room's main scene plus
 * close-up sub-scenes, and shows the main scene first. Progress lives in the level's shared
 * Boolean flags. Click listeners in one scene set the flags, and the getEvents methods of other
 * scenes read them to show or hide actors. Items are picked up by tapping surfaces. An item is
 * used by tapping a target while it is checked in the inventory, and it is then removed. The chain
 * runs from the pieces, book, axe and code digits through key, sword and bricks to the exit.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_2 extends LevelScreen {

	/**
	 * The inventory items the player can carry, built in loadItems; each one is added by a pickup
	 * listener and consumed by the target that checks isChecked on it.
	 */
	private Item itemPieza1, itemPieza3, itemLibro, itemAcha,itemEspada,itemLlave,itemPieza7,itemPieza5;
	private Scene scnPrincipal, scnRepiza, scnAcha, scnLadoPuerta, scnLibro,
			scnBaul,scnCodigoBaul, scnLibrero,scnlibroTumba,scnBaulVasija,scnLadrillos, scnVasija,scnOctagono;
	
	/**
	 * Flags shared by every scene of the level, all starting false. isPiezas1/isPiezas3 mean a
	 * piece was picked up, while isPieza1..isPieza7 mean a piece was placed in scnOctagono. These
	 * are distinct flags read by different getEvents methods.
	 */
	private  Boolean isAchitas= false,isLibro = false,isPiezas1 = false,isPiezas3 = false,isCodigoCorrecto= false,isLlavecita=false,
			isClave=false,isLadrillos=false,isVasija=false,isPieza1=false,isPieza3=false,isPieza5=false,isPieza7=false;
	/**
	 * Owns the codefont BitmapFont added in the constructor; disposing the skin in dispose() also
	 * disposes that font.
	 */
	private Skin LevelSkin = new Skin();
	/**
	 * Style for the three digit labels of scnCodigoBaul.
	 */
	private Label.LabelStyle codeStyleText;

	
	public Level_2(MyGame game, float w, float h) {
		super( game, w,  h);
		// loadScenes must run before the addParent calls below, because it assigns every scene
		// field they dereference.
		loadScenes();		
		loadItems();
		
		LevelSkin.add("codefont", new BitmapFont(Gdx.files.internal("gfx/levels/level2/codefont.fnt"),Gdx.files.internal("gfx/levels/level2/codefont.png"), false) );
		
		codeStyleText = new Label.LabelStyle();
		codeStyleText.font = LevelSkin.getFont("codefont");
		codeStyleText.fontColor = Color.WHITE;
		// BitmapFontData.scale adds to the current scale rather than setting it, so a font loaded
		// at scale 1 ends at 2 on both axes.
		codeStyleText.font.getData().scale(1);
		
		// For the six sub-scenes that scnPrincipal opens with a BottonScena button, the
		// coordinates here repeat that button's position; for example, scnRepiza at 100,600
		// matches SpacePieza1.
		scnRepiza.addParent(scnPrincipal,  100, 600, false);
		scnLadoPuerta.addParent(scnPrincipal,  350, 300, false);
		scnLibro.addParent(scnPrincipal,  SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y, false);
		scnLibrero.addParent(scnPrincipal,  100, 465, false);
		scnBaul.addParent(scnPrincipal,  900, 330, false);
		scnlibroTumba.addParent(scnPrincipal,  500, 300, false);
		scnBaulVasija.addParent(scnPrincipal,  200, 230, false);
		scnLadrillos.addParent(scnPrincipal,  920, 470, false);
		scnVasija.addParent(scnPrincipal,  90, 335, false);
		scnOctagono.addParent(scnPrincipal,  320, 450, false);
		scnAcha.addParent(scnPrincipal,  750, 350, false);
		
		// The code panel's parent is the chest scene, not the main scene, since it is opened from
		// scnBaul's SpaceCodigo button.
		scnCodigoBaul.addParent(scnBaul,  1000, 1000, false);
		addScene(scnPrincipal);
	}
	
	@Override
	public void loadScenes() {
		// Main room. It shows pickups until they are taken, shows the placed pieces and broken
		// vase once their flags are set, and holds transparent buttons that switch to each
		// close-up.
		scnPrincipal = new Scene("Principal", this) {
			
			ImageButton SpaceAcha,SpacePieza1,SpacePieza3,SpaceLibro,SpaceVasija,SpaceOctagono,SpaceSalida;
			
			GameSurface Achita,Pieza1,Pieza3,Libros, Vasija, Piecita1, Piecita3,Piecita5,Piecita7,Salida;
			
			
			
			@Override
			public void declaration() {
				Achita = new GameSurface(getLevelSurface("Achita", false), 765, 310);
				Achita.setVisible(true);
				
				Pieza1 = new GameSurface(getLevelSurface("Pieza1", false), 120, 616);
				Pieza1.setVisible(true);
				
				Pieza3 = new GameSurface(getLevelSurface("Pieza3", false), 408, 313);
				Pieza3.setVisible(true);
				
				Libros = new GameSurface(getLevelSurface("Libro", false), 133, 216);
				Libros.setVisible(true);
				
				Vasija = new GameSurface(getLevelSurface("VasijaRotita", false), 130, 355);
				Vasija.setVisible(false);
				
				Piecita1 = new GameSurface(getLevelSurface("Piecita1", false), 373, 528);
				Piecita1.setVisible(false);
				
				Piecita3 = new GameSurface(getLevelSurface("Piecita3", false), 373, 495);
				Piecita3.setVisible(false);
				
				Piecita5 = new GameSurface(getLevelSurface("Piecita5", false), 340, 495);
				Piecita5.setVisible(false);
				
				Piecita7 = new GameSurface(getLevelSurface("Piecita7", false), 340, 528);
				Piecita7.setVisible(false);
				
				Salida = new GameSurface(getLevelSurface("Salida", false), 405, 297);
				Salida.setVisible(false);
				
				SpaceAcha = new ImageButton(styTouchButton);
				BottonScena(750, 350, scnAcha, scnPrincipal, SpaceAcha);
				
				SpacePieza1 = new ImageButton(styTouchButton);
				BottonScena(100, 600, scnRepiza, scnPrincipal, SpacePieza1);
				
				SpacePieza3 = new ImageButton(styTouchButton);
				BottonScena(350, 300, scnLadoPuerta, scnPrincipal, SpacePieza3);
				
				SpaceLibro = new ImageButton(styTouchButton);
				BottonScena(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y, scnLibro, scnPrincipal, SpaceLibro);
				
				SpaceVasija = new ImageButton(styTouchButton);
				BottonScena(90, 335, scnVasija, scnPrincipal, SpaceVasija);
				
				SpaceOctagono = new ImageButton(styTouchButton);
				BottonScena(320, 450, scnOctagono, scnPrincipal, SpaceOctagono);
				
				SpaceSalida = new ImageButton(styTouchButton);
				// The exit area, 140 by 240 at 535,380, advances the game to the next level; it
				// starts hidden and getEvents reveals it once isLlavecita is set.
				NewImageButton2(535, 380, 140, 240, SpaceSalida, new ClickListener() {
					
					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.gotoNextLevel();
					}
				});
				SpaceSalida.setVisible(false);
				
				
				// The buttons are added after the pictures, so in scene2d they sit on top and
				// receive taps before the surfaces under them.
				addActor(Achita);
				addActor(Pieza1);
				addActor(Pieza3);
				addActor(Libros);
				addActor(Vasija);
				addActor(Piecita1);
				addActor(Piecita3);
				addActor(Piecita5);
				addActor(Piecita7);
				addActor(Salida);
				addActor(SpaceAcha);
				addActor(SpacePieza1);
				addActor(SpacePieza3);
				addActor(SpaceLibro);
				addActor(SpaceVasija);
				addActor(SpaceOctagono);
				addActor(SpaceSalida);
			}
			
			@Override
			public void getEvents() {

				if(isAchitas) {
					Achita.setVisible(false);
				}
				else {
					Achita.setVisible(true);
				}
				
				if(isPiezas1) {
					Pieza1.setVisible(false);
				}
				else {
					Pieza1.setVisible(true);
				}
				
				if(isPiezas3) {
					Pieza3.setVisible(false);
				}
				else {
					Pieza3.setVisible(true);
				}
				
				if(isLibro) {
					Libros.setVisible(false);
				}
				else {
					Libros.setVisible(true);
				}
				
				if(isVasija) {
					Vasija.setVisible(true);
				}
				else {
					Vasija.setVisible(false);
				}
				
				if(isPieza1) {
					Piecita1.setVisible(true);
				}
				else {
					Piecita1.setVisible(false);
				}
				if(isPieza3) {
					Piecita3.setVisible(true);
				}
				else {
					Piecita3.setVisible(false);
				}
				if(isPieza5) {
					Piecita5.setVisible(true);
				}
				else {
					Piecita5.setVisible(false);
				}
				if(isPieza7) {
					Piecita7.setVisible(true);
				}
				else {
					Piecita7.setVisible(false);
				}
				
				// isLlavecita is only set by the key button in scnOctagono, after all four pieces
				// are placed.
				if(isLlavecita) {
					Salida.setVisible(true);
					SpaceSalida.setVisible(true);
				}
				else {
					Salida.setVisible(false);
					SpaceSalida.setVisible(false);
				}
			}
		};
		// Tapping Piezas1 adds itemPieza1 and takes the surface out of the scene; isPiezas1 then
		// hides the matching picture in scnPrincipal.
		scnRepiza = new Scene("Repisa", this) {
			
			GameSurface  Piezas1;
			
			@Override
			public void declaration() {
				Piezas1 = new GameSurface(getLevelSurface("Piezas1", false), 503, 308);
				Piezas1.setVisible(true);
				Piezas1.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						itemPieza1.addToInventory();
						Piezas1.remove();
						isPiezas1 = true;
					}
				});
				
				addActor(Piezas1);
			}
		};
		scnLadoPuerta = new Scene("LadoPuerta", this) {
			
			GameSurface  Piezas3;
			
			@Override
			public void declaration() {
				Piezas3 = new GameSurface(getLevelSurface("Piezas3", false), 297, 318);
				Piezas3.setVisible(true);
				Piezas3.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						itemPieza3.addToInventory();
						Piezas3.remove();
						isPiezas3 = true;
					}
				});
				
				addActor(Piezas3);
			}
		};
		// Same pickup pattern as scnRepiza, for itemLibro and isLibro.
		scnLibro = new Scene("Libro", this) {
			
			GameSurface  Libro;
				
			@Override
			public void declaration() {
				Libro = new GameSurface(getLevelSurface("Libros", false), 333, 216);
				Libro.setVisible(true);
				Libro.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						itemLibro.addToInventory();
						Libro.remove();
						isLibro = true;
					}
				});
				
				addActor(Libro);
			}
		};
		// The tap area is sized to LibroPuesto's bounds. With itemLibro checked, a tap shows the
		// placed book, sets isClave, which makes the scnCodigoBaul digits visible, and consumes
		// the item. Without it checked, the tap does nothing.
		scnLibrero = new Scene("Librero", this) {
			
			

			GameSurface  LibroPuesto;
			
			ImageButton SpaceLibro;
				
			@Override
			public void declaration() {
				LibroPuesto = new GameSurface(getLevelSurface("LibroPuesto", false), 494, 282);
				LibroPuesto.setVisible(false);
				
				SpaceLibro = new ImageButton(styTouchButton);
				NewImageButton2(LibroPuesto.getX(), LibroPuesto.getY(), LibroPuesto.getWidth(), LibroPuesto.getHeight(), SpaceLibro, new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
					if(itemLibro.isChecked()) {
						LibroPuesto.setVisible(true);
						isClave = true;
						itemLibro.remove();
					}
					}
				});
				
				
				addActor(LibroPuesto);
				addActor(SpaceLibro);
				
			}
		};
		// SpaceCodigo opens the code panel. SpaceAbrirbaul sits at the same point, 500,450, and
		// getEvents shows it in place of SpaceCodigo once the combination is correct.
		scnBaul = new Scene("Baul", this) {
			
			GameSurface BaulAbierto,Espadita;
			
			ImageButton  SpaceAbrirbaul,SpaceCodigo ;

			
				
			@Override
			public void declaration() {
				BaulAbierto = new GameSurface(getLevelSurface("BaulAbierto", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
				BaulAbierto.setVisible(false);
				
				Espadita = new GameSurface(getLevelSurface("Espadita", false), 387, 375);
				Espadita.setVisible(false);
				// Picking up the sword also makes SpaceAbrirbaul visible again.
				Espadita.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						itemEspada.addToInventory();
						Espadita.remove();
						SpaceAbrirbaul.setVisible(true);
					}
				});
				
				SpaceCodigo = new ImageButton(styTouchButton);
				BottonScena(500, 450, scnCodigoBaul, scnBaul, SpaceCodigo);
				
				SpaceAbrirbaul = new ImageButton(styTouchButton);
				// NewImageButton1 sets no size, so this button keeps the size ImageButton took
				// from styTouchButton.
				NewImageButton1(500, 450, SpaceAbrirbaul, new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						BaulAbierto.setVisible(true);
						Espadita.setVisible(true);
						SpaceAbrirbaul.setVisible(false);
					}
				});
				SpaceAbrirbaul.setVisible(false);
				
				addActor(BaulAbierto);
				addActor(Espadita);
				addActor(SpaceCodigo);
				addActor(SpaceAbrirbaul);
			}
			
			@Override
			public void getEvents() {
				
				BaulAbierto.setVisible(false);
				Espadita.setVisible(false);
				
				if(isCodigoCorrecto) {
					SpaceCodigo.setVisible(false);
					SpaceAbrirbaul.setVisible(true);
				}
				else {
					BaulAbierto.setVisible(false);
					SpaceCodigo.setVisible(true);
				}

			}
		};
		
		// Three digits 0 to 9 held in code[] and shown by enterCode[]; they are tappable only
		// while visible, which getEvents ties to isClave.
		scnCodigoBaul = new Scene("CodigoBaul", this) {
			int [] code;
			Label[] enterCode;
			
				
			@Override
			public void declaration() {

				enterCode = new Label[3];
				code = new int[3];
				for (int i = 0; i < code.length; i++) {
					code[i] = 0;
				}
				for (int i = 0; i < enterCode.length; i++) {
					enterCode[i] = new Label(" "+code[i]+" ", codeStyleText);
					// Listeners need a final copy of the loop index; k fixes which digit each
					// label changes.
					final int k = i;
					// each tap cycles the digit 0..9
					enterCode[i].addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							if(code[k]<9) {
								code[k]++;
							}
							else {
								code[k] = 0;
							}
							enterCode[k].setText(" "+code[k]+" ");
							// the chest opens with the combination 1-2-6
							if (code[0] == 1 && code[1] == 2 && code[2] == 6) {
								isCodigoCorrecto = true;
							}
							else {
								isCodigoCorrecto = false;
							}				
						}
					});
					
					addActor(enterCode[i]);
				}
				// The labels share y 380 and are spaced 290 apart on x.
				enterCode[0].setPosition(205, 380);
				enterCode[1].setPosition(495, 380);
				enterCode[2].setPosition(785, 380);
				
			}
			
			@Override
			public void getEvents() {
				
				for (int i = 0; i < code.length; i++) {
					if(isClave) {
						enterCode[i].setVisible(true);
					}
					else {
						enterCode[i].setVisible(false);
					}
				}
			}
		};
		
		
		
		// Tapping the closed book shows LibroAbierto and adds a new SpaceLibro2 over the same 250
		// by 400 area. Tapping that closes the book, removes SpaceLibro2, restores SpaceLibro and
		// shows Llavecita, so the key appears only after the book is opened and closed.
		scnlibroTumba = new Scene("LibroTumba", this) {
			
			GameSurface LibroAbierto,Llavecita;
			
			ImageButton  SpaceLibro ,SpaceLibro2;

			
				
			@Override
			public void declaration() {
				LibroAbierto = new GameSurface(getLevelSurface("LibroAbierto", false), 345, 244);
				LibroAbierto.setVisible(false);
				
				Llavecita = new GameSurface(getLevelSurface("Llavecita", false), 720, 421);
				Llavecita.setVisible(false);
				// Adds itemLlave to the inventory; no level flag is set here.
				Llavecita.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						itemLlave.addToInventory();
						Llavecita.remove();				
					}
				});

						
				SpaceLibro = new ImageButton(styTouchButton);
				NewImageButton2(400, 270, 250, 400, SpaceLibro, new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						LibroAbierto.setVisible(true);
						Llavecita.setVisible(false);
						SpaceLibro.setVisible(false);
						
						// A fresh button is built on each opening and removed on closing, so only
						// one SpaceLibro2 is in the scene at a time.
						SpaceLibro2 = new ImageButton(styTouchButton);
						NewImageButton2(400, 270, 250, 400, SpaceLibro2, new ClickListener() {
							public void clicked(InputEvent event, float x, float y) {
								LibroAbierto.setVisible(false);
								SpaceLibro2.setVisible(false);
								SpaceLibro2.remove();
								SpaceLibro.setVisible(true);
								Llavecita.setVisible(true);				
							}
						});
						
						addActor(SpaceLibro2);
						
					}
				});
				
				addActor(LibroAbierto);
				addActor(Llavecita);
				addActor(SpaceLibro);
			}
			
			@Override
			public void getEvents() {
				
				
				LibroAbierto.setVisible(false);
				
			}
		};
		
		// Two uses must happen in order. First the key on SpaceLlave (430 by 100 at 360,370)
		// consumes itemLlave and shows Jarra and SpaceJarraRota. Then the sword on SpaceJarraRota
		// consumes itemEspada, shows JarraRota and sets isLadrillos.
		scnBaulVasija= new Scene("BaulVasija", this) {
			
			GameSurface Jarra,JarraRota;
			
			ImageButton  SpaceJarraRota,SpaceLlave;

			
				
			@Override
			public void declaration() {

				Jarra = new GameSurface(getLevelSurface("Jarra", false), 212, 387);
				Jarra.setVisible(false);
				
				JarraRota = new GameSurface(getLevelSurface("JarraRota", false), 443, 491);
				JarraRota.setVisible(false);
				
				SpaceLlave = new ImageButton(styTouchButton);
				NewImageButton2(360, 370, 430, 100, SpaceLlave, new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						if(itemLlave.isChecked()) {
							SpaceJarraRota.setVisible(true);
							itemLlave.remove();
							Jarra.setVisible(true);
						}							
					}
				});
				
				SpaceJarraRota = new ImageButton(styTouchButton);
				NewImageButton1(510, 490, SpaceJarraRota, new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						if(itemEspada.isChecked()) {
							itemEspada.remove();
							isLadrillos = true;
							JarraRota.setVisible(true);
						}							
					}
				});
				SpaceJarraRota.setVisible(false);
				
				addActor(Jarra);
				addActor(JarraRota);
				addActor(SpaceLlave);
				addActor(SpaceJarraRota);
			}

		};
		
		// Bricks close-up. Its tap area is sized to LadrillosToque and is visible only once
		// isLadrillos is set.
		scnLadrillos= new Scene("Ladrillos", this) {
			
	      GameSurface LadrillosToque,Pieza7;
			
			ImageButton  SpaceLadrillos;
			// Tap counter for this visit; getEvents sets it back to 0, so the five taps must come
			// within one visit.
			int i =0;
				
			@Override
			public void declaration() {
				LadrillosToque = new GameSurface(getLevelSurface("LadrillosToque", false), 455, 417);
				LadrillosToque.setVisible(false);
				
				Pieza7 = new GameSurface(getLevelSurface("Pieza7", false), 539, 417);
				Pieza7.setVisible(false);
				Pieza7.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						itemPieza7.addToInventory();
						Pieza7.remove();
					}
				});
				
				SpaceLadrillos = new ImageButton(styTouchButton);
				// the bricks give way after the fifth tap
				NewImageButton2(LadrillosToque.getX(), LadrillosToque.getY(), LadrillosToque.getWidth(), LadrillosToque.getHeight(), SpaceLadrillos, new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {						
						i++;
						System.out.println(i);
						// Only the fifth tap matches, so taps 1 to 4 and any tap after the fifth
						// change nothing.
						if(i==5) {
							LadrillosToque.setVisible(true);
							Pieza7.setVisible(true);	
						}	
					}
				});
				SpaceLadrillos.setVisible(false);
				
				
				addActor(LadrillosToque);
				addActor(SpaceLadrillos);
				// Pieza7 is added after SpaceLadrillos so it lies above the tap area and receives
				// its own tap.
				addActor(Pieza7);
			}
			
			@Override
			public void getEvents() {
				i=0;
				if(isLadrillos) {
					SpaceLadrillos.setVisible(true);				
				}
				else {
					SpaceLadrillos.setVisible(false);		
				}

			}
		};
	
		// With itemAcha checked, a tap on the 300 by 150 area at 450,450 consumes it, shows
		// VasijaRota and Pieza5, and sets isVasija so scnPrincipal shows the broken vase.
		scnVasija = new Scene("Vasija", this) {
		
		GameSurface VasijaRota,Pieza5;
		
		ImageButton  SpaceVasija;
			
		@Override
		public void declaration() {
			VasijaRota = new GameSurface(getLevelSurface("VasijaRota", false), 409, 320);
			VasijaRota.setVisible(false);
			
			Pieza5 = new GameSurface(getLevelSurface("Pieza5", false), 486, 470);
			Pieza5.setVisible(false);
			Pieza5.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					itemPieza5.addToInventory();
					Pieza5.remove();
				}
			});
					
			
			SpaceVasija = new ImageButton(styTouchButton);
			NewImageButton2(450, 450, 300, 150, SpaceVasija, new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					if(itemAcha.isChecked()) {
						itemAcha.remove();
						VasijaRota.setVisible(true);	
						isVasija = true;
						Pieza5.setVisible(true);
					}
				}
			});
			
			addActor(VasijaRota);
			addActor(SpaceVasija);
			addActor(Pieza5);
		}

		
	};
		
	// Four slots, each sized to its placed-piece picture and each needing its own item checked.
	// Every slot listener re-tests all four flags, so whichever piece goes in last hides the slots
	// and reveals SpaceLlave. For example, placing 1, 3 and 5 fails the test, and placing 7 then
	// passes it.
	scnOctagono = new Scene("Octagono", this) {
	
	GameSurface Piezas1,Piezas3,Piezas5,Piezas7;
	
	ImageButton  SpaceLlave,SpacePieza1,SpacePieza3,SpacePieza5,SpacePieza7;
		
	@Override
	public void declaration() {
		Piezas1 = new GameSurface(getLevelSurface("Pieza1Puesta", false), 640, 504);
		Piezas1.setVisible(false);
		
		Piezas3 = new GameSurface(getLevelSurface("Pieza3Puesta", false), 648, 267);
		Piezas3.setVisible(false);
		
		Piezas5 = new GameSurface(getLevelSurface("Pieza5Puesta", false), 397, 267);
		Piezas5.setVisible(false);
		
		Piezas7 = new GameSurface(getLevelSurface("Pieza7Puesta", false), 405, 506);
		Piezas7.setVisible(false);
		
		
		
		SpacePieza1 = new ImageButton(styTouchButton);
		NewImageButton2(Piezas1.getX(), Piezas1.getY(), Piezas1.getWidth(), Piezas1.getHeight(), SpacePieza1, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if(itemPieza1.isChecked()) {
					itemPieza1.remove();
					Piezas1.setVisible(true);	
					isPieza1 = true;
					if(isPieza1 && isPieza3 && isPieza5 && isPieza7) {
						SpacePieza1.setVisible(false);
						SpacePieza3.setVisible(false);
						SpacePieza5.setVisible(false);
						SpacePieza7.setVisible(false);
						SpaceLlave.setVisible(true);		
					}
				}
				}
		});
				
		SpacePieza3 = new ImageButton(styTouchButton);
		NewImageButton2(Piezas3.getX(), Piezas3.getY(), Piezas3.getWidth(), Piezas3.getHeight(), SpacePieza3, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if(itemPieza3.isChecked()) {
					itemPieza3.remove();
					Piezas3.setVisible(true);	
					isPieza3 = true;
					if(isPieza1 && isPieza3 && isPieza5 && isPieza7) {
						SpacePieza1.setVisible(false);
						SpacePieza3.setVisible(false);
						SpacePieza5.setVisible(false);
						SpacePieza7.setVisible(false);
						SpaceLlave.setVisible(true);
					}
				}
				}
		});
		
		SpacePieza5 = new ImageButton(styTouchButton);
		NewImageButton2(Piezas5.getX(), Piezas5.getY(), Piezas5.getWidth(), Piezas5.getHeight(), SpacePieza5, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if(itemPieza5.isChecked()) {
					itemPieza5.remove();
					Piezas5.setVisible(true);	
					isPieza5 = true;
					if(isPieza1 && isPieza3 && isPieza5 && isPieza7) {
						SpacePieza1.setVisible(false);
						SpacePieza3.setVisible(false);
						SpacePieza5.setVisible(false);
						SpacePieza7.setVisible(false);
						SpaceLlave.setVisible(true);
					}
				}
				}
		});
		
		SpacePieza7 = new ImageButton(styTouchButton);
		NewImageButton2(Piezas7.getX(), Piezas7.getY(), Piezas7.getWidth(), Piezas7.getHeight(), SpacePieza7, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if(itemPieza7.isChecked()) {
					itemPieza7.remove();
					Piezas7.setVisible(true);	
					isPieza7 = true;
					if(isPieza1 && isPieza3 && isPieza5 && isPieza7) {
						SpacePieza1.setVisible(false);
						SpacePieza3.setVisible(false);
						SpacePieza5.setVisible(false);
						SpacePieza7.setVisible(false);
						SpaceLlave.setVisible(true);
					}
				}
				}
		});
		
		SpaceLlave = new ImageButton(styTouchButton);
		// Sets isLlavecita, which makes scnPrincipal show Salida and the exit button.
		NewImageButton1(570, 610,  SpaceLlave, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				
				isLlavecita = true;
					
				}
		});
		SpaceLlave.setVisible(false);
		
		
		addActor(Piezas1);
		addActor(Piezas3);
		addActor(Piezas5);
		addActor(Piezas7);
		addActor(SpacePieza1);
		addActor(SpacePieza3);
		addActor(SpacePieza5);
		addActor(SpacePieza7);
		addActor(SpaceLlave);
	}

	
};
		
		// Pickup for itemAcha; isAchitas hides Achita in scnPrincipal.
		scnAcha = new Scene("Acha", this) {
			
			GameSurface  Achitas;
			
			@Override
			public void declaration() {
				Achitas = new GameSurface(getLevelSurface("Achitas", false), 285, 277);
				Achitas.setVisible(true);
				Achitas.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						itemAcha.addToInventory();
						Achitas.remove();
						isAchitas = true;
					}
				});
				
				addActor(Achitas);
			}
		};
}







	@Override
	public void loadItems() {
		itemPieza1 = new Item("Pieza1",true, this,false,false);
		itemPieza3 = new Item("Pieza3",true, this,false,false);
		itemLibro = new Item("Libro",true, this,false,false);
		itemAcha = new Item("Acha",true, this,false,false);
		itemEspada= new Item("Espada",true, this,false,false);
		itemLlave= new Item("Llave",true, this,false,false);
		itemPieza7= new Item("Pieza7",true, this,false,false);
		itemPieza5= new Item("Pieza5",true, this,false,false);

		itemPieza1.inSlot(Item.SLOT1);
		itemPieza3.inSlot(Item.SLOT2);
		itemLibro.inSlot(Item.SLOT3);
		itemAcha.inSlot(Item.SLOT4);
		itemEspada.inSlot(Item.SLOT3);
		itemLlave.inSlot(Item.SLOT5);
		itemPieza7.inSlot(Item.SLOT5);
		itemPieza5.inSlot(Item.SLOT4);
	}
	/**
	 * The color's alpha of 0 makes scene2d draw the button invisibly, while its visible flag stays
	 * true so it still takes taps.
	 */
	public void NewImageButton1(float x, float y, ImageButton image, ClickListener clic) {
		image.setPosition(x, y);
		image.setColor(0, 0, 0, 0);
		image.addListener(clic);		
	}
	/**
	 * Same as NewImageButton1 but with an explicit size, so the tap area can match a picture or
	 * region.
	 */
	public void NewImageButton2(float x, float y, float TamX, float TamY, ImageButton image, ClickListener clic) {
		image.setPosition(x, y);
		image.setSize(TamX, TamY);
		image.setColor(0, 0, 0, 0);
		image.addListener(clic);		
	}
	/**
	 * Makes a transparent button that, when tapped, adds the target scene, removes the current one
	 * and shows the back button from LevelScreen; no size is set.
	 */
	public void BottonScena(float x, float y, final Scene Nueva, final Scene Anterior, ImageButton image) {
		image.setColor(0, 0, 0, 0);
		image.setPosition(x, y);
		image.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				addScene(Nueva);
				Anterior.remove();
				btnBackScreen.setVisible(true);
			}
		});
	}

	/**
	 * The parent is disposed first, then the level's own skin and its font.
	 */
	@Override
	public void dispose() {
		super.dispose();
		LevelSkin.dispose();
	}
}
