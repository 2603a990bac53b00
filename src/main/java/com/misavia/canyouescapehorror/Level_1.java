/*
 * Builds a point-and-click escape room from Scene objects linked by invisible touch zones,
 * collectible items and boolean flags held on this screen. The constructor first loads the arrow
 * styles and the code font. It then calls loadScenes and loadItems, links each scene except
 * scnPrincipal to its parent with addParent, and shows scnPrincipal. Puzzles in one scene set
 * flags that other scenes read: scnSalida sets isPuertaOpen and scnPergamino sets isPergaminoOpen
 * for scnPrincipal, scnLaberinto sets isLaberintoResuelto for scnCajonC, and the screws in
 * scnCajonB set isCajonOpen. Moving between scenes removes the current scene and calls addScene on
 * the next, and the door opened with the key calls game.gotoNextLevel.
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_1 extends LevelScreen {

    // DECLARACION TEXTURE

    private Skin levelSkin = new Skin();
    /**
     * Loaded when the screen object is built. The constructor copies its regions into imagenxD for
     * the four arrow drawables, and dispose releases the atlas.
     */
    TextureAtlas texAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level8/sty.txt"));
    private Skin imagenxD = new Skin();
    /**
     * Arrow button styles used by the up, down, left and right buttons of scnCaja.
     */
    private ImageButton.ImageButtonStyle up,Down,lefth,rigth;
    /**
     * Style for the three digit labels of scnCaja, built in the constructor before any scene uses
     * it.
     */
    private Label.LabelStyle codeStyleText;

    // DECLARACION ESCENAS

    private Scene scnPrincipal,scnEncendedor,scnVela,scnBaulA,scnBaulB,scnCajonA,scnMesa,scnCajonB,scnCajonC,scnLaberinto;
    /**
     * All fourteen scenes are created in loadScenes, which the constructor calls before the
     * addParent calls read these fields.
     */
    private Scene scnCaja,scnSalida,scnClave,scnPergamino;

    // DECLARACION ITEMS

    private Item itemEncendedor,itemDesarmador,itemEspejo,itemTijera,itemLlave;

    // DECLARACION VARIABLES

    private boolean isCajonOpen, iniciarFuego,isResuelto,isPuertaOpen,isPergaminoOpen,isLaberintoResuelto;
    /**
     * contBaul counts taps on the trunk, contCaja tracks progress through the arrow sequence,
     * contVela counts flame cycles and contDesarmador counts removed screws. The first three are
     * reset by their scene's getEvents, and this class never resets contDesarmador.
     */
    private int contBaul,contCaja,contVela,contDesarmador;

    /**
     * Seconds elapsed in the current flame cycle. Outside the constructor, only scnVela reads or
     * writes it.
     */
    float time;

    // LABERINTO

    private Pieza pieza1,pieza2,pieza3,pieza4,pieza5,pieza6,pieza7,pieza8,pieza9;
    /**
     * Match results for each maze piece, all recomputed together on every click in scnLaberinto.
     */
    private boolean isPieza1,isPieza2,isPieza3,isPieza4,isPieza5,isPieza6,isPieza7,isPieza8,isPieza9;

    /**
     * The styles and font are built first because the scene declarations use them. loadScenes and
     * loadItems must run before the addParent calls, which dereference the scene fields.
     */
    public Level_1(MyGame game, float w, float h) {
        super(game, w, h);

        // TEXTURAS

        imagenxD.addRegions(texAtlas);
        // Only the pressed-state drawable is set, so each arrow button shows its image only while
        // it is held down.
        up= new ImageButton.ImageButtonStyle();
        up.down = imagenxD.newDrawable("Arriba");
        Down= new ImageButton.ImageButtonStyle();
        Down.down = imagenxD.newDrawable("Abajo");
        lefth= new ImageButton.ImageButtonStyle();
        lefth.down = imagenxD.newDrawable("Izquierda");
        rigth= new ImageButton.ImageButtonStyle();
        rigth.down = imagenxD.newDrawable("Derecha");

        // The font is registered in levelSkin so that dispose releases it together with the skin.
        levelSkin.add("codefont",new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"),
                Gdx.files.internal("fnt/codefont.png"),false));

        codeStyleText = new Label.LabelStyle();
        codeStyleText.font = levelSkin.getFont("codefont");
        codeStyleText.fontColor = Color.WHITE;
        // Scaling the font data affects every label using this font, so the code digits render at
        // 70 percent of the font's size.
        codeStyleText.font.getData().setScale(0.7f);

        // ESCENAS
        loadScenes();

        // ITEMS
        loadItems();

        // VARIABLES
        isCajonOpen =false;
        // Flags not set here, such as isPuertaOpen and isLaberintoResuelto, start at Java's
        // default of false.
        iniciarFuego =false;
        contBaul =0;
        contCaja =0;
        contVela =0;
        contDesarmador =0;
        time=0;

        // RELACION ENTRE ESCENAS

        scnEncendedor.addParent(scnPrincipal,688,282,false);
        scnVela.addParent(scnPrincipal,1500,1500,false);
        scnBaulA.addParent(scnPrincipal,992,488,false);
        scnBaulB.addParent(scnBaulA,1500,1500,false);
        scnCajonA.addParent(scnPrincipal,1500,1500,false);
        scnCajonB.addParent(scnCajonA,1500,1500,false);
        scnMesa.addParent(scnPrincipal,1500,1500,false);
        scnCajonC.addParent(scnCajonA,1550,1500,false);
        scnPergamino.addParent(scnPrincipal,1500,1500,false);
        scnClave.addParent(scnPrincipal,820,500,false);
        scnCaja.addParent(scnPrincipal,1500,1500,false);
        scnSalida.addParent(scnPrincipal,444,427,false);
        scnLaberinto.addParent(scnCajonC,1500,15000,false);

        // Only scnPrincipal is on screen at the start. The others are added later as the player
        // moves between scenes.
        addScene(scnPrincipal);
    }

    /**
     * Creates each scene as an anonymous Scene subclass. declaration builds its actors and
     * listeners, and getEvents, where overridden, resets or updates what the scene shows from the
     * shared counters and flags.
     */
    @Override
    public void loadScenes() {

        // Main room. Four invisible zones lead to the candle, drawer, box and table scenes, the
        // parchment opens scnPergamino, and the open door stays hidden until isPuertaOpen is true.
        scnPrincipal = new Scene("Principal",this) {
            ImageButton imageScnVela,imageScnCajon,imageScnCaja,imageScnMesa;
            GameSurface surfacePuertaOpen,surfacePergamino2,surfacePergaminoOpen2;
            @Override
            public void declaration() {

                surfacePuertaOpen = new GameSurface( getLevelSurface("PuertaOpen",false),304,270);
                surfacePuertaOpen.setVisible(false);
                surfacePergamino2 =  new GameSurface( getLevelSurface("Pergamino2",false),765,216);
                // Placed at the same spot as surfacePergamino2 and added after it, so once shown
                // it covers the closed parchment and receives its taps.
                surfacePergaminoOpen2 = new GameSurface( getLevelSurface("PergaminoOpen2",false),765,216);
                surfacePergaminoOpen2.setVisible(false);

                // Both parchment images lead to scnPergamino, removing the main room first and
                // marking the destination with setItsOnScreen(true).
                surfacePergamino2.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnPrincipal.remove();
                        addScene(scnPergamino);
                        btnBackScreen.setVisible(true);
                        scnPergamino.setItsOnScreen(true);
                    }
                });

                surfacePergaminoOpen2.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnPrincipal.remove();
                        addScene(scnPergamino);
                        btnBackScreen.setVisible(true);
                        scnPergamino.setItsOnScreen(true);
                    }
                });

                // All four buttons share styTouchButton and are made invisible by BotonEscena
                // below.
                imageScnVela = new ImageButton(styTouchButton);
                imageScnCajon = new ImageButton(styTouchButton);
                imageScnCaja = new ImageButton(styTouchButton);
                imageScnMesa= new ImageButton(styTouchButton);

                // Arguments are x, y, width, height, destination scene, current scene and button.
                // Each zone here is 80 by 80.
                BotonEscena(184,380,80,80,scnVela,scnPrincipal,imageScnVela);
                BotonEscena(278,379,80,80,scnCajonA,scnPrincipal,imageScnCajon);
                BotonEscena(314,287,80,80,scnCaja,scnPrincipal,imageScnCaja);
                BotonEscena(164,217,80,80,scnMesa,scnPrincipal,imageScnMesa);

                // Actors draw in the order they are added, so surfacePuertaOpen sits under the
                // touch zones and the two parchment images sit on top.
                addActor(surfacePuertaOpen);
                addActor(imageScnVela);
                addActor(imageScnCajon);
                addActor(imageScnCaja);
                addActor(imageScnMesa);
                addActor(surfacePergamino2);
                addActor(surfacePergaminoOpen2);
            }

            @Override
            public void getEvents() {
                // isPuertaOpen is set in scnSalida once the key is used. Only then does the door
                // show and lead to the next level.
                if(isPuertaOpen){
                    surfacePuertaOpen.setVisible(true);
                    // Removing earlier listeners before adding the new one leaves exactly one
                    // handler no matter how often getEvents runs, so a tap calls gotoNextLevel
                    // once.
                    surfacePuertaOpen.clearListeners();
                    surfacePuertaOpen.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                         game.gotoNextLevel();
                        }
                    });
                }
                // Once set, nothing hides surfacePergaminoOpen2 again, so the open parchment stays
                // in the main room from then on.
                if(isPergaminoOpen){
                    surfacePergaminoOpen2.setVisible(true);
                }
            }
        };
        // Holds the lighter. One tap adds it to the inventory and removes the surface, so it
        // cannot be taken twice.
        scnEncendedor = new Scene("Encendedor",this) {
            GameSurface surfaceItemEncendedor;
            @Override
            public void declaration() {
                surfaceItemEncendedor = new GameSurface( getLevelSurface("ItemEncendedor",false),458,266);
                surfaceItemEncendedor.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemEncendedor.addToInventory();
                        surfaceItemEncendedor.remove();
                    }
                });
                addActor(surfaceItemEncendedor);
            }
        };
        // Candle scene. With the lighter checked, a tap lights the flame, and act then makes it
        // flicker for a fixed number of cycles.
        scnVela = new Scene("Vela",this) {

            GameSurface surfaceFuego;

            @Override
            public void declaration() {

                surfaceFuego = new GameSurface( getLevelSurface("Fuego",false),350,389);
                surfaceFuego.setVisible(false);

                // The listener sits on the whole scene, so a tap anywhere in it works if
                // itemEncendedor is checked. The lighter is then removed, and iniciarFuego starts
                // the timing in act.
                scnVela.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemEncendedor.isChecked()){
                            itemEncendedor.remove();
                            iniciarFuego =true;
                        }
                    }
                });
                addActor(surfaceFuego);
            }

            // Restarts the flicker each time it runs, so with the fire lit, four fresh cycles
            // follow.
            @Override
            public void getEvents() {
                time=0;
                contVela =0;
            }

            // Makes the flame flicker: visible between second 1 and 2 of each cycle
            @Override
            public void act(float delta){

                // time grows by delta each frame. The flame shows while time is between 1 and 2,
                // and once time reaches 2 the timer resets and contVela rises. contVela runs from
                // 0 to 3, so four cycles of about 2 seconds run. After that, act leaves the flame
                // as the last frame set it, which is hidden unless time landed exactly on 2.
                if(iniciarFuego){
                    time+=delta;
                    if(contVela<=3){
                        if(time>= 1&&time<=2){
                            surfaceFuego.setVisible(true);
                        }else{
                            surfaceFuego.setVisible(false);
                        }
                        if(time>= 2) {
                            time=0;
                            contVela++;
                        }
                    }
                }
            }
        };
        // Trunk close-up with a single 130 by 130 zone that leads on to scnBaulB.
        scnBaulA = new Scene("BaulA",this) {
            ImageButton imageScnBaulB;

            @Override
            public void declaration() {
                imageScnBaulB= new ImageButton(styTouchButton);

                BotonEscena(550,328,130,130,scnBaulB,scnBaulA,imageScnBaulB);

                addActor(imageScnBaulB);
            }
        };
        // Tapping the lock zone four times opens the trunk and reveals the screwdriver.
        scnBaulB = new Scene("BaulB",this) {
            GameSurface surfaceBaulOpen,surfaceItemDesarmador;
            ImageButton imageContador;
            @Override
            public void declaration() {

                surfaceBaulOpen = new GameSurface( getLevelSurface("BaulOpen",false),325,292);
                surfaceBaulOpen.setVisible(false);

                surfaceItemDesarmador = new GameSurface( getLevelSurface("ItemDesarmador",false),531,381);
                surfaceItemDesarmador.setVisible(false);
                surfaceItemDesarmador.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemDesarmador.addToInventory();
                        surfaceItemDesarmador.remove();
                    }
                });

                imageContador = new ImageButton(styTouchButton);
                NewImageButton(600,468,140,100,imageContador);
                imageContador.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        contBaul++;
                        // Only the exact fourth tap acts. Taps 1 to 3 do nothing, tap 4 shows both
                        // surfaces, and tap 5 or later leaves them as they are.
                        if(contBaul ==4){
                            surfaceBaulOpen.setVisible(true);
                            surfaceItemDesarmador.setVisible(true);
                        }
                    }
                });

                addActor(imageContador);
                addActor(surfaceBaulOpen);
                addActor(surfaceItemDesarmador);
            }

            // Closes the trunk and zeroes the count, so the four taps must be repeated. Once the
            // screwdriver has been picked up, its surface is already removed and toggling it has
            // no visible effect.
            @Override
            public void getEvents() {
                surfaceBaulOpen.setVisible(false);
                contBaul =0;
                surfaceItemDesarmador.setVisible(false);
            }
        };
        // Two zones: the upper 300 by 100 one leads to scnCajonB, and the lower 300 by 300 one
        // leads to scnCajonC.
        scnCajonA = new Scene("CajonA",this) {
            ImageButton imageScnCajonB, imageScnLaberinto;
            @Override
            public void declaration() {
                imageScnCajonB = new ImageButton(styTouchButton);
                imageScnLaberinto = new ImageButton(styTouchButton);

                BotonEscena(392,594,300,100,scnCajonB,scnCajonA,imageScnCajonB);
                BotonEscena(374,260,300,300,scnCajonC,scnCajonA,imageScnLaberinto);

                addActor(imageScnCajonB);
                addActor(imageScnLaberinto);
            }
        };
        // Four screws must be removed with the screwdriver before the drawer zone opens the drawer
        // and shows the mirror.
        scnCajonB = new Scene("CajonB",this) {
            GameSurface surfaceCajonOpen,surfaceItemEspejo,surfaceTuerca1,surfaceTuerca2,surfaceTuerca3,surfaceTuerca4;
            ImageButton imageCajonOpen;

            @Override
            public void declaration() {

                // Screws sit in two pairs, one at x 854 and one at x 541.
                surfaceTuerca1 = new GameSurface( getLevelSurface("Tuerca1",false),854,394);
                surfaceTuerca2 = new GameSurface( getLevelSurface("Tuerca2",false),854,472);
                surfaceTuerca3 = new GameSurface( getLevelSurface("Tuerca3",false),541,602);
                surfaceTuerca4 = new GameSurface( getLevelSurface("Tuerca4",false),541,543);
                surfaceCajonOpen = new GameSurface( getLevelSurface("CajonOpen",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                surfaceCajonOpen.setVisible(false);

                surfaceItemEspejo = new GameSurface( getLevelSurface("ItemEspejo",false),509,439);
                surfaceItemEspejo.setVisible(false);

                imageCajonOpen = new ImageButton(styTouchButton);
                NewImageButton(605,474,300,100,imageCajonOpen);

                // Does nothing until isCajonOpen is true. After that, each tap shows the open
                // drawer and the mirror.
                imageCajonOpen.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (isCajonOpen) {
                            surfaceCajonOpen.setVisible(true);
                            surfaceItemEspejo.setVisible(true);
                        }
                    }
                });
                surfaceItemEspejo.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemEspejo.addToInventory();
                        surfaceItemEspejo.remove();
                    }
                });

                // Each screw removes itself when tapped with the screwdriver checked, so it counts
                // once. The four listeners share contDesarmador.
                surfaceTuerca1.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemDesarmador.isChecked()){
                            surfaceTuerca1.remove();
                            contDesarmador++;
                            // The fourth removed screw, in any order, consumes the screwdriver and
                            // opens the drawer. The equality test fires only once because no screw
                            // can be counted twice.
                            if(contDesarmador==4){
                                itemDesarmador.remove();
                                isCajonOpen=true;
                            }
                        }
                    }
                });
                surfaceTuerca2.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemDesarmador.isChecked()){
                            surfaceTuerca2.remove();
                            contDesarmador++;
                            if(contDesarmador==4){
                                itemDesarmador.remove();
                                isCajonOpen=true;
                            }
                        }
                    }
                });
                surfaceTuerca3.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemDesarmador.isChecked()){
                            surfaceTuerca3.remove();
                            contDesarmador++;
                            if(contDesarmador==4){
                                itemDesarmador.remove();
                                isCajonOpen=true;
                            }
                        }
                    }
                });
                surfaceTuerca4.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemDesarmador.isChecked()){
                            surfaceTuerca4.remove();
                            contDesarmador++;
                            if(contDesarmador==4){
                                itemDesarmador.remove();
                                isCajonOpen=true;
                            }
                        }
                    }
                });
                // The zone is added first, so the screws, open drawer and mirror lie above it and
                // receive taps within their own bounds.
                addActor(imageCajonOpen);
                addActor(surfaceTuerca1);
                addActor(surfaceTuerca2);
                addActor(surfaceTuerca3);
                addActor(surfaceTuerca4);
                addActor(surfaceCajonOpen);
                addActor(surfaceItemEspejo);
            }

            // Hides the drawer and mirror, but isCajonOpen stays true, so one tap on the zone
            // shows them again.
            @Override
            public void getEvents() {
                surfaceCajonOpen.setVisible(false);
                surfaceItemEspejo.setVisible(false);
            }
        };
        // Tapping the table zone with the mirror checked shows surfaceEspejo and consumes the
        // mirror. Nothing hides it afterwards.
        scnMesa = new Scene("Mesa",this) {
            GameSurface surfaceEspejo;
            ImageButton imageEspejo;
            @Override
            public void declaration() {

                surfaceEspejo = new GameSurface( getLevelSurface("Espejo",false),420,216);
                surfaceEspejo.setVisible(false);

                imageEspejo= new ImageButton(styTouchButton);
                NewImageButton(415,317,300,300,imageEspejo);

                imageEspejo.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemEspejo.isChecked()){
                            surfaceEspejo.setVisible(true);
                            itemEspejo.remove();
                        }
                    }
                });

                addActor(imageEspejo);
                addActor(surfaceEspejo);
            }
        };
        // Maze drawer. The zone shows the maze panel, the panel leads to the maze puzzle, and
        // after the puzzle is solved an overlay opens the box with the scissors.
        scnCajonC = new Scene("CajonC",this) {
            GameSurface surfaceLaberinto,surfaceLaberintoOpen,surfaceLaberintoResuelto,surfaceItemTijera;
            ImageButton imageOpen;
            @Override
            public void declaration() {

                surfaceLaberinto = new GameSurface( getLevelSurface("Laberinto",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                surfaceLaberinto.setVisible(false);

                surfaceItemTijera = new GameSurface( getLevelSurface("ItemTijera",false),454,350);
                surfaceItemTijera.setVisible(false);

                surfaceLaberintoOpen = new GameSurface( getLevelSurface("LaberintoOpen",false),228,216);
                surfaceLaberintoOpen.setVisible(false);

                surfaceLaberintoResuelto =  new GameSurface( getLevelSurface("LaberintoResuelto",false),444,342);
                surfaceLaberintoResuelto.setVisible(false);

                imageOpen = new ImageButton(styTouchButton);
                NewImageButton(436,384,300,300,imageOpen);

                imageOpen.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The zone always shows the maze panel. Once isLaberintoResuelto is true,
                        // it also shows the solved overlay on top of the panel.
                        if(isLaberintoResuelto){
                            surfaceLaberinto.setVisible(true);
                            surfaceLaberintoResuelto.setVisible(true);
                        }else{
                            surfaceLaberinto.setVisible(true);
                        }
                    }
                });

                // Goes to scnLaberinto. When the solved overlay is visible, it is added later and
                // covers the panel, so it receives the tap instead.
                surfaceLaberinto.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnCajonC.remove();
                        addScene(scnLaberinto);
                        btnBackScreen.setVisible(true);
                        scnLaberinto.setItsOnScreen(true);
                    }
                });

                surfaceItemTijera.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceItemTijera.remove();
                        itemTijera.addToInventory();
                    }
                });

                // Shows the open box and the scissors, both added after the overlay, so they lie
                // above it.
                surfaceLaberintoResuelto.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceLaberintoOpen.setVisible(true);
                        surfaceItemTijera.setVisible(true);
                    }
                });

                addActor(imageOpen);
                addActor(surfaceLaberinto);
                addActor(surfaceLaberintoResuelto);
                addActor(surfaceLaberintoOpen);
                addActor(surfaceItemTijera);
            }

            // Both branches hide the panel. The solved branch also hides the overlay, the open box
            // and the scissors, so they must be revealed again through imageOpen.
            @Override
            public void getEvents() {
                if(isLaberintoResuelto){
                    surfaceLaberintoResuelto.setVisible(false);
                    surfaceLaberintoOpen.setVisible(false);
                    surfaceItemTijera.setVisible(false);
                    surfaceLaberinto.setVisible(false);
                }else{
                    surfaceLaberinto.setVisible(false);
                }
            }
        };
        scnLaberinto  = new Scene("Laberinto",this) {
            @Override
            public void declaration() {
                // Nine pieces on a 3 by 3 grid about 95 pixels apart. The top row runs right to
                // left from pieza1, and the middle and bottom rows run left to right.
                pieza1 = new Pieza("Pieza1",612,500);
                pieza2 = new Pieza("Pieza2",516,500);
                pieza3 = new Pieza("Pieza3",422,500);
                pieza4 = new Pieza("Pieza4",422,406);
                pieza5 = new Pieza("Pieza5",516,406);
                pieza6 = new Pieza("Pieza6",612,406);
                pieza7 = new Pieza("Pieza7",422,311);
                pieza8 = new Pieza("Pieza8",516,313);
                pieza9 = new Pieza("Pieza9",612,311);

                // After each click, checks whether every piece has its solved orientation
                scnLaberinto.addListener(new ClickListener() {
                    // A tap on a piece is handled by the piece's own listener first and then
                    // bubbles up to this scene listener, so the check below sees the new rotation.
                    @Override
                    public void clicked(InputEvent event, float x, float y){
                        // The rotation keeps growing by 90 per tap, and % 360 folds it back. For
                        // example, five taps give 450, and 450 % 360 is 90.
                        if((pieza1.getAngulo()%360)==270){
                            isPieza1=true;
                        }else{
                            isPieza1=false;
                        }
                        if((pieza2.getAngulo()%360)==180){
                            isPieza2=true;
                        }else{
                            isPieza2=false;
                        }
                        if((pieza3.getAngulo()%360)==0){
                            isPieza3=true;
                        }else {
                            isPieza3 = false;
                        }
                        if((pieza4.getAngulo()%360)==270){
                            isPieza4=true;
                        }else{
                            isPieza4=false;
                        }
                        if((pieza5.getAngulo()%360)==90){
                            isPieza5=true;
                        }else{
                            isPieza5=false;
                        }
                        // Pieces 6 and 8 accept two opposite angles (0 or 180, and 90 or 270),
                        // while the other seven need one exact angle.
                        if((pieza6.getAngulo()%360)==180||(pieza6.getAngulo()%360)==0){
                            isPieza6=true;
                        }else{
                            isPieza6=false;
                        }
                        if((pieza7.getAngulo()%360)==0){
                            isPieza7=true;
                        }else{
                            isPieza7=false;
                        }
                        if((pieza8.getAngulo()%360)==90||(pieza8.getAngulo()%360)==270){
                            isPieza8=true;
                        }else{
                            isPieza8=false;
                        }
                        if((pieza9.getAngulo()%360)==90){
                            isPieza9=true;
                        }else{
                            isPieza9=false;
                        }

                        // All nine must match at the same tap. A later tap that turns any piece
                        // away sets the flag back to false.
                        if(isPieza1&&isPieza2&&isPieza3&&isPieza4&&isPieza5&&isPieza6&&isPieza7&&isPieza8&&isPieza9){
                            isLaberintoResuelto=true;
                        }else{
                            isLaberintoResuelto=false;
                        }
                    }
                });

                addActor(pieza1);
                addActor(pieza2);
                addActor(pieza3);
                addActor(pieza4);
                addActor(pieza5);
                addActor(pieza6);
                addActor(pieza7);
                addActor(pieza8);
                addActor(pieza9);

            }

            // Puts every piece back at 0 degrees but leaves isLaberintoResuelto as last computed,
            // so a solved maze stays solved for scnCajonC.
            @Override
            public void getEvents() {
                pieza1.setRotation(0);
                pieza2.setRotation(0);
                pieza3.setRotation(0);
                pieza4.setRotation(0);
                pieza5.setRotation(0);
                pieza6.setRotation(0);
                pieza7.setRotation(0);
                pieza8.setRotation(0);
                pieza9.setRotation(0);
            }
        };
        // Parchment close-up. Cutting it with the scissors opens it here and, through
        // isPergaminoOpen, in the main room as well.
        scnPergamino = new Scene("Pergamino",this) {

            GameSurface surfacePergamino,surfacePergaminoOpen;

            @Override
            public void declaration() {
                surfacePergamino = new GameSurface( getLevelSurface("Pergamino",false),294,216);
                surfacePergamino.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Acts only while the scissors are checked, then consumes them.
                        // surfacePergaminoOpen is created after this listener, which works because
                        // the listener only runs on a later tap.
                        if(itemTijera.isChecked()){
                            surfacePergaminoOpen.setVisible(true);
                            itemTijera.remove();
                            isPergaminoOpen=true;
                        }
                    }
                });

                surfacePergaminoOpen =  new GameSurface( getLevelSurface("PergaminoOpen",false),294,216);
                surfacePergaminoOpen.setVisible(false);

                addActor(surfacePergamino);
                addActor(surfacePergaminoOpen);
            }

        };
        // Declares no members of its own, so it has only what the base Scene provides.
        scnClave = new Scene("Clave",this) {

        };
        // The arrows must be pressed in sequence to reveal surfaceCaja. Tapping it shows the
        // three-digit panel, and setting the right digits shows the key.
        scnCaja = new Scene("Caja",this) {

            GameSurface surfaceCaja,surfaceClave,surfaceCajaOpen,surfaceItemLlave;
            ImageButton imageArriba,imageAbajo,imageDer,imageIzq;
            // enterCode holds the three digit labels, and codes holds their values from 0 to 9,
            // index by index.
            Label[]enterCode;
            int[]codes;

            @Override
            public void declaration() {

                surfaceCaja = new GameSurface( getLevelSurface("Caja",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                surfaceCaja.setVisible(false);

                surfaceClave =  new GameSurface( getLevelSurface("Clave",false),400,356);
                surfaceClave.setVisible(false);

                surfaceCajaOpen =  new GameSurface( getLevelSurface("CajaOpen",false),51,253);
                surfaceCajaOpen.setVisible(false);

                surfaceItemLlave =  new GameSurface( getLevelSurface("ItemLlave",false),512,396);
                surfaceItemLlave.setVisible(false);

                surfaceItemLlave.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemLlave.addToInventory();
                        surfaceItemLlave.remove();
                    }
                });

                // Shows the code panel, the digits and the open lid. If the code was already
                // solved, it also shows the key again.
                surfaceCaja.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceClave.setVisible(true);
                        enterCode[0].setVisible(true);
                        enterCode[1].setVisible(true);
                        enterCode[2].setVisible(true);
                        surfaceCajaOpen.setVisible(true);
                        if(isResuelto){
                            surfaceItemLlave.setVisible(true);
                        }

                    }
                });

                // Arrow sequence that reveals the box: down, down, up, down, down, down, right, left, left
                imageArriba= new ImageButton(up);
                imageArriba.setPosition(497,567);
                imageArriba.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Up is correct only as the third press. After two downs contCaja is 2 and
                        // becomes 3, and at any other step it resets.
                        if(contCaja ==2){
                            contCaja++;
                        }else {
                            contCaja=0;
                        }
                    }
                });

                imageAbajo= new ImageButton(Down);
                imageAbajo.setPosition(497,335);
                imageAbajo.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Down is the expected press at steps 0, 1, 3, 4 and 5. A wrong press
                        // resets to 0 rather than 1, so a stray down at step 2 does not also count
                        // as a new first step.
                        if(contCaja ==0 || contCaja ==1 || contCaja ==3 || contCaja ==4 || contCaja ==5){
                            contCaja++;
                        }else {
                            contCaja=0;
                        }
                    }
                });

                imageIzq= new ImageButton(lefth);
                imageIzq.setPosition(387,335);
                imageIzq.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Left is correct at steps 7 and 8. Any other press, including a third
                        // left at 9, drops the count to 0.
                        if(contCaja ==7 || contCaja ==8){
                            contCaja++;
                        }else {
                            contCaja=0;
                        }
                        // The ninth correct press brings contCaja to 9 and shows surfaceCaja.
                        // Nothing in these listeners hides it again.
                        if(contCaja ==9){
                            surfaceCaja.setVisible(true);
                        }
                    }
                });

                imageDer= new ImageButton(rigth);
                imageDer.setPosition(703,335);
                imageDer.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Right is correct only as the seventh press, after the six up and down
                        // presses bring contCaja to 6.
                        if(contCaja ==6){
                            contCaja++;
                        }else {
                            contCaja=0;
                        }
                    }
                });

                // The box and its overlays are added after the arrows, so they cover the arrows
                // once visible. The digit labels are added last in the loop below, above
                // surfaceClave.
                addActor(imageAbajo);
                addActor(imageArriba);
                addActor(imageDer);
                addActor(imageIzq);
                addActor(surfaceCaja);
                addActor(surfaceCajaOpen);
                addActor(surfaceItemLlave);
                addActor(surfaceClave);

                // The arrays are built after the surfaceCaja listener that reads enterCode was
                // attached. This is fine because that listener only runs on a tap after
                // declaration returns.
                enterCode = new Label[3];
                codes= new int[3];

                for(int i=0;i<codes.length;i++){
                    codes[i]=0;
                }

                for(int i=0;i<enterCode.length;i++){
                    // The digit is padded with a space on each side, and setText below keeps the
                    // same format.
                    enterCode[i]= new Label(" "+codes[i]+" ",codeStyleText);
                    enterCode[i].setVisible(false);
                    // Copying i into a final k gives each label's listener its own index, since
                    // the anonymous class cannot capture the changing loop variable.
                    final int k=i;
                    enterCode[i].addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Each tap adds one and wraps 9 back to 0. From the starting zeros,
                            // the first label needs nine taps to reach 9 and the others five taps
                            // each to reach 5.
                            if(codes[k] <9){
                                codes[k]++;
                            }else{
                                codes[k]=0;
                            }

                            enterCode[k].setText(" "+codes[k] +" ");

                            // On a match, the panel and labels are removed so the digits can no
                            // longer change. isResuelto lets the surfaceCaja listener show the key
                            // again later.
                            if(codes[0] ==9 && codes[1] ==5 && codes[2] ==5){
                                surfaceClave.remove();
                                surfaceItemLlave.setVisible(true);
                                isResuelto=true;
                                enterCode[0].remove();
                                enterCode[1].remove();
                                enterCode[2].remove();
                            }else {
                                // Any non-matching combination hides the key and clears
                                // isResuelto.
                                surfaceItemLlave.setVisible(false);
                                isResuelto=false;
                            }
                        }
                    });
                    addActor(enterCode[i]);
                }

                // The three digits sit on one row at y 476, over the surfaceClave panel placed at
                // 400,356.
                enterCode[0].setPosition(442,476);
                enterCode[1].setPosition(578,476);
                enterCode[2].setPosition(708,476);
            }

            @Override
            public void getEvents() {

                // A fresh arrow sequence is needed on each run.
                contCaja =0;

                // Either branch keeps surfaceCaja's current visibility, so a revealed box stays
                // revealed while the counter starts over.
                if (surfaceCaja.isVisible()) {
                    surfaceCaja.setVisible(true);
                } else {
                    surfaceCaja.setVisible(false);
                }

                // Hides the panel, lid, digits and key, so another tap on surfaceCaja is needed to
                // show them. The key reappears then only if isResuelto is true.
                surfaceClave.setVisible(false);
                surfaceCajaOpen.setVisible(false);
                enterCode[0].setVisible(false);
                enterCode[1].setVisible(false);
                enterCode[2].setVisible(false);
                surfaceItemLlave.setVisible(false);
            }
        };
        // Using the key on the door zone shows it in the lock, consumes it and sets isPuertaOpen,
        // which scnPrincipal.getEvents turns into a working exit.
        scnSalida = new Scene("Salida",this) {
            GameSurface surfaceLlave;
            ImageButton imageLlave;
            @Override
            public void declaration() {

            surfaceLlave = new GameSurface( getLevelSurface("Llave",false),458,218);
            surfaceLlave.setVisible(false);

            imageLlave= new ImageButton(styTouchButton);
            NewImageButton(486,328,117,300,imageLlave);

            imageLlave.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Acts only while the key is checked, so taps without it do nothing.
                    if(itemLlave.isChecked()){
                        surfaceLlave.setVisible(true);
                        itemLlave.remove();
                        isPuertaOpen=true;
                    }
                }
            });

            // surfaceLlave is added first, so the zone stays on top of it.
            addActor(surfaceLlave);
            addActor(imageLlave);
            }
        };
    }

    /**
     * Creates the five items with the same flags and gives each a slot. Desarmador, Espejo and
     * Llave all use SLOT3.
     */
    @Override
    public void loadItems() {
    // ADICION DE ITEMS
        itemEncendedor = new Item("Encendedor",true,this,false,false);
        itemEncendedor.inSlot(Item.SLOT1);

        itemDesarmador = new Item("Desarmador",true,this,false,false);
        itemDesarmador.inSlot(Item.SLOT3);

        itemEspejo = new Item("Espejo",true,this,false,false);
        itemEspejo.inSlot(Item.SLOT3);

        itemTijera = new Item("Tijera",true,this,false,false);
        itemTijera.inSlot(Item.SLOT2);

        itemLlave = new Item("Llave",true,this,false,false);
        itemLlave.inSlot(Item.SLOT3);
    }

    /**
     * Turns NewButton into an invisible zone that replaces Anterior with Nueva and shows the back
     * button. The two scenes are final because the listener captures them.
     */
    public void BotonEscena (int posX,int posY ,int TamX,int TamY,final Scene Nueva,final Scene Anterior,ImageButton NewButton){
        // A color with zero alpha makes the button draw nothing while it still takes taps within
        // its bounds.
        NewButton.setColor(0,0,0,0);
        NewButton.setBounds(posX,posY,TamX,TamY);
        NewButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Anterior.remove();
                addScene(Nueva);
                btnBackScreen.setVisible(true);
            }
        } );
    }

    /**
     * Same invisible zone as BotonEscena but with no listener, so the caller attaches the
     * behaviour.
     */
    public void NewImageButton (float posX,float posY,float TamX,float TamY,ImageButton NewButton){
        NewButton.setColor(0,0,0,0);
        NewButton.setBounds(posX,posY,TamX,TamY);
    }


    // EXTRAS ACTORES
    class Pieza extends Actor{

        int x,y;
        TextureRegion region;

        /**
         * Each piece is sized to its texture and rotates 90 degrees on every tap.
         */
        Pieza(String name,int x,int y){

            // Loads a texture from a file named after the piece. For example, Pieza3 reads
            // gfx/levels/level8/surfacePieza3.jpg.
            region = new TextureRegion(new Texture(Gdx.files.internal("gfx/levels/level8/surface"+name+".jpg")));
            // Registers the texture in the inherited texturas collection.
            texturas.add(region.getTexture());
            setBounds(x, y, region.getRegionWidth(),region.getRegionHeight());
            // Centering the origin makes the rotation spin the piece in place rather than around
            // its lower-left corner.
            setOrigin(region.getRegionWidth()/2, region.getRegionHeight()/2);

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    rotar();
                }
            });
        }

        /**
         * Adds 90 degrees per call without wrapping, so four taps give 360, and the puzzle check
         * reduces the value with % 360.
         */
        public void rotar(){
            rotateBy(90);
        }

        /**
         * Returns the accumulated rotation in degrees, which can exceed 360.
         */
        public float getAngulo(){
            return getRotation();
        }

        /**
         * Actor draws nothing by default, so this draws the region with the actor's origin, scale
         * and rotation. Without getRotation here, the turns would not show.
         */
        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }

    /**
     * Runs the inherited cleanup first, then disposes levelSkin, which holds the code font, and
     * the atlas behind the arrow drawables.
     */
    @Override
    public void dispose() {
        super.dispose();
        levelSkin.dispose();
        texAtlas.dispose();
    }
}
