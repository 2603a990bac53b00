/*
 * Builds one escape-room level as a set of scenes whose click handlers pass progress to each other
 * through shared boolean fields, counters and inventory items. Each scene is an anonymous Scene
 * subclass: declaration creates its actors and listeners, and getEvents reads or resets the shared
 * state. Players move between scenes through invisible hotspot buttons that remove the current
 * scene and add another. The knobs of scnGrifoClave lead to itemLleno, the letter lock of scnCaja
 * sets isFuego, and the arrow and digit locks of scnClave2 reveal itemPalanca. Using itemPalanca
 * in scnPuerta turns a surface in scnPrincipal into the call to game.gotoNextLevel.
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

/**
 * The anonymous scenes built in loadScenes read and write the plain fields below directly, so
 * those fields are the only link between one scene's handlers and another's.
 */
public class Level_4 extends LevelScreen {

    /**
     * Root scene and the only one added by the constructor; every other scene is entered from a
     * button handler.
     */
    private Scene scnPrincipal;
    private Scene scnBalde;
    private Scene scnFosforo;
    private Scene scnCodigo;
    private Scene scnGrifo;
    private Scene scnFuego;
    private Scene scnCaja;
    private Scene scnEspada;
    private Scene scnClave;
    private Scene scnClave2;
    private Scene scnPuerta;
    /**
     * Knob puzzle linked to scnGrifo rather than to scnPrincipal.
     */
    private Scene scnGrifoClave;

    /**
     * Created in loadItems. Handlers test isChecked to see whether an item is the selected one,
     * and call remove once it has been used.
     */
    private Item itemBalde;
    private Item itemFosforo;
    private Item itemPalanca;
    /**
     * itemLleno is given out by scnGrifo, taken by surfaceFuego, given back by surfaceBaldeFuego
     * once isFuego is set, and taken for good by scnEspada.
     */
    private Item itemLleno;

    /**
     * Set when itemBalde is picked up in scnBalde; scnPrincipal.getEvents then hides its own copy
     * of that surface.
     */
    private boolean isSurfaceBalde;
    /**
     * True from placing itemBalde under the tap in scnGrifo until scnGrifo.getEvents swaps it for
     * the Lleno surface.
     */
    private boolean isBalde;
    /**
     * True from taking itemLleno in scnGrifo until it is used on surfaceFuego.
     */
    private boolean isLleno;
    /**
     * Set by scnPuerta; scnPrincipal.getEvents then shows the clickable exit surface.
     */
    private boolean isPuertaAbierta;
    /**
     * True only while both scnClave2 locks hold; scnClave reads it to reveal itemPalanca instead
     * of opening scnClave2.
     */
    private boolean isTotal;
    /**
     * Set by the letter lock in scnCaja; scnFuego and scnEspada both require it.
     */
    private boolean isFuego;

    /**
     * isCodigoCorrecto and isFlechasCorrecto are the two halves of isTotal; isClaveCorrecta is set
     * by the knob sequence of scnGrifoClave.
     */
    private boolean isCodigoCorrecto;
    private boolean isClaveCorrecta;
    private boolean isFlechasCorrecto;


    /**
     * Knob positions in scnGrifoClave, each in the range 0 to 3; a click advances one and wraps 3
     * back to 0.
     */
    private int pos1;
    private int pos2;

    /**
     * contClave counts consecutive accepted knob states, contFlechas counts correct arrow presses
     * in scnClave2.
     */
    private int contClave = 0;
    private int contFlechas = 0;

    private Skin levelSkin = new Skin();
    /**
     * A field initializer, so it runs before the constructor body and the atlas is already loaded
     * when imagenxD.addRegions reads it.
     */
    TextureAtlas texAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level9/sty.txt"));
    private Skin imagenxD = new Skin();

    /**
     * Arrow button styles for scnClave2, filled from imagenxD in the constructor.
     */
    private ImageButton.ImageButtonStyle up, Down, lefth, rigth;

    /**
     * Shared by the letter labels of scnCaja and the digit labels of scnClave2.
     */
    private Label.LabelStyle codeStyleText;


