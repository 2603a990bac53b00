package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import java.util.Random;

/**
 * Level screen that owns every scene, item and piece of shared puzzle state for this level;
 * inherited members such as styTouchButton, btnBackScreen, SUBSCREEN_POSITION_X/Y, addScene and
 * getLevelSurface come from LevelScreen.
 */
public class Level_5 extends LevelScreen {

    /**
     * One field per scene so that listeners in any scene can remove, add or mark another scene;
     * all are assigned in loadScenes() before the constructor links them with addParent.
     */
    private Scene scnPrincipal, scnVela, scnCodigo1, scnCodigo2, scnReloj, scnSilla, scnMesa,
            scnPuerta, scnMesa2, scnColores, scnCajones, scnSalida, scnClave, scnCaja,
            scnNumero, scnNumero2;

    /**
     * vpos, apos, rpos and npos record the slot (1 to 4) where itemVerde, itemAzul, itemRojo and
     * itemNaranja were placed on the scnColores board, and 0 when that piece is off the board;
     * cod1 to cod4 are the click counts of the four dials in scnCodigo2, which the listeners keep
     * in the range 0 to 3.
     */
    private int vpos, apos, rpos, npos, cod1, cod2, cod3, cod4;
    /**
     * Inventory items created in loadItems(); listeners test isChecked() to see whether the player
     * has the item selected, then call remove() to use it up or addToInventory() to hand it over.
     */
    private Item itemRojo, itemVerde, itemNaranja, itemAzul, itemPergamino, itemEncendedor, itemLlave2, itemLlave1, itemTiza;
    private Skin levelSkin = new Skin();
    /**
     * Style for the digit labels of scnNumero, built in the constructor from the font held in
     * levelSkin.
     */
    private Label.LabelStyle codeStyleText;
    /**
     * Flags shared across scenes and all false at start: isPuerta1 and isPuerta2 are set by
     * scnSalida and read by scnPrincipal; isCodigo1Abierto by verificar(); isMesaAbierta by
     * scnClave; isLlave by scnCaja; isCaja, isNumero and isNumero2 when the item of each scnPuerta
     * compartment is picked up; isTodo once all three are.
     */
    boolean isPuerta1, isPuerta2, isCodigo1Abierto, isMesaAbierta, isLlave, isCaja, isNumero, isNumero2, isTodo;

    /**
     * Progress through the button sequence of scnClave; it is a field of the outer class so both
     * button listeners share it, and scnClave's getEvents sets it back to 0.
     */
    private int contMesa = 0;

    /**
     * Sets up the font, the dial counters, the scenes and the items, then links the scene tree and
     * shows the first scene; the steps run in this order because each one uses what the one before
     * it made.
     */
    public Level_5(MyGame game, float width, float height) {
        super(game, width, height);
        // The font is registered in levelSkin so that dispose() releases it together with the
        // skin.
        levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"), Gdx.files.internal("fnt/codefont.png"), false));

        codeStyleText = new Label.LabelStyle();
        codeStyleText.font = levelSkin.getFont("codefont");
        codeStyleText.fontColor = Color.WHITE;
        // setScale acts on the font's shared data, so every label drawn with this BitmapFont, not
        // just this style, renders at 0.7 of its loaded size.
        codeStyleText.font.getData().setScale(0.7f);
        // Every dial of scnCodigo2 starts at count 0, matching the surface each dial shows first
        // in its declaration().
        cod1 = 0;
        cod2 = 0;
        cod3 = 0;
        cod4 = 0;

        // loadScenes() must run before the addParent calls below, which dereference the scene
        // fields; loadItems() can follow because the scene listeners only read the item fields
        // when they fire.
        loadScenes();
        loadItems();

        // Each addParent call gives a sub-scene its parent scene and a position with the trailing
        // false flag; the positions differ from scene to scene and are used as given.
        scnVela.addParent(scnPrincipal, 1028, 452, false);
        scnCodigo1.addParent(scnPrincipal, 324, 398, false);
        // Most scenes hang from scnPrincipal, but scnCodigo2 sits under scnCodigo1, scnClave under
        // scnMesa, and scnCaja, scnNumero and scnNumero2 under scnPuerta, mirroring the listeners
        // that jump between those pairs.
        scnCodigo2.addParent(scnCodigo1, 1500, 1500, false);
        scnReloj.addParent(scnPrincipal, 54, 259, false);
        scnSilla.addParent(scnPrincipal, 724, 338, false);
        scnMesa.addParent(scnPrincipal, 1500, 1500, false);
        scnPuerta.addParent(scnPrincipal, 108, 450, false);
        scnMesa2.addParent(scnPrincipal, 1500, 1500, false);
        scnColores.addParent(scnPrincipal, 710, 538, false);
        scnCajones.addParent(scnPrincipal, 104, 586, false);
        scnSalida.addParent(scnPrincipal, 1500, 1500, false);
        scnClave.addParent(scnMesa, 1500, 1500, false);
        scnCaja.addParent(scnPuerta, 1500, 1500, false);
        scnNumero.addParent(scnPuerta, 1500, 1500, false);
        scnNumero2.addParent(scnPuerta, 1500, 1500, false);

        // Only the root scene is added here; every other scene is reached through the hotspot
        // buttons and listeners set up in loadScenes().
        addScene(scnPrincipal);
    }
    // Declaración de Escenas Nuevas.

