/*
 * Builds a point-and-click escape room out of nested Scene objects that share this class's boolean
 * flags, items and the codigo string. The constructor loads the code font, sets the flags, creates
 * every scene and item, links each subscene under a parent, and then shows scnPrincipal. Puzzle
 * scenes change the flags from click listeners, and other scenes read those flags in getEvents to
 * show or hide surfaces and to offer catchable items. Progress runs from collecting candles,
 * stones, scrolls, plant, water and key, through three code locks and the statue letter sequence,
 * to removing the padlock and chains so the open door calls gotoNextLevel.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_3 extends LevelScreen {

	/**
	 * Owns the BitmapFont registered in the constructor, and dispose releases it through the skin.
	 */
	Skin levelSkin = new Skin();
	/**
	 * One Scene per view. Each is created in loadScenes, and every one except scnPrincipal is
	 * linked to a parent in the constructor.
	 */
	private Scene scnPrincipal, scnTelar, scnRepisa, scnVela, scnBarriles, scnCajon, scnPlanta,
	scnTierra, scnEstatuas, scnCuadro, scnCandado, scnChimenea, scnCajaCod,
	scnPonerPiedras, scnCajaCodPlanta, scnLeon, scnPajaro, scnLadrillos,
	scnAcercamientoLadrillos, scnAcercamientoVela;
	/**
	 * Shared puzzle state that one scene's listeners write and another scene reads. estVaso,
	 * estJarron, estCandadoPuerta and estCadenas start true and are cleared as objects are taken
	 * or unlocked. p1 and p2 mark the blue and green scrolls placed on the statues, and r1, r2 and
	 * r3 mark the two stones and the plant code. listo marks the statue sequence, estLadrillo and
	 * caja the brick and box codes, and puerta the open door.
	 */
	private boolean estVaso,estJarron,estCandadoPuerta,estCadenas,
	p1, p2, listo, r1, r2, r3,
	estVelaPrincipal, estLadrillo, puerta, caja;
	private Item itemVela, itemVelaEncendida, itemPlant, itemAgua,
	itemPiedra1, itemPiedra2, itemPergaminoAzul, itemPergaminoVerde,
	itemLlave;
	/**
	 * Letters appended by clicks on the lion and bird statues. It is cleared whenever scnPrincipal
	 * runs getEvents, so the whole sequence has to be entered without passing back through the
	 * main room.
	 */
	private String codigo;
	/**
	 * Style for the digit labels in scnCajaCodPlanta, using the codefont stored in levelSkin.
	 */
	private Label.LabelStyle codeStyleText;

	public Level_3(MyGame mainReference, float w, float h) {
		super(mainReference, w, h);
		codigo = "";

		levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"), Gdx.files.internal("fnt/codefont.png"), false));
		codeStyleText = new Label.LabelStyle();
		codeStyleText.font = levelSkin.getFont("codefont");
		codeStyleText.fontColor = Color.WHITE;

		// Objects that start present in the main room start true, and every puzzle result starts
		// false.
		estCandadoPuerta=true;
		estCadenas=true ;
		estVaso =true;
		estJarron =true;
		p1=false;
		p2=false;
		listo=false;
		r1=false;
		r2=false;
		r3=false;
		estLadrillo=false;
		caja=false;
		puerta=false;
		estVelaPrincipal=false;

		// The scenes must exist before the addParent calls below reference them.
		loadScenes();
		loadItems();

		// Links each subscene to the scene it is opened from, which gives a tree rooted at
		// scnPrincipal. For example, scnAcercamientoLadrillos sits under scnLadrillos, which sits
		// under scnPrincipal.
		scnTelar.addParent(scnPrincipal, 1000, 1000, false);
		scnLadrillos.addParent(scnPrincipal, 1000, 1000, false);
		scnAcercamientoLadrillos.addParent(scnLadrillos, 1000, 1000, false);
		scnRepisa.addParent(scnPrincipal, 1000, 1000, false);
		scnCajaCod.addParent(scnRepisa, 1000, 1000, false);
		scnVela.addParent(scnPrincipal, 1000, 1000, false);
		scnAcercamientoVela.addParent(scnVela, 1000, 1000, false);
		scnBarriles.addParent(scnPrincipal, 1000, 1000, false);
		scnCajon.addParent(scnPrincipal, 1000, 1000, false);
		scnPonerPiedras.addParent(scnCajon, 1000, 1000, false);
		scnCajaCodPlanta.addParent(scnCajon, 1000, 1000, false);
		scnPlanta.addParent(scnPrincipal, 1000, 1000, false);
		scnTierra.addParent(scnPrincipal, 1000, 1000, false);
		scnEstatuas.addParent(scnPrincipal, 1000, 1000, false);
		scnLeon.addParent(scnEstatuas, 1000, 1000, false);
		scnPajaro.addParent(scnEstatuas, 1000, 1000, false);
		scnCuadro.addParent(scnPrincipal, 1000, 1000, false);
		scnCandado.addParent(scnPrincipal, 1000, 1000, false);
		scnChimenea.addParent(scnPrincipal, 1000, 1000, false);		

		// Only the root scene is shown at start; the others are added through BotonEscena clicks.
		addScene(scnPrincipal);             
	}


	/**
	 * Creates every scene as an anonymous Scene subclass. declaration builds each scene's actors,
	 * and getEvents, where overridden, resyncs them with the shared flags. Flags and items are
	 * read inside listeners and getEvents, so those see the values current when they run.
	 */
	public void loadScenes() {

		scnPrincipal = new Scene("Principal", this) {
			ImageButton tela, ladrillos, repisa, vela, barriles, cajon, planta,
			tierra, estatuas, cuadro, candado, chimenea;
			GameSurface jarron, vaso, cadenas, candadoPuerta, velaEncendida, puertaAbierta, blue, green, cuad;

			@Override
			public void declaration() {

				// Each overlay's visibility mirrors one shared flag. getEvents repeats these
				// settings so that changes made in other scenes appear when it runs again.
				jarron = new GameSurface(getLevelSurface("Jarron", false), 284, 568);
				jarron.setVisible(estJarron);
				vaso = new GameSurface(getLevelSurface("Vaso", false), 346, 579);
				vaso.setVisible(estVaso);
				cadenas = new GameSurface(getLevelSurface("Cadenas", false), 511, 336);
				cadenas.setVisible(estCadenas);
				candadoPuerta = new GameSurface(getLevelSurface("CandadoPuerta", false), 519, 494);
				candadoPuerta.setVisible(estCandadoPuerta);
				velaEncendida = new GameSurface(getLevelSurface("VelaEncendida", false), 794, 532);
				velaEncendida.setVisible(estVelaPrincipal);
				puertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta", false), 206, 283);
				puertaAbierta.setVisible(puerta);
				blue = new GameSurface(getLevelSurface("Blue", false), 426, 327);
				blue.setVisible(p1);
				green = new GameSurface(getLevelSurface("Green", false), 675, 326);
				green.setVisible(p2);
				cuad = new GameSurface(getLevelSurface("Cuad", false), 570, 613);
				cuad.setVisible(listo);

				// These are invisible hotspots: BotonEscena makes each one transparent and wires
				// it to swap scnPrincipal for its target scene.
				tela = new ImageButton(styTouchButton);
				ladrillos = new ImageButton(styTouchButton);
				repisa = new ImageButton(styTouchButton);
				vela = new ImageButton(styTouchButton);
				barriles = new ImageButton(styTouchButton);
				cajon = new ImageButton(styTouchButton);
				planta = new ImageButton(styTouchButton);
				tierra = new ImageButton(styTouchButton);
				estatuas = new ImageButton(styTouchButton);
				cuadro = new ImageButton(styTouchButton);
				candado = new ImageButton(styTouchButton);
				chimenea = new ImageButton(styTouchButton);

				BotonEscena(180, 515, 80, 70, scnTelar, scnPrincipal, tela);
				BotonEscena(150, 587, 80, 70, scnLadrillos, scnPrincipal, ladrillos);
				BotonEscena(360, 510, 70, 40, scnRepisa, scnPrincipal, repisa);
				BotonEscena(775, 515, 60, 80, scnVela, scnPrincipal, vela);
				BotonEscena(280, 310, 50, 80, scnBarriles, scnPrincipal, barriles);
				BotonEscena(994, 210, 105, 175, scnCajon, scnPrincipal, cajon);
				BotonEscena(290, 570, 90, 50, scnPlanta, scnPrincipal, planta);
				BotonEscena(940, 375, 70, 50, scnTierra, scnPrincipal, tierra);
				BotonEscena(440, 320, 290, 100, scnEstatuas, scnPrincipal, estatuas);
				BotonEscena(570, 620, 60, 60, scnCuadro, scnPrincipal, cuadro);
				BotonEscena(510, 495, 60, 60, scnCandado, scnPrincipal, candado);
				BotonEscena(190, 330, 80, 100, scnChimenea, scnPrincipal, chimenea);

				// Overlays are added before the hotspots so the later buttons sit above them in
				// the stage and receive clicks first.
				addActor(blue);
				addActor(green);
				addActor(jarron);
				addActor(vaso);
				addActor(cadenas);
				addActor(candadoPuerta);
				addActor(velaEncendida);
				addActor(puertaAbierta);
				addActor(cuad);
				addActor(tela);
				addActor(ladrillos);
				addActor(repisa);
				addActor(vela);
				addActor(barriles);
				addActor(cajon);
				addActor(planta);
				addActor(tierra);
				addActor(estatuas);
				addActor(cuadro);
				addActor(candado);
				addActor(chimenea);
			}
			@Override
			public void getEvents() {
				// Entering the main room clears the statue letters, so a partly entered sequence
				// is lost.
				codigo="";
				velaEncendida.setVisible(estVelaPrincipal);
				jarron.setVisible(estJarron);
				vaso.setVisible(estVaso);
				cadenas.setVisible(estCadenas);
				candadoPuerta.setVisible(estCandadoPuerta);
				blue.setVisible(p1);
				green.setVisible(p2);
				cuad.setVisible(listo);
				// The picture hotspot stays hidden until the statue sequence sets listo, so
				// scnCuadro and the key can only be reached after that.
				cuadro.setVisible(listo);
				puertaAbierta.setVisible(puerta);

				// Clearing first keeps a single door listener, even though getEvents adds one each
				// time it runs.
				puertaAbierta.clearListeners();
				puertaAbierta.addListener(new ClickListener() {
					@Override	
					public void clicked(InputEvent event, float x, float y) {
						game.gotoNextLevel();
					}
				});

			}
		};

		scnTelar = new Scene("Telar", this) {

		};

		scnCuadro = new Scene("Cuadro", this) {
			GameSurface puertaCuedro, cuadroAbierto;

			@Override
			public void declaration() {
				// Clicking the closed panel reveals the open one and offers the key until the key
				// has been captured.
				puertaCuedro = new GameSurface(getLevelSurface("PuertaCuadro", false), 373, 397);
				cuadroAbierto = new GameSurface(getLevelSurface("CuadroAbierto", false), 371, 365);
				cuadroAbierto.setVisible(false);
				addActor(puertaCuedro);
				addActor(cuadroAbierto);
			}		

			@Override
			public void getEvents() {
				cuadroAbierto.setVisible(false);
				puertaCuedro.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						cuadroAbierto.setVisible(true);
						if (!itemLlave.isCaptured()) 
							addCatchable(itemLlave.getCatchable(), 462, 468);
						
					}
				});
			}
		};

		scnCandado = new Scene("Candado", this){
			GameSurface cadenaP,candadoP;

			@Override
			public void declaration() {
				// Both surfaces follow the shared flags, so a padlock or chain removed earlier
				// stays hidden when the scene is rebuilt.
				cadenaP = new GameSurface(getLevelSurface("CadenaP", false), 369, 216);
				candadoP = new GameSurface(getLevelSurface("CandadoP", false), 421, 324);
				cadenaP.setVisible(estCadenas);
				candadoP.setVisible(estCandadoPuerta);
				addActor(cadenaP);
				addActor(candadoP);
			}

			@Override
			public void getEvents() {
				// The chain becomes clickable only after the padlock is clicked while the key is
				// checked. Clicking the chain then removes it and flips puerta, which scnPrincipal
				// shows as the open door.
				candadoP.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemLlave.isChecked() ) {
							itemLlave.remove();
							candadoP.remove();
							estCandadoPuerta=false;
							cadenaP.addListener(new ClickListener() {
								@Override
								public void clicked(InputEvent event, float x, float y) {
									estCadenas=false;
									cadenaP.remove();
									// This is a toggle, so the first click turns false into true.
									puerta = !puerta ? true :false;
								}
							});
						}				
					}
				});

			}
		};

		scnChimenea = new Scene("Chimenea", this) {
			ImageButton encender;

			@Override
			public void declaration() {
				encender=new ImageButton(styTouchButton);
				NewImageButton(490, 300,300, 300, encender);
				// Using the checked unlit candle on the fire replaces it in the inventory with the
				// lit candle item.
				encender.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
							if (itemVela.isChecked()) {
								itemVela.remove();
								itemVelaEncendida.addToInventory();
							}
					}
				});		
				
				addActor(encender);
			}	
		};

		scnLadrillos = new Scene("Ladrillos", this){
			GameSurface ladrilloAbierto;
			ImageButton acercarCodLadrillos;

			@Override
			public void declaration() {
				ladrilloAbierto = new GameSurface(getLevelSurface("LadrilloAbierto", false), 305,216);
				// The open brick and the first stone appear only after scnAcercamientoLadrillos
				// sets estLadrillo.
				ladrilloAbierto.setVisible(estLadrillo);

				acercarCodLadrillos = new ImageButton(styTouchButton);
				BotonEscena(320, 380, 500, 400, scnAcercamientoLadrillos, scnLadrillos, acercarCodLadrillos);

				addActor(acercarCodLadrillos);
				addActor(ladrilloAbierto);
			}

			@Override
			public void getEvents() {
					ladrilloAbierto.setVisible(estLadrillo);
				if (estLadrillo && !itemPiedra1.isCaptured())
					addCatchable(itemPiedra1.getCatchable(), 387, 449);

			}
		};

		scnAcercamientoLadrillos = new Scene("AcercamientoLadrillos", this) {
			// cod holds the four symbol tiles, codex their four textures, and selected the texture
			// index each tile is showing.
			GameSurface[] cod;
			Texture[] codex;
			int[] selected;
			// Tile i is placed as follows: 0 at (306,556), 1 at (601,556), 2 at (496,375) and 3 at
			// (801,375).
			int x=306,y=556;
			@Override
			public void declaration() {				
				cod=new GameSurface[4];
				codex=new Texture[4];
				selected=new int[4];
				codex[0]=getLevelSurface("S1", true);
				codex[1]=getLevelSurface("S2", true);
				codex[2]=getLevelSurface("S3", true);
				codex[3]=getLevelSurface("S4", true);
				for(int i=0;i<cod.length;i++){
					if (i==0) {
						x=306;
						y=556;
					}
					if (i==1) {
						x=601;
						y=556;
					}
					if (i==2) {
						x=496;
						y=375;
					}
					if (i==3) {
						x=801;
						y=375;
					}
					// Every tile starts on texture 0, which matches the zero defaults in selected.
					cod[i]=new GameSurface(codex[0],x, y);
					cod[i].setVisible(true);
					final int k=i;
					cod[i].addListener(new ClickListener() {
						// Each tile has its own counter, and each click advances it 1, 2, 3 and
						// then back to 0.
						int p=0;
						@Override
						public void clicked(InputEvent event, float x, float y) {
							p++;
							if (p>3)
								p=0;
							selected[k]=p;
							cod[k].setRegion(codex[p]);
							cod[0].setPosition(306, 556);
							cod[1].setPosition(601, 556);
							cod[2].setPosition(496, 375);
							cod[3].setPosition(801, 375);
							// The lock is solved when the tiles show 3,2,1,0. For example: three
							// clicks on the first tile, two on the second, one on the third, and
							// none or four on the last. Any other combination clears estLadrillo
							// again.
							if ((selected[0]==3)&&(selected[1]==2)&&(selected[2]==1)&&(selected[3]==0)) {
								estLadrillo=true;
								return;
							}
							estLadrillo=false;
						}
					});

					addActor(cod[i]);
				}
			}				
		};

		scnRepisa = new Scene("Repisa", this) {
			GameSurface cajaAbierta;
			ImageButton acercarCaja;
			@Override
			public void declaration() {
				cajaAbierta = new GameSurface(getLevelSurface("CajaAbierta", false), 250, 398);
				// The box opens once scnCajaCod sets caja. The candle is then offered and the zoom
				// hotspot is removed.
				cajaAbierta.setVisible(caja);

				acercarCaja = new ImageButton(styTouchButton);
				BotonEscena(300, 250, 580, 370, scnCajaCod, scnRepisa, acercarCaja);

				addActor(acercarCaja);
				addActor(cajaAbierta);

			}	
			@Override
			public void getEvents() {
				cajaAbierta.setVisible(caja);
				if (caja) {
					if (!itemVela.isCaptured()) 
						addCatchable(itemVela.getCatchable(), 460, 398);
					acercarCaja.remove();
				}
			}
		};

		scnCajaCod = new Scene("CajaCod", this) {
			// Six beads are laid out 121 units apart from x=250 (250, 371, 492, 613, 734, 855),
			// all starting at y=467.
			GameSurface[] bolita;
			int[] x, y;

			@Override
			public void declaration() {
				bolita=new GameSurface[6];
				x=new int[6]; y=new int[6];
				for (int m=0; m<y.length;m++) {
					x[m]=250;
					y[m]=467;
				}
				for(int i=0;i<bolita.length;i++){
					bolita[i]=new GameSurface(getLevelSurface("Bolita", true),x[i], y[i]);
					bolita[i].setVisible(true);
					// Each bead sets the x of the next one, so the loop must run in index order.
					if(i<5)
						x[i+1]=x[i]+121;

					final int k=i;
					bolita[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float fx, float fy) {
							// Each click cycles a bead through three heights: 467 to 547, 547 to
							// 387, and 387 back to 467.
							if (y[k]<=467)
								y[k]+=80;
							else
								y[k]=387;
							bolita[k].setPosition(x[k], y[k]);
							// The target heights 547,467,387,467,547,387 mean one, zero, two,
							// zero, one and two clicks from the start. A matching click flips
							// caja, which is false at that moment because every non-matching click
							// clears it, so caja becomes true.
							if ((y[0]==547) && (y[1]==467) && (y[2]==387) &&
									(y[3]==467) && (y[4]==547) && (y[5]==387)){
								caja= !caja ? true : false;
							}
							else caja=false;							
						}
					});

					addActor(bolita[i]);
				}
			}


		};

		scnVela = new Scene("Vela", this) {
			GameSurface velaSimbolo, velaCompleta;
			ImageButton acercarVela;

			@Override
			public void declaration() {
				velaSimbolo = new GameSurface(getLevelSurface("VelaSimbolo", false), 554, 372);
				velaSimbolo.setVisible(estVelaPrincipal);
				// The full candle view and its symbol appear only after the lit candle is placed
				// in scnAcercamientoVela.
				velaCompleta = new GameSurface(getLevelSurface("VelaCompleta", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
				velaCompleta.setVisible(estVelaPrincipal);

				acercarVela = new ImageButton(styTouchButton);
				BotonEscena(500, 200, 200, 200, scnAcercamientoVela, scnVela, acercarVela);

				addActor(velaCompleta);
				addActor(velaSimbolo);
				addActor(acercarVela);
			}

			@Override
			public void getEvents() {
				velaCompleta.setVisible(estVelaPrincipal);
				velaSimbolo.setVisible(estVelaPrincipal);
			}
		};

		scnAcercamientoVela = new Scene("AcercamientoVela", this) {
			GameSurface velaEncendidaPuesta;

			@Override
			public void declaration() {
				velaEncendidaPuesta = new GameSurface(getLevelSurface("VelaEncendidaPuesta", false), 307, 246);
				velaEncendidaPuesta.setVisible(false);

				final ImageButton encenderVela = new ImageButton(styTouchButton);
				NewImageButton(450, 200, 450, 450, encenderVela);
				encenderVela.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Placing the checked lit candle sets estVelaPrincipal, which scnVela and
						// scnPrincipal show on their next getEvents.
						if (itemVelaEncendida.isChecked()) {
							itemVelaEncendida.remove();
							velaEncendidaPuesta.setVisible(true);
							estVelaPrincipal=true;
						}
					}
				});

				addActor(velaEncendidaPuesta);
				addActor(encenderVela);
			}				
		};

		scnBarriles = new Scene("Barriles", this){
			@Override
			public void getEvents() {
				// The second stone is offered here until it is captured.
				if (!itemPiedra2.isCaptured()) 
					addCatchable(itemPiedra2.getCatchable(), 563, 468);					
				
			}
		};

		scnCajon = new Scene("Cajon", this) {
			GameSurface pergaminoAzul, pergaminoVerde;
			ImageButton pied,caj;
			@Override
			public void declaration() {
				pergaminoAzul = new GameSurface(getLevelSurface("PergaminoAzul", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
				pergaminoAzul.setVisible(false);
				pergaminoVerde = new GameSurface(getLevelSurface("PergaminoVerde", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
				pergaminoVerde.setVisible(false);

				pied = new ImageButton(styTouchButton);
				caj = new ImageButton(styTouchButton);
				BotonEscena(430, 500, 150, 100, scnPonerPiedras, scnCajon, pied);
				BotonEscena(430, 310, 150, 100, scnCajaCodPlanta, scnCajon, caj);

				addActor(pied);
				addActor(caj);
				addActor(pergaminoAzul);
				addActor(pergaminoVerde);
			}	


			@Override
			public void getEvents() {
				// With both stones placed (r1 and r2), the blue scroll is revealed, and the plant
				// code (r3) reveals the green one. Once a scroll is captured, its surface is
				// removed instead.
				if (r1 && r2) {
					pergaminoAzul.setVisible(true);
					if (!itemPergaminoAzul.isCaptured())
						addCatchable(itemPergaminoAzul.getCatchable(), 362, 446);
					else pergaminoAzul.remove();
				}
				if (r3) {
					pergaminoVerde.setVisible(true);
					if (!itemPergaminoVerde.isCaptured()) 
						addCatchable(itemPergaminoVerde.getCatchable(), 445, 269);
					else pergaminoVerde.remove();

				}
			}
		};

		scnPonerPiedras = new Scene("PonerPiedras", this){
			GameSurface pied1,pied2;
			// These button names shadow the outer flags p1 and p2, so inside this scene p1 and p2
			// are the stone slots, not the scroll flags.
			ImageButton p1,p2;
			@Override
			public void declaration() {
				pied1 = new GameSurface(getLevelSurface("Pied1", false), 211,423);
				pied1.setVisible(false);
				pied2 = new GameSurface(getLevelSurface("Pied2", false), 831,410);
				pied2.setVisible(false);
				p2=new ImageButton(styTouchButton);
				p1=new ImageButton(styTouchButton);
				NewImageButton(213,424,150,150,p2);
				NewImageButton(831, 424, 150, 150, p1);

				// The left slot takes the second stone and sets r2; the right slot takes the first
				// stone and sets r1. Each slot's button is removed after use, so each stone is
				// placed only once.
				p2.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemPiedra2.isChecked()) {
							pied1.setVisible(true);
							itemPiedra2.remove();
							p2.remove();
							r2=true;
						}
					}
				});
				p1.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemPiedra1.isChecked()) {
							pied2.setVisible(true);
							itemPiedra1.remove();
							p1.remove();
							r1=true;
						}
					}
				});


				addActor(p1); addActor(p2);
				addActor(pied1);
				addActor(pied2);
			}		
		};

		scnCajaCodPlanta = new Scene("CajaCodPlanta", this) {
			// cod shows the four digits as labels, and codPlanta holds their values.
			Label[] cod;	int[] codPlanta;
			int l=260, m=350;

			@Override
			public void declaration() {
				cod=new Label[4];
				codPlanta=new int[4];
				for(int i=0;i<cod.length;i++){
					// All labels start as " 0 " because codPlanta is zero-filled. l steps through
					// 260, 406, 552 and 698 from the subscreen origin.
					cod[i] = new Label(" "+codPlanta[0]+" ",codeStyleText);
					cod[i].setPosition(l+SUBSCREEN_POSITION_X, m+SUBSCREEN_POSITION_Y);
					l+=146;
					final int k=i;
					cod[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Each digit cycles from 0 to 9 and wraps back to 0.
							if (codPlanta[k]<9)
								codPlanta[k]++;
							else
								codPlanta[k]=0;

							cod[k].setText(" "+codPlanta[k]+" ");

							// The code 3,4,2,7 sets r3. Any other entry clears it, so changing a
							// digit after solving undoes the result.
							if ((codPlanta[0]==3) && (codPlanta[1]==4) && (codPlanta[2]==2) &&
									(codPlanta[3]==7)){
								r3=true;
								return;
							}
							else r3=false;			
						}
					});

					addActor(cod[i]);
				}
			}				

			@Override
			public void getEvents() {
				// getEvents resets the digits to 0 each time it runs but leaves r3 as it is, so a
				// solved code stays solved after leaving.
				for (int i=0;i<codPlanta.length;i++) {
					codPlanta[i]=0;
					cod[i].setText(" "+codPlanta[i]+" ");
				}
			}
		};

		scnPlanta = new Scene("Planta", this) {
			GameSurface plant, agua;
			@Override
			public void declaration() {
				plant = new GameSurface(getLevelSurface("Plant", false), 361, 547);
				agua = new GameSurface(getLevelSurface("Agua", false), 719, 290);

				// Taking the plant or the water adds the item and flips estJarron or estVaso,
				// which hides the matching object in scnPrincipal. Each surface is removed so it
				// can be taken only once.
				plant.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						itemPlant.addToInventory();
						plant.remove();
						estJarron=!estJarron;
						
					}
				});

				agua.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						itemAgua.addToInventory();
						agua.remove();
						estVaso=!estVaso;
					}
				});

				addActor(plant);
				addActor(agua);

			}		
		};

		scnTierra = new Scene("Tierra", this) {
			GameSurface plantaPuesta, plantaCrecida;
			ImageButton ponerPlant;
			@Override
			public void declaration() {
				plantaPuesta = new GameSurface(getLevelSurface("PlantaPuesta", false), 477, 335);
				plantaPuesta.setVisible(false);
				plantaCrecida = new GameSurface(getLevelSurface("PlantaCrecida", false), 322, 316);
				plantaCrecida.setVisible(false);

				ponerPlant=new ImageButton(styTouchButton);
				NewImageButton(500, 250, 200, 300, ponerPlant);
				ponerPlant.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Planting the checked plant removes the item and this button, leaving the
						// planted surface as the target for the water.
						if (itemPlant.isChecked()) {
							itemPlant.remove();
							ponerPlant.remove();
							plantaPuesta.setVisible(true);
						}
					}
				});		
				
				addActor(ponerPlant);
				addActor(plantaPuesta);
				addActor(plantaCrecida);
			}
			@Override
			public void getEvents() {
				// clearListeners keeps a single water listener on the planted surface, even though
				// getEvents adds one each time it runs.
				plantaPuesta.clearListeners();
				plantaPuesta.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemAgua.isChecked()) {
							itemAgua.remove();
							// Growth is delayed by one second on a separate thread.
							// Gdx.app.postRunnable then runs the actor changes on the render
							// thread, where libGDX expects scene changes to happen.
							Thread t = new Thread(new Runnable() {
			            			@Override
			            			public void run() {
			            				try {
			            					Thread.sleep(1000);
			            				} catch (InterruptedException e) {
			            					e.printStackTrace();
			            				}
			            				Gdx.app.postRunnable(new Runnable() {
			            					@Override
			            					public void run() {
			            						plantaPuesta.remove();
			            						plantaCrecida.setVisible(true);
			            					}
			            				});
			            			}
			                	});
									t.start();
						}
					}
				});

			}
		};

		scnEstatuas = new Scene("Estatuas", this) {
			ImageButton leon, pajaro;
			GameSurface per1, per2;
			@Override
			public void declaration() {
				leon = new ImageButton(styTouchButton);
				pajaro = new ImageButton(styTouchButton);

				per1 = new GameSurface(getLevelSurface("Per1", false), 109, 297);
				// The statues show the placed scrolls once p1 or p2 has been set in scnLeon or
				// scnPajaro.
				per1.setVisible(p1);
				per2 = new GameSurface(getLevelSurface("Per2", false), 895, 295);
				per2.setVisible(p2);

				BotonEscena( 91, 296, 200, 220, scnLeon, scnEstatuas, leon);
				BotonEscena( 831, 296, 200, 300, scnPajaro, scnEstatuas, pajaro);

				addActor(per1); addActor(per2);
				addActor(leon);
				addActor(pajaro);
			}			

			@Override
			public void getEvents() {
				per1.setVisible(p1);
				per2.setVisible(p2);
			}
		};

		scnPajaro = new Scene("Pajaro", this) {
			Pajaro pajaro;
			GameSurface pergVerde;
			ImageButton pa;
			// Index 0 is null, so the bird draws nothing in its starting pose.
			TextureRegion[] regPajaros;

			@Override
			public void declaration() {
				regPajaros=new TextureRegion[4];
				regPajaros[0]=null;
				regPajaros[1]=new TextureRegion(getLevelSurface("Pa1", false));
				regPajaros[2]=new TextureRegion(getLevelSurface("Pa2", false));
				regPajaros[3]=new TextureRegion(getLevelSurface("Pa3", false));
				// Pajaro reads regPajaros in its constructor, so the array must be filled first.
				pajaro= new Pajaro(468, 389, 0);
				pergVerde=new GameSurface(getLevelSurface("PergVerde", false), 431, 232);
				pergVerde.setVisible(p2);
				pa=new ImageButton(styTouchButton);
				NewImageButton(432, 232, 250, 140, pa);
				addActor(pajaro);
				addActor(pa);
				addActor(pergVerde);
			}

			@Override
			public void getEvents() {
				// The bird returns to index 0 only when the letter sequence is empty, so moving
				// between the two statues keeps their poses mid-sequence.
				if (codigo.equals(""))
					pajaro.setValores(0);

				// Placing the checked green scroll sets p2 and removes this hotspot. A click
				// without that scroll checked clears p2.
				pa.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemPergaminoVerde.isChecked()) {
							pa.remove();
							itemPergaminoVerde.remove();
							p2=true;
							pergVerde.setVisible(p2);
						}
						else
							p2=false;
					}
				});
			}

			// A statue actor that cycles through four poses on each click and appends the letter
			// of the new pose to codigo.
			class Pajaro extends Actor {
				TextureRegion region;
				String clave;
				int indActual;

				public Pajaro(float x, float y, int ind) {  
					setValores(ind);

					// Size and origin come from region 1 because region 0 is null.
					setBounds(x, y, regPajaros[1].getRegionWidth(), regPajaros[1].getRegionHeight());
					setOrigin(regPajaros[1].getRegionWidth() / 2,regPajaros[1].getRegionHeight() / 2);

					addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Starting from index 0, successive clicks give V, E, S and then A on
							// the wrap. listo becomes true only when codigo is exactly IOVENSL.
							// For example: lion twice (I, O), bird twice (V, E), lion once (N),
							// bird once (S), lion once (L).
							indActual++;
							indActual = indActual<4 ? indActual : 0;
							setValores(indActual);
							// Letters are only ever appended, so after a wrong click codigo cannot
							// match until scnPrincipal clears it.
							codigo+=clave;
							listo = codigo.equals("IOVENSL") ? true : false;
						}
					});
				}

				/**
				 * Sets the pose and its letter together. The index must be 0 to 3 for the array
				 * lookup.
				 */
				public void setValores(int ind) {
					indActual = ind;
					region = regPajaros[ind];
					switch (ind) {
					case 0:
						clave="A"; 
						break;
					case 1: 
						clave="V"; 
						break;
					case 2:
						clave="E"; 
						break;
					case 3: 
						clave="S"; 
						break;
					}
				}

				public void draw(Batch batch, float parentAlpha){  
					// A null region draws nothing. Otherwise the actor's colour, with alpha scaled
					// by parentAlpha, tints the region, which is drawn with the actor's position,
					// origin, scale and rotation.
					if(region != null){ 
						Color c = getColor();
						batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
						batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
					}
				}
			}
		};

		scnLeon = new Scene("Leon", this) {
			Lion lion;
			GameSurface pergAzul;
			ImageButton le;
			TextureRegion[] regLeon;

			@Override
			public void declaration() {
				regLeon=new TextureRegion[4];
				regLeon[0]=new TextureRegion(getLevelSurface("Le1", false));
				regLeon[1]=new TextureRegion(getLevelSurface("Le2", false));
				regLeon[2]=new TextureRegion(getLevelSurface("Le3", false));
				// Index 3 is null, so the lion draws nothing in its fourth pose.
				regLeon[3]=null;
				lion=new Lion(405, 439, 0);
				pergAzul=new GameSurface(getLevelSurface("PergAzul", false), 404, 247);
				pergAzul.setVisible(p1);
				le=new ImageButton(styTouchButton);
				NewImageButton(432, 232, 250, 213, le);
				addActor(lion);
				addActor(le);
				addActor(pergAzul);
			}

			@Override
			public void getEvents() {
				if (codigo.equals(""))
					lion.setValores(0);

				le.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemPergaminoAzul.isChecked()) {
							le.remove();
							itemPergaminoAzul.remove();
							p1=true;
							pergAzul.setVisible(p1);
						}
						else
							p1=false;
					}
				});		
			}


			class Lion extends Actor {
				TextureRegion region;
				String clave;
				int indActual;

				public Lion(float x, float y, int ind) { 
					setValores(ind);

					// As with the bird, size and origin come from region 1.
					setBounds(x, y, regLeon[1].getRegionWidth(), regLeon[1].getRegionHeight());
					setOrigin(regLeon[1].getRegionWidth() / 2,regLeon[1].getRegionHeight() / 2);		

					addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Starting from index 0, successive clicks give I, O, N and then L on
							// the wrap.
							indActual++;
							indActual = indActual<4 ? indActual : 0;
							setValores(indActual);
							codigo+=clave;
							listo = codigo.equals("IOVENSL")? true : false;
						}
					});
				}

				public void setValores(int ind) {
					indActual = ind;
					region = regLeon[ind];
					switch (ind) {
					case 0: 
						clave="L";
						break;
					case 1: 
						clave="I";
						break;
					case 2:
						clave="O";
						break;
					case 3:
						clave="N";
						break;
					}
				}

				public void draw(Batch batch, float parentAlpha){ 			  
					if(region != null){                
						Color c = getColor();
						batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
						batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
					}
				}
			}		
		};


	}

	/**
	 * Some items share a slot constant: Vela and VelaEncendida use SLOT1, Piedra1 and
	 * PergaminoAzul use SLOT2, and Agua, PergaminoVerde and Llave use SLOT5.
	 */
	public void loadItems() {
		itemVela=new Item("Vela", true, this, false, true);
		itemVela.inSlot(Item.SLOT1);
		itemVelaEncendida=new Item("VelaEncendida", true, this, false, false);
		itemVelaEncendida.inSlot(Item.SLOT1);
		itemPiedra1=new Item("Piedra1", true, this, false, true);
		itemPiedra1.inSlot(Item.SLOT2);
		itemPiedra2=new Item("Piedra2", true, this, false, true);
		itemPiedra2.inSlot(Item.SLOT3);
		itemPlant=new Item("Plant", true, this, false, false);
		itemPlant.inSlot(Item.SLOT4);
		itemAgua=new Item("Agua", true, this, false, false);
		itemAgua.inSlot(Item.SLOT5);
		itemPergaminoAzul=new Item("PergaminoAzul", true, this, false, true);
		itemPergaminoAzul.inSlot(Item.SLOT2);
		itemPergaminoVerde=new Item("PergaminoVerde", true, this, false, true);
		itemPergaminoVerde.inSlot(Item.SLOT5);
		itemLlave=new Item("Llave", true, this, false, true);
		itemLlave.inSlot(Item.SLOT5);
	}

	/**
	 * Turns a button into an invisible hotspot with the given bounds. Clicking it removes the
	 * current scene, adds the target scene and shows the back button.
	 */
	public void BotonEscena(int posX, int posY, int TamX, int TamY, final Scene Nueva, final Scene Anterior, ImageButton NewButton) {
		NewButton.setColor(0,0,0,0);	
		NewButton.setBounds(posX, posY, TamX, TamY);
		NewButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Anterior.remove();
				addScene(Nueva);
				btnBackScreen.setVisible(true);
			}
		});
	}

	/**
	 * Makes the same invisible hotspot without any navigation; callers attach their own listener.
	 */
	public void NewImageButton(float posX, float posY, float TamX, float TamY, ImageButton NewButton) {
		NewButton.setColor(0,0,0,0);	
		NewButton.setBounds(posX, posY, TamX, TamY);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Releases the skin's resources, including the code font loaded in the constructor.
		levelSkin.dispose();
	}
}