    /**
     * Builds the arrow styles and label style first, since the scenes made by loadScenes use up,
     * Down, lefth, rigth and codeStyleText. Then it creates scenes and items, links each sub-scene
     * to the scene it is entered from, and shows the root.
     */
    public Level_4(MyGame game, float w, float h) {
        super(game, w, h);
        imagenxD.addRegions(texAtlas);

        up = new ImageButton.ImageButtonStyle();
        // Only the pressed-state drawable is set, so in scene2d each arrow image is drawn just
        // while its button is held down.
        up.down = imagenxD.newDrawable("Arriba");
        Down = new ImageButton.ImageButtonStyle();
        Down.down = imagenxD.newDrawable("Abajo");
        lefth = new ImageButton.ImageButtonStyle();
        lefth.down = imagenxD.newDrawable("Izquierda");
        rigth = new ImageButton.ImageButtonStyle();
        rigth.down = imagenxD.newDrawable("Derecha");

        // The font is registered in levelSkin so that levelSkin.dispose releases it with the skin.
        levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"), Gdx.files.internal("fnt/codefont.png"), false));
        codeStyleText = new Label.LabelStyle();
        codeStyleText.font = levelSkin.getFont("codefont");
        codeStyleText.fontColor = Color.WHITE;

        // Must precede the addParent calls below, which dereference the scene fields these create.
        loadScenes();
        loadItems();

        // Each sub-scene is linked to its parent with the numbers given; scnGrifoClave and
        // scnClave2 hang off scnGrifo and scnClave, two steps below the root.
        scnBalde.addParent(scnPrincipal, 1500, 1500, false);
        scnFosforo.addParent(scnPrincipal, 336, 436, false);
        scnCodigo.addParent(scnPrincipal, 1500, 1500, false);
        scnGrifo.addParent(scnPrincipal, 912, 400, false);
        scnGrifoClave.addParent(scnGrifo, 1500, 1500, false);
        scnFuego.addParent(scnPrincipal, 978, 488, false);
        scnCaja.addParent(scnPrincipal, 210, 448, false);
        scnEspada.addParent(scnPrincipal, 178, 240, false);
        scnClave.addParent(scnPrincipal, 726, 344, false);
        scnClave2.addParent(scnClave, 1500, 1500, false);
        scnPuerta.addParent(scnPrincipal, 1500, 1500, false);

        // Only the root is added here; all other scenes appear through handlers that call
        // addScene.
        addScene(scnPrincipal);
    }

    @Override
    public void loadScenes() {

        // Root scene: a door hotspot, a hotspot into scnBalde, and two surfaces whose visibility
        // getEvents matches to isSurfaceBalde and isPuertaAbierta.
        scnPrincipal = new Scene("Principal", this) {
            ImageButton imageScnBalde, imageScnPuerta;
            GameSurface surfaceBaldePrincipal, surfacePuertaPrincipal;

            @Override
            public void declaration() {
                surfaceBaldePrincipal = new GameSurface(getLevelSurface("BaldePrincipal", false), 51, 301);
                surfacePuertaPrincipal = new GameSurface(getLevelSurface("PuertaPrincipal", false), 51, 333);
                // The open-door surface stays hidden until isPuertaAbierta is set.
                surfacePuertaPrincipal.setVisible(false);
                imageScnPuerta = new ImageButton(styTouchButton);
                NewImageButton(460, 430, 150, 150, imageScnPuerta);
                imageScnPuerta.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Without itemPalanca captured the door leads to scnCodigo, with it to
                        // scnPuerta. Both branches remove this scene, add the target, show the
                        // back button and mark the target as on screen.
                        if (itemPalanca.isCaptured()) {
                            scnPrincipal.remove();
                            addScene(scnPuerta);
                            btnBackScreen.setVisible(true);
                            scnPuerta.setItsOnScreen(true);
                        } else {
                            scnPrincipal.remove();
                            addScene(scnCodigo);
                            btnBackScreen.setVisible(true);
                            scnCodigo.setItsOnScreen(true);
                        }
                    }
                });
                imageScnBalde = new ImageButton(styTouchButton);
                // BotonEscena turns the transparent button into the hotspot that swaps this scene
                // for scnBalde.
                BotonEscena(56, 287, 110, 150, scnBalde, scnPrincipal, imageScnBalde);

