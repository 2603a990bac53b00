/*
 * Builds the ninth level of an escape game as a tree of Scene objects, each a screen of picture
 * surfaces and invisible touch hotspots. The constructor attaches the scenes under the main scene
 * and shows only the main scene at the start. Puzzles pass progress to each other through the
 * Boolean flags on the level: click listeners set them, and each scene's getEvents reads them to
 * decide what to show. Inventory items picked up in one scene are used up in another, but only
 * when the player has them selected (isChecked). Setup must create the skin and styles first, then
 * the items, then the scenes, and only then call addParent, because those calls dereference the
 * scene fields. Solving the final three-letter code reveals the exit, which calls
 * game.gotoNextLevel().
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * One LevelScreen subclass holds every puzzle of this level: the scenes, the items, the hotspot
 * helpers and the assets they draw with.
 */
public class Level_9 extends LevelScreen{
    /**
     * Child scenes of the level. Each is an anonymous Scene subclass assigned in loadScenes and
     * attached to its parent in the constructor, so every one of these fields is null until
     * loadScenes has run.
     */
    private Scene scnPrincipal, scnLeft, scnAlacena, scnDibujo, scnRight, scnPared, scnCajon,
            scnCaja, scnRecipiente, scnMesita, scnComoda, scnCajaBotellas, scnSeparador, scnBotones;
    private Scene scnBotellas, scnPerilla, scnMesa, scnPerillas, scnCodigo, scnPuertaBotella, scnClave, scnClaveRefri;
    private Item itemMartillo, itemCinta, itemLlave, itemLlaves, itemPalanca, itemPalanca2, itemPergamino;
    /**
     * Progress flags shared between scenes. A listener in one scene sets a flag and getEvents in
     * another scene reads it. For example, isCinta becomes true when the tape is taken in
     * scnSeparador, and the main scene then hides its tape picture. These are boxed Booleans, but
     * each starts as false and is only ever set to true or false, so the if tests that unbox them
     * never meet null.
     */
    private Boolean isCinta = false, isSeparador = false, isCorrecto = false, isCorrectCode = false, isPalanca1 = false, isPalanca2 = false, isPergamino = false;
    /**
     * Set to true once the three letters in scnCodigo match. scnPrincipal's getEvents then swaps
     * the code hotspot for the exit, and nothing here sets it back to false.
     */
    private Boolean isCorrect = false;
    /**
     * Set when the lever doors in scnPerillas are opened. It is the only switch that makes the
     * four digit labels in scnMesa visible.
     */
    private Boolean isCodigoMesita = false;

    public Level_9(MyGame game, float width, float height) {
        super(game, width, height);

        // Java runs the atlas and atlas1 field initializers right after super returns, so atlas1
        // already exists here. The pressed-button region must be added before skin.addRegions
        // copies atlas1's regions into the skin, or skin.newDrawable("BotonPresionado") below
        // would not find it.
        atlas1.addRegion("BotonPresionado",new TextureRegion(new Texture(Gdx.files.internal("gfx/levels/level9/BotonPresionado.png"))));

        // The skin is built on the symbols atlas, so region names such as trebol, corazon, derecha
        // and izquierda resolve in newDrawable. atlas1's regions are merged in next.
        skin = new Skin(atlas);
        skin.addRegions(atlas1);
//FUENTES DE LAS CLAVES
        skin.add("codefont",		new BitmapFont(
                Gdx.files.internal("gfx/levels/level9/codefont.fnt"),
                Gdx.files.internal("gfx/levels/level9/codefont.png"),
                false));
        // The second font backs codeStyleText1, which the letter labels of scnCodigo use. codefont
        // backs codeStyleText, which the digit labels of scnMesa use.
        skin.add("codefont1",		new BitmapFont(
                Gdx.files.internal("gfx/levels/level9/Code.fnt"),
                Gdx.files.internal("gfx/levels/level9/Code.png"),
                false));
        codeStyleText =				new Label.LabelStyle();
        codeStyleText.font =		skin.getFont("codefont");
        codeStyleText.fontColor =	Color.WHITE;

        codeStyleText1 =				new Label.LabelStyle();
        codeStyleText1.font =		skin.getFont("codefont1");
        codeStyleText1.fontColor =	Color.WHITE;

        //SÍMBOLOS DE LOS BOTONES DE CLAVE
        trebol =    new ImageButton.ImageButtonStyle();
        // Only the down drawable is set on these button styles, so each button gets a picture for
        // its pressed state and no separate up picture.
        trebol.down=skin.newDrawable("trebol");
        corazon =   new ImageButton.ImageButtonStyle();
        corazon.down=skin.newDrawable("corazon");
        derecha =   new ImageButton.ImageButtonStyle();
        derecha.down=skin.newDrawable("derecha");
        izquierda = new ImageButton.ImageButtonStyle();
        izquierda.down=skin.newDrawable("izquierda");
        botonPresionado = new ImageButton.ImageButtonStyle();
        botonPresionado.down =skin.newDrawable("BotonPresionado");

        // Items are created first so that the item fields are assigned before any scene listener
        // refers to them. The scenes must exist before the addParent calls below; those calls
        // invoke methods on the scene fields and would throw NullPointerException if loadScenes
        // had not run.
        loadItems();
        loadScenes();
//ALACENA ESCENA PRINCIPAL
        scnAlacena.addParent(scnPrincipal, 960,580, false);
//PARED ESCENA DE LA IZQ
        scnPared.addParent(scnLeft, 120, 400, false);
//CAJON, ESCENA DERECHA
        scnCajon.addParent(scnRight, 850,320, false);
//SEPARADOR, ESCENA PRINCIPAL
        scnSeparador.addParent(scnPrincipal, 1000, 1000, false);
//CAJA PEQUEÑA, ESCENA IZQUIERDA
        scnCaja.addParent(scnLeft, 270, 600, false);
//RECIPIENTE, ESCENA IZQUIERDA
        scnRecipiente.addParent(scnLeft, 420, 450, false);
//CAJONES, ESCENA DERECHA
        scnComoda.addParent(scnRight, 460, 350, false);
//CAJA DE BOTELLAS, ESCENA IZQUIERDA
        scnCajaBotellas.addParent(scnLeft, 830, 470, false);
//BOTONES, ESCENA DERECHA
        scnBotones.addParent(scnRight, 440, 550, false);
//BOTELLAS, ESCENA PRINCIPAL
        scnBotellas.addParent(scnPrincipal, 250, 570, false);
//PERILLA, ESCENA IZQUIERDA
        scnPerilla.addParent(scnLeft, 280, 460, false);
//MESITA, ESCENA PRINCIPAL
        scnMesita.addParent(scnPrincipal, 890, 240, false);
//PALANCAS, ESCENA DERECHA
        scnPerillas.addParent(scnRight, 240, 400, false);
//MESA, ESCENA IZQUIERDA
        scnMesa.addParent(scnLeft, 870, 330, false);
//DIBUJO, ESCENA PRINCIPAL
        scnDibujo.addParent(scnPrincipal, 200, 310, false);
//CODIGO, ESCENA PRINCIPAL
        scnCodigo.addParent(scnPrincipal, 1000, 1000, false);
//PUERTA DE BOTELLAS
        scnPuertaBotella.addParent(scnCajaBotellas, 1000, 1000, false);
//CLAVE DE PUERTA
        scnClave.addParent(scnPuertaBotella, 1000, 1000, false);

        // Links scnLeft to the left of scnPrincipal and links back the other way. scnRight gets no
        // such link in this class. It is entered through SpaceEntrar in scnPared, which appears
        // only after the hammer has broken the wall.
        scnPrincipal.addParallelLeft(scnLeft);
        scnLeft.addParallelRigth(scnPrincipal);
//CLAVE DEL REFRIGERADOR
        scnClaveRefri.addParent(scnPerilla, 1000, 1000, true);
        // Only the main scene is added at the start. Every other scene appears through a hotspot
        // that adds the new scene and removes the one it came from.
        addScene(scnPrincipal);

    }