    @Override
    public void loadScenes() {
        // Root scene: three hotspots lead to scnMesa, scnMesa2 and scnSalida, and getEvents shows
        // the overlays earned in other scenes, including the surface that ends the level.
        scnPrincipal = new Scene("Principal", this) {
            // Overlays that appear only once the colour board in scnColores holds the solving
            // arrangement.
            GameSurface surfaceR, surfaceA, surfaceV, surfaceN;
            GameSurface surfacePuerta3, surfacePuerta4;
            ImageButton imageScnMesa, imageScnMesa2, imageScnSalida;

            // Builds the hidden overlays and the three navigation hotspots; the addActor order at
            // the end sets the drawing order and which actor receives a touch first.
            @Override
            public void declaration() {
                // surfacePuerta3 and surfacePuerta4 share one position; which of them shows
                // depends on how many times itemTiza has been used in scnSalida.
                surfacePuerta3 = new GameSurface(getLevelSurface("Puerta3", false), 477, 394);
                surfacePuerta3.setVisible(false);
                surfacePuerta4 = new GameSurface(getLevelSurface("Puerta4", false), 477, 394);
                surfacePuerta4.setVisible(false);
                surfaceR = new GameSurface(getLevelSurface("R", false), 706, 560);
                surfaceR.setVisible(false);
                surfaceA = new GameSurface(getLevelSurface("A", false), 741, 560);
                surfaceA.setVisible(false);
                surfaceV = new GameSurface(getLevelSurface("V", false), 773, 560);
                surfaceV.setVisible(false);
                surfaceN = new GameSurface(getLevelSurface("N", false), 801, 560);
                surfaceN.setVisible(false);
                // BotonEscena makes each button a transparent hotspot that swaps scnPrincipal for
                // the target scene on click.
                imageScnMesa = new ImageButton(styTouchButton);
                BotonEscena(492, 290, 80, 80, scnMesa, scnPrincipal, imageScnMesa);
                imageScnMesa2 = new ImageButton(styTouchButton);
                BotonEscena(493, 373, 80, 80, scnMesa2, scnPrincipal, imageScnMesa2);
                imageScnSalida = new ImageButton(styTouchButton);
                BotonEscena(498, 464, 100, 150, scnSalida, scnPrincipal, imageScnSalida);

                // In scene2d later actors draw above earlier ones and are hit first, so
                // surfacePuerta4, added last, sits above the hotspots and takes touches where it
                // overlaps them once it is visible.
                addActor(surfacePuerta3);
                addActor(surfaceR);
                addActor(surfaceA);
                addActor(surfaceV);
                addActor(surfaceN);
                addActor(imageScnMesa);
                addActor(imageScnMesa2);
                addActor(imageScnSalida);
                addActor(surfacePuerta4);
            }

            // Refreshes the overlays from the shared flags and positions each time it runs;
            // nothing here hides a surface again, so an overlay stays shown once earned.
            @Override
            public void getEvents() {
                // isPuerta1 and isPuerta2 are set by the listener of scnSalida's imagePuerta on
                // the first and second use of itemTiza.
                if (isPuerta1)
                    surfacePuerta3.setVisible(true);
                if (isPuerta2)
                    surfacePuerta4.setVisible(true);

                // The same solved test as verifica() in scnColores: itemAzul in slot 1, itemRojo
                // in 2, itemNaranja in 3 and itemVerde in 4.
                if (apos == 1 && rpos == 2 && npos == 3 && vpos == 4) {
                    surfaceA.setVisible(true);
                    surfaceV.setVisible(true);
                    surfaceR.setVisible(true);
                    surfaceN.setVisible(true);

                }
                // Clearing first keeps exactly one click listener on surfacePuerta4 however many
                // times getEvents runs; without it each run would stack another listener and one
                // click would call gotoNextLevel several times.
                surfacePuerta4.clearListeners();
                surfacePuerta4.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Reachable only after isPuerta2 has made the surface visible, because
                        // scene2d does not hit-test invisible actors.
                        game.gotoNextLevel();
                    }
                });
            }
        };           //Escena Puertas
        // Candle scene: itemPergamino and itemEncendedor can be used on it in either order, and
        // each use consumes the item.
        scnVela = new Scene("Vela", this) {
            GameSurface surfaceVelaPergamino, surfaceVelaPergamino2, surfaceLlama;
            ImageButton imagePergamino, imageLlama;

            @Override
            public void declaration() {
                // Both VelaPergamino surfaces share one position; which one is shown depends on
                // whether surfaceLlama was already visible when itemPergamino was used.
                surfaceVelaPergamino = new GameSurface(getLevelSurface("VelaPergamino", false), 427, 637);
                surfaceVelaPergamino.setVisible(false);
                surfaceVelaPergamino2 = new GameSurface(getLevelSurface("VelaPergamino2", false), 427, 637);
                surfaceVelaPergamino2.setVisible(false);
                surfaceLlama = new GameSurface(getLevelSurface("Llama", false), 436, 543);
                surfaceLlama.setVisible(false);

                imagePergamino = new ImageButton(styTouchButton);
                // NewImageButton only makes the button transparent and places it, so the click
                // handling is attached here.
                NewImageButton(427, 637, 305, 98, imagePergamino);
                imagePergamino.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Acts only when itemPergamino is selected; with surfaceLlama already
                        // showing it jumps straight to VelaPergamino2, otherwise it shows
                        // VelaPergamino.
                        if (itemPergamino.isChecked()) {
                            if (surfaceLlama.isVisible()) {
                                surfaceVelaPergamino2.setVisible(true);
                            } else {
                                surfaceVelaPergamino.setVisible(true);
                            }
                            // Removing the item after either branch makes this a single use.
                            itemPergamino.remove();
                        }
                    }
                });
                imageLlama = new ImageButton(styTouchButton);
                NewImageButton(436, 542, 261, 95, imageLlama);
                imageLlama.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Trace of both orders: itemEncendedor first shows surfaceLlama, and a
                        // later itemPergamino then shows VelaPergamino2; itemPergamino first shows
                        // VelaPergamino, and itemEncendedor then shows surfaceLlama and
                        // VelaPergamino2, leaving VelaPergamino visible underneath.
                        if (itemEncendedor.isChecked()) {
                            if (surfaceVelaPergamino.isVisible()) {
                                surfaceLlama.setVisible(true);
                                surfaceVelaPergamino2.setVisible(true);
                            } else surfaceLlama.setVisible(true);
                            itemEncendedor.remove();
                        }
                    }
                });

                // Surfaces are added before the two buttons so the transparent buttons stay on top
                // and keep receiving clicks after the images appear.
                addActor(surfaceLlama);
                addActor(surfaceVelaPergamino);
                addActor(surfaceVelaPergamino2);
                addActor(imageLlama);
                addActor(imagePergamino);
            }
        };      //Escena Vela
        // Scene of the code device: until the dials of scnCodigo2 read the solution its hotspot
        // leads into scnCodigo2, and afterwards the same hotspot reveals itemAzul.
        scnCodigo1 = new Scene("Codigo1", this) {
            GameSurface surfaceCodigo1Abierto, surfaceItemAzul;
            ImageButton imageScnCodigo2;

            @Override
            public void declaration() {
                // The opened-state image covers the sub-screen area given by the inherited
                // SUBSCREEN_POSITION constants.
                surfaceCodigo1Abierto = new GameSurface(getLevelSurface("Codigo1Abierto", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                surfaceCodigo1Abierto.setVisible(false);
                surfaceItemAzul = new GameSurface(getLevelSurface("ItemAzul", false), 440, 406);
                surfaceItemAzul.setVisible(false);
                // Picking the surface moves itemAzul into the inventory and removes the surface
                // from the scene for good, so it can be taken only once.
                surfaceItemAzul.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemAzul.addToInventory();
                        surfaceItemAzul.remove();
                    }
                });
                imageScnCodigo2 = new ImageButton(styTouchButton);
                NewImageButton(500, 480, 150, 150, imageScnCodigo2);
                imageScnCodigo2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // isCodigo1Abierto is recomputed by verificar() on every dial click, so
                        // this branch reflects the dials as they were last left.
                        if (isCodigo1Abierto) {
                            surfaceCodigo1Abierto.setVisible(true);
                            surfaceItemAzul.setVisible(true);
                        } else {
                            scnPrincipal.remove();
                            // Entering scnCodigo2 also shows the back button and marks the new
                            // scene as on screen.
                            addScene(scnCodigo2);
                            btnBackScreen.setVisible(true);
                            scnCodigo2.setItsOnScreen(true);
                        }
                    }
                });

                addActor(imageScnCodigo2);
                addActor(surfaceCodigo1Abierto);
                addActor(surfaceItemAzul);
            }

            // Hides the opened state on each run, so the player must click the hotspot again to
            // see it.
            @Override
            public void getEvents() {
                surfaceCodigo1Abierto.setVisible(false);
                surfaceItemAzul.setVisible(false);
            }
        };    //Escena Generador de Código
        // Four-dial code lock: each dial cycles through four images, and verificar() raises
        // isCodigo1Abierto when all four counts equal 2.
        scnCodigo2 = new Scene("Codigo2", this) {
            // One array per dial; all four surfaces of a dial share one position and, at any time,
            // only one of them is visible.
            GameSurface[] surfaceCod1, surfaceCod2, surfaceCod3, surfaceCod4;
            ImageButton imageCod1, imageCod2, imageCod3, imageCod4;

            @Override
            public void declaration() {
                surfaceCod1 = new GameSurface[4];
                surfaceCod2 = new GameSurface[4];
                surfaceCod3 = new GameSurface[4];
                surfaceCod4 = new GameSurface[4];

                // The dials start on different images: dial 1 shows index 0, dial 2 index 1, dial
                // 3 index 2 and dial 4 index 3, so the visible index is (start index + count) mod
                // 4.
                surfaceCod1[0] = new GameSurface(getLevelSurface("Cod1", true), 254, 452);
                surfaceCod1[1] = new GameSurface(getLevelSurface("Cod2", true), 254, 452);
                surfaceCod1[1].setVisible(false);
                surfaceCod1[2] = new GameSurface(getLevelSurface("Cod3", true), 254, 452);
                surfaceCod1[2].setVisible(false);
                surfaceCod1[3] = new GameSurface(getLevelSurface("Cod4", true), 254, 452);
                surfaceCod1[3].setVisible(false);
                surfaceCod2[0] = new GameSurface(getLevelSurface("Cod1", true), 446, 452);
                surfaceCod2[0].setVisible(false);
                surfaceCod2[1] = new GameSurface(getLevelSurface("Cod2", true), 446, 452);
                surfaceCod2[2] = new GameSurface(getLevelSurface("Cod3", true), 446, 452);
                surfaceCod2[2].setVisible(false);
                surfaceCod2[3] = new GameSurface(getLevelSurface("Cod4", true), 446, 452);
                surfaceCod2[3].setVisible(false);
                surfaceCod3[0] = new GameSurface(getLevelSurface("Cod1", true), 630, 452);
                surfaceCod3[0].setVisible(false);
                surfaceCod3[1] = new GameSurface(getLevelSurface("Cod2", true), 630, 452);
                surfaceCod3[1].setVisible(false);
                surfaceCod3[2] = new GameSurface(getLevelSurface("Cod3", true), 630, 452);
                surfaceCod3[3] = new GameSurface(getLevelSurface("Cod4", true), 630, 452);
                surfaceCod3[3].setVisible(false);
                surfaceCod4[0] = new GameSurface(getLevelSurface("Cod1", true), 826, 452);
                surfaceCod4[0].setVisible(false);
                surfaceCod4[1] = new GameSurface(getLevelSurface("Cod2", true), 826, 452);
                surfaceCod4[1].setVisible(false);
                surfaceCod4[2] = new GameSurface(getLevelSurface("Cod3", true), 826, 452);
                surfaceCod4[2].setVisible(false);
                surfaceCod4[3] = new GameSurface(getLevelSurface("Cod4", true), 826, 452);

                // Dial 1 hotspot: each click hides the current image, shows the next and advances
                // cod1, wrapping 3 back to 0.
                imageCod1 = new ImageButton(styTouchButton);
                NewImageButton(224, 422, 150, 150, imageCod1);
                imageCod1.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Trace: cod1 0 shows [1] and becomes 1, 1 shows [2] and becomes 2, 2
                        // shows [3] and becomes 3, and 3 shows [0] and resets to 0.
                        if (cod1 == 0) {
                            surfaceCod1[0].setVisible(false);
                            surfaceCod1[1].setVisible(true);
                            cod1++;
                        } else {
                            if (cod1 == 1) {
                                surfaceCod1[1].setVisible(false);
                                surfaceCod1[2].setVisible(true);
                                cod1++;
                            } else {
                                if (cod1 == 2) {
                                    surfaceCod1[2].setVisible(false);
                                    surfaceCod1[3].setVisible(true);
                                    cod1++;
                                } else {
                                    if (cod1 == 3) {
                                        surfaceCod1[3].setVisible(false);
                                        surfaceCod1[0].setVisible(true);
                                        cod1 = 0;
                                    }
                                }
                            }
                        }
                        // The check runs after every click so isCodigo1Abierto also turns false
                        // when a solved dial is moved on.
                        verificar();
                    }
                });

                imageCod2 = new ImageButton(styTouchButton);
                NewImageButton(416, 422, 150, 150, imageCod2);
                imageCod2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Same four-step cycle as dial 1 but shifted by one image because this
                        // dial starts on index 1: count 0 to 1 moves from [1] to [2], and count 2
                        // lands on [3].
                        if (cod2 == 0) {
                            surfaceCod2[1].setVisible(false);
                            surfaceCod2[2].setVisible(true);
                            cod2++;
                        } else {
                            if (cod2 == 1) {
                                surfaceCod2[2].setVisible(false);
                                surfaceCod2[3].setVisible(true);
                                cod2++;
                            } else {
                                if (cod2 == 2) {
                                    surfaceCod2[3].setVisible(false);
                                    surfaceCod2[0].setVisible(true);
                                    cod2++;
                                } else {
                                    if (cod2 == 3) {
                                        surfaceCod2[0].setVisible(false);
                                        surfaceCod2[1].setVisible(true);
                                        cod2 = 0;
                                    }
                                }
                            }
                        }
                        verificar();
                    }
                });

                imageCod3 = new ImageButton(styTouchButton);
                NewImageButton(604, 422, 150, 150, imageCod3);
                imageCod3.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Dial 3 starts on index 2, so counts 1, 2, 3, 0 show images [3], [0],
                        // [1], [2].
                        if (cod3 == 0) {
                            surfaceCod3[2].setVisible(false);
                            surfaceCod3[3].setVisible(true);
                            cod3++;
                        } else {
                            if (cod3 == 1) {
                                surfaceCod3[3].setVisible(false);
                                surfaceCod3[0].setVisible(true);
                                cod3++;
                            } else {
                                if (cod3 == 2) {
                                    surfaceCod3[0].setVisible(false);
                                    surfaceCod3[1].setVisible(true);
                                    cod3++;
                                } else {
                                    if (cod3 == 3) {
                                        surfaceCod3[1].setVisible(false);
                                        surfaceCod3[2].setVisible(true);
                                        cod3 = 0;
                                    }
                                }
                            }
                        }
                        verificar();
                    }
                });

                imageCod4 = new ImageButton(styTouchButton);
                NewImageButton(798, 422, 150, 150, imageCod4);
                imageCod4.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Dial 4 starts on index 3, so counts 1, 2, 3, 0 show images [0], [1],
                        // [2], [3].
                        if (cod4 == 0) {
                            surfaceCod4[3].setVisible(false);
                            surfaceCod4[0].setVisible(true);
                            cod4++;
                        } else {
                            if (cod4 == 1) {
                                surfaceCod4[0].setVisible(false);
                                surfaceCod4[1].setVisible(true);
                                cod4++;
                            } else {
                                if (cod4 == 2) {
                                    surfaceCod4[1].setVisible(false);
                                    surfaceCod4[2].setVisible(true);
                                    cod4++;
                                } else {
                                    if (cod4 == 3) {
                                        surfaceCod4[2].setVisible(false);
                                        surfaceCod4[3].setVisible(true);
                                        cod4 = 0;
                                    }
                                }
                            }
                        }
                        verificar();
                    }
                });
                // All dial images are added before the four buttons so the transparent buttons lie
                // on top and take the clicks.
                for (int i = 0; i < 4; i++) {
                    addActor(surfaceCod1[i]);
                    addActor(surfaceCod2[i]);
                    addActor(surfaceCod3[i]);
                    addActor(surfaceCod4[i]);
                }
                addActor(imageCod1);
                addActor(imageCod2);
                addActor(imageCod3);
                addActor(imageCod4);
            }

            // Worked example: with every count at 2 the visible images are index 2, 3, 0 and 1,
            // that is Cod3, Cod4, Cod1 and Cod2 from left to right; any other combination sets the
            // flag back to false.
            private void verificar() {
                if (cod1 == 2 && cod2 == 2 && cod3 == 2 && cod4 == 2)
                    isCodigo1Abierto = true;
                else
                    isCodigo1Abierto = false;
            }
        };    //Escena Código Interno de Generador de Código
        // Clock scene: clicking RelojPergamino removes it and the clock image and reveals the
        // itemPergamino surface for pickup.
        scnReloj = new Scene("Reloj", this) {
            GameSurface RelojPergamino, RelojVacio, surfaceItemPergamino;

            @Override
            public void declaration() {
                // The fractional offsets place RelojPergamino relative to the sub-screen origin.
                RelojPergamino = new GameSurface(getLevelSurface("RelojPergamino", false), SUBSCREEN_POSITION_X + 213.6867f, SUBSCREEN_POSITION_Y + 33.7333f);
                // sizeBy adds to the current size, so the new width is 2 × width − 448 and the new
                // height 2 × height − 437; a surface 300 wide would become 152 wide.
                RelojPergamino.sizeBy(RelojPergamino.getWidth() - 424f - 24, RelojPergamino.getHeight() - 399f - 38);
                RelojVacio = new GameSurface(getLevelSurface("RelojVacio", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                surfaceItemPergamino = new GameSurface(getLevelSurface("ItemPergamino", false), SUBSCREEN_POSITION_X + 213f, SUBSCREEN_POSITION_Y + 12f);
                surfaceItemPergamino.setVisible(false);
                // Removing both surfaces, rather than hiding them, makes this step permanent for
                // the scene.
                RelojPergamino.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        RelojPergamino.remove();
                        RelojVacio.remove();
                        surfaceItemPergamino.setVisible(true);
                    }
                });
                // Pickup adds itemPergamino to the inventory and removes the surface so it cannot
                // be taken twice.
                surfaceItemPergamino.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemPergamino.addToInventory();
                        surfaceItemPergamino.remove();
                    }
                });

                // RelojPergamino is drawn above RelojVacio and takes the touch where they overlap.
                addActor(RelojVacio);
                addActor(RelojPergamino);
                addActor(surfaceItemPergamino);
            }

        };      //Escena Reloj
        // Chair scene: a hotspot reveals SillaCod, which getEvents hides again each time it runs.
        scnSilla = new Scene("Silla", this) {
            GameSurface surfaceSillaCod;
            ImageButton imageSilla;

            @Override
            public void declaration() {
                surfaceSillaCod = new GameSurface(getLevelSurface("SillaCod", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                surfaceSillaCod.setVisible(false);
                imageSilla = new ImageButton(styTouchButton);
                NewImageButton(426, 348, 300, 300, imageSilla);

                // The hotspot is added after the surface, so it stays clickable while SillaCod is
                // showing.
                imageSilla.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceSillaCod.setVisible(true);
                    }
                });

                addActor(surfaceSillaCod);
                addActor(imageSilla);
            }

            // Resetting here means the revealed image does not persist between visits.
            @Override
            public void getEvents() {
                surfaceSillaCod.setVisible(false);
            }
        };     //Escena Silla
        // Table scene: surfaceMesaClave leads into scnClave until the sequence there is entered,
        // after which it gives way to itemEncendedor.
        scnMesa = new Scene("Mesa", this) {
            GameSurface surfaceMesaClave, surfaceItemEncendedor;

            @Override
            public void declaration() {
                surfaceMesaClave = new GameSurface(getLevelSurface("MesaClave", false), SUBSCREEN_POSITION_X + 338, SUBSCREEN_POSITION_Y + 9);
                // The listener reads isMesaAbierta at click time, so the same surface changes
                // behaviour as soon as scnClave sets the flag.
                surfaceMesaClave.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Opened: hide the surface and reveal itemEncendedor.
                        if (isMesaAbierta) {
                            surfaceMesaClave.setVisible(false);
                            surfaceItemEncendedor.setVisible(true);
                        } else {
                            // Not yet opened: swap this scene for scnClave, show the back button
                            // and mark scnClave as on screen.
                            scnMesa.remove();
                            addScene(scnClave);
                            btnBackScreen.setVisible(true);
                            scnClave.setItsOnScreen(true);
                        }
                    }
                });
                // Unlike surfaceMesaClave, this position is absolute rather than relative to the
                // sub-screen origin.
                surfaceItemEncendedor = new GameSurface(getLevelSurface("ItemEncendedor", false), 473, 372);
                surfaceItemEncendedor.setVisible(false);
                // Pickup is permanent because the surface is removed from the scene.
                surfaceItemEncendedor.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemEncendedor.addToInventory();
                        surfaceItemEncendedor.remove();
                    }
                });

                addActor(surfaceMesaClave);
                addActor(surfaceItemEncendedor);
            }

            // Restores the closed look on each run, so after scnClave is solved a second click on
            // surfaceMesaClave is needed to show the item again.
            @Override
            public void getEvents() {
                surfaceMesaClave.setVisible(true);
                surfaceItemEncendedor.setVisible(false);
            }
        };       //Escena Mesa Clave
        // Compartment scene: placing itemAzul enables imagePuerta, opening it exposes hotspots to
        // scnCaja, scnNumero and scnNumero2, and once all three compartments are emptied (isTodo)
        // itemAzul is given back and those hotspots are removed.
        scnPuerta = new Scene("Puerta", this) {
            GameSurface surfacePuertaAbierta, surfaceAzul, surfaceLlave2;
            ImageButton imageAzul, imagePuerta, imageScnCaja, imageScnNumero, imageScnNumero2;

            @Override
            public void declaration() {
                // surfaceLlave2 shows the key inserted, driven by isLlave, which scnCaja sets.
                surfaceLlave2 = new GameSurface(getLevelSurface("Llave2", false), 536, 355);
                surfaceLlave2.setVisible(false);
                surfaceAzul = new GameSurface(getLevelSurface("Azul", false), 527, 449);
                surfaceAzul.setVisible(false);
                surfacePuertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta", false), 242, 216);
                surfacePuertaAbierta.setVisible(false);
                imageAzul = new ImageButton(styTouchButton);
                NewImageButton(500, 422, 150, 150, imageAzul);
                // The two if blocks are independent, so one click can run both; with isTodo
                // already true, a selected itemAzul is removed and then put straight back into the
                // inventory.
                imageAzul.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // First use: show the placed itemAzul, enable the opening hotspot, then
                        // remove and uncheck the item.
                        if (itemAzul.isChecked()) {
                            surfaceAzul.setVisible(true);
                            imagePuerta.setVisible(true);
                            itemAzul.remove();
                            itemAzul.setChecked(false);
                        }
                        // After isCaja, isNumero and isNumero2 are all true, a click returns
                        // itemAzul to the inventory and permanently removes the placed image and
                        // all three compartment hotspots, ending this scene's role.
                        if (isTodo) {
                            itemAzul.addToInventory();
                            itemAzul.setChecked(false);
                            imagePuerta.setVisible(false);
                            surfaceAzul.remove();
                            imageScnCaja.remove();
                            imageScnNumero.remove();
                            imageScnNumero2.remove();
                        }
                    }
                });
                // Hidden until itemAzul is placed; its 400 × 400 area covers the middle of the
                // scene.
                imagePuerta = new ImageButton(styTouchButton);
                NewImageButton(392, 282, 400, 400, imagePuerta);
                imagePuerta.setVisible(false);
                imagePuerta.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Opening shows the open image and the three compartment hotspots, plus
                        // the inserted key if scnCaja has already used itemLlave2.
                        surfacePuertaAbierta.setVisible(true);
                        imageScnCaja.setVisible(true);
                        imageScnNumero.setVisible(true);
                        imageScnNumero2.setVisible(true);
                        if (isLlave) {
                            surfaceLlave2.setVisible(true);
                        }
                    }
                });
                // Each compartment hotspot replaces scnPuerta with its sub-scene, shows the back
                // button and marks the sub-scene as on screen.
                imageScnCaja = new ImageButton(styTouchButton);
                NewImageButton(488, 300, 150, 150, imageScnCaja);
                imageScnCaja.setVisible(false);
                imageScnCaja.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnPuerta.remove();
                        addScene(scnCaja);
                        btnBackScreen.setVisible(true);
                        scnCaja.setItsOnScreen(true);
                    }
                });
                imageScnNumero = new ImageButton(styTouchButton);
                NewImageButton(414, 538, 150, 150, imageScnNumero);
                imageScnNumero.setVisible(false);
                imageScnNumero.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnPuerta.remove();
                        addScene(scnNumero);
                        btnBackScreen.setVisible(true);
                        scnNumero.setItsOnScreen(true);
                    }
                });
                imageScnNumero2 = new ImageButton(styTouchButton);
                NewImageButton(602, 540, 150, 150, imageScnNumero2);
                imageScnNumero2.setVisible(false);
                imageScnNumero2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnPuerta.remove();
                        addScene(scnNumero2);
                        btnBackScreen.setVisible(true);
                        scnNumero2.setItsOnScreen(true);
                    }
                });

                // The hotspots are added after all surfaces so they stay clickable over the open
                // image.
                addActor(surfaceAzul);
                addActor(surfacePuertaAbierta);
                addActor(surfaceLlave2);
                addActor(imageAzul);
                addActor(imagePuerta);
                addActor(imageScnCaja);
                addActor(imageScnNumero);
                addActor(imageScnNumero2);
            }

            // Closes the compartment on each run: the open image, the three compartment hotspots
            // and the key are hidden, while imagePuerta stays as left unless isTodo is true.
            @Override
            public void getEvents() {
                surfacePuertaAbierta.setVisible(false);
                if (isTodo) {
                    imagePuerta.setVisible(false);
                }
                imageScnCaja.setVisible(false);
                imageScnNumero.setVisible(false);
                imageScnNumero2.setVisible(false);
                surfaceLlave2.setVisible(false);
            }
        };      //Escena Puerta
        // No actors of its own; it is reached only through the hotspot in scnPrincipal.
        scnMesa2 = new Scene("Mesa2", this) {
        };     //Escena Otra Mesa
        // Colour board: four slots each take one of itemRojo, itemVerde, itemAzul or itemNaranja,
        // a placed piece can be clicked back into the inventory, and the solving arrangement
        // reveals itemLlave1 and fixes the pieces in place.
        scnColores = new Scene("Colores", this) {
            GameSurface surfaceCRojo, surfaceCVerde, surfaceCAzul, surfaceCNaranja,
                    surfaceAbertura, surfaceItemLlave1;
            // Kept as fields so that verifica() can detach exactly these pickup listeners once the
            // board is solved.
            ClickListener R, V, A, N;
            ImageButton imageC1, imageC2, imageC3, imageC4;

            @Override
            public void declaration() {
                // surfaceAbertura and surfaceItemLlave1 stay hidden until verifica() finds the
                // solution.
                surfaceAbertura = new GameSurface(getLevelSurface("Abertura", false), 470, 544);
                surfaceAbertura.setVisible(false);
                surfaceItemLlave1 = new GameSurface(getLevelSurface("ItemLlave1", false), 504, 563);
                surfaceItemLlave1.setVisible(false);
                // Taking itemLlave1 removes its surface for good so it can be collected only once.
                surfaceItemLlave1.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceItemLlave1.remove();
                        itemLlave1.addToInventory();
                    }
                });
                // The piece surfaces start hidden; each slot listener moves the right one to its
                // slot coordinates before showing it, so the starting positions do not matter.
                surfaceCRojo = new GameSurface(getLevelSurface("CRojo", true), 234, 276);
                surfaceCRojo.setVisible(false);
                // Pickup of the placed itemRojo: it goes back to the inventory, the slot button
                // recorded in rpos is shown again so the slot is free, the surface is hidden and
                // rpos drops to 0; for a piece in slot 3 this re-shows imageC3.
                R = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemRojo.addToInventory();
                        switch (rpos) {
                            case 1:
                                imageC1.setVisible(true);
                                break;
                            case 2:
                                imageC2.setVisible(true);
                                break;
                            case 3:
                                imageC3.setVisible(true);
                                break;
                            case 4:
                                imageC4.setVisible(true);
                                break;
                            default:
                                break;
                        }
                        surfaceCRojo.setVisible(false);
                        // rpos 0 tells the other scenes' solved checks that itemRojo is off the
                        // board.
                        rpos = 0;
                    }
                };
                surfaceCRojo.addListener(R);
                surfaceCVerde = new GameSurface(getLevelSurface("CVerde", true), 246, 216);
                surfaceCVerde.setVisible(false);
                // Same pickup steps as R, for itemVerde and vpos.
                V = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemVerde.addToInventory();
                        switch (vpos) {
                            case 1:
                                imageC1.setVisible(true);
                                break;
                            case 2:
                                imageC2.setVisible(true);
                                break;
                            case 3:
                                imageC3.setVisible(true);
                                break;
                            case 4:
                                imageC4.setVisible(true);
                                break;
                            default:
                                break;
                        }
                        surfaceCVerde.setVisible(false);
                        vpos = 0;

                    }
                };
                surfaceCVerde.addListener(V);
                surfaceCAzul = new GameSurface(getLevelSurface("CAzul", true), 246, 216);
                surfaceCAzul.setVisible(false);

                // Same pickup steps, for itemAzul and apos; this itemAzul is the same item that
                // scnCodigo1 gives and scnPuerta uses.
                A = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemAzul.addToInventory();
                        switch (apos) {
                            case 1:
                                imageC1.setVisible(true);
                                break;
                            case 2:
                                imageC2.setVisible(true);
                                break;
                            case 3:
                                imageC3.setVisible(true);
                                break;
                            case 4:
                                imageC4.setVisible(true);
                                break;
                            default:
                                break;
                        }
                        surfaceCAzul.setVisible(false);
                        apos = 0;
                    }
                };
                surfaceCAzul.addListener(A);
                surfaceCNaranja = new GameSurface(getLevelSurface("CNaranja", true), 246, 216);
                surfaceCNaranja.setVisible(false);

                // Same pickup steps, for itemNaranja and npos.
                N = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemNaranja.addToInventory();
                        switch (npos) {
                            case 1:
                                imageC1.setVisible(true);
                                break;
                            case 2:
                                imageC2.setVisible(true);
                                break;
                            case 3:
                                imageC3.setVisible(true);
                                break;
                            case 4:
                                imageC4.setVisible(true);
                                break;
                            default:
                                break;
                        }
                        surfaceCNaranja.setVisible(false);
                        npos = 0;
                    }
                };
                surfaceCNaranja.addListener(N);

                // Slot 1: places the first selected item in the fixed order itemRojo, itemVerde,
                // itemAzul, itemNaranja; when several are selected only the first is placed, and
                // when none is, nothing changes.
                imageC1 = new ImageButton(styTouchButton);
                NewImageButton(210, 255, 150, 150, imageC1);
                imageC1.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemRojo.isChecked()) {
                            // Placing means moving the matching surface onto the slot, hiding the
                            // slot button so the slot cannot be filled twice, unchecking and
                            // removing the item, and storing the slot number.
                            surfaceCRojo.setPosition(234, 276);
                            surfaceCRojo.setVisible(true);
                            imageC1.setVisible(false);
                            itemRojo.setChecked(false);
                            itemRojo.remove();
                            rpos = 1;
                        } else {
                            if (itemVerde.isChecked()) {
                                surfaceCVerde.setPosition(234, 276);
                                surfaceCVerde.setVisible(true);
                                imageC1.setVisible(false);
                                itemVerde.setChecked(false);
                                itemVerde.remove();
                                vpos = 1;
                            } else {
                                if (itemAzul.isChecked()) {
                                    surfaceCAzul.setPosition(234, 276);
                                    surfaceCAzul.setVisible(true);
                                    imageC1.setVisible(false);
                                    itemAzul.setChecked(false);
                                    itemAzul.remove();
                                    apos = 1;
                                } else {
                                    if (itemNaranja.isChecked()) {
                                        surfaceCNaranja.setPosition(234, 276);
                                        surfaceCNaranja.setVisible(true);
                                        imageC1.setVisible(false);
                                        itemNaranja.setChecked(false);
                                        itemNaranja.remove();
                                        npos = 1;
                                    }
                                }
                            }
                        }
                        // Runs even when nothing was placed; with no change in positions it cannot
                        // reach a new result.
                        verifica();
                    }
                });
                imageC2 = new ImageButton(styTouchButton);
                // Slot 2 repeats slot 1 with pieces drawn at x 432 and the position value 2.
                NewImageButton(406, 255, 150, 150, imageC2);

                imageC2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemRojo.isChecked()) {
                            surfaceCRojo.setPosition(432, 276);
                            surfaceCRojo.setVisible(true);
                            imageC2.setVisible(false);
                            itemRojo.setChecked(false);
                            itemRojo.remove();
                            rpos = 2;
                        } else {
                            if (itemVerde.isChecked()) {
                                surfaceCVerde.setPosition(432, 276);
                                surfaceCVerde.setVisible(true);
                                imageC2.setVisible(false);
                                itemVerde.setChecked(false);
                                itemVerde.remove();
                                vpos = 2;
                            } else {
                                if (itemAzul.isChecked()) {
                                    surfaceCAzul.setPosition(432, 276);
                                    surfaceCAzul.setVisible(true);
                                    imageC2.setVisible(false);
                                    itemAzul.setChecked(false);
                                    itemAzul.remove();
                                    apos = 2;
                                } else {
                                    if (itemNaranja.isChecked()) {
                                        surfaceCNaranja.setPosition(432, 276);
                                        surfaceCNaranja.setVisible(true);
                                        imageC2.setVisible(false);
                                        itemNaranja.setChecked(false);
                                        itemNaranja.remove();
                                        npos = 2;
                                    }
                                }
                            }
                        }
                        verifica();
                    }
                });

                imageC3 = new ImageButton(styTouchButton);
                // Slot 3 repeats the pattern with pieces drawn at x 627 and the position value 3.
                NewImageButton(604, 255, 150, 150, imageC3);
                imageC3.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemRojo.isChecked()) {
                            surfaceCRojo.setPosition(627, 276);
                            surfaceCRojo.setVisible(true);
                            imageC3.setVisible(false);
                            itemRojo.setChecked(false);
                            itemRojo.remove();
                            rpos = 3;
                        } else {
                            if (itemVerde.isChecked()) {
                                surfaceCVerde.setPosition(627, 276);
                                surfaceCVerde.setVisible(true);
                                imageC3.setVisible(false);
                                itemVerde.setChecked(false);
                                itemVerde.remove();
                                vpos = 3;
                            } else {
                                if (itemAzul.isChecked()) {
                                    surfaceCAzul.setPosition(627, 276);
                                    surfaceCAzul.setVisible(true);
                                    imageC3.setVisible(false);
                                    itemAzul.setChecked(false);
                                    itemAzul.remove();
                                    apos = 3;
                                } else {
                                    if (itemNaranja.isChecked()) {
                                        surfaceCNaranja.setPosition(627, 276);
                                        surfaceCNaranja.setVisible(true);
                                        imageC3.setVisible(false);
                                        itemNaranja.setChecked(false);
                                        itemNaranja.remove();
                                        npos = 3;
                                    }
                                }
                            }
                        }
                        verifica();
                    }
                });
                imageC4 = new ImageButton(styTouchButton);
                // Slot 4 repeats the pattern with pieces drawn at x 826 and the position value 4.
                NewImageButton(806, 255, 150, 150, imageC4);
                imageC4.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemRojo.isChecked()) {
                            surfaceCRojo.setPosition(826, 276);
                            surfaceCRojo.setVisible(true);
                            imageC4.setVisible(false);
                            itemRojo.setChecked(false);
                            itemRojo.remove();
                            rpos = 4;
                        } else {
                            if (itemVerde.isChecked()) {
                                surfaceCVerde.setPosition(826, 276);
                                surfaceCVerde.setVisible(true);
                                imageC4.setVisible(false);
                                itemVerde.setChecked(false);
                                itemVerde.remove();
                                vpos = 4;
                            } else {
                                if (itemAzul.isChecked()) {
                                    surfaceCAzul.setPosition(826, 276);
                                    surfaceCAzul.setVisible(true);
                                    imageC4.setVisible(false);
                                    itemAzul.setChecked(false);
                                    itemAzul.remove();
                                    apos = 4;
                                } else {
                                    if (itemNaranja.isChecked()) {
                                        surfaceCNaranja.setPosition(826, 276);
                                        surfaceCNaranja.setVisible(true);
                                        imageC4.setVisible(false);
                                        itemNaranja.setChecked(false);
                                        itemNaranja.remove();
                                        npos = 4;
                                    }
                                }
                            }
                        }
                        verifica();
                    }
                });

                // Slot buttons go in first and the piece surfaces over them, so a click on a
                // placed piece reaches the piece's pickup listener; the hidden slot button below
                // is not hit anyway.
                addActor(imageC1);
                addActor(imageC2);
                addActor(imageC3);
                addActor(imageC4);
                addActor(surfaceCRojo);
                addActor(surfaceCVerde);
                addActor(surfaceCAzul);
                addActor(surfaceCNaranja);
                addActor(surfaceAbertura);
                addActor(surfaceItemLlave1);
            }

            // Solved when itemAzul is in slot 1, itemRojo in 2, itemNaranja in 3 and itemVerde in
            // 4; removing R, A, V and N then makes the pieces impossible to pick back up, so the
            // positions that scnPrincipal and scnSalida test cannot change again.
            public void verifica() {
                if (apos == 1 && rpos == 2 && npos == 3 && vpos == 4) {
                    surfaceAbertura.setVisible(true);
                    surfaceItemLlave1.setVisible(true);
                    surfaceCRojo.removeListener(R);
                    surfaceCAzul.removeListener(A);
                    surfaceCVerde.removeListener(V);
                    surfaceCNaranja.removeListener(N);
                }
            }
        };    //Escena Cambio de Color
        // Drawer scene: one of three drawers, chosen at random, holds itemTiza; each drawer opens
        // once with itemLlave1 selected, and the key is used up after the third.
        scnCajones = new Scene("Cajones", this) {
            GameSurface surfaceCajonAbierto, surfaceItemTiza;
            GameSurface[] surfaceCajaAbierta;
            ImageButton imageAbrir, imageCajon1, imageCajon2, imageCajon3;
            // c1, c2 and c3 record which drawers are open and keep their value across getEvents
            // resets; n is the index of the drawer holding itemTiza; contItem counts drawers
            // opened.
            boolean c1, c2, c3;
            int n, contItem = 0;

            @Override
            public void declaration() {
                surfaceCajonAbierto = new GameSurface(getLevelSurface("CajonAbierto", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                surfaceCajonAbierto.setVisible(false);
                surfaceItemTiza = new GameSurface(getLevelSurface("Tiza", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                // Pickup removes the surface permanently, so later setVisible calls on it have no
                // visible effect.
                surfaceItemTiza.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceItemTiza.remove();
                        itemTiza.addToInventory();
                    }
                });
                // nextInt(3) yields 0, 1 or 2, chosen once per run of declaration(); the switch
                // places itemTiza inside the matching drawer.
                n = new Random().nextInt(3);
                switch (n) {
                    case 0:
                        surfaceItemTiza.setPosition(361, 539);
                        break;
                    case 1:
                        surfaceItemTiza.setPosition(673, 537);
                        break;
                    case 2:
                        surfaceItemTiza.setPosition(521, 298);
                        break;
                }
                // All three open-drawer surfaces use the same image at the three drawer positions.
                surfaceCajaAbierta = new GameSurface[3];
                surfaceCajaAbierta[0] = new GameSurface(getLevelSurface("CajaAbierta", false), 346, 538);
                surfaceCajaAbierta[0].setVisible(false);
                surfaceCajaAbierta[1] = new GameSurface(getLevelSurface("CajaAbierta", false), 658, 536);
                surfaceCajaAbierta[1].setVisible(false);
                surfaceCajaAbierta[2] = new GameSurface(getLevelSurface("CajaAbierta", false), 506, 297);
                surfaceCajaAbierta[2].setVisible(false);

                // Opens the cabinet view, restores every drawer opened earlier together with
                // itemTiza if its drawer is one of them, and enables the three drawer hotspots.
                imageAbrir = new ImageButton(styTouchButton);
                NewImageButton(446, 334, 300, 300, imageAbrir);
                imageAbrir.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceCajonAbierto.setVisible(true);
                        if (c1) {
                            surfaceCajaAbierta[0].setVisible(true);
                            if (n == 0) surfaceItemTiza.setVisible(true);
                        }
                        if (c2) {
                            surfaceCajaAbierta[1].setVisible(true);
                            if (n == 1) surfaceItemTiza.setVisible(true);
                        }
                        if (c3) {
                            surfaceCajaAbierta[2].setVisible(true);
                            if (n == 2) surfaceItemTiza.setVisible(true);
                        }
                        imageCajon1.setVisible(true);
                        imageCajon2.setVisible(true);
                        imageCajon3.setVisible(true);
                    }
                });
                // Drawer 1 opens only with itemLlave1 selected and only once thanks to c1; it
                // reveals itemTiza when n is 0.
                imageCajon1 = new ImageButton(styTouchButton);
                NewImageButton(352, 538, 150, 150, imageCajon1);
                imageCajon1.setVisible(false);
                imageCajon1.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemLlave1.isChecked() && !c1) {
                            surfaceCajaAbierta[0].setVisible(true);
                            c1 = true;
                            if (n == 0) surfaceItemTiza.setVisible(true);
                            // Example: opening drawers 1, 3 and 2 in that order takes contItem to
                            // 1, 2 and 3, and the third opening removes itemLlave1 from the
                            // inventory.
                            contItem++;
                            if (contItem == 3) itemLlave1.remove();
                        }
                    }
                });

                // Same steps for drawer 2, guarded by c2, revealing itemTiza when n is 1.
                imageCajon2 = new ImageButton(styTouchButton);
                NewImageButton(660, 540, 150, 150, imageCajon2);
                imageCajon2.setVisible(false);
                imageCajon2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemLlave1.isChecked() && !c2) {
                            surfaceCajaAbierta[1].setVisible(true);
                            c2 = true;
                            if (n == 1) surfaceItemTiza.setVisible(true);
                            contItem++;
                            if (contItem == 3) itemLlave1.remove();
                        }
                    }
                });

                // Same steps for drawer 3, guarded by c3, revealing itemTiza when n is 2.
                imageCajon3 = new ImageButton(styTouchButton);
                NewImageButton(506, 304, 150, 150, imageCajon3);
                imageCajon3.setVisible(false);
                imageCajon3.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemLlave1.isChecked() && !c3) {
                            surfaceCajaAbierta[2].setVisible(true);
                            c3 = true;
                            if (n == 2) surfaceItemTiza.setVisible(true);
                            contItem++;
                            if (contItem == 3) itemLlave1.remove();
                        }
                    }
                });

                // itemTiza is added last so it is drawn over the open drawer image and takes the
                // click.
                addActor(surfaceCajonAbierto);
                addActor(imageAbrir);
                addActor(imageCajon1);
                addActor(imageCajon2);
                addActor(imageCajon3);
                addActor(surfaceCajaAbierta[0]);
                addActor(surfaceCajaAbierta[1]);
                addActor(surfaceCajaAbierta[2]);
                addActor(surfaceItemTiza);
            }

            // Closes the whole cabinet on each run; c1 to c3 persist, so imageAbrir brings back
            // exactly the drawers already opened.
            @Override
            public void getEvents() {
                surfaceCajonAbierto.setVisible(false);
                surfaceItemTiza.setVisible(false);
                imageCajon1.setVisible(false);
                imageCajon2.setVisible(false);
                imageCajon3.setVisible(false);
                surfaceCajaAbierta[0].setVisible(false);
                surfaceCajaAbierta[1].setVisible(false);
                surfaceCajaAbierta[2].setVisible(false);

            }
        };   //Escena Cajones
        // Exit scene: itemTiza is used on imagePuerta twice, first setting isPuerta1 and then
        // isPuerta2, and getEvents shows surfaceColor once the colour board is solved.
        scnSalida = new Scene("Salida", this) {
            GameSurface surfacePuerta, surfacePuerta2, surfaceColor;
            ImageButton imagePuerta;

            @Override
            public void declaration() {
                surfacePuerta = new GameSurface(getLevelSurface("Puerta", false), 459, 231);
                surfacePuerta.setVisible(false);
                surfacePuerta2 = new GameSurface(getLevelSurface("Puerta2", false), 459, 231);
                surfacePuerta2.setVisible(false);
                surfaceColor = new GameSurface(getLevelSurface("Color", true), 918, 576);
                surfaceColor.setVisible(false);
                imagePuerta = new ImageButton(styTouchButton);
                NewImageButton(512, 360, 150, 270, imagePuerta);

                // The first branch that runs is decided by surfacePuerta's visibility, so the
                // first use shows Puerta and the second replaces it with Puerta2.
                imagePuerta.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemTiza.isChecked()) {
                            if (!surfacePuerta.isVisible()) {
                                surfacePuerta.setVisible(true);
                                isPuerta1 = true;
                            } else {
                                surfacePuerta2.setVisible(true);
                                surfacePuerta.setVisible(false);
                                // Removing the hotspot after the second use prevents a third;
                                // isPuerta1 goes false so only the second overlay's flag remains
                                // set for scnPrincipal.
                                imagePuerta.remove();
                                isPuerta2 = true;
                                isPuerta1 = false;
                            }
                            // Each use removes itemTiza from the inventory.
                            itemTiza.remove();
                        }
                    }
                });

                addActor(surfacePuerta);
                addActor(surfacePuerta2);
                addActor(imagePuerta);
                addActor(surfaceColor);
            }

            // Same solved test as verifica(); surfaceColor is never hidden again once shown.
            @Override
            public void getEvents() {
                if (apos == 1 && rpos == 2 && npos == 3 && vpos == 4) {
                    surfaceColor.setVisible(true);
                }
            }
        };    //Escena Puerta Salida
        scnClave = new Scene("Clave", this) {
            GameSurface surfaceBotonI, surfaceBotonD;
            ImageButton imageI, imageD;

            @Override
            public void declaration() {
                surfaceBotonI = new GameSurface(getLevelSurface("BotonI", false), 375, 312);
                surfaceBotonI.setVisible(false);
                surfaceBotonD = new GameSurface(getLevelSurface("BotonD", false), 567, 312);
                surfaceBotonD.setVisible(false);
                imageI = new ImageButton(styTouchButton);
                // A fully transparent button placed by hand; it stays visible to input because
                // only its colour alpha is 0.
                imageI.setColor(1, 1, 1, 0);
                imageI.setPosition(404, 366);
                imageI.setSize(150, 270);
                // An InputListener is used so the pressed image can show on touchDown and hide on
                // touchUp; returning true from touchDown is what makes scene2d deliver the
                // matching touchUp.
                imageI.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBotonI.setVisible(true);
                        if (contMesa == 0 || contMesa == 2 || contMesa == 5)
                            contMesa++;
                        else
                            contMesa = 0;
                        if (contMesa == 6)
                            isMesaAbierta = true;
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBotonI.setVisible(false);
                    }
                });
                imageD = new ImageButton(styTouchButton);
                imageD.setColor(1, 1, 1, 0);
                imageD.setPosition(592, 374);
                imageD.setSize(150, 270);
                imageD.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBotonD.setVisible(true);
                        // D advances from 1, 3 and 4; a D at any other count resets to 0.
                        if (contMesa == 1 || contMesa == 3 || contMesa == 4)
                            contMesa++;
                        else
                            contMesa = 0;
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBotonD.setVisible(false);
                    }
                });

                addActor(surfaceBotonI);
                addActor(surfaceBotonD);
                addActor(imageI);
                addActor(imageD);
            }

            // Starts the sequence over each time it runs, so a half-entered sequence does not
            // carry over.
            @Override
            public void getEvents() {
                contMesa = 0;
            }

        };          //Escena Clave
        // Compartment reached from scnPuerta: itemLlave2 goes in the lock, the drawer then opens
        // and reveals itemVerde, and picking it up sets isCaja.
        scnCaja = new Scene("Caja", this) {
            GameSurface surfaceCajonAbierta, surfaceLlave, surfaceItemVerde;
            ImageButton imageAbrirCajon, imageLlave;

            @Override
            public void declaration() {
                surfaceCajonAbierta = new GameSurface(getLevelSurface("CajonAbierta", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                surfaceCajonAbierta.setVisible(false);
                surfaceLlave = new GameSurface(getLevelSurface("LLave", false), 482, 371);
                surfaceLlave.setVisible(false);
                surfaceItemVerde = new GameSurface(getLevelSurface("ItemVerde", false), 361, 293);
                surfaceItemVerde.setVisible(false);
                // Picking itemVerde up removes the surface for good and sets this compartment's
                // flag.
                surfaceItemVerde.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceItemVerde.remove();
                        itemVerde.addToInventory();
                        isCaja = true;
                        // The same three-flag test runs in all three compartments, so isTodo
                        // becomes true whichever item is collected last.
                        if (isCaja && isNumero && isNumero2)
                            isTodo = true;
                    }
                });
                imageLlave = new ImageButton(styTouchButton);
                NewImageButton(476, 402, 150, 150, imageLlave);
                imageLlave.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Using itemLlave2 shows the key in place, enables the drawer hotspot and
                        // sets isLlave, which scnPuerta and getEvents below read.
                        if (itemLlave2.isChecked()) {
                            surfaceLlave.setVisible(true);
                            imageAbrirCajon.setVisible(true);
                            itemLlave2.remove();
                            isLlave = true;
                        }
                    }
                });
                // Hidden until the key is used; there is no other path to show it.
                imageAbrirCajon = new ImageButton(styTouchButton);
                NewImageButton(412, 310, 300, 300, imageAbrirCajon);
                imageAbrirCajon.setVisible(false);
                imageAbrirCajon.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Opening hides the key image and shows the open drawer with itemVerde.
                        surfaceCajonAbierta.setVisible(true);
                        surfaceLlave.setVisible(false);
                        surfaceItemVerde.setVisible(true);
                    }
                });

                addActor(surfaceCajonAbierta);
                addActor(surfaceLlave);
                addActor(imageLlave);
                addActor(imageAbrirCajon);
                addActor(surfaceItemVerde);

            }

            // Closes the drawer on each run and puts the key image back if the key was used;
            // imageAbrirCajon is not touched, so it stays clickable after the key has been used.
            @Override
            public void getEvents() {
                surfaceCajonAbierta.setVisible(false);
                surfaceItemVerde.setVisible(false);
                if (isLlave) {
                    surfaceLlave.setVisible(true);
                }
            }
        };          //Escena Caja
        // Number lock reached from scnPuerta: four clickable digit labels each cycle 0 to 9, and
        // the combination 6, 5, 3, 4 reveals itemRojo.
        scnNumero = new Scene("Numero", this) {
            GameSurface surfaceNumeroAbierto, surfaceItemRojo;
            int code[];
            Label enterCode[];

            @Override
            public void declaration() {
                surfaceNumeroAbierto = new GameSurface(getLevelSurface("NumeroAbierto", false), 259, 216);
                surfaceNumeroAbierto.setVisible(false);
                surfaceItemRojo = new GameSurface(getLevelSurface("ItemRojo", false), 315, 236);
                surfaceItemRojo.setVisible(false);
                // Taking itemRojo removes it for good, sets isNumero and repeats the three-flag
                // test for isTodo.
                surfaceItemRojo.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceItemRojo.remove();
                        itemRojo.addToInventory();
                        isNumero = true;
                        if (isCaja && isNumero && isNumero2)
                            isTodo = true;
                    }
                });
                enterCode = new Label[4];
                // Digits start at 0 to match the label text built just below.
                code = new int[4];
                for (int i = 0; i < code.length; i++) {
                    code[i] = 0;
                }

                for (int i = 0; i < enterCode.length; i++) {
                    // k is a final copy of i so each anonymous listener holds its own label index.
                    final int k = i;
                    enterCode[i] = new Label(" " + code[i] + " ", codeStyleText);
                    enterCode[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {

                            // Wraps after 9: a digit at 9 goes back to 0 on the next click.
                            if (code[k] < 9) {
                                code[k]++;
                            } else {
                                code[k] = 0;
                            }
                            enterCode[k].setText(" " + code[k] + " ");
                            // Checked after every click; from all zeros, 6, 5, 3 and 4 clicks on
                            // labels 0 to 3 open the lock, and moving off the combination does not
                            // hide what was revealed.
                            if (code[0] == 6 && code[1] == 5 && code[2] == 3 && code[3] == 4) {
                                surfaceNumeroAbierto.setVisible(true);
                                surfaceItemRojo.setVisible(true);
                            }
                        }
                    });
                    addActor(enterCode[i]);
                }
                // Labels share one x and step down in y by about 80, with enterCode[0] highest.
                enterCode[0].setPosition(464, 542);
                enterCode[1].setPosition(464, 462);
                enterCode[2].setPosition(464, 386);
                enterCode[3].setPosition(464, 306);

                addActor(surfaceNumeroAbierto);
                addActor(surfaceItemRojo);
            }

            // Resets the lock on each run: the open image and item are hidden and every digit and
            // its label go back to 0.
            @Override
            public void getEvents() {
                surfaceNumeroAbierto.setVisible(false);
                surfaceItemRojo.setVisible(false);
                code[0] = 0;
                code[1] = 0;
                code[2] = 0;
                code[3] = 0;
                enterCode[0].setText(" " + code[0] + " ");
                enterCode[1].setText(" " + code[0] + " ");
                enterCode[2].setText(" " + code[0] + " ");
                enterCode[3].setText(" " + code[0] + " ");
            }
        };        //Escena Número
        // Four-button sequence lock: the buttons must be pressed in the order index 2, 0, 1, 3,
        // and the last press reveals the open image, itemNaranja and itemLlave2.
        scnNumero2 = new Scene("Numero2", this) {
            GameSurface surfaceNumero2Abierto, surfaceItemLlave2, surfaceItemNaranja;
            GameSurface[] surfaceBoton;
            ImageButton[] imageBoton;

            @Override
            public void declaration() {
                surfaceNumero2Abierto = new GameSurface(getLevelSurface("Numero2Abierto", false), 327, 216);
                surfaceNumero2Abierto.setVisible(false);
                surfaceItemLlave2 = new GameSurface(getLevelSurface("ItemLlave2", true), 460, 292);
                surfaceItemLlave2.setVisible(false);
                // Collecting itemLlave2 sets isNumero2 and repeats the three-flag test for isTodo.
                surfaceItemLlave2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemLlave2.addToInventory();
                        surfaceItemLlave2.remove();
                        isNumero2 = true;
                        if (isCaja && isNumero && isNumero2)
                            isTodo = true;
                    }
                });
                // Buttons and pressed images share the same four positions, two columns at x 388
                // and 552 and two rows at y 452 and 279.
                imageBoton = new ImageButton[4];
                surfaceBoton = new GameSurface[4];
                surfaceBoton[0] = new GameSurface(getLevelSurface("Boton", true), 388, 452);
                surfaceBoton[0].setVisible(false);
                surfaceBoton[1] = new GameSurface(getLevelSurface("Boton", true), 552, 452);
                surfaceBoton[1].setVisible(false);

                surfaceBoton[2] = new GameSurface(getLevelSurface("Boton", true), 388, 279);
                surfaceBoton[2].setVisible(false);
                surfaceBoton[3] = new GameSurface(getLevelSurface("Boton", true), 552, 279);
                surfaceBoton[3].setVisible(false);
                surfaceItemNaranja = new GameSurface(getLevelSurface("ItemNaranja", false), 354, 255);
                surfaceItemNaranja.setVisible(false);
                // itemNaranja is collected here as well, but this pickup does not take part in the
                // isTodo test.
                surfaceItemNaranja.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemNaranja.addToInventory();
                        surfaceItemNaranja.remove();
                    }
                });
                imageBoton[0] = new ImageButton(styTouchButton);
                // Half-transparent, unlike the fully transparent hotspots elsewhere.
                imageBoton[0].setColor(1, 1, 1, 0.5f);
                imageBoton[0].setPosition(388, 452);
                imageBoton[0].setSize(135, 138);
                imageBoton[0].addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBoton[0].setVisible(true);
                        // Button 0 is the second step: it advances only from count 1, and any
                        // press out of turn resets contBoton to 0 without counting itself.
                        if (contBoton == 1)
                            contBoton++;
                        else
                            contBoton = 0;
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Calls the inherited touchUp before hiding the pressed image.
                        super.touchUp(event, x, y, pointer, button);
                        surfaceBoton[0].setVisible(false);
                    }

                });
                imageBoton[1] = new ImageButton(styTouchButton);
                imageBoton[1].setColor(1, 1, 1, 0.5f);
                imageBoton[1].setPosition(552, 452);
                imageBoton[1].setSize(135, 138);
                imageBoton[1].addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBoton[1].setVisible(true);
                        // Button 1 is the third step and advances only from count 2.
                        if (contBoton == 2)
                            contBoton++;
                        else
                            contBoton = 0;
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        surfaceBoton[1].setVisible(false);
                    }

                });

                imageBoton[2] = new ImageButton(styTouchButton);
                imageBoton[2].setColor(1, 1, 1, 0.5f);
                imageBoton[2].setPosition(388, 279);
                imageBoton[2].setSize(135, 138);
                imageBoton[2].addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBoton[2].setVisible(true);
                        // Button 2 is the first step and advances only from count 0.
                        if (contBoton == 0)
                            contBoton++;
                        else
                            contBoton = 0;
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        surfaceBoton[2].setVisible(false);
                    }

                });

                imageBoton[3] = new ImageButton(styTouchButton);
                imageBoton[3].setColor(1, 1, 1, 0.5f);
                imageBoton[3].setPosition(552, 279);
                imageBoton[3].setSize(135, 138);
                imageBoton[3].addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        surfaceBoton[3].setVisible(true);
                        // Button 3 is the last step: from count 3 it reaches 4, e.g. presses 2, 0,
                        // 1, 3 give counts 1, 2, 3, 4.
                        if (contBoton == 3)
                            contBoton++;
                        else
                            contBoton = 0;

                        // The reveal is tested only here because only this button can bring the
                        // count to 4; a further press of button 3 at count 4 resets it to 0.
                        if (contBoton == 4) {
                            surfaceNumero2Abierto.setVisible(true);
                            surfaceItemNaranja.setVisible(true);
                            surfaceItemLlave2.setVisible(true);
                        }
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        surfaceBoton[3].setVisible(false);
                    }

                });
                // Pressed images go below the buttons and the revealed surfaces go on top, so once
                // revealed the items take clicks before the buttons.
                addActor(surfaceBoton[0]);
                addActor(surfaceBoton[1]);
                addActor(surfaceBoton[2]);
                addActor(surfaceBoton[3]);
                addActor(imageBoton[0]);
                addActor(imageBoton[1]);
                addActor(imageBoton[2]);
                addActor(imageBoton[3]);

                addActor(surfaceNumero2Abierto);
                addActor(surfaceItemLlave2);
                addActor(surfaceItemNaranja);
            }

            // Re-locks the scene on each run, hiding what was revealed and restarting the
            // sequence.
            @Override
            public void getEvents() {
                surfaceNumero2Abierto.setVisible(false);
                surfaceItemLlave2.setVisible(false);
                surfaceItemNaranja.setVisible(false);
                contBoton = 0;

            }
        };       //Escena Bottón
    }

    /**
     * Sequence counter for scnNumero2, shared by its four button listeners.
     */
    private int contBoton = 0;

    /**
     * Creates the nine items and assigns each an inventory slot; several share a slot constant,
     * for example itemRojo and itemPergamino both use SLOT1, and itemLlave1 and itemLlave2 both
     * use SLOT5.
     */
    @Override
    public void loadItems() {

        itemRojo = new Item("Rojo", true, this, false, false);
        itemRojo.inSlot(Item.SLOT1);
        itemAzul = new Item("Azul", true, this, false, false);
        itemAzul.inSlot(Item.SLOT2);
        itemVerde = new Item("Verde", true, this, false, false);
        itemVerde.inSlot(Item.SLOT3);
        itemNaranja = new Item("Naranja", true, this, false, false);
        itemNaranja.inSlot(Item.SLOT4);
        itemPergamino = new Item("Pergamino", true, this, false, false);
        itemPergamino.inSlot(Item.SLOT1);
        itemEncendedor = new Item("Encendedor", true, this, false, false);
        itemEncendedor.inSlot(Item.SLOT3);
        itemLlave1 = new Item("Llave1", true, this, false, false);
        itemLlave1.inSlot(Item.SLOT5);
        itemLlave2 = new Item("Llave2", true, this, false, false);
        itemLlave2.inSlot(Item.SLOT5);
        itemTiza = new Item("Tiza", true, this, false, false);
        itemTiza.inSlot(Item.SLOT4);

    }

    /**
     * Actor last grabbed through a listener from posicionador(); keyDown nudges it while it is
     * non-null.
     */
    Actor actualActor;

    /**
     * Returns a drag listener for an actor: touching selects the actor for keyDown and prints its
     * position and size, and dragging moves it with the pointer.
     */
    DragListener posicionador(final Actor actor) {
        return new DragListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                actualActor = actor;
                // Logs the position and size before the drag so the values can be copied into the
                // setPosition and setBounds calls.
                System.out.println("x: " + actor.getX() + " ,y: " + actor.getY() + ", Tx: " + actor.getWidth() + " Ty: " + actor.getHeight());
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // x and y arrive in the actor's local coordinates, so adding them to the actor's
                // position moves it toward the pointer on each drag event.
                actor.setPosition(actor.getX() + x, actor.getY() + y);
                super.drag(event, x, y, pointer);
            }
        };
    }

    /**
     * When an actor has been grabbed, arrow keys move it by one unit and A/S or C/V grow or shrink
     * its height or width by one; the key is always passed on to the parent class afterwards.
     */
    @Override
    public boolean keyDown(int keyCode) {
        // With nothing grabbed the key goes straight to the parent class and nothing is moved.
        if (actualActor == null) return super.keyDown(keyCode);
        switch (keyCode) {
            case Input.Keys.UP:
                actualActor.moveBy(0, 1);
                break;
            case Input.Keys.DOWN:
                actualActor.moveBy(0, -1);
                break;
            case Input.Keys.LEFT:
                actualActor.moveBy(-1, 0);
                break;
            case Input.Keys.RIGHT:
                actualActor.moveBy(1, 0);
                break;
            case Input.Keys.A:
                actualActor.setHeight(actualActor.getHeight() + 1);
                break;
            case Input.Keys.S:
                actualActor.setHeight(actualActor.getHeight() - 1);
                break;
            case Input.Keys.C:
                actualActor.setWidth(actualActor.getWidth() + 1);
                break;
            case Input.Keys.V:
                actualActor.setWidth(actualActor.getWidth() - 1);
                break;
        }
        return super.keyDown(keyCode);
    }

    /**
     * Turns a button into an invisible navigation hotspot: on click it removes Anterior, adds
     * Nueva and shows the back button.
     */
    public void BotonEscena(int posX, int posY, int TamX, int TamY, final Scene Nueva, final Scene Anterior, ImageButton NewButton) {
        // Alpha 0 hides the button's drawing, but it stays visible to input, so clicks in its
        // bounds still register.
        NewButton.setColor(0, 0, 0, 0);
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
     * Makes a button an invisible, clickable area with the given position and size; the caller
     * adds its own listener.
     */
    public void NewImageButton(float posX, float posY, float TamX, float TamY, ImageButton NewButton) {
        NewButton.setColor(0, 0, 0, 0);
        NewButton.setBounds(posX, posY, TamX, TamY);
    }

    /**
     * Releases the parent's resources, then the skin, which disposes the font it holds.
     */
    @Override
    public void dispose() {
        super.dispose();
        levelSkin.dispose();
    }
}