                // In scene2d actors added later are drawn on top and are tested first for touches,
                // so this order decides which actor gets a click where they overlap.
                addActor(imageScnPuerta);
                addActor(surfaceBaldePrincipal);
                addActor(imageScnBalde);
                addActor(surfacePuertaPrincipal);
            }

            @Override
            public void getEvents() {
                // The flags are only read here, never cleared, so once set the surface stays
                // hidden.
                if (isSurfaceBalde) {
                    surfaceBaldePrincipal.setVisible(false);
                }
                if (isPuertaAbierta) {
                    surfacePuertaPrincipal.setVisible(true);

                    // Clearing first keeps a single listener however often getEvents runs while
                    // the flag is set; without it each run would stack one more gotoNextLevel
                    // listener.
                    surfacePuertaPrincipal.clearListeners();
                    surfacePuertaPrincipal.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            game.gotoNextLevel();
                        }
                    });

                }
            }


        };

        scnBalde = new Scene("Balde", this) {
            GameSurface surfaceItemBalde;

            @Override
            public void declaration() {
                surfaceItemBalde = new GameSurface(
                        getLevelSurface("ItemBalde", false), 354, 216);
                // Picking up hides this surface, gives itemBalde to the inventory and raises
                // isSurfaceBalde so scnPrincipal hides its matching surface too.
                surfaceItemBalde.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceItemBalde.setVisible(false);
                        itemBalde.addToInventory();
                        isSurfaceBalde = true;
                    }
                });
                addActor(surfaceItemBalde);
            }

        };

        scnFosforo = new Scene("Fosforo", this) {
            GameSurface surfaceItemFosforo;

            @Override
            public void declaration() {
                surfaceItemFosforo = new GameSurface(getLevelSurface("ItemFosforo", false), 409, 303);
                // Unlike scnBalde no flag is raised, so only this scene's surface is hidden.
                surfaceItemFosforo.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        surfaceItemFosforo.setVisible(false);
                        itemFosforo.addToInventory();

                    }
                });
                addActor(surfaceItemFosforo);
            }

        };

        // Entered from the door hotspot while itemPalanca is not captured; it overrides no methods
        // and adds no actors.
        scnCodigo = new Scene("Codigo", this) {

        };

        // Tap scene: a checked itemBalde is placed under the tap, and once the knobs of
        // scnGrifoClave are solved getEvents replaces it with the Lleno surface.
        scnGrifo = new Scene("Grifo", this) {
            GameSurface surfaceBalde, surfaceLleno;
            ImageButton imageBalde, imageScnGrifoClave;

            public void declaration() {
                surfaceBalde = new GameSurface(getLevelSurface("Balde", false), 370, 297);
                surfaceBalde.setVisible(false);
                surfaceLleno = new GameSurface(getLevelSurface("Lleno", false), 370, 297);
                surfaceLleno.setVisible(false);
                // Taking the filled surface unchecks itemBalde, gives itemLleno and sets isLleno,
                // which scnFuego requires.
                surfaceLleno.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        itemBalde.setChecked(false);
                        itemLleno.addToInventory();
                        surfaceLleno.setVisible(false);
                        isLleno = true;
                    }
                });
                imageBalde = new ImageButton(styTouchButton);
                NewImageButton(486, 328, 200, 150, imageBalde);
                imageBalde.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Reacts only when itemBalde is the checked item; the hotspot removes
                        // itself, so placing happens once.
                        if (itemBalde.isChecked()) {
                            surfaceBalde.setVisible(true);
                            itemBalde.remove();
                            isBalde = true;
                            imageBalde.remove();
                        }
                    }
                });
                imageScnGrifoClave = new ImageButton(styTouchButton);
                BotonEscena(516, 582, 200, 150, scnGrifoClave, scnGrifo, imageScnGrifoClave);

                addActor(imageBalde);
                addActor(surfaceBalde);
                addActor(surfaceLleno);
                addActor(imageScnGrifoClave);
            }

            public void getEvents() {
                // Both conditions are needed, reached in either order: knobs solved and itemBalde
                // placed. Clearing isBalde makes the swap run only once.
                if (isClaveCorrecta && isBalde) {
                    surfaceLleno.setVisible(true);
                    surfaceBalde.remove();
                    isBalde = false;
                }

            }
        };

        scnGrifoClave = new Scene("GrifoClave", this) {

            ImageButton imageLlave1, imageLlave2;
            GameSurface surfaceAsterisco1, surfaceAsterisco2;

            public void declaration() {
                // Both knobs start at position 0 when the scene is declared.
                pos2 = pos1 = 0;

                // Start coordinates equal those of position 0 in the click cycles below.
                surfaceAsterisco1 = new GameSurface(getLevelSurface("Asterisco", true), 266, 630);
                surfaceAsterisco2 = new GameSurface(getLevelSurface("Asterisco", true), 896, 630);


                imageLlave1 = new ImageButton(styTouchButton);
                NewImageButton(174, 456, 200, 150, imageLlave1);
                imageLlave1.addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Four-step cycle 0, 1, 2, 3, 0, each step moving the marker to the next
                        // of four fixed points; contador then judges the new pair of positions.
                        if (pos1 == 0) {
                            surfaceAsterisco1.setPosition(374, 514);
                            pos1++;

                        } else if (pos1 == 1) {
                            surfaceAsterisco1.setPosition(266, 394);
                            pos1++;

                        } else if (pos1 == 2) {
                            surfaceAsterisco1.setPosition(154, 514);
                            pos1++;

                        } else if (pos1 == 3) {
                            surfaceAsterisco1.setPosition(266, 630);
                            pos1 = 0;

                        }

                        contador();

                    }
                });

                imageLlave2 = new ImageButton(styTouchButton);
                NewImageButton(808, 440, 200, 150, imageLlave2);
                imageLlave2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The second knob runs the same cycle with its own four points.
                        if (pos2 == 0) {
                            surfaceAsterisco2.setPosition(784, 514);
                            pos2++;

                        } else if (pos2 == 1) {
                            surfaceAsterisco2.setPosition(896, 394);
                            pos2++;

                        } else if (pos2 == 2) {
                            surfaceAsterisco2.setPosition(1000, 514);
                            pos2++;

                        } else if (pos2 == 3) {
                            surfaceAsterisco2.setPosition(896, 630);
                            pos2 = 0;

                        }
                        contador();

                    }
                });


                addActor(surfaceAsterisco1);
                addActor(surfaceAsterisco2);
                addActor(imageLlave1);
                addActor(imageLlave2);
            }

            // Accepts only the path (1,0), (2,0), (2,1), (3,1), (3,2) for (pos1, pos2). A click
            // that lands on one of these pairs adds one to contClave; any other pair resets it to
            // 0. From (0,0), clicking knob 1, 1, 2, 1, 2 gives counts 1, 2, 3, 4, 5; no other run
            // of clicks reaches five accepted pairs in a row.
            public void contador() {
                if ((pos1 == 1) && (pos2 == 0)) {
                    contClave++;
                } else if ((pos1 == 2) && (pos2 == 0)) {
                    contClave++;
                } else if ((pos1 == 2) && (pos2 == 1)) {
                    contClave++;
                } else if ((pos1 == 3) && (pos2 == 1)) {
                    contClave++;
                } else if ((pos1 == 3) && (pos2 == 2)) {
                    contClave++;
                } else {
                    contClave = 0;
                }

                // Counts 1 to 4 leave isClaveCorrecta as it was, and getEvents does not clear it,
                // so once solved it stays true until a click lands on a pair outside the path.
                if (contClave == 5) {
                    isClaveCorrecta = true;
                } else if (contClave == 0) {
                    isClaveCorrecta = false;
                }

            }

            // Puts both markers, both positions and the counter back to their start, so each
            // attempt begins at (0,0); isClaveCorrecta keeps its value.
            public void getEvents() {
                surfaceAsterisco1.setPosition(266, 630);
                surfaceAsterisco2.setPosition(896, 630);
                contClave = 0;
                pos1 = 0;
                pos2 = 0;
            }

        };

        // Fire scene in three stages: itemFosforo shows surfaceFuego, itemLleno used on it shows
        // surfaceBaldeFuego, and once isFuego is set that surface gives itemLleno back.
        scnFuego = new Scene("Fuego", this) {
            ImageButton imageFuego;
            GameSurface surfaceFuego, surfaceBaldeFuego;

            public void declaration() {
                surfaceFuego = new GameSurface(getLevelSurface("Fuego", true), 354, 281);
                surfaceFuego.setVisible(false);
                surfaceFuego.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // isLleno is cleared right after, so itemLleno can be used here only once
                        // per fill.
                        if (itemLleno.isChecked() && isLleno) {
                            surfaceBaldeFuego.setVisible(true);
                            itemLleno.remove();
                            isLleno = false;
                        }
                    }
                });

                surfaceBaldeFuego = new GameSurface(getLevelSurface("BaldeFuego", true), 354, 281);
                surfaceBaldeFuego.setVisible(false);
                surfaceBaldeFuego.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Until scnCaja sets isFuego clicks here do nothing; afterwards itemLleno
                        // returns unchecked to the inventory, where scnEspada can use it.
                        if (isFuego) {
                            itemLleno.setChecked(false);
                            itemLleno.addToInventory();
                            surfaceBaldeFuego.setVisible(false);
                        }
                    }
                });
                imageFuego = new ImageButton(styTouchButton);
                NewImageButton(472, 316, 200, 200, imageFuego);
                imageFuego.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Only with itemFosforo checked; the item is consumed and the hidden
                        // surface shown.
                        if (itemFosforo.isChecked()) {
                            surfaceFuego.setVisible(true);
                            itemFosforo.remove();
                        }
                    }
                });


                addActor(imageFuego);
                addActor(surfaceFuego);
                addActor(surfaceBaldeFuego);
            }


        };

        // Letter lock of three clickable labels; the right combination reveals two surfaces and
        // sets isFuego.
        scnCaja = new Scene("Caja", this) {

            GameSurface surfaceCajaAbierta, surfaceCodigo;
            Label enterCode[];
            int codes[];

            public void declaration() {
                surfaceCajaAbierta = new GameSurface(getLevelSurface("CajaAbierta", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                surfaceCajaAbierta.setVisible(false);
                surfaceCodigo = new GameSurface(getLevelSurface("Codigo", false), 216, 382);
                surfaceCodigo.setVisible(false);
                enterCode = new Label[3];
                codes = new int[3];
                for (int i = 0; i < codes.length; i++) {
                    // Codes are char values: cast to char, 65 to 90 are 'A' to 'Z', so each label
                    // starts at 'A'.
                    codes[i] = 65;
                }
                for (int i = 0; i < enterCode.length; i++) {
                    enterCode[i] = new Label(" " + (char) codes[i] + " ", codeStyleText);
                    // k copies i as an effectively final index the listener can capture, so each
                    // label changes only its own code.
                    final int k = i;
                    enterCode[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Advance one letter, wrapping 90 back to 65.
                            if (codes[k] < 90) codes[k]++;
                            else codes[k] = 65;
                            enterCode[k].setText(" " + (char) codes[k] + " ");
                            // Checked after every click, so the box opens as soon as all three
                            // codes are 77, 65 and 68, whichever label was clicked last.
                            if ((codes[0] == 77) && (codes[1] == 65) && (codes[2] == 68)) {

                                surfaceCodigo.setVisible(true);
                                surfaceCajaAbierta.setVisible(true);
                                isFuego = true;
                            }

                        }
                    });
                    addActor(enterCode[i]);
                }
                // Positions are set after the loop; the labels were already added in the loop,
                // before the two surfaces, which are therefore drawn above them.
                enterCode[0].setPosition(344, 446);
                enterCode[1].setPosition(516, 449);
                enterCode[2].setPosition(690, 452);

                addActor(surfaceCajaAbierta);
                addActor(surfaceCodigo);
            }


            // Sets the labels back to 65; the revealed surfaces and isFuego are left as they are,
            // so an opened box stays open.
            public void getEvents() {
                for (int i = 0; i < codes.length; i++) {
                    codes[i] = 65;
                    enterCode[i].setText(" " + (char) codes[i] + " ");
                }
            }


        };

        // With itemLleno checked and isFuego set, the hotspot reveals surfaceEspadaClave and
        // consumes itemLleno.
        scnEspada = new Scene("Espada", this) {
            ImageButton imageAgua;
            GameSurface surfaceEspadaClave;

            public void declaration() {
                surfaceEspadaClave = new GameSurface(getLevelSurface("EspadaClave", false), 202, 243);
                surfaceEspadaClave.setVisible(false);
                imageAgua = new ImageButton(styTouchButton);
                NewImageButton(324, 309, 300, 300, imageAgua);
                imageAgua.addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Both conditions are needed: the surfaceBaldeFuego step hands itemLleno
                        // back only after isFuego, and this check repeats that requirement.
                        if (itemLleno.isChecked() && isFuego) {
                            surfaceEspadaClave.setVisible(true);
                            itemLleno.remove();
                        }
                    }

                });

                addActor(surfaceEspadaClave);
                addActor(imageAgua);
            }
        };

        // Gate to itemPalanca: the hotspot opens scnClave2 until isTotal is set, then reveals the
        // open surface and the item instead.
        scnClave = new Scene("Clave", this) {

            ImageButton imageScnClave2;
            GameSurface surfaceClaveOpen, surfaceItemPalanca;


            public void declaration() {
                surfaceClaveOpen = new GameSurface(getLevelSurface("ClaveOpen", false), 300, 216);
                surfaceClaveOpen.setVisible(false);
                surfaceItemPalanca = new GameSurface(getLevelSurface("ItemPalanca", true), 252, 295);
                surfaceItemPalanca.setVisible(false);
                surfaceItemPalanca.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Removing the surface means itemPalanca cannot be given out twice; once
                        // captured it redirects the scnPrincipal door to scnPuerta.
                        itemPalanca.addToInventory();
                        surfaceItemPalanca.remove();
                    }
                });
                imageScnClave2 = new ImageButton(styTouchButton);
                NewImageButton(452, 378, 200, 200, imageScnClave2);
                imageScnClave2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // isTotal is read at click time, so solving scnClave2 and coming back here
                        // is enough; no reload of this scene is needed.
                        if (isTotal) {
                            surfaceClaveOpen.setVisible(true);
                            surfaceItemPalanca.setVisible(true);
                        } else {
                            scnClave.remove();
                            addScene(scnClave2);
                            btnBackScreen.setVisible(true);
                            scnClave2.setItsOnScreen(true);
                        }
                    }
                });
                addActor(imageScnClave2);
                addActor(surfaceClaveOpen);
                addActor(surfaceItemPalanca);
            }

            // Only the open surface is hidden again; surfaceItemPalanca keeps whatever visibility
            // it had.
            public void getEvents() {
                surfaceClaveOpen.setVisible(false);
            }
        };

        // Two locks that together set isTotal: a seven-press arrow sequence counted in
        // contFlechas, and three digit labels.
        scnClave2 = new Scene("Clave2", this) {
            ImageButton imageArriba, imageIzquierda, imageAbajo, imageDerecha;
            Label enterCode[];
            int codes[];

            public void declaration() {
                // Each arrow accepts only the counts at which it is the next press: Right at 0, 1
                // and 4, Up at 2 and 6, Left at 3, Down at 5, giving Right, Right, Up, Left,
                // Right, Down, Up. A wrong arrow resets the count to 0 and clears
                // isFlechasCorrecto and isTotal; that press does not count as a new first step.
                imageIzquierda = new ImageButton(lefth);
                imageIzquierda.setPosition(213, 330);
                imageIzquierda.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (contFlechas == 3) {
                            contFlechas++;
                        } else {
                            contFlechas = 0;
                            isFlechasCorrecto = false;
                            isTotal = false;
                        }
                    }

                });

                imageDerecha = new ImageButton(rigth);
                imageDerecha.setPosition(786, 335);
                imageDerecha.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if ((contFlechas == 0) || (contFlechas == 1) || (contFlechas == 4)) {
                            contFlechas++;
                        } else {
                            contFlechas = 0;
                            isFlechasCorrecto = false;
                            isTotal = false;
                        }
                    }

                });
                imageArriba = new ImageButton(up);
                imageArriba.setPosition(409, 607);
                imageArriba.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if ((contFlechas == 2) || (contFlechas == 6)) {
                            contFlechas++;
                        } else {
                            contFlechas = 0;
                            isFlechasCorrecto = false;
                            isTotal = false;
                        }
                        // Only Up can bring the count to 7, so completion is checked here. isTotal
                        // also needs isCodigoCorrecto, and the digit handler checks the reverse,
                        // so the two locks can be solved in either order.
                        if (contFlechas == 7) {
                            isFlechasCorrecto = true;
                            if (isCodigoCorrecto) {
                                isTotal = true;
                            }
                        }
                    }

                });
                imageAbajo = new ImageButton(Down);
                imageAbajo.setPosition(429, 218);
                imageAbajo.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (contFlechas == 5) {
                            contFlechas++;
                        } else {
                            contFlechas = 0;
                            isFlechasCorrecto = false;
                            isTotal = false;
                        }
                    }

                });

                enterCode = new Label[3];
                codes = new int[3];
                for (int i = 0; i < codes.length; i++) {
                    // Each digit starts at 0.
                    codes[i] = 0;
                }
                for (int i = 0; i < enterCode.length; i++) {
                    enterCode[i] = new Label(" " + codes[i] + " ", codeStyleText);
                    final int k = i;
                    enterCode[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Advance one digit, wrapping 9 back to 0.
                            if (codes[k] < 9) codes[k]++;
                            else codes[k] = 0;
                            enterCode[k].setText(" " + codes[k] + " ");
                            // Digits 3, 9, 5 set isCodigoCorrecto; any other combination,
                            // including moving one digit away from it, clears isCodigoCorrecto and
                            // isTotal.
                            if ((codes[0] == 3) && (codes[1] == 9) && (codes[2] == 5)) {
                                isCodigoCorrecto = true;
                                if (isFlechasCorrecto) {
                                    isTotal = true;
                                }
                            } else {
                                isCodigoCorrecto = false;
                                isTotal = false;
                            }
                        }
                    });
                    addActor(enterCode[i]);
                }
                enterCode[0].setPosition(404, 466);
                enterCode[1].setPosition(538, 466);
                enterCode[2].setPosition(672, 466);

                addActor(imageIzquierda);
                addActor(imageDerecha);
                addActor(imageArriba);
                addActor(imageAbajo);
            }

            // Resets the digits, their labels, the arrow count and isTotal; isCodigoCorrecto and
            // isFlechasCorrecto keep their values.
            public void getEvents() {
                codes[0] = 0;
                codes[1] = 0;
                codes[2] = 0;
                contFlechas = 0;
                enterCode[0].setText(" " + codes[0] + " ");
                enterCode[1].setText(" " + codes[1] + " ");
                enterCode[2].setText(" " + codes[2] + " ");
                isTotal = false;
            }
        };

        // With itemPalanca checked, the hotspot shows the open door, consumes itemPalanca and sets
        // isPuertaAbierta, which scnPrincipal.getEvents turns into the exit.
        scnPuerta = new Scene("Puerta", this) {
            ImageButton imagePuertaAbierta;
            GameSurface surfacePuertaAbierta;

            public void declaration() {

                surfacePuertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta", false), 51, 214);
                surfacePuertaAbierta.setVisible(false);
                imagePuertaAbierta = new ImageButton(styTouchButton);
                NewImageButton(430, 334, 300, 300, imagePuertaAbierta);
                imagePuertaAbierta.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemPalanca.isChecked()) {
                            surfacePuertaAbierta.setVisible(true);
                            itemPalanca.remove();
                            isPuertaAbierta = true;
                        }
                    }
                });
                addActor(surfacePuertaAbierta);
                addActor(imagePuertaAbierta);
            }
        };
    }

    /**
     * Creates the four items with the same constructor flags; itemBalde and itemLleno use SLOT1,
     * itemFosforo and itemPalanca use SLOT2.
     */
    @Override
    public void loadItems() {

        itemBalde= new Item("Balde", true, this, false, false);
        itemBalde.inSlot(Item.SLOT1);
        itemFosforo=new Item("Fosforo",true, this, false, false);
        itemFosforo.inSlot(Item.SLOT2);
        itemPalanca=new Item("Palanca",true, this, false, false);
        itemPalanca.inSlot(Item.SLOT2);
        itemLleno=new Item("Lleno",true, this, false, false);
        itemLleno.inSlot(Item.SLOT1);
    }

    /**
     * Makes NewButton an invisible hotspot at the given bounds that swaps Anterior for Nueva and
     * shows the back button. Alpha 0 hides it, but scene2d hit detection does not look at color,
     * so it still takes clicks. Unlike the door and scnClave handlers, it does not call
     * setItsOnScreen on the new scene.
     */
    public void BotonEscena(int posX, int posY, int TamX, int TamY, final Scene Nueva, final Scene Anterior, ImageButton NewButton) {

        NewButton.setColor(0f, 0f, 0f, 0f);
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
     * Same invisible hotspot without a listener; each caller attaches its own click logic.
     */
    public void NewImageButton(float posX, float posY, float TamX, float TamY, ImageButton NewButton) {
        NewButton.setColor(0f, 0f, 0f, 0f);
        NewButton.setBounds(posX, posY, TamX, TamY);
    }

    /**
     * levelSkin.dispose also releases the font registered in it; texAtlas is a separate field and
     * is released on its own.
     */
    @Override
    public void dispose() {
        super.dispose();
        levelSkin.dispose();
        texAtlas.dispose();
    }
}