    /**
     * Creates every scene as an anonymous Scene subclass. In each one, declaration builds the
     * actors and their listeners, and getEvents either mirrors the shared flags or resets
     * temporary overlays. Scenes refer to one another only through the level fields; for example,
     * the main scene's hotspots lead to scnCodigo and scnSeparador.
     */
    @Override
    public void loadScenes() {
//ESCENA PRINCIPAL
        scnPrincipal = new Scene("Principal", this) {
            // Cintita draws the tape until it is picked up. Salida draws the open exit, and it is
            // hidden until the final code is solved.
            GameSurface Cintita, Salida;
            ImageButton SpaceCodigo,SpaceSeparador,SpaceSalida;
            @Override
            public void declaration() {
                Cintita = new GameSurface(getLevelSurface("Cintita",false), 884,409);
                Cintita.setVisible(true);
                Salida = new GameSurface(getLevelSurface("Salida",false), 467,287);
                Salida.setVisible(false);

                SpaceSalida = new ImageButton(styTouchButton);
                // Transparent hotspot over the exit. It starts hidden and getEvents shows it only
                // when isCorrect is true, so the level cannot be left before the code is solved.
                NewImageButton2(503,350,110,300,SpaceSalida,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        game.gotoNextLevel();
                    }});
                SpaceSalida.setVisible(false);

                SpaceCodigo = new ImageButton(styTouchButton);
                // Leads to the letter-code scene. getEvents hides it once the code is solved, so
                // the exit hotspot, which overlaps this area, takes over.
                BottonScena(450,380,scnCodigo,scnPrincipal,SpaceCodigo);
                SpaceSeparador = new ImageButton(styTouchButton);
                BottonScena(820,380,scnSeparador,scnPrincipal,SpaceSeparador);

                addActor(Cintita);
                addActor(Salida);
                addActor(SpaceSalida);
                addActor(SpaceCodigo);
                addActor(SpaceSeparador);
            }
            @Override
            public void getEvents() {
                // Runs the same checks on every call: Cintita hides once isCinta is set. Once
                // isCorrect is set, the exit picture and its hotspot replace the code hotspot, so
                // scnCodigo can no longer be reopened from here.
                if (isCinta) {
                    Cintita.setVisible(false);
                }else{
                    Cintita.setVisible(true);
                }
                if (isCorrect) {
                    Salida.setVisible(true);
                    SpaceSalida.setVisible(true);
                    SpaceCodigo.setVisible(false);
                }else{
                    Salida.setVisible(false);
                    SpaceSalida.setVisible(false);
                    SpaceCodigo.setVisible(true);
                }
            }
        };
//ESCENA IZQUIERDA
        scnLeft = new Scene("Left",this) {
        };
//ESCENA DERECHA
        scnRight = new Scene("Right",this) {
            GameSurface palanquita1, palanquita2;
            ImageButton SpaceRegreso,SpacePerillas;
            @Override
            public void declaration() {
                // These surfaces show the levers placed in scnPerillas. They follow isPalanca1 and
                // isPalanca2 rather than any click in this scene.
                palanquita1 = new GameSurface(getLevelSurface("palanquita1",true), 269,421);
                palanquita1.setVisible(false);
                palanquita2 = new GameSurface(getLevelSurface("palanquita2",true), 304,423);
                palanquita2.setVisible(false);

                SpaceRegreso = new ImageButton(styTouchButton);
                // Back hotspot that returns to scnLeft directly instead of going through
                // BottonScena. It hides the back button, which is the opposite of what BottonScena
                // does, matching the state of a scene reached without a parent.
                NewImageButton2(1000,382,100,150,SpaceRegreso,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        addScene(scnLeft);
                        scnRight.remove();
                        btnBackScreen.setVisible(false);
                    }});
                SpacePerillas = new ImageButton(styTouchButton);
                BottonScena(240,400,scnPerillas,scnRight,SpacePerillas);

                addActor(SpaceRegreso);
                addActor(palanquita1);
                addActor(palanquita2);
                addActor(SpacePerillas);
            }
            @Override
            public void getEvents() {
                // Each lever is shown only after its flag is set in scnPerillas, and hidden
                // otherwise.
                if (isPalanca1){
                    palanquita1.setVisible(true);
                }else{
                    palanquita1.setVisible(false);
                }
                if (isPalanca2){
                    palanquita2.setVisible(true);
                }else{
                    palanquita2.setVisible(false);
                }
            }
        };
