/*
 * Builds one escape-room level as a set of scenes: three rooms (scnPrincipal, scnSecundaria1 and
 * scnSecundaria2) plus close-up scenes that BotonEscena hotspots swap in by removing the current
 * scene and adding the target. Puzzle listeners in the close-ups set the boolean fields of the
 * level, and the rooms and boxes copy those fields into surface visibility in their getEvents, so
 * progress made in one scene shows in another. Items are dropped with addCatchable only while
 * isCaptured is false, and are spent where a listener finds them isChecked. The chain runs from
 * scnCampana, scnArmarioAbierto and the two code boxes to four pieces, itemPergamino, item68 and
 * itemDardo. The handle sequence in scnManijaSalida sets puertaLista, which shows PuertaAbierta in
 * scnPrincipal, and clicking it calls gotoNextLevel.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_10 extends LevelScreen{
	/**
	 * Eight collectable items created in loadItems; puzzle listeners test isChecked to spend them
	 * and isCaptured to decide whether to drop them again.
	 */
	private Item item1, item2, item3, item4, itemPergamino, itemLlave, item68, itemDardo;
	/**
	 * Progress flags shared between scenes: each is set by a listener in one scene and read in
	 * another scene's declaration or getEvents. All start false, and only codIt4 and dard can
	 * return to false, when a code wheel is turned away from its answer.
	 */
	private boolean puertaLista = false, pergch = false, codIt4 = false, dard = false, poner68 =false, list4=false, list3 = false, list2 = false, list1 = false;
	/**
	 * Label style for the code wheels, built in the constructor from the codefont font.
	 */
	private Label.LabelStyle codeStyleText;

	
	/*Creacion de las variables para la interfaz*/
	TextureAtlas texAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level7/sty.txt"));
	/**
	 * Holds the atlas regions so the handle and button styles below can look them up by name.
	 */
	Skin imagenxD = new Skin();
	/**
	 * Button styles for scnCodigo3 and scnManijaSalida; the constructor sets only their pressed
	 * drawable.
	 */
	private ImageButton.ImageButtonStyle Negro; 
	private ImageButton.ImageButtonStyle Plomo;
	private ImageButton.ImageButtonStyle Manija1;
	private ImageButton.ImageButtonStyle Manija2;
	private ImageButton.ImageButtonStyle Manija3;
	
	/* Escenas */
	private Scene scnPrincipal,scnPiezas, scnSecundaria1, scnSecundaria2, scnReloj,  scnLiBro, scnArmario, scnArmarioAbierto, scnManijaSalida;
	private Scene scnCuadro1, scnCuadro2, scnCuadro3, scnCuadro4, scnCuadro5, scnCuadroNumero;
	private Scene scnChimenea, scnCampana, scnCodigo4, scnCajaDardo, scnCodigo3, scnMesa;
	private Scene scnCodigo3Abierto, scnAcercamientoCodigo4, scnAcercamientoDardo;
	/**
	 * Owns the code font, so dispose releases the font together with this skin.
	 */
	Skin levelSkin;
	
	/**
	 * Loads styles and the font, builds every scene and item, links each close-up to the scene it
	 * is entered from, and shows scnPrincipal first.
	 */
	public Level_10(MyGame game, float dw, float dh) {
		super(game, dw, dh);
		
		/**
		 * Agregar recursos
		 */
		imagenxD.addRegions(texAtlas);
		// newDrawable finds each region by name in imagenxD, so the addRegions call just above has
		// to run first. Only down is set, so each of these buttons draws its image only while it
		// is pressed.
		Negro = new ImageButton.ImageButtonStyle();
		Negro.down = imagenxD.newDrawable("Negro");
		Plomo = new ImageButton.ImageButtonStyle();
		Plomo.down = imagenxD.newDrawable("Plomo");
		Manija1 = new ImageButton.ImageButtonStyle();
		Manija1.down = imagenxD.newDrawable("Manija1");
		Manija2 = new ImageButton.ImageButtonStyle();
		Manija2.down = imagenxD.newDrawable("Manija2");
		Manija3 = new ImageButton.ImageButtonStyle();
		Manija3.down = imagenxD.newDrawable("Manija3");
		
		// The 1.25 scale is set on the font's data, so every label that uses codeStyleText draws
		// at that size.
		levelSkin = new Skin();
		levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"), Gdx.files.internal("fnt/codefont.png"), false));
		codeStyleText = new Label.LabelStyle();
		codeStyleText.font = levelSkin.getFont("codefont");
		codeStyleText.font.getData().setScale(1.25f);
		codeStyleText.fontColor = Color.WHITE;
		
		// Both calls must run before the addParent calls below, which read the scene fields and
		// would otherwise act on null.
		loadScenes();
		loadItems();
		
		// Each close-up is linked to the scene it is entered from. scnArmarioAbierto,
		// scnAcercamientoDardo, scnAcercamientoCodigo4 and scnCodigo3Abierto hang from another
		// close-up rather than from a room.
		scnLiBro.addParent(scnPrincipal, 8000, 3000, false);
		scnCuadro1.addParent(scnPrincipal, 8000, 3000, false);
		scnCuadro2.addParent(scnPrincipal, 8000, 3000, false);
		scnCuadroNumero.addParent(scnPrincipal, 8000, 3000, false);
		scnArmario.addParent(scnPrincipal, 8000, 3000, false);
		scnArmarioAbierto.addParent(scnArmario, 8000, 3000, false);
		scnPiezas.addParent(scnPrincipal, 8000, 3000, false);
		scnManijaSalida.addParent(scnPrincipal, 8000, 3000, false);
		
		scnCuadro4.addParent(scnSecundaria1, 8000, 3000, false);
		scnCuadro5.addParent(scnSecundaria1, 8000, 3000, false);
		scnReloj.addParent(scnSecundaria1, 8000, 3000, false);
		scnCajaDardo.addParent(scnSecundaria1, 8000, 3000, false);
		scnAcercamientoDardo.addParent(scnCajaDardo, 8000, 3000, false);
		scnCodigo4.addParent(scnSecundaria1, 8000, 3000, false);
		scnAcercamientoCodigo4.addParent(scnCodigo4, 8000, 3000, false);
		
		scnChimenea.addParent(scnSecundaria1, 8000, 3000, false);
		scnCampana.addParent(scnSecundaria2, 8000, 3000, false);
		scnCuadro3.addParent(scnSecundaria2, 8000, 3000, false);
		scnMesa.addParent(scnSecundaria2, 8000, 3000, false);
		scnCodigo3.addParent(scnSecundaria2, 8000, 3000, false);
		scnCodigo3Abierto.addParent(scnCodigo3, 8000, 3000, false);
		
		// The three rooms are linked side by side, and each pair is registered from both of its
		// sides.
		scnSecundaria1.addParallelLeft(scnPrincipal);
		scnPrincipal.addParallelRigth(scnSecundaria1);
		
		scnSecundaria2.addParallelRigth(scnPrincipal);
		scnPrincipal.addParallelLeft(scnSecundaria2);
		
		addScene(scnPrincipal);
	}

	
	/**
	 * Assigns every scene field. Each Scene is an anonymous subclass that overrides declaration to
	 * build its actors and, in some, getEvents.
	 */
	@Override
	public void loadScenes() {
		// Holds the hotspots into the close-ups plus the progress overlays. Each overlay starts
		// from its matching flag in declaration and is refreshed from that flag again in
		// getEvents.
		scnPrincipal = new Scene("Principal", this) {
			GameSurface Listo1, Listo2, Listo3, Listo4, PuertaAbierta, Puesto68;
			ImageButton arma, cuad1, cuad2, cuadNumber, libro, piezas, manija;
			@Override
			public void declaration() {
				// All four Listo overlays sit at 905, 368. Because scnPiezas sets list1 to list4
				// in order, the highest visible one is added last and draws on top.
				Listo1 = new GameSurface(getLevelSurface("Listo1", false),905, 368);
				Listo1.setVisible(list1);
				Listo2 = new GameSurface(getLevelSurface("Listo2", false),905, 368);
				Listo2.setVisible(list2);
				Listo3 = new GameSurface(getLevelSurface("Listo3", false),905, 368);
				Listo3.setVisible(list3);
				Listo4 = new GameSurface(getLevelSurface("Listo4", false),905, 368);
				Listo4.setVisible(list4);
				Puesto68 = new GameSurface(getLevelSurface("68Puesto", false),133, 488);
				Puesto68.setVisible(poner68);
				PuertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta", false),524, 248);
				PuertaAbierta.setVisible(puertaLista);
				libro = new ImageButton(styTouchButton);
				cuad1 = new ImageButton(styTouchButton);
				cuad2 = new ImageButton(styTouchButton);
				cuadNumber = new ImageButton(styTouchButton);
				arma = new ImageButton(styTouchButton);
				piezas = new ImageButton(styTouchButton);
				manija = new ImageButton(styTouchButton);

				// The arguments are x, y, width and height of a transparent hotspot. Clicking it
				// replaces scnPrincipal with the given close-up.
				BotonEscena(238, 398,80, 80,scnLiBro, scnPrincipal, libro);
				BotonEscena(338, 516,105, 85,scnCuadro1, scnPrincipal, cuad1);
				BotonEscena(950, 444,50, 185,scnCuadro2, scnPrincipal, cuad2);
				BotonEscena(80, 462,120, 250,scnCuadroNumero, scnPrincipal, cuadNumber);

				BotonEscena(726, 449,150, 140,scnArmario, scnPrincipal, arma);
				BotonEscena(904, 286,150, 140,scnPiezas, scnPrincipal, piezas);
				BotonEscena(510, 466,150, 140,scnManijaSalida, scnPrincipal, manija);
				
				addActor(Listo1);
				addActor(Listo2);
				addActor(Listo3);
				addActor(Listo4);
				addActor(Puesto68);
				addActor(libro);
				addActor(cuad1);
				addActor(cuad2);
				addActor(cuadNumber);
				addActor(arma);
				addActor(piezas);
				addActor(manija);
				// Added last, so once visible it draws above every hotspot and takes the click
				// wherever it overlaps them.
				addActor(PuertaAbierta);
			}

			@Override
			public void getEvents() {
				Listo1.setVisible(list1);
				Listo2.setVisible(list2);
				Listo3.setVisible(list3);
				Listo4.setVisible(list4);
				PuertaAbierta.setVisible(puertaLista);
				Puesto68.setVisible(poner68);
				/**
				 * Listener auxiliar para poder ir al siguiente nivel
				 */
				PuertaAbierta.clearListeners();
				// The clear just above keeps repeated getEvents calls from stacking listeners. The
				// click reaches this listener only after puertaLista has made the surface visible,
				// because hidden actors are not hit.
				PuertaAbierta.addListener(new ClickListener(){

					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.gotoNextLevel();
					}
				});
			}
		};
		// M counts progress through the handle sequence. The clicks manecilla2, manecilla1,
		// manecilla3, manecilla3, manecilla3, manecilla2, manecilla3 take it from 0 to 7, and any
		// click out of turn sets it back to 0.
		scnManijaSalida = new Scene("ManijaSalida", this){
			ImageButton manecilla1, manecilla2, manecilla3;
			int M = 0;
			@Override
			public void declaration() {
				// The fields are crossed with the styles: manecilla1 shows Manija3 and manecilla3
				// shows Manija1. Their x positions 138, 444 and 731 put them left to right by
				// field number.
				manecilla2 = new ImageButton(Manija2);
				manecilla1 = new ImageButton(Manija3);
				manecilla3 = new ImageButton(Manija1);
				manecilla1.setPosition(138, 369);
				manecilla2.setPosition(444,365);
				manecilla3.setPosition(731,363);
				manecilla1.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Accepted only as the second click. For example, after manecilla2 has
						// made M equal 1, this click makes it 2.
						if (M==1) {
							M++;
						}else{
							M = 0;
						}
					}
				});
				manecilla2.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Accepted as the first click (0 to 1) and as the sixth (5 to 6).
						if (M == 0 || M == 5) {
							M++;
						}else{
							M = 0;
						}
					}
				});
				manecilla3.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Accepted as clicks three, four, five and seven.
						if (M==2||M == 3||M== 4||M==6) {
							M++;
						}else{
							M = 0;
						}
						// The seventh correct click in a row sets the flag. It stays true even if
						// M is later reset, and scnPrincipal shows the door from it in getEvents.
						if (M==7) {
							puertaLista = true;
						}
					}
				});
				addActor(manecilla2);
				addActor(manecilla1);
				addActor(manecilla3);
			}
		};
		// Four pieces go onto one spot in order. Four transparent buttons share the 396, 338 area
		// and only the next one is visible, so each accepted piece removes its own button and
		// reveals the following one.
		scnPiezas = new Scene("Piezas", this){
			boolean list;
			ImageButton ponerPieza1, ponerPieza2, ponerPieza3, ponerPieza4;
			GameSurface puesto1,puesto2,puesto3,puesto4;
			@Override
			public void declaration() {
				list= false;
				// Each NPuesto surface shows the stack so far. Placing a piece removes the
				// previous surface and shows the next, so at most one of them is on screen.
				puesto1 = new GameSurface(getLevelSurface("1Puesto", false), 475, 468);
				puesto1.setVisible(false);
				puesto2 = new GameSurface(getLevelSurface("2Puesto", false), 111, 416);
				puesto2.setVisible(false);
				puesto3 = new GameSurface(getLevelSurface("3Puesto", false), 124, 304);
				puesto3.setVisible(false);
				puesto4 = new GameSurface(getLevelSurface("4Puesto", false), 104, 216);
				puesto4.setVisible(false);
				ponerPieza1 = new ImageButton(styTouchButton);
				ponerPieza2 = new ImageButton(styTouchButton);
				ponerPieza3 = new ImageButton(styTouchButton);
				ponerPieza4 = new ImageButton(styTouchButton);
				
				NewImageButton(396, 338, 300, 300, ponerPieza1);
				NewImageButton(396, 338, 300, 300, ponerPieza2);
				NewImageButton(396, 338, 300, 300, ponerPieza3);
				NewImageButton(396, 338, 300, 300, ponerPieza4);

				ponerPieza2.setVisible(false);
				ponerPieza3.setVisible(false);
				ponerPieza4.setVisible(false);
				
				addActor(puesto1);
				addActor(puesto2);
				addActor(puesto3);
				addActor(puesto4);
				addActor(ponerPieza1);
				addActor(ponerPieza2);
				addActor(ponerPieza3);
				addActor(ponerPieza4);
			}
			@Override
			public void getEvents() {
				// Requires item1 to be the selected inventory item. On success the piece shows,
				// list1 is raised for the scnPrincipal overlay, and the next button becomes
				// clickable.
				ponerPieza1.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(item1.isChecked()){
							puesto1.setVisible(true);
							ponerPieza2.setVisible(true);
							ponerPieza1.remove(); 
							item1.remove();
							list1 = true;
						}
					}
				});
				
				ponerPieza2.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(item2.isChecked()){
							puesto1.remove();
							puesto2.setVisible(true);
							ponerPieza3.setVisible(true);
							ponerPieza2.remove(); 
							item2.remove();
							list2 = true;
						}
					}
				});
				
				ponerPieza3.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(item3.isChecked()){
							puesto2.remove();
							puesto3.setVisible(true);
							ponerPieza4.setVisible(true);
							ponerPieza3.remove();
							item3.remove();
							list3 = true;
						}
					}
				});
				
				// The fourth piece completes the set: it raises list and list4, and drops
				// itemPergamino at 311, 406 unless it is already captured.
				ponerPieza4.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(item4.isChecked()){
							puesto3.remove();
							puesto4.setVisible(true);
							list = true;
							list4 = true;
							item4.remove();
							if (!itemPergamino.isCaptured()) {
								addCatchable(itemPergamino.getCatchable(), 311, 406);
							}
							ponerPieza4.remove();
						}
					}
				});
				// If the fourth piece is already in place, itemPergamino is offered again while it
				// is not captured.
				if(list){
					if (!itemPergamino.isCaptured()) {
						addCatchable(itemPergamino.getCatchable(), 311, 406);
					}
				}
			}
		};
		// The key hotspot at 580, 436 accepts only a selected itemLlave. It then reveals
		// entrarArmario, the way into scnArmarioAbierto, and consumes both the key and the
		// hotspot.
		scnArmario = new Scene("Armario", this) {
			ImageButton llaveArmario, entrarArmario;
			@Override
			public void declaration() {
				llaveArmario = new ImageButton(styTouchButton); 
				entrarArmario = new ImageButton(styTouchButton); 
				
				NewImageButton(580, 436, 100, 100, llaveArmario);
				BotonEscena(476, 322,300, 300,scnArmarioAbierto, scnArmario, entrarArmario);
				entrarArmario.setVisible(false);
				
				llaveArmario.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(itemLlave.isChecked()){
							entrarArmario.setVisible(true);
							llaveArmario.remove(); 
							itemLlave.remove();
						}
					}
				});
				addActor(llaveArmario);
				addActor(entrarArmario);
			}
		};
		
		// globo is removed only when itemDardo is the selected item. getEvents drops item2 at 346,
		// 307 while item2 is not captured.
		scnArmarioAbierto = new Scene("ArmarioAbierto", this){
			GameSurface globo;
			@Override
			public void declaration() {
				globo = new GameSurface(getLevelSurface("Globo", false), 654, 216);
				globo.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemDardo.isChecked()) {
							globo.setVisible(false);
							globo.remove();
							itemDardo.remove();
						}	
					}
				});
				addActor(globo);
			}
			@Override
			public void getEvents() {
				if (!item2.isCaptured()) {
					addCatchable(item2.getCatchable(), 346, 307);
				}
			}
		};
		
		// Placing item68 here sets poner68, which scnPrincipal reads to show 68Puesto at 133, 488.
		scnCuadroNumero = new Scene("CuadroNumero", this){
			GameSurface NumeroPuesto;
			ImageButton ponerNumber;
			@Override
			public void declaration() {
				NumeroPuesto = new GameSurface(getLevelSurface("NumeroPuesto", false), 517, 316);
				NumeroPuesto.setVisible(false);
				ponerNumber = new ImageButton(styTouchButton);
				NewImageButton(536,322,300,370,ponerNumber);
				ponerNumber.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(item68.isChecked()){
							NumeroPuesto.setVisible(true);
							ponerNumber.remove();
							item68.remove();
							poner68 = true;
						}
					}
				});
				addActor(ponerNumber);
				addActor(NumeroPuesto);
			}
		};
		scnCuadro1 = new Scene("Cuadro1", this) {
		};
		scnCuadro2 = new Scene("Cuadro2", this) {
		};
		// abrirLibro shows libroAbierto, and getEvents hides it again, so the book is closed each
		// time getEvents runs.
		scnLiBro = new Scene("Libro", this){
			ImageButton abrirLibro;
			GameSurface libroAbierto;
			@Override
			public void declaration() {
				libroAbierto = new GameSurface(getLevelSurface("libroAbierto", false), 511, 237);
				libroAbierto.setVisible(false);
				abrirLibro = new ImageButton(styTouchButton);
				NewImageButton(566, 314, 330, 350, abrirLibro);
				abrirLibro.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						libroAbierto.setVisible(true);
					}
				});
				addActor(abrirLibro);
				addActor(libroAbierto);
			}
			
			@Override
			public void getEvents() {
				libroAbierto.setVisible(false);
			}
		};
		// Room with six hotspots into close-ups. PergaminoChimenea mirrors pergch, which
		// scnChimenea raises.
		scnSecundaria1 = new Scene("Secundaria1", this){
			ImageButton cuad4, cuad5, reloj, codi4, chimenea, dardo;
			GameSurface PergaminoChimenea;
			@Override
			public void declaration() {
				PergaminoChimenea = new GameSurface(getLevelSurface("PergaminoChimeneaPuesto", false), 511, 376);
				PergaminoChimenea.setVisible(pergch);
				cuad4 = new ImageButton(styTouchButton);
				cuad5 = new ImageButton(styTouchButton);
				reloj = new ImageButton(styTouchButton);
				dardo = new ImageButton(styTouchButton);
				codi4 = new ImageButton(styTouchButton);
				chimenea = new ImageButton(styTouchButton);
				
				BotonEscena(74,502,90, 170,scnCuadro4, scnSecundaria1, cuad4);
				BotonEscena(696,522,125, 100,scnCuadro5, scnSecundaria1, cuad5);
				BotonEscena(226,600,115,100,scnReloj, scnSecundaria1, reloj);

				BotonEscena(670,420,115, 50,scnCajaDardo, scnSecundaria1, dardo);
				BotonEscena(186,366,115,80,scnCodigo4, scnSecundaria1, codi4);

				BotonEscena(474,388,115,80,scnChimenea, scnSecundaria1, chimenea);
				
				addActor(PergaminoChimenea);
				addActor(cuad4);
				addActor(cuad5);
				addActor(reloj);
				addActor(dardo);
				addActor(codi4);
				addActor(chimenea);
			}
			@Override
			public void getEvents() {
				PergaminoChimenea.setVisible(pergch);
			}
		};
		// Spending itemPergamino here shows it in place and raises pergch for the overlay in
		// scnSecundaria1 at 511, 376.
		scnChimenea = new Scene("Chimenea", this){
			GameSurface PergaminoPuesto;
			ImageButton ponerPerga;
			@Override
			public void declaration() {
				PergaminoPuesto = new GameSurface(getLevelSurface("PergaminoPuesto", false), 406, 352);
				PergaminoPuesto.setVisible(false);
				ponerPerga = new ImageButton(styTouchButton); 
				
				NewImageButton(408, 362, 328, 392, ponerPerga);
				ponerPerga.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(itemPergamino.isChecked()){
							PergaminoPuesto.setVisible(true);
							ponerPerga.remove();
							itemPergamino.remove();
							pergch = true;
						}
					}
				});
				addActor(ponerPerga);
				addActor(PergaminoPuesto);
			}
		};
		
		// codigo4Abierto follows codIt4. While the box is open, item4 is offered at 528, 400 until
		// captured, and after capture the open surface is removed.
		scnCodigo4 = new Scene("Codigo4", this){
			private ImageButton abrir4;
			GameSurface codigo4Abierto;
			@Override
			public void declaration() {
				codigo4Abierto = new GameSurface(getLevelSurface("codigo4Abierto", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
				codigo4Abierto.setVisible(codIt4);
				abrir4 = new ImageButton(styTouchButton); 
				BotonEscena(394, 297,380,430,scnAcercamientoCodigo4, scnCodigo4, abrir4);
				addActor(abrir4);
				addActor(codigo4Abierto);
			}
			@Override
			public void getEvents() {
				codigo4Abierto.setVisible(codIt4);
				if(codIt4){
					if (!item4.isCaptured()) {
						addCatchable(item4.getCatchable(), 528, 400);
					}else{
						codigo4Abierto.remove();
					}
				}
			}
		};
		
		// Five clickable digits, each cycling 0 to 9, set codIt4 true only while they read 1 1 2 3
		// 5. codCaja4 has nine slots, but only the first five are used.
		scnAcercamientoCodigo4 = new Scene("AcercamientoCodigo4", this){
			int l = 120, h = 472;
			Label[] cod4; 
			int codCaja4[];
			@Override
			public void declaration() {
				// Each label starts as " 0 " because new int arrays are zero. Starting from l at
				// 120, l advances 180 plus the per-index offsets, giving x positions 120, 300,
				// 500, 715 and 890.
				cod4 = new Label[5];
				codCaja4 = new int[9];
				for (int i = 0; i < cod4.length; i++) {
					cod4[i] = new Label(" "+codCaja4[0]+" ", codeStyleText);
					cod4[i].setPosition(l, h);
					l+=180;
					if(i==1){
						l+=20;
					}
					if(i==2){
						l+=35;
					}
					if(i==3){
						l-=5;
					}
					// k copies i as a final value, so each listener changes only its own digit.
					final int k = i;
					cod4[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Wraps 9 back to 0: nine clicks from 0 reach 9, and the tenth shows 0
							// again.
							if (codCaja4[k]<9)
								codCaja4[k]++;
							else
								codCaja4[k] = 0;
							
							cod4[k].setText(" "+codCaja4[k]+" ");
							// The whole code is checked after every click, so turning any digit
							// away from the answer clears codIt4 again.
							if (codCaja4[0] == 1&&codCaja4[1]==1&&codCaja4[2]==2&&codCaja4[3]==3&&codCaja4[4]==5) {
								codIt4 =true;
							}else{
								codIt4 = false;
							}
						}
					});
					addActor(cod4[i]);
				}
			}
			@Override
			public void getEvents() {
				// Sets every digit back to 0 but leaves codIt4 unchanged, so a box that was opened
				// stays open.
				for (int i = 0; i < cod4.length; i++) {
					codCaja4[i] = 0;
					cod4[i].setText(" "+codCaja4[i]+" ");
				}
			}
			
		};
		
		// Mirrors dard. Once it is set, itemDardo is offered at 484, 412, and after capture
		// DardoAbierto is removed.
		scnCajaDardo = new Scene("CajaDardo", this){
			ImageButton acercarCodigo;
			GameSurface DardoAbierto;
			
			@Override
			public void declaration() {
				DardoAbierto = new GameSurface(getLevelSurface("DardoAbierto",false), 454, 312);
				DardoAbierto.setVisible(dard);
				acercarCodigo = new ImageButton(styTouchButton);
				BotonEscena(484,412,293,119,scnAcercamientoDardo, scnCajaDardo, acercarCodigo);
				
				addActor(acercarCodigo);
				addActor(DardoAbierto);
			}
			
			@Override
			public void getEvents() {
				DardoAbierto.setVisible(dard);
				if(dard){
					if (!itemDardo.isCaptured()) {
						addCatchable(itemDardo.getCatchable(), 484, 412);
					}else{
						DardoAbierto.remove();
					}
				}
			}
		};
		
		// Four digits at x 220, 415, 610 and 805 set dard only while they read 7 4 6 8. They
		// follow the same wrap and reset rules as the five-digit box, and codCaja again has spare
		// slots beyond the four used.
		scnAcercamientoDardo = new Scene("AcercamientoDardo", this){
			int l = 220, m = 440;
			Label[] cod; 
			int codCaja[];
			@Override
			public void declaration() {
				cod = new Label[4];
				codCaja = new int[9];
				for (int i = 0; i < cod.length; i++) {
					cod[i] = new Label(" "+codCaja[0]+" ", codeStyleText);
					cod[i].setPosition(l, m);
					l+=195;
					
					
					final int k = i;
					cod[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							if (codCaja[k]<9)
								codCaja[k]++;
							else
								codCaja[k] = 0;
							
							cod[k].setText(" "+codCaja[k]+" ");
							if (codCaja[0] == 7&&codCaja[1]==4&&codCaja[2]==6&&codCaja[3]==8) {
								dard = true;
							}else{
								dard = false;
							}
						}
					});
					addActor(cod[i]);
				}
			}
			@Override
			public void getEvents() {
				for (int i = 0; i < cod.length ; i++) {
					codCaja[i] = 0;
					cod[i].setText(" "+codCaja[i]+" ");
				}
			}
			
		};
		
		//Reloj
		scnReloj = new Scene("Reloj", this) {
			// r counts hour clicks since getEvents last reset it, and p stores r at the moment
			// each of five hours is clicked.
			int r = 0; 
			// Seconds left before Correcto hides. Correcto's act subtracts delta every frame and
			// hides itself when the value reaches 0 or below.
			float tiempoIluminado = 0;
			GameSurface Correcto,Abierto,Maneci;
			ImageButton h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11, h12 ;
			int p[]; boolean vis = false;
			@Override
			public void declaration() {
				vis = false;
				p = new int[5];
				Correcto = new GameSurface(getLevelSurface("Correcto", false), 546, 656){
					@Override
					public void act(float delta) {
						super.act(delta);
						if (tiempoIluminado >0) {
							tiempoIluminado-=delta;
							if (tiempoIluminado<=0) {
								this.setVisible(false);
							}
						}
					}
				};
				Correcto.setVisible(false);
				Abierto = new GameSurface(getLevelSurface("Abierto", false), 583, 216);
				Abierto.setVisible(false);
				// Maneci starts at 90 degrees, and each hour sets the rotation to 90 minus 30
				// times the hour, so h3 gives 0 and h6 gives -90. setOrigin makes it turn about
				// 10, 18.5 instead of its corner.
				Maneci = new GameSurface(getLevelSurface("Maneci",true), 608, 449);
				Maneci.setRotation(90);
				Maneci.setOrigin(10, 18.5f);
				
				h1 = new ImageButton(styTouchButton);
				h2 = new ImageButton(styTouchButton);
				h3 = new ImageButton(styTouchButton);
				h4 = new ImageButton(styTouchButton);
				h5 = new ImageButton(styTouchButton);
				h6 = new ImageButton(styTouchButton);
				h7 = new ImageButton(styTouchButton);
				h8 = new ImageButton(styTouchButton);
				h9 = new ImageButton(styTouchButton);
				h10 = new ImageButton(styTouchButton);
				h11 = new ImageButton(styTouchButton);
				h12 = new ImageButton(styTouchButton);
				
				// Twelve 30 by 30 hotspots placed round the dial, h1 to h12.
				NewImageButton(658, 542, 30, 30, h1);
				NewImageButton(698, 506, 30, 30, h2);
				NewImageButton(714, 454, 30, 30, h3);
				NewImageButton(696, 400, 30, 30, h4);
				NewImageButton(654, 364, 30, 30, h5);
				NewImageButton(606, 348, 30, 30, h6);
				NewImageButton(554, 364, 30, 30, h7);
				NewImageButton(516, 400, 30, 30, h8);
				NewImageButton(500, 454, 30, 30, h9);
				NewImageButton(522, 506, 30, 30, h10);
				NewImageButton(556, 544, 30, 30, h11);
				NewImageButton(604, 555, 30, 30, h12);
				
				addActor(Correcto);			
				addActor(Abierto);			
				addActor(Maneci);
				h1.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(60);	
						r++;
					}
				});
				h2.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(30);	
						r++;
					}
				});
				h3.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(0);	
						r++;
						// The answer is h11, h9, h3, h8, h5 as clicks one to five. Each check
						// compares only r, so h3 flashes Correcto for 0.5 seconds whenever it is
						// the third click.
						p[2] =r;
						if (p[2]==3) {
							tiempoIluminado = 0.5f;
							Correcto.setVisible(true);
						}
					}
				});
				h4.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-30);	
						r++;
					}
				});
				h5.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-60);
						r++;
						// The fifth click, on h5, opens the clock: Abierto shows, vis is kept for
						// later visits, and itemLlave drops at 583, 216 unless captured.
						// tiempoIluminado is not set here, so Correcto stays lit unless an earlier
						// flash is still counting down.
						p[4] = r;
						if (p[4]==5) {
							Correcto.setVisible(true);
							vis = true;
							Abierto.setVisible(true);
							if(!itemLlave.isCaptured()){
								addCatchable(itemLlave.getCatchable(), 583, 216);
							}
						}
					}
				});
				h6.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-90);	
						r++;
					}
				});
				h7.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-120);	
						r++;
					}
				});
				h8.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-150);	
						r++;
						p[3] = r;
						if (p[3]==4) {
							tiempoIluminado = 0.5f;
							Correcto.setVisible(true);
						}
					}
				});
				h9.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-180);	
						r++;
						p[1] = r;
						if (p[1]==2) {
							tiempoIluminado = 0.5f;
							Correcto.setVisible(true);
						}
					}
				});
				h10.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-210);	
						r++;
					}
				});
				h11.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-240);	
						r++;
						p[0] = r;
						if (p[0]==1) {
							tiempoIluminado = 0.5f;
							Correcto.setVisible(true);
						}
					}
				});
				h12.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Maneci.setRotation(-270);	
						r++;
					}
				});
				addActor(h1);
				addActor(h2);
				addActor(h3);
				addActor(h4);
				addActor(h5);
				addActor(h6);
				addActor(h7);
				addActor(h8);
				addActor(h9);
				addActor(h10);
				addActor(h11);
				addActor(h12);
			}

			@Override
			public void getEvents() {
				// Resets the click count, the flash timer and the hand to 90 degrees. p and vis
				// are kept, so itemLlave is offered again once the clock has been opened.
				r=0;
				tiempoIluminado = 0;
				Maneci.setRotation(90);
				if(vis){
					if(!itemLlave.isCaptured()){
						addCatchable(itemLlave.getCatchable(), 583, 216);
					}
				}
			}
		};
		
		
		scnCuadro4 = new Scene("Cuadro4", this) {
		};
		scnCuadro5 = new Scene("Cuadro5", this) {
		};
		// Room with four hotspots into the close-ups on this side.
		scnSecundaria2 = new Scene("Secundaria2", this){
			ImageButton campana, cuad3, table, cod3;
			@Override
			public void declaration() {
				campana = new ImageButton(styTouchButton);
				cuad3 = new ImageButton(styTouchButton); 
				table = new ImageButton(styTouchButton);
				cod3 = new ImageButton(styTouchButton);
				
				BotonEscena(990, 516,100, 120,scnCampana, scnSecundaria2, campana);
				BotonEscena(378, 534,370, 130,scnCuadro3, scnSecundaria2, cuad3);
				BotonEscena(484, 338,190, 90,scnMesa, scnSecundaria2, table);
				BotonEscena(100, 504,100, 150,scnCodigo3, scnSecundaria2, cod3);
				
				addActor(campana);
				addActor(cuad3);
				addActor(table);
				addActor(cod3);
			}
		};
		// m tracks a black and white sequence. The presses black, white, white, black, white,
		// black, black, white take it from 0 to 8, any wrong press sets it to 0, and getEvents
		// resets it.
		scnCodigo3 = new Scene("Codigo3", this){
			ImageButton entrarCodigo3, black, white;
			int m = 0;
			@Override
			public void declaration() {
				black = new ImageButton(Negro);
				white = new ImageButton(Plomo);
				entrarCodigo3 = new ImageButton(styTouchButton); 
				BotonEscena(264, 356,550, 300,scnCodigo3Abierto, scnCodigo3, entrarCodigo3);
				entrarCodigo3.setVisible(false);
				black.setPosition(282, 475);
				white.setPosition(541, 475);
				
				black.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (m == 0 ||m== 3||m== 5||m ==6) {
							m++;
						}else{
							m = 0;
						}
					}
				});
				white.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (m == 1 ||m== 2||m== 4||m ==7) {
							m++;
						}else{
							m = 0;
						}
						// At 8 the hidden entrarCodigo3 hotspot appears and leads into
						// scnCodigo3Abierto. It stays visible after m is later reset.
						if (m==8) {
							entrarCodigo3.setVisible(true);
						}
					}
				});
				
				addActor(black);
				addActor(white);
				addActor(entrarCodigo3);
			}
			@Override
			public void getEvents() {
				m=0;
			}
		};
		
		// Offers item3 at 342, 309 until it is captured.
		scnCodigo3Abierto = new Scene("Codigo3Abierto", this){
			@Override
			public void getEvents() {
				if (!item3.isCaptured()) {
					addCatchable(item3.getCatchable(), 342, 309);
				}
			}
		};
		
		// Offers item68 at 480, 466 until it is captured; scnCuadroNumero spends it.
		scnMesa = new Scene("Mesa", this){
			@Override
			public void getEvents() {
				if (!item68.isCaptured()) {
					addCatchable(item68.getCatchable(), 480, 466);
				}
			}
		};
		scnCuadro3 = new Scene("Cuadro3", this) {
		};
		
		// The seventh click on codCampana shows CampanaAbierta and offers item1 at 422, 290.
		// Further clicks push l past 7 so nothing repeats, and getEvents closes it and restarts
		// the count.
		scnCampana = new Scene("Campana", this){
			GameSurface CampanaAbierta;
			ImageButton codCampana;
			int l = 0;
			@Override
			public void declaration() {
				CampanaAbierta = new GameSurface(getLevelSurface("CampanaAbierto", false), 327, 216);
				CampanaAbierta.setVisible(false);
				codCampana = new ImageButton(styTouchButton);
				NewImageButton(446, 478, 270, 270, codCampana);
				codCampana.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						l++;
						if (l==7) {
							CampanaAbierta.setVisible(true);
							if (!item1.isCaptured()) {
								addCatchable(item1.getCatchable(), 422, 290);
							}
						}
					}
				});
				addActor(codCampana);
				addActor(CampanaAbierta);
			}
			@Override
			public void getEvents() {
				l =0;
				CampanaAbierta.setVisible(false);
			}
		};
	}
	
	@Override
	public void loadItems() {
		item1 = new Item("1", true, this, false, true);
		item1.inSlot(Item.SLOT1);
		item2 = new Item("2", true, this, false, true);
		item2.inSlot(Item.SLOT2);
		item3 = new Item("3", true, this, false, true);
		item3.inSlot(Item.SLOT3);
		item4 = new Item("4", true, this, false, true);
		item4.inSlot(Item.SLOT4);
		itemPergamino = new Item("Pergamino", true, this, false, true);
		itemPergamino.inSlot(Item.SLOT1);
		itemLlave = new Item("Llave", true, this, false, true);
		itemLlave.inSlot(Item.SLOT2);
		item68 = new Item("68", true, this, false, true);
		item68.inSlot(Item.SLOT3);
		itemDardo = new Item("Dardo", true, this, false, true);
		itemDardo.inSlot(Item.SLOT4);
	}
	
	/**
	 * 
	 * @param posX: posicion en X del boton 
	 * @param posY: posicion en Y del boton
	 * @param TamX: tamano en X del boton 
	 * @param TamY: tamano en Y del boton
	 * @param Nueva: Escena a la cual se hara el cambio
	 * @param Anterior: Escena actual
	 * @param NewButton: Boton nuevo
	 */
	public void BotonEscena(int posX, int posY, int TamX, int TamY, final Scene Nueva, final Scene Anterior, ImageButton NewButton){
		// Alpha 0 hides the button while it still takes clicks. A click removes Anterior, adds
		// Nueva and shows btnBackScreen.
		NewButton.setColor(0.0f, 0.0f, 0.0f, 0.0f);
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
	 * Same transparent hit area as BotonEscena but with no listener, for callers that attach their
	 * own.
	 */
	public void NewImageButton(float posX, float posY, float TamX, float TamY,  ImageButton NewButton){
		NewButton.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		NewButton.setBounds(posX, posY, TamX, TamY);
	}

	@Override
	public void dispose() {
		// super.dispose runs first, then both skins and the atlas are released; levelSkin takes
		// the code font with it.
		super.dispose();
		imagenxD.dispose();
		levelSkin.dispose();
		texAtlas.dispose();
	}
}