//ESCENA ALACENA
        scnAlacena = new Scene("Alacena",this) {
            GameSurface AlacenaAbierta,Martillo;
            ImageButton SpaceAlacena;
            @Override
            public void declaration() {
                AlacenaAbierta = new GameSurface(getLevelSurface("AlacenaAbierta",false), 421,216);
                AlacenaAbierta.setVisible(false);
                Martillo = new GameSurface(getLevelSurface("Martillo",false), 457,353);
                Martillo.setVisible(false);
                // Taking the hammer puts itemMartillo into the inventory and detaches the surface,
                // so it cannot be taken twice. Later setVisible calls from getEvents act on the
                // detached actor and draw nothing.
                Martillo.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemMartillo.addToInventory();
                        Martillo.remove();
                    }});

                SpaceAlacena = new ImageButton(styTouchButton);
                // Opening the cupboard reveals the shelf and the hammer together. getEvents hides
                // both again, so each visit starts with the cupboard closed.
                NewImageButton1(400,450,SpaceAlacena,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        AlacenaAbierta.setVisible(true);
                        Martillo.setVisible(true);
                    }});
                addActor(AlacenaAbierta);
                addActor(Martillo);
                addActor(SpaceAlacena);
            }
            @Override
            public void getEvents() {
                AlacenaAbierta.setVisible(false);
                Martillo.setVisible(false);
            }
        };
//ESCENA PARED
        scnPared = new Scene("Pared",this) {
            GameSurface ParedRota;
            ImageButton SpacePared,SpaceEntrar;
            @Override
            public void declaration() {
                ParedRota = new GameSurface(getLevelSurface("ParedRota",false), 404,378);
                ParedRota.setVisible(false);

                SpacePared = new ImageButton(styTouchButton);
                NewImageButton1(474,440,SpacePared,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The wall breaks only while the hammer is selected in the inventory. The
                        // hammer is used up and this hotspot is detached for good, and
                        // SpaceEntrar, placed at the same coordinates, takes over as the way into
                        // scnRight.
                        if (itemMartillo.isChecked()){
                            ParedRota.setVisible(true);
                            itemMartillo.remove();
                            SpaceEntrar.setVisible(true);
                            SpacePared.remove();
                        }
                    }});
                SpaceEntrar = new ImageButton(styTouchButton);
                // Navigation into scnRight, with scnPared as the scene to remove. It stays hidden
                // until the wall is broken.
                BottonScena(474,440,scnRight,scnPared,SpaceEntrar);
                SpaceEntrar.setVisible(false);
                addActor(ParedRota);
                addActor(SpacePared);
                addActor(SpaceEntrar);
            }
        };
//ESCENA CAJON
        scnCajon = new Scene("Cajon",this) {
            GameSurface CajonAbierto;
            ImageButton SpaceCajon;
            @Override
            public void declaration() {
                CajonAbierto = new GameSurface(getLevelSurface("CajonAbierto",false), 624,216);
                CajonAbierto.setVisible(false);

                SpaceCajon = new ImageButton(styTouchButton);
                NewImageButton1(582,556,SpaceCajon,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The drawer only changes its picture. getEvents shuts it again on the
                        // next call.
                        CajonAbierto.setVisible(true);
                    }});
                addActor(CajonAbierto);
                addActor(SpaceCajon);
            }
            @Override
            public void getEvents() {
                CajonAbierto.setVisible(false);
            }
        };
//ESCENA SEPARADOR CINTA
        scnSeparador = new Scene("Separador",this) {
            GameSurface Cinta;
            @Override
            public void declaration() {
                Cinta =  new GameSurface(getLevelSurface("Cinta",false), 502,415);
                // Taking the tape adds itemCinta, detaches the surface and sets isCinta, which the
                // main scene uses to hide its own tape picture.
                Cinta.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    itemCinta.addToInventory();
                    Cinta.remove();
                    isCinta = true;
                }
            });
            addActor(Cinta);}
        };
//ESCENA CAJA PEQUEÑA
        scnCaja = new Scene("Caja",this) {
            GameSurface CajaAbierta;
            ImageButton SpaceCaja;
            @Override
            public void declaration() {
                CajaAbierta = new GameSurface(getLevelSurface("CajaAbierta",false), 252,343);
                CajaAbierta.setVisible(false);

                SpaceCaja = new ImageButton(styTouchButton);
                NewImageButton1(564,438,SpaceCaja,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        CajaAbierta.setVisible(true);
                    }});
                addActor(CajaAbierta);
                addActor(SpaceCaja);
            }
            @Override
            public void getEvents() {
                CajaAbierta.setVisible(false);
            }
        };
//ESCENA RECIPIENTE LLAVE
        scnRecipiente = new Scene("Recipiente",this) {
            GameSurface RecipienteLlave;
            @Override
            public void declaration() {
                RecipienteLlave = new GameSurface(getLevelSurface("RecipienteLlave",false), 300,426);
                // The key picked up here is itemLlave, which the padlock hotspot in scnComoda
                // consumes.
                RecipienteLlave.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    itemLlave.addToInventory();
                    RecipienteLlave.remove();
                }
            });
            addActor(RecipienteLlave);}
        };
//ESCENA COMODA
        scnComoda = new Scene("Comoda",this) {
            // The book starts strapped and padlocked. The open book and the placed tape bookmark
            // are overlays that stay hidden until they are earned.
            GameSurface LibroCandado, LibroCorrea, LibroAbierto,SeparadorPuesto;
            ImageButton SpaceCandado,SpaceAbrir,SpaceSeparador;
            @Override
            public void declaration() {
                LibroCorrea = new GameSurface(getLevelSurface("LibroCorrea",false), 251,341);
                LibroCorrea.setVisible(true);
                LibroCandado = new GameSurface(getLevelSurface("LibroCandado",false), 284,216);
                LibroCandado.setVisible(true);
                LibroAbierto = new GameSurface(getLevelSurface("LibroAbierto",false), 192,216);
                LibroAbierto.setVisible(false);
                SeparadorPuesto = new GameSurface(getLevelSurface("SeparadorPuesto",false), 248,256);
                SeparadorPuesto.setVisible(false);

                SpaceCandado = new ImageButton(styTouchButton);
                NewImageButton1(342,232,SpaceCandado,new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // With itemLlave selected, this removes the padlock, the key and this
                        // hotspot permanently, and reveals SpaceAbrir. These removals survive
                        // later visits because getEvents resets only the open-book overlays.
                        if (itemLlave.isChecked()) {
                            LibroCandado.remove();
                            itemLlave.remove();
                            SpaceCandado.remove();
                            SpaceAbrir.setVisible(true);
                        }
                    }
                });
                SpaceAbrir = new ImageButton(styTouchButton);
                NewImageButton1(410,354,SpaceAbrir,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Opening the book shows the placed bookmark if isSeparador is already
                        // true. Otherwise it shows the empty hotspot where the tape can be put.
                        LibroAbierto.setVisible(true);
                        SpaceSeparador.setVisible(true);
                        if(isSeparador) {
                            SpaceSeparador.setVisible(false);
                            SeparadorPuesto.setVisible(true);
                        }else{
                            SpaceSeparador.setVisible(true);
                            SeparadorPuesto.setVisible(false);
                        }
                    }});
                SpaceAbrir.setVisible(false);

                SpaceSeparador = new ImageButton(styTouchButton);
                // The bookmark hotspot copies the position and size of the SeparadorPuesto surface
                // created above. Its clickable area therefore matches wherever that image sits and
                // however large it is.
                NewImageButton2(SeparadorPuesto.getX(),SeparadorPuesto.getY(),SeparadorPuesto.getWidth(),SeparadorPuesto.getHeight(),SpaceSeparador,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The tape becomes the bookmark only while itemCinta is selected.
                        // isSeparador keeps this result so that later openings show the bookmark
                        // straight away.
                        if(itemCinta.isChecked()) {
                            SeparadorPuesto.setVisible(true);
                            itemCinta.remove();
                            isSeparador = true;
                        }
                        }});
                SpaceSeparador.setVisible(false);
                addActor(LibroCorrea);
                addActor(LibroCandado);
                addActor(SpaceCandado);
                addActor(SpaceAbrir);
                addActor(LibroAbierto);
                addActor(SpaceSeparador);
                addActor(SeparadorPuesto);

            }

            @Override
            public void getEvents() {
                // Closes the book on every call. SpaceAbrir stays visible once the padlock is
                // gone, so the book can be reopened.
                LibroAbierto.setVisible(false);
                SeparadorPuesto.setVisible(false);
                SpaceSeparador.setVisible(false);
            }
        };
//ESCENA CAJA DE BOTELLAS
        scnCajaBotellas = new Scene("CajaBotellas",this) {
            ImageButton SpaceEntrar;
            @Override
            public void declaration() {
                SpaceEntrar = new ImageButton(styTouchButton);
                // The scene's only actor is the hotspot that opens scnPuertaBotella.
                BottonScena(558,430,scnPuertaBotella,scnCajaBotellas,SpaceEntrar);
                addActor(SpaceEntrar);
            }
        };
//ESCENA PUERTA BOTELLAS
        scnPuertaBotella = new Scene("PuertaBotella",this) {
            GameSurface BotellasClave,Llaves;
            ImageButton SpaceClave,SpaceCorrecto;
            @Override
            public void declaration() {
                BotellasClave = new GameSurface(getLevelSurface("BotellasClave",false), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                BotellasClave.setVisible(false);
                Llaves = new GameSurface(getLevelSurface("Llaves",false), 772,592);
                Llaves.setVisible(false);
                // Taking the keys adds itemLlaves, which scnMesita consumes to reveal its lever.
                Llaves.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemLlaves.addToInventory();
                        Llaves.remove();
                    }});

                SpaceClave = new ImageButton(styTouchButton);
                // Before the symbol code is solved, this hotspot leads to scnClave. SpaceCorrecto
                // sits at the same coordinates and stays hidden until isCorrecto is true.
                BottonScena(520,478,scnClave,scnPuertaBotella,SpaceClave);

                SpaceCorrecto = new ImageButton(styTouchButton);
                NewImageButton1(520,478,SpaceCorrecto,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        BotellasClave.setVisible(true);
                        Llaves.setVisible(true);
                    }});
                SpaceCorrecto.setVisible(false);
                addActor(SpaceClave);
                addActor(SpaceCorrecto);
                addActor(BotellasClave);
                addActor(Llaves);
            }
            @Override
            public void getEvents() {
                // Hides the revealed bottles on every call. Once isCorrecto is true, the code
                // hotspot is detached and the reveal hotspot is shown in its place.
                BotellasClave.setVisible(false);
                Llaves.setVisible(false);
                if(isCorrecto){
                    SpaceCorrecto.setVisible(true);
                    SpaceClave.remove();
                }
            }
        };
//ESCENA CLAVE DE BOTELLAS
        scnClave = new Scene("Clave",this) {
            ImageButton Trebol,Corazon;
            // p tracks progress through the six-press symbol code. It is 0 at the start, 6 when
            // the code is solved, and 10 after a wrong press.
            int p=0;
            @Override
            public void declaration() {
                Trebol = new ImageButton(trebol);
                Trebol.setPosition(368,464);
                Trebol.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Trebol advances only from 1, 4 or 5, and Corazon only from 0, 2 or 3.
                        // The only path to 6 is therefore Corazon, Trebol, Corazon, Corazon,
                        // Trebol, Trebol. Any other press sets p to 10, which neither button
                        // advances from, so the attempt stays failed until getEvents sets p back
                        // to 0.
                        if (p==1||p==4||p==5)
                        {    p++;}
                        else{
                            p=10;}
                        // Only Trebol presses rewrite isCorrecto. A Trebol press after success
                        // moves p from 6 to 10 and clears the flag, while a Corazon press after
                        // success leaves the flag true.
                        if (p==6) {
                            System.out.println("ES CORRECTO");
                            isCorrecto = true;
                        } else {
                            isCorrecto = false;
                        }
                    }
                });

                Corazon = new ImageButton(corazon);
                Corazon.setPosition(626,464);
                Corazon.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (p == 0 || p == 2 || p == 3)
                        {    p++;}
                        else{
                            p=10;}
                        }
                });
                addActor(Trebol);
                addActor(Corazon);
            }
            @Override
            public void getEvents() {
                // Resets the sequence on every call, so a failed attempt with p at 10 can be
                // retried.
                p=0;
            }
        };
//ESCENA BOTONES PARA ABRIR
        scnBotones = new Scene("Botones",this) {
            GameSurface BotonesAbiertos;
            ImageButton Derecha,Izquierda;
            // l is the number of the latest press in the round, from 1 to 7. j records left
            // presses and k records right presses by writing the press number into that slot; for
            // example, j[3]==3 means the third press was left.
            int l;
            int[] j=new int[8],k=new int[8];
            @Override
            public void declaration() {
                BotonesAbiertos = new GameSurface(getLevelSurface("BotonesAbierto",false), 305,357);
                BotonesAbiertos.setVisible(false);

                Izquierda = new ImageButton(izquierda);
                Izquierda.setPosition(345,398);
                Izquierda.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The first press moves l from 0 to 1. The eighth press wraps l to 0 and
                        // replaces both arrays, then writes into slot 0, which the check ignores,
                        // so each attempt is seven presses long.
                        if (l==7) {
                            l=0;
                            j=new int[8];
                            k=new int[8];
                        }else{
                            l++;
                        }
                        j[l]=l;
                        System.out.println("j["+l+"]="+j[l]);
                        // The required order is right, left, left, right, left, right, right. k[7]
                        // is only written on the seventh press, so the check can first pass then.
                        // Unpressed slots hold 0, which never equals their nonzero index.
                        if (k[1]==1&&j[2]==2&&j[3]==3&&k[4]==4&&j[5]==5&&k[6]==6&&k[7]==7){
                            System.out.println("ES CORRECTO");
                            BotonesAbiertos.setVisible(true);
                        }
                    }
                });
                Derecha = new ImageButton(derecha);
                Derecha.setPosition(624,396);
                Derecha.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (l==7) {
                            l=0;
                            j=new int[8];
                            k=new int[8];
                        }else{
                            l++;
                        }
                        // Same counter and wrap as the left button, but the press is recorded in
                        // k.
                        k[l]=l;
                        System.out.println("k["+l+"]="+k[l]);
                        if (k[1]==1&&j[2]==2&&j[3]==3&&k[4]==4&&j[5]==5&&k[6]==6&&k[7]==7){
                            System.out.println("ES CORRECTO");
                            BotonesAbiertos.setVisible(true);
                        }

                    }
                });
                addActor(Izquierda);
                addActor(Derecha);
                addActor(BotonesAbiertos);
            }

            @Override
            public void getEvents() {
                // Every call hides the opened panel and starts a fresh round with l at 0 and empty
                // arrays.
                BotonesAbiertos.setVisible(false);
                l=0;
                j=new int[8];
                k=new int[8];
            }
        };
//ESCENA BOTELLAS EN PISO
        scnBotellas = new Scene("Botellas",this) {
            GameSurface BotellasPuesta;
            ImageButton SpaceBotella;
            @Override
            public void declaration() {
                BotellasPuesta = new GameSurface(getLevelSurface("BotellasPuestas",false), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                BotellasPuesta.setVisible(true);

                SpaceBotella = new ImageButton(styTouchButton);
                NewImageButton2(493,414,280,170,SpaceBotella,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Tapping the bottles hides them for the rest of the visit. getEvents puts
                        // them back each time.
                        BotellasPuesta.setVisible(false);
                    }});
                addActor(BotellasPuesta);
                addActor(SpaceBotella);
            }
            @Override
            public void getEvents() {
                BotellasPuesta.setVisible(true);
            }
        };
//ESCENA PERILLA
        scnPerilla = new Scene("Perilla",this) {
            GameSurface PerillaPuerta,Perillass;
            ImageButton SpaceBotonRefri,SpaceAbrir;
            @Override
            public void declaration() {
                PerillaPuerta = new GameSurface(getLevelSurface("PerillaPuerta",false), 528,216);
                PerillaPuerta.setVisible(true);
                Perillass = new GameSurface(getLevelSurface("Perillass",false), 565,385);
                Perillass.setVisible(false);
                // Taking this lever adds itemPalanca, which only the second lever slot in
                // scnPerillas accepts.
                Perillass.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemPalanca.addToInventory();
                        Perillass.remove();
                    }});

                SpaceBotonRefri = new ImageButton(styTouchButton);
                // Until the fridge code is solved, this hotspot leads to scnClaveRefri. SpaceAbrir
                // shares its coordinates and is hidden until then.
                BottonScena(562,332,scnClaveRefri,scnPerilla,SpaceBotonRefri);

                SpaceAbrir = new ImageButton(styTouchButton);
                NewImageButton1(562,332,SpaceAbrir,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Opening the door hides the closed door and this hotspot and reveals the
                        // lever, which can then be taken.
                        PerillaPuerta.setVisible(false);
                        SpaceAbrir.setVisible(false);
                        Perillass.setVisible(true);
                    }});
                SpaceAbrir.setVisible(false);

                addActor(PerillaPuerta);
                addActor(SpaceBotonRefri);
                addActor(SpaceAbrir);
                addActor(Perillass);
            }
            @Override
            public void getEvents() {
                // Restores the closed door on every call. After isCorrectCode is set, the code
                // hotspot is detached and only SpaceAbrir remains to open the door again.
                PerillaPuerta.setVisible(true);
                Perillass.setVisible(false);
                if (isCorrectCode) {
                    SpaceBotonRefri.remove();
                    SpaceAbrir.setVisible(true);
                }else{
                    SpaceBotonRefri.setVisible(true);
                    SpaceAbrir.setVisible(false);
                }
            }
        };
//ESCENA CLAVE DEL REFRI
        scnClaveRefri = new Scene("ClaveRefri",this) {
            ImageButton SpacePres1,SpacePres2,SpacePres3,SpacePres4;
            // i, j, k and l record presses of buttons 1 to 4, each by writing the press number
            // into its own array. m counts presses from 1 to 9 and wraps to 0 on the tenth, which
            // also clears all four arrays.
            int i[]=new int [10],j[]=new int[10],k[]=new int[10],l[]=new int[10],m;
            @Override
            public void declaration() {
                SpacePres1 = new ImageButton(botonPresionado);
                SpacePres1.setPosition(349,513);
                SpacePres1.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (m==9){
                            m=0;
                            borrarPulsaciones();
                        }else{
                            m++;
                        }
                        i[m]=m;
                        System.out.println("i["+m+"]="+i[m]);
                        // The required order is button 1, 4, 2, 4, 3, 1, 3, 2, 4, and it can pass
                        // only on the ninth press. isCorrectCode is never set back to false here,
                        // so scnPerilla stays unlocked.
                        if(i[1]==1&&l[2]==2&&j[3]==3&&l[4]==4&&k[5]==5&&i[6]==6&&k[7]==7&&j[8]==8&&l[9]==9){
                            System.out.println("CORRECTO");
                            isCorrectCode=true;
                        }
                    }
                });
                SpacePres2 = new ImageButton(botonPresionado);
                SpacePres2.setPosition(613,513);
                SpacePres2.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (m==9){
                            m=0;
                            borrarPulsaciones();
                        }else{
                            m++;
                        }
                        j[m]=m;
                        System.out.println("j["+m+"]="+j[m]);
                        if(i[1]==1&&l[2]==2&&j[3]==3&&l[4]==4&&k[5]==5&&i[6]==6&&k[7]==7&&j[8]==8&&l[9]==9){
                            System.out.println("CORRECTO");
                            isCorrectCode=true;
                        }
                    }
                });
                SpacePres3 = new ImageButton(botonPresionado);
                SpacePres3.setPosition(351,251);
                SpacePres3.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (m==9){
                            m=0;
                            borrarPulsaciones();
                        }else{
                            m++;
                        }
                        k[m]=m;
                        System.out.println("k["+m+"]="+k[m]);
                        if(i[1]==1&&l[2]==2&&j[3]==3&&l[4]==4&&k[5]==5&&i[6]==6&&k[7]==7&&j[8]==8&&l[9]==9){
                            System.out.println("CORRECTO");
                            isCorrectCode=true;
                        }
                    }
                });
                SpacePres4 = new ImageButton(botonPresionado);
                SpacePres4.setPosition(612,251);
                SpacePres4.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (m==9){
                            m=0;
                            borrarPulsaciones();
                        }else{
                            m++;
                        }
                        l[m]=m;
                        System.out.println("l["+m+"]="+l[m]);
                        if(i[1]==1&&l[2]==2&&j[3]==3&&l[4]==4&&k[5]==5&&i[6]==6&&k[7]==7&&j[8]==8&&l[9]==9){
                            System.out.println("CORRECTO");
                            isCorrectCode=true;
                        }
                    }
                });
                addActor(SpacePres1);
                addActor(SpacePres2);
                addActor(SpacePres3);
                addActor(SpacePres4);
            }
            // Replaces the arrays with new zero-filled ones. This has the same effect as clearing
            // them, because every listener reads the fields afresh on each click.
            void borrarPulsaciones(){
                i=new int[10];
                j=new int[10];
                k=new int[10];
                l=new int[10];
            }
            @Override
            public void getEvents() {
                // Each call starts a new attempt with no presses recorded.
                m=0;
                borrarPulsaciones();
            }
        };
//ESCENA MESITA PALANCA
        scnMesita = new Scene("Mesita",this) {
            GameSurface ColocarLlave,Palanca2;
            ImageButton SpaceLlave,SpaceLlave1;
            @Override
            public void declaration() {
                ColocarLlave = new GameSurface(getLevelSurface("ColocarLlave",true), 335,454);
                ColocarLlave.setVisible(true);
                Palanca2 = new GameSurface(getLevelSurface("Palanca2",true), 470,447);
                Palanca2.setVisible(false);
                Palanca2.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemPalanca2.addToInventory();
                        Palanca2.remove();
                    }});

                SpaceLlave = new ImageButton(styTouchButton);
                NewImageButton1(500,456,SpaceLlave,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // With itemLlaves selected, this reveals the lever and uses up the keys in
                        // the same click. The keys therefore leave SLOT4 before itemPalanca2,
                        // which shares that slot, can be taken.
                        if(itemLlaves.isChecked()) {
                            ColocarLlave.setVisible(false);
                            Palanca2.setVisible(true);
                            itemLlaves.remove();
                            SpaceLlave1.setVisible(true);
                        }
                    }});
                SpaceLlave1 = new ImageButton(styTouchButton);
                // Hotspot for later visits. getEvents shows the key slot and hides the lever
                // again, and this button reveals the lever without needing the keys, also hiding
                // the first hotspot.
                NewImageButton1(500,456,SpaceLlave1,new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        ColocarLlave.setVisible(false);
                        Palanca2.setVisible(true);
                        SpaceLlave.setVisible(false);
                    }
                });
                SpaceLlave1.setVisible(false);
                addActor(ColocarLlave);
                addActor(SpaceLlave);
                addActor(SpaceLlave1);
                addActor(Palanca2);
            }
            @Override
            public void getEvents() {
                // Resets the pictures on every call. Once taken, Palanca2 is detached, so showing
                // it again draws nothing.
                ColocarLlave.setVisible(true);
                Palanca2.setVisible(false);
            }
        };
//ESCENA PERILLAS
        scnPerillas = new Scene("Perillas",this) {
            GameSurface Palanca1,Palanca2,PuertasAbiertas,LibroPerilla;
            ImageButton SpacePalanca1,SpacePalanca2,SpaceEntrarPerilla,Spacelibro;
            // i toggles the book view. getEvents sets it to 0; the next click makes it 1 and shows
            // the book, the one after makes it 2 and hides it, and further clicks alternate
            // between 1 and 2.
            int i;
            @Override
            public void declaration() {
                Palanca1 = new GameSurface(getLevelSurface("Palancas1",false), 433,331);
                Palanca1.setVisible(false);
                Palanca2 = new GameSurface(getLevelSurface("Palancas2",false), 574,324);
                Palanca2.setVisible(false);
                PuertasAbiertas = new GameSurface(getLevelSurface("PuertasAbiertas",false), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                PuertasAbiertas.setVisible(false);
                LibroPerilla = new GameSurface(getLevelSurface("LibroPerilla",false), 319,268);
                LibroPerilla.setVisible(false);

                SpacePalanca1 = new ImageButton(styTouchButton);
                NewImageButton1(428,436,SpacePalanca1,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The first slot takes itemPalanca2 from scnMesita. Both placement
                        // listeners recheck the two flags, so the door hotspot appears on
                        // whichever placement completes the pair.
                        if(itemPalanca2.isChecked()) {
                            Palanca1.setVisible(true);
                            itemPalanca2.remove();
                            SpacePalanca1.remove();
                            isPalanca1=true;
                        }
                        if (isPalanca1&&isPalanca2){
                            SpaceEntrarPerilla.setVisible(true);
                        }else{
                            SpaceEntrarPerilla.setVisible(false);
                        }
                    }});
                SpacePalanca2 = new ImageButton(styTouchButton);
                NewImageButton1(586,436,SpacePalanca2,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The second slot takes itemPalanca from scnPerilla. It consumes the item
                        // and detaches its hotspot just as the first slot does.
                        if(itemPalanca.isChecked()) {
                            Palanca2.setVisible(true);
                            itemPalanca.remove();
                            SpacePalanca2.remove();
                            isPalanca2=true;
                        }
                        if (isPalanca1&&isPalanca2){
                            SpaceEntrarPerilla.setVisible(true);
                        }else{
                            SpaceEntrarPerilla.setVisible(false);
                        }
                    }});

                SpaceEntrarPerilla = new ImageButton(styTouchButton);
                NewImageButton2(428,436,300,150,SpaceEntrarPerilla,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Opening the doors shows the inner view and the book hotspot, and sets
                        // isCodigoMesita, which unlocks the digit labels in scnMesa.
                        PuertasAbiertas.setVisible(true);
                        Spacelibro.setVisible(true);
                        isCodigoMesita = true;

                    }});
                SpaceEntrarPerilla.setVisible(false);
                Spacelibro = new ImageButton(styTouchButton);
                NewImageButton1(508,398,Spacelibro,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(i==2){
                            i=1;
                        }else{
                            i++;

                        }
                        switch (i){
                            case 1:
                                LibroPerilla.setVisible(true);
                                break;
                            case 2:
                                LibroPerilla.setVisible(false);
                                break;
                        }
                    }
                });
                Spacelibro.setVisible(false);
                addActor(Palanca1);
                addActor(Palanca2);
                addActor(SpacePalanca1);
                addActor(SpacePalanca2);
                addActor(SpaceEntrarPerilla);
                addActor(PuertasAbiertas);
                addActor(LibroPerilla);

                addActor(Spacelibro);
            }
            @Override
            public void getEvents() {
                // Every call closes the doors and hides the book. SpaceEntrarPerilla keeps its
                // visibility, so the doors can be reopened.
                PuertasAbiertas.setVisible(false);
                LibroPerilla.setVisible(false);
                Spacelibro.setVisible(false);
                i=0;
            }
        };
//ESCENA MESA
        scnMesa = new Scene("Mesa",this) {
            GameSurface ColocarClave,Pergamino;
            // code holds one digit from 0 to 9 per label, and enterCode shows those digits in the
            // labels.
            int[] code;
            Label[] enterCode;
            @Override
            public void declaration() {

                ColocarClave = new GameSurface(getLevelSurface("ColocarClave",false), 229,523);
                ColocarClave.setVisible(true);
                Pergamino = new GameSurface(getLevelSurface("Pergamino",false), 280,531);
                Pergamino.setVisible(false);
                Pergamino.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemPergamino.addToInventory();
                        Pergamino.remove();
                    }});

                addActor(ColocarClave);
                addActor(Pergamino);

                enterCode = new Label[4];
                code = new int[4];

                for (int i = 0; i < code.length; i++) {
                    code[i]=0;
                }
                for (int i = 0; i < enterCode.length; i++) {
                    enterCode[i] =new Label(" "+code[i]+" ",codeStyleText);
                    // k copies the loop index so that each listener captures its own label
                    // position. The loop variable itself changes on each pass, so the listener
                    // cannot capture it.
                    int k = i;
                    enterCode[i].addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Each click adds one and wraps 9 back to 0; for example, a label
                            // showing 9 shows 0 after a click.
                            if(code[k] < 9) {
                                code[k]++;
                            }else{
                                code[k] = 0;
                            }
                            enterCode[k].setText(" "+code[k]+" ");
                            // The digits 2, 3, 5 and 8 reveal the parchment and detach all four
                            // labels, so the code cannot be changed again afterwards.
                            if(code[0]==2&&code[1]==3&&code[2]==5&&code[3]==8) {
                                ColocarClave.setVisible(false);
                                Pergamino.setVisible(true);
                                enterCode[0].remove();
                                enterCode[1].remove();
                                enterCode[2].remove();
                                enterCode[3].remove();
                        }
                    }});
                addActor(enterCode[i]);
                }
                enterCode[0].setVisible(false);
                enterCode[1].setVisible(false);
                enterCode[2].setVisible(false);
                enterCode[3].setVisible(false);
                enterCode[0].setPosition(290,594);
                enterCode[1].setPosition(430,594);
                enterCode[2].setPosition(570,594);
                enterCode[3].setPosition(710,594);
            }
            @Override
            public void getEvents() {
                // The labels are shown only after the doors in scnPerillas have set
                // isCodigoMesita.
                if (isCodigoMesita){
                    enterCode[0].setVisible(true);
                    enterCode[1].setVisible(true);
                    enterCode[2].setVisible(true);
                    enterCode[3].setVisible(true);
                }else{
                    enterCode[0].setVisible(false);
                    enterCode[1].setVisible(false);
                    enterCode[2].setVisible(false);
                    enterCode[3].setVisible(false);
                }
            }
        };
//ESCENA DIBUJO EN LA MESA
        scnDibujo = new Scene("Dibujo",this) {
            GameSurface ClaveDibujo,ClavePergamino;
            ImageButton SpacePergamino,SpacePergaminoPuesto;
            @Override
            public void declaration() {
                ClaveDibujo = new GameSurface(getLevelSurface("ClaveDibujo",false), 304,251);
                ClaveDibujo.setVisible(false);
                ClavePergamino = new GameSurface(getLevelSurface("ClavePergamino",false), 304,251);
                ClavePergamino.setVisible(false);

                SpacePergamino = new ImageButton(styTouchButton);
                NewImageButton1(514,608,SpacePergamino,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Opening the drawing shows the parchment slot. If the parchment is
                        // already placed, it shows the combined picture and detaches the plain
                        // drawing for good.
                        ClaveDibujo.setVisible(true);
                        SpacePergaminoPuesto.setVisible(true);
                        if (isPergamino) {
                            ClavePergamino.setVisible(true);
                            ClaveDibujo.remove();
                        }
                    }});
                SpacePergaminoPuesto = new ImageButton(styTouchButton);
                NewImageButton2(446,378,250,250,SpacePergaminoPuesto,new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Placing the parchment needs itemPergamino selected. It uses up the item
                        // and sets isPergamino, which also reveals the letter labels in scnCodigo.
                        if(itemPergamino.isChecked()) {
                            ClavePergamino.setVisible(true);
                            itemPergamino.remove();
                            isPergamino=true;
                        }
                    }});
                SpacePergaminoPuesto.setVisible(false);
                addActor(SpacePergamino);
                addActor(ClaveDibujo);
                addActor(SpacePergaminoPuesto);
                addActor(ClavePergamino);
            }

            @Override
            public void getEvents() {
                // Every call hides both overlays and the placement hotspot, until the drawing is
                // opened again.
                ClaveDibujo.setVisible(false);
                ClavePergamino.setVisible(false);
                SpacePergaminoPuesto.setVisible(false);
            }
        };
//ESCENA FINAL DEL JUEGO
        scnCodigo = new Scene("Codigo",this) {
            int[] code;
            Label[] enterCode;
            // The 26 letters are indexed 0 to 25, and each label shows letras at its own code
            // value.
            String[] letras = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
            @Override
            public void declaration() {
                enterCode = new Label[3];
                // code has 25 slots, but only the first three are ever read or written. Its values
                // run from 0 to 25, matching letras.
                code = new int[25];
                for (int i = 0; i < enterCode.length; i++) {
                    // code is zero-filled here, so letras[code[0]] is letras[0] and each label
                    // starts on the first letter.
                    enterCode[i] = new Label(" " + letras[code[0]] + " ", codeStyleText1);
                    final int k = i;
                    enterCode[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Each click adds one up to 25 and then wraps to 0, so each label
                            // cycles through all 26 letters. For example, a label at 25 shows
                            // letras[0] after one more click.
                            if (code[k] < 25) {
                                code[k]++;
                            } else {
                                code[k] = 0;
                            }
                            enterCode[k].setText(" " + letras[code[k]] + " ");

                            // The target indices are 7, 5 and 19; the first label needs seven
                            // clicks from the start. isCorrect is never cleared here, and the
                            // labels stay in place after success.
                            if (code[0] == 7 && code[1] == 5 && code[2] == 19) {
                                isCorrect=true;
                        }
                    }});
                addActor(enterCode[i]);
                }
                enterCode[0].setVisible(false);
                enterCode[1].setVisible(false);
                enterCode[2].setVisible(false);
                enterCode[0].setPosition(437, 590);
                enterCode[1].setPosition(437, 450);
                enterCode[2].setPosition(437, 320);

            }
            @Override
            public void getEvents() {
                // The letter labels are shown only after the parchment has been placed in
                // scnDibujo.
                if (isPergamino){
                    enterCode[0].setVisible(true);
                    enterCode[1].setVisible(true);
                    enterCode[2].setVisible(true);
                }else{
                    enterCode[0].setVisible(false);
                    enterCode[1].setVisible(false);
                    enterCode[2].setVisible(false);
                }
            }
        };

    }
    /**
     * Creates the seven items and assigns each an inventory slot. itemPalanca and itemPalanca2
     * share the name "Palanca". itemMartillo and itemPergamino share SLOT1, and itemLlaves and
     * itemPalanca2 share SLOT4.
     */
    @Override
    public void loadItems() {
        itemMartillo = new Item("Martillo",true,this, false, false);
        itemCinta = new Item("Cinta",true,this, false, false);
        itemLlave = new Item("Llave", true,this,false,false);
        itemLlaves = new Item("Llaves", true,this,false,false);
        itemPalanca = new Item("Palanca", true,this, false, false);
        itemPalanca2 = new Item("Palanca", true,this, false, false);
        itemPergamino = new Item("Pergamino", true,this, false, false);

        itemMartillo.inSlot(Item.SLOT1);
        itemCinta.inSlot(Item.SLOT2);
        itemLlave.inSlot(Item.SLOT3);
        itemLlaves.inSlot(Item.SLOT4);
        itemPalanca.inSlot(Item.SLOT5);
        itemPalanca2.inSlot(Item.SLOT4);
        itemPergamino.inSlot(Item.SLOT1);

    }
    /**
     * Makes a transparent hotspot: the colour alpha is 0 and the listener is attached. It sets no
     * size, so the button keeps the size its style gives it.
     */
    public void NewImageButton1(float x, float y, ImageButton image, ClickListener clic)
    {image.setPosition(x,y);
    image.setColor(0,0,0,0);
    image.addListener(clic);
    }

        /**
         * Same as NewImageButton1, but sets an explicit width and height for hotspots that must
         * cover a given area.
         */
        public void NewImageButton2(float x, float y, float TamX, float TamY, ImageButton image, ClickListener clic)
        {image.setPosition(x,y);
        image.setSize(TamX,TamY);
        image.setColor(0,0,0,0);
        image.addListener(clic);
        }

        /**
         * Makes a transparent hotspot that navigates: a click adds Nueva, detaches Anterior and
         * shows the back button. The x and y parameters are shadowed inside the listener by the
         * click coordinates.
         */
        public void BottonScena(float x,float y,final Scene Nueva, final Scene Anterior, ImageButton image){
        image.setColor(0,0,0,0);
        image.setPosition(x,y);
        image.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
            addScene(Nueva);
            Anterior.remove();
            btnBackScreen.setVisible(true);
        }});
        }
    /**
     * These atlases are instance field initializers, so they load before the constructor body
     * runs.
     */
    TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level9/Simbolos.txt"));
    TextureAtlas atlas1 = new TextureAtlas(Gdx.files.internal("gfx/levels/level9/Botones.txt"));
    private Skin skin;
    private Label.LabelStyle codeStyleText, codeStyleText1;
    ImageButton.ImageButtonStyle trebol, corazon,derecha,izquierda,botonPresionado;

    /**
     * skin.dispose releases the skin's own resources, which include the two fonts added to it and
     * the atlas it was built on. atlas1 only had its regions copied into the skin, so it is
     * disposed separately.
     */
    @Override
    public void dispose() {
        super.dispose();
        skin.dispose();
        atlas1.dispose();
    }

}
