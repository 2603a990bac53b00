/*
 * Builds level 8 of the escape game: a main room and a side room linked to each other as right and
 * left neighbours, plus close-up scenes of arrow and corner panels, a drawer, a box, books and two
 * keypads, each attached to a parent scene at a position. Puzzle results pass between scenes
 * through four Boolean fields. A solved keypad, dial set or button sequence sets one of them, and
 * the scene that reads it in getEvents reveals the next step: an open drawer, an open box, a
 * four-second colour key or the open exit door. The door's hotspot calls gotoNextLevel.
 * Transparent hotspots come from the NewImageButton helpers, and BottonScena swaps one scene for
 * another on click. The addParent links are made only after loadScenes, because every scene object
 * must exist by then.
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
 * Uses addScene, btnBackScreen, styTouchButton and the SUBSCREEN_POSITION constants inherited from
 * LevelScreen, and is built through the (game, width, height) constructor.
 */
public class Level_8 extends LevelScreen {

    /**
     * Each scene stays null until loadScenes creates it as an anonymous Scene subclass, so the
     * constructor can only wire parents after that call.
     */
    private Scene scnPrincipal;
    private Scene scnSecundaria;
    private Scene scnFlechas;
    private Scene scnCodigo;
    private Scene scnCajon;
    private Scene scnCodigoEsquinas;
    private Scene scnCaja;
    private Scene scnLibros;
    private Scene scnProblemas;
    private Scene scnCodigoSalir;
    private Scene scnCajonCodigo;
    private Scene scnCajaCodigo;

    /**
     * Cross-scene puzzle state. CajonCodigo writes isCajonCorrecto and Cajon reads it. CajaCodigo
     * writes isCirculos, which Caja reads and clears. CodigoSalir writes isClavePuerta and
     * Principal reads it. CodigoEsquinas sets isBotonPrendido, and Principal clears it after four
     * seconds.
     */
    private Boolean isCajonCorrecto = false;
    private Boolean isCirculos = false;
    private Boolean isClavePuerta = false;
    private Boolean isBotonPrendido = false;
    /**
     * Atlases with the arrow and corner images. Their regions are registered in skin by name in
     * the constructor, and both atlases are disposed in dispose.
     */
    private TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level8/Flechas.txt"));
    private TextureAtlas atlas1 = new TextureAtlas(Gdx.files.internal("gfx/levels/level8/Esquinas.txt"));


    private Skin skin = new Skin();

    /**
     * Only the down drawable is set on these styles, so the arrow or corner image is drawn only
     * while its button is held down.
     */
    private ImageButton.ImageButtonStyle FlechaDerecha;
    private ImageButton.ImageButtonStyle FlechaIzquierda;
    private ImageButton.ImageButtonStyle EsqSupIzq;
    private ImageButton.ImageButtonStyle EsqSupDer;
    private ImageButton.ImageButtonStyle EsqInfIzq;
    private ImageButton.ImageButtonStyle EsqInfDer;

    /**
     * Shared by the digit labels of both keypads, CajonCodigo and CodigoSalir.
     */
    private Label.LabelStyle codeStyleText;

    public Level_8(MyGame game, float width, float height) {
        super(game, width, height);

        // Registering the regions makes their atlas names valid keys for the newDrawable lookups
        // below; an unknown name would make newDrawable throw.
        skin.addRegions(atlas);
        skin.addRegions(atlas1);


        FlechaDerecha = new ImageButton.ImageButtonStyle();
        FlechaDerecha.down = skin.newDrawable("FlechaDerecha");

        FlechaIzquierda = new ImageButton.ImageButtonStyle();
        FlechaIzquierda.down = skin.newDrawable("FlechaIzquierda");

        EsqSupIzq = new ImageButton.ImageButtonStyle();
        EsqSupIzq.down = skin.newDrawable("EsqSupIzq");

        EsqSupDer = new ImageButton.ImageButtonStyle();
        EsqSupDer.down = skin.newDrawable("EsqSupDer");

        EsqInfIzq = new ImageButton.ImageButtonStyle();
        EsqInfIzq.down = skin.newDrawable("EsqInfIzq");

        EsqInfDer = new ImageButton.ImageButtonStyle();
        EsqInfDer.down = skin.newDrawable("EsqInfDer");


        // The font is stored in skin under "codefont", so skin.dispose releases it along with the
        // skin.
        skin.add("codefont", new BitmapFont(Gdx.files.internal("gfx/levels/level8/codefont.fnt"), Gdx.files.internal("gfx/levels/level8/codefont.png"), false));

        codeStyleText = new Label.LabelStyle();
        codeStyleText.font = skin.getFont("codefont");
        codeStyleText.fontColor = Color.WHITE;


        loadScenes();


        // Attaches each close-up to the room scene it belongs to, at the given coordinates.
        // Flechas, Caja and Problemas hang under Secundaria; the others hang under Principal.
        scnFlechas.addParent(scnSecundaria, 550, 520, false);
        scnCodigo.addParent(scnPrincipal, 130, 300, false);
        scnCajon.addParent(scnPrincipal, 840, 305, false);
        scnCodigoEsquinas.addParent(scnPrincipal, 370, 470, false);
        scnCaja.addParent(scnSecundaria, 150, 300, false);
        scnLibros.addParent(scnPrincipal, 860, 420, false);
        scnProblemas.addParent(scnSecundaria, 120, 600, false);
        scnCodigoSalir.addParent(scnPrincipal, 510, 530, false);
        // Both keypad scenes get 1000,1000 under their drawer or box scene. They are reached
        // through the BottonScena hotspots in Cajon and Caja, which add them and remove their
        // parent.
        scnCajonCodigo.addParent(scnCajon, 1000, 1000, false);
        scnCajaCodigo.addParent(scnCaja, 1000, 1000, false);

        // The links go both ways, Principal to the right and Secundaria back to the left, so the
        // player can move between the two rooms.
        scnPrincipal.addParallelRigth(scnSecundaria);
        scnSecundaria.addParallelLeft(scnPrincipal);
        // Only the main room is added here; every other scene is reached from it.
        addScene(scnPrincipal);


    }

    /**
     * Each scene overrides declaration to build its actors and getEvents to sync them with the
     * shared flags. Secundaria, Flechas and Problemas override neither and keep Scene's own
     * behaviour.
     */
    @Override
    public void loadScenes() {


        scnPrincipal = new Scene("Principal", this) {

            // The open door and the exit hotspot are hidden until isClavePuerta is set by the
            // CodigoSalir keypad; ClaveColores appears while isBotonPrendido is true.
            GameSurface PuertaAbierta;
            GameSurface ClaveColores;
            ImageButton SpaceSalida;

            @Override
            public void declaration() {

                PuertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta", false), 489, 323);
                PuertaAbierta.setVisible(false);

                ClaveColores = new GameSurface(getLevelSurface("ClaveColores", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                ClaveColores.setVisible(false);

                SpaceSalida = new ImageButton(styTouchButton);
                // This 140 by 240 area over the door is the level's exit. It stays hidden, so it
                // cannot be reached, until isClavePuerta is true.
                NewImageButton2(510, 370, 140, 240, SpaceSalida, new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        game.gotoNextLevel();

                    }
                });
                SpaceSalida.setVisible(false);
                addActor(PuertaAbierta);
                addActor(ClaveColores);
                addActor(SpaceSalida);
            }

            @Override
            public void getEvents() {
                // The door follows isClavePuerta both ways. If the exit code is changed after it
                // was right, the door closes again the next time getEvents runs.
                if (isClavePuerta) {
                    PuertaAbierta.setVisible(true);
                    SpaceSalida.setVisible(true);
                } else {
                    PuertaAbierta.setVisible(false);
                    SpaceSalida.setVisible(false);
                }
                // The colour key shows while isBotonPrendido is true. A background thread sleeps
                // 4000 ms and then hides it and clears the flag, so the key is visible for about
                // four seconds after the CodigoEsquinas button is pressed.
                if (isBotonPrendido) {
                    ClaveColores.setVisible(true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(4000);
                            } catch (InterruptedException e) {

                                e.printStackTrace();
                            }

                            // Actor changes are handed back through postRunnable, which runs them
                            // on the rendering thread rather than on the sleeping worker thread.
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    ClaveColores.setVisible(false);
                                    isBotonPrendido = false;
                                }
                            });
                        }
                    }).start();
                } else {
                    ClaveColores.setVisible(false);
                }
            }
        };

        scnSecundaria = new Scene("Secundario", this) {


        };


        scnFlechas = new Scene("Flechas", this) {


        };

        // Arrow puzzle: presses of the right and left arrows are recorded by step number, and ten
        // presses in the right order show CodigoCorrecto.
        scnCodigo = new Scene("Codigo", this) {
            GameSurface CodigoCorrecto;
            int k;
            // Slots 1 to 10 hold the steps of one attempt, which is why the arrays have 11
            // entries. Array i marks right-arrow presses and j marks left-arrow presses; slot 0 is
            // never checked.
            int[] i = new int[11], j = new int[11];
            ImageButton Derecha, Izquierda;

            @Override
            public void declaration() {

                CodigoCorrecto = new GameSurface(getLevelSurface("CodigoCorrecto", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                CodigoCorrecto.setVisible(false);

                Derecha = new ImageButton(FlechaDerecha);
                Derecha.setPosition(661, 404);
                Derecha.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {


                        // After the tenth step (k == 10), the next press clears both arrays and
                        // writes slot 0, which the check ignores. A fresh attempt therefore
                        // effectively starts with the press after that.
                        if (k == 10) {
                            k = 0;
                            i = new int[11];
                            j = new int[11];
                        } else {
                            k++;
                        }

                        // Only this array's slot k is written. The other array keeps 0 at k, so
                        // each step is attributed to exactly one arrow.
                        i[k] = k;
                        System.out.println("i[" + k + "]=" + i[k]);


                        // The winning order is right, right, left, right, right, left, right,
                        // left, left, left. For example, step 3 must be a left press (j[3] == 3),
                        // and the check passes only once the tenth step has been recorded.
                        if (i[1] == 1 && i[2] == 2 && j[3] == 3 && i[4] == 4 && i[5] == 5 && j[6] == 6 && i[7] == 7 && j[8] == 8 && j[9] == 9 && j[10] == 10) {
                            System.out.println("holas");
                            CodigoCorrecto.setVisible(true);
                        }
                    }
                });
                Izquierda = new ImageButton(FlechaIzquierda);
                Izquierda.setPosition(326, 404);
                Izquierda.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        if (k == 10) {
                            k = 0;
                            i = new int[11];
                            j = new int[11];
                        } else {
                            k++;
                        }
                        // Mirrors the right arrow but writes into j, so both buttons share the
                        // step counter k and the same winning check.
                        j[k] = k;
                        System.out.println("j[" + k + "]=" + j[k]);


                        if (i[1] == 1 && i[2] == 2 && j[3] == 3 && i[4] == 4 && i[5] == 5 && j[6] == 6 && i[7] == 7 && j[8] == 8 && j[9] == 9 && j[10] == 10) {
                            System.out.println("holas");
                            CodigoCorrecto.setVisible(true);
                        }
                    }
                });
                addActor(Derecha);
                addActor(Izquierda);
                addActor(CodigoCorrecto);


            }

            @Override
            public void getEvents() {

                // Clears the step counter and both arrays and hides the result each time getEvents
                // runs, so a partly entered sequence does not carry over.
                k = 0;
                i = new int[11];
                j = new int[11];
                CodigoCorrecto.setVisible(false);
            }
        };

        // Drawer close-up. Before the code is right, SpaceClave opens the CajonCodigo keypad.
        // After it is right, a click opens the drawer, and a second hotspot then shows the paper
        // with the key.
        scnCajon = new Scene("Cajon", this) {
            GameSurface CajonAbierto;
            GameSurface PapelClave;

            ImageButton SpaceCajonAbierto;
            ImageButton SpaceClave;
            ImageButton SpaceClavePapel;

            @Override
            public void declaration() {


                CajonAbierto = new GameSurface(getLevelSurface("CajonAbierto", false), 228, 216);
                CajonAbierto.setVisible(false);

                PapelClave = new GameSurface(getLevelSurface("PapelClave", false), 228, 216);
                PapelClave.setVisible(false);

                SpaceClave = new ImageButton(styTouchButton);
                // Clicking this hotspot opens the CajonCodigo keypad in place of the drawer scene.
                BottonScena(500, 500, scnCajonCodigo, scnCajon, SpaceClave);

                SpaceCajonAbierto = new ImageButton(styTouchButton);
                // This hotspot uses the same 500,500 spot as SpaceClave and takes over once
                // isCajonCorrecto lets getEvents show it and remove SpaceClave.
                NewImageButton1(500, 500, SpaceCajonAbierto, new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        CajonAbierto.setVisible(true);
                        SpaceClavePapel.setVisible(true);
                        SpaceCajonAbierto.setVisible(false);
                    }
                });
                SpaceCajonAbierto.setVisible(false);

                SpaceClavePapel = new ImageButton(styTouchButton);
                // It becomes visible only after the drawer is opened. Clicking it swaps the open
                // drawer for the paper close-up.
                NewImageButton1(700, 450, SpaceClavePapel, new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        PapelClave.setVisible(true);
                        CajonAbierto.setVisible(false);
                        SpaceClave.setVisible(false);
                    }
                });
                SpaceClavePapel.setVisible(false);

                addActor(PapelClave);
                addActor(SpaceClave);
                addActor(CajonAbierto);
                addActor(SpaceClavePapel);
                // SpaceCajonAbierto is added last, so it is drawn above the other actors and is
                // the first of them to be hit-tested where it overlaps.
                addActor(SpaceCajonAbierto);

            }

            @Override
            public void getEvents() {
                // Each time getEvents runs, the drawer starts closed with the paper hidden, so the
                // open-drawer and paper steps must be clicked again.
                PapelClave.setVisible(false);
                CajonAbierto.setVisible(false);
                SpaceClavePapel.setVisible(false);
                if (isCajonCorrecto) {
                    SpaceCajonAbierto.setVisible(true);
                    // SpaceClave is removed from the scene rather than hidden, so once the code is
                    // right the keypad can no longer be reopened from here.
                    SpaceClave.remove();

                } else {
                    SpaceCajonAbierto.setVisible(false);
                    CajonAbierto.setVisible(false);
                }

            }

        };

        // Four-digit keypad for the drawer. Each label is a digit that cycles on click, and
        // isCajonCorrecto tracks whether the digits currently read 8-3-7-4.
        scnCajonCodigo = new Scene("CajonCodigo", this) {
            Label[] enterCode;
            int[] code;

            @Override
            public void declaration() {

                enterCode = new Label[4];
                code = new int[4];


                for (int i = 0; i < code.length; i++) {

                    code[i] = 0;
                }


                for (int i = 0; i < enterCode.length; i++) {
                    enterCode[i] = new Label(" " + code[i] + " ", codeStyleText);

                    // The loop index is copied into a final local so that each listener changes
                    // only its own digit.
                    final int k = i;
                    enterCode[i].addListener(new ClickListener() {
                        public void clicked(InputEvent event, float x, float y) {
                            // Digits cycle from 0 to 9 and then back to 0. For example, a digit
                            // showing 9 returns to 0 on the next click, so reaching 8 from the
                            // start takes eight clicks.
                            if (code[k] < 9) {
                                code[k]++;
                            } else {
                                code[k] = 0;
                            }
                            enterCode[k].setText(" " + code[k] + " ");

                            // The combination is checked after every click, so the flag follows
                            // the current digits. Moving any digit off 8-3-7-4 clears the flag
                            // again.
                            if (code[0] == 8 && code[1] == 3 && code[2] == 7 && code[3] == 4) {

                                isCajonCorrecto = true;
                            } else {
                                isCajonCorrecto = false;
                            }


                        }

                    });
                    addActor(enterCode[i]);
                }

                // The four digits sit 240 units apart on one row, at y 440.
                enterCode[0].setPosition(130, 440);
                enterCode[1].setPosition(370, 440);
                enterCode[2].setPosition(610, 440);
                enterCode[3].setPosition(850, 440);


            }

        };

        // Corner panel: the four corner buttons are pressed in a set order of nine steps.
        // Completing it reveals the switch and a button that starts the colour key in Principal.
        scnCodigoEsquinas = new Scene("CodigoEsquinas", this) {

            GameSurface Interruptor;
            GameSurface BotonApagado;

            ImageButton SpaceEsqInfDer;
            ImageButton SpaceEsqInfIzq;
            ImageButton SpaceEsqSupIzq;
            ImageButton SpaceEsqSupDer;
            ImageButton SpaceBotonApagado;


            // Each array marks presses of one corner at their step number: i is top-left, j
            // top-right, k bottom-left and l bottom-right. Slots 1 to 9 are used, so each array
            // has 10 entries.
            int[] i = new int[10], j = new int[10], k = new int[10], l = new int[10];

            // m is the step counter shared by all four corner listeners; it is 0 before the first
            // press.
            int m;

            @Override
            public void declaration() {


                Interruptor = new GameSurface(getLevelSurface("Interruptor", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                Interruptor.setVisible(false);

                BotonApagado = new GameSurface(getLevelSurface("BotonApagado", false), 566, 447);
                BotonApagado.setVisible(false);
                SpaceBotonApagado = new ImageButton(styTouchButton);
                // Pressing the revealed button hides its off image and sets isBotonPrendido, which
                // Principal turns into the timed ClaveColores display.
                NewImageButton1(520, 410, SpaceBotonApagado, new ClickListener() {

                    public void clicked(InputEvent event, float x, float y) {
                        BotonApagado.setVisible(false);
                        isBotonPrendido = true;
                    }
                });
                SpaceBotonApagado.setVisible(false);


                SpaceEsqSupIzq = new ImageButton(EsqSupIzq);
                SpaceEsqSupIzq.setPosition(384, 605);
                SpaceEsqSupIzq.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        // After step 9, the next press clears all four arrays and writes slot 0,
                        // which the check never reads. The new attempt counts from the following
                        // press.
                        if (m == 9) {
                            m = 0;
                            borrarPulsaciones();
                        } else {
                            m++;
                        }
                        i[m] = m;

                        System.out.println("i[" + m + "]=" + i[m]);
                        System.out.println(m);


                        // The winning order is bottom-right, top-left, top-right, bottom-right,
                        // top-left, bottom-left, bottom-right, top-right, top-left. For example,
                        // the first press must be bottom-right so that l[1] == 1.
                        if (l[1] == 1 && i[2] == 2 && j[3] == 3 && l[4] == 4 && i[5] == 5 && k[6] == 6 && l[7] == 7 && j[8] == 8 && i[9] == 9) {
                            Interruptor.setVisible(true);
                            BotonApagado.setVisible(true);
                            SpaceBotonApagado.setVisible(true);
                        }

                    }
                });


                SpaceEsqSupDer = new ImageButton(EsqSupDer);
                SpaceEsqSupDer.setPosition(615, 605);
                // Same step logic as the top-left corner but records into j; all four corners
                // share m and the same nine-step check.
                SpaceEsqSupDer.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        if (m == 9) {
                            m = 0;
                            borrarPulsaciones();
                        } else {
                            m++;
                        }
                        j[m] = m;

                        System.out.println("j[" + m + "]=" + j[m]);
                        System.out.println(m);


                        if (l[1] == 1 && i[2] == 2 && j[3] == 3 && l[4] == 4 && i[5] == 5 && k[6] == 6 && l[7] == 7 && j[8] == 8 && i[9] == 9) {
                            Interruptor.setVisible(true);
                            BotonApagado.setVisible(true);
                            SpaceBotonApagado.setVisible(true);
                        }
                    }
                });


                SpaceEsqInfIzq = new ImageButton(EsqInfIzq);
                SpaceEsqInfIzq.setPosition(384, 234);
                // Records into k; this corner appears only once in the winning order, at step 6.
                SpaceEsqInfIzq.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        if (m == 9) {
                            m = 0;
                            borrarPulsaciones();
                        } else {
                            m++;
                        }

                        k[m] = m;


                        System.out.println("k[" + m + "]=" + k[m]);
                        System.out.println(m);


                        if (l[1] == 1 && i[2] == 2 && j[3] == 3 && l[4] == 4 && i[5] == 5 && k[6] == 6 && l[7] == 7 && j[8] == 8 && i[9] == 9) {
                            System.out.println("correcto");
                            Interruptor.setVisible(true);
                            BotonApagado.setVisible(true);
                            SpaceBotonApagado.setVisible(true);
                        }

                    }
                });


                SpaceEsqInfDer = new ImageButton(EsqInfDer);
                SpaceEsqInfDer.setPosition(615, 234);
                // Records into l; in the winning order this corner is pressed at steps 1, 4 and 7.
                SpaceEsqInfDer.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        if (m == 9) {
                            m = 0;
                            borrarPulsaciones();
                        } else {
                            m++;
                        }

                        l[m] = m;

                        System.out.println("l[" + m + "]=" + l[m]);
                        System.out.println(m);


                        if (l[1] == 1 && i[2] == 2 && j[3] == 3 && l[4] == 4 && i[5] == 5 && k[6] == 6 && l[7] == 7 && j[8] == 8 && i[9] == 9) {
                            Interruptor.setVisible(true);
                            BotonApagado.setVisible(true);
                            SpaceBotonApagado.setVisible(true);
                        }
                    }
                });


                addActor(SpaceEsqSupIzq);
                addActor(SpaceEsqSupDer);
                addActor(SpaceEsqInfIzq);
                addActor(SpaceEsqInfDer);
                addActor(Interruptor);
                addActor(BotonApagado);
                addActor(SpaceBotonApagado);

            }

            // Replaces all four arrays with zeroed ones. It leaves m alone, so callers set the
            // counter themselves.
            void borrarPulsaciones() {
                i = new int[10];
                j = new int[10];
                k = new int[10];
                l = new int[10];
            }

            @Override
            public void getEvents() {
                Interruptor.setVisible(false);
                BotonApagado.setVisible(false);
                SpaceBotonApagado.setVisible(false);
                // Resets the counter and the press record and hides the switch each time getEvents
                // runs, so the corner order must be entered in one go.
                m=0;
                borrarPulsaciones();
            }
        };

        // Box close-up. Before the dials are solved, SpaceCaja opens the CajaCodigo dial scene.
        // Once isCirculos is seen, the box shows open and its dial entry is removed.
        scnCaja = new Scene("Caja", this) {

            GameSurface CajaAbierta;
            ImageButton SpaceCaja;
            ImageButton SpaceCajaAbierta;

            @Override
            public void declaration() {
                CajaAbierta = new GameSurface(getLevelSurface("CajaAbierta", false), 428, 216);
                CajaAbierta.setVisible(false);
                SpaceCaja = new ImageButton(styTouchButton);
                // SpaceCaja and SpaceCajaAbierta share the spot at 600,450. SpaceCajaAbierta stays
                // hidden until getEvents shows it in place of the removed SpaceCaja.
                BottonScena(600, 450, scnCajaCodigo, scnCaja, SpaceCaja);
                SpaceCajaAbierta = new ImageButton(styTouchButton);
                NewImageButton1(600, 450, SpaceCajaAbierta, new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        CajaAbierta.setVisible(true);
                    }
                });
                SpaceCajaAbierta.setVisible(false);
                addActor(SpaceCaja);
                addActor(SpaceCajaAbierta);
                addActor(CajaAbierta);


            }

            @Override
            public void getEvents() {
                CajaAbierta.setVisible(false);
                // isCirculos is consumed here. The first getEvents after the dials are solved
                // opens the box, removes SpaceCaja for good and clears the flag. On later runs the
                // box is hidden again until SpaceCajaAbierta is clicked.
                if (isCirculos) {
                    CajaAbierta.setVisible(true);
                    SpaceCaja.remove();
                    SpaceCajaAbierta.setVisible(true);
                    isCirculos =false;
                } else {
                    CajaAbierta.setVisible(false);
                }




            }
        };

        // Four coloured dials that each turn 45 degrees per click. isCirculos tracks whether their
        // positions match the solution after every click.
        scnCajaCodigo = new Scene("CajaCodigo", this) {

            GameSurface Azul;
            GameSurface Verde;
            GameSurface Amarillo;
            GameSurface Rojo;
            // These are rotation counters: i for yellow, j for red, k for green and l for blue.
            // Each starts at 0, and after the first click it runs from 1 to 8, with 8 meaning a
            // full 360-degree turn.
            int i, j, k, l;


            @Override
            public void declaration() {

                i = 0;
                j = 0;
                k = 0;
                l = 0;


                Amarillo = new GameSurface(getLevelSurface("Amarillo", true), 310, 566);
                Amarillo.setOrigin(Amarillo.getWidth() / 2, Amarillo.getHeight() / 2);
                Amarillo.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        // The counter wraps from 8 to 1, never back to 0. Counter values 0 and 8
                        // therefore both mean the dial is upright, which is why the check accepts
                        // either for green.
                        if (i == 8) {
                            i = 1;
                        } else {
                            i++;
                        }

                        Amarillo.rotateBy(45);
                        System.out.println("i=" + i);
                        // The solution is yellow at 2 steps (90 degrees), red at 7 (315), blue at
                        // 5 (225) and green upright. For example, five clicks on blue, seven on
                        // red, two on yellow and none on green set isCirculos.
                        if (i == 2 && (k == 0 || k == 8) && l == 5 && j == 7) {
                            System.out.println("Es Correcto");
                            isCirculos = true;

                        } else {
                            isCirculos = false;
                        }
                    }
                });


                Rojo = new GameSurface(getLevelSurface("Rojo", true), 310, 344);
                Rojo.setOrigin(Rojo.getWidth() / 2, Rojo.getHeight() / 2);
                Rojo.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        if (j == 8) {
                            j = 1;
                        } else {
                            j++;
                        }
                        Rojo.rotateBy(45);
                        System.out.println("j=" + j);
                        if (i == 2 && (k == 0 || k == 8) && l == 5 && j == 7) {
                            System.out.println("Es Correcto");
                            isCirculos = true;
                        } else {
                            isCirculos = false;
                        }
                    }
                });


                Verde = new GameSurface(getLevelSurface("Verde", true), 742, 566);
                Verde.setOrigin(Verde.getWidth() / 2, Verde.getHeight() / 2);
                Verde.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        if (k == 8) {
                            k = 1;
                        } else {
                            k++;
                        }

                        Verde.rotateBy(45);
                        System.out.println("k=" + k);
                        if (i == 2 && (k == 0 || k == 8) && l == 5 && j == 7) {
                            System.out.println("Es Correcto");
                            isCirculos =true;
                        } else {
                            isCirculos = false;
                        }


                    }
                });


                Azul = new GameSurface(getLevelSurface("Azul", true), 742, 344);
                Azul.setOrigin(Azul.getWidth() / 2, Azul.getHeight() / 2);
                Azul.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        if (l == 8) {
                            l = 1;
                        } else {
                            l++;
                        }
                        Azul.rotateBy(45);
                        System.out.println("l=" + l);
                        if (i == 2 && (k == 0 || k == 8) && l == 5 && j == 7) {
                            System.out.println("Es Correcto");
                            isCirculos =true;
                        } else {
                            isCirculos = false;
                        }

                    }
                });


                addActor(Amarillo);
                addActor(Rojo);
                addActor(Verde);
                addActor(Azul);


            }

            @Override
            public void getEvents() {

                // This check only writes to the console; it sets no flag and changes no actor.
                if (i == 2 && (j == 0 || j == 8) && l == 5 && k == 7) {
                    System.out.println("Es Correcto");

                }
            }
        };

        // Bookshelf close-up: clicking the 100 by 200 hotspot slides a book out, and the book goes
        // back each time getEvents runs.
        scnLibros = new Scene("Libros", this) {
            GameSurface LibroSalido;
            ImageButton SpaceLibro;

            @Override
            public void declaration() {

                LibroSalido = new GameSurface(getLevelSurface("LibroSalido", false), 51, 318);
                LibroSalido.setVisible(false);


                SpaceLibro = new ImageButton(styTouchButton);
                NewImageButton2(460, 400, 100, 200, SpaceLibro, new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        LibroSalido.setVisible(true);
                    }
                });

                addActor(LibroSalido);
                addActor(SpaceLibro);

            }

            @Override
            public void getEvents() {

                LibroSalido.setVisible(false);
            }
        };

        scnProblemas = new Scene("Problema", this) {


        };

        // Exit keypad. It works like the drawer keypad, but its digits must read 2-1-8-4 to set
        // isClavePuerta, which opens the door in Principal.
        scnCodigoSalir = new Scene("CodigoSalir", this) {

            Label[] enterCode;
            int[] code;

            @Override
            public void declaration() {
                enterCode = new Label[4];
                code = new int[4];


                for (int i = 0; i < code.length; i++) {

                    code[i] = 0;
                }


                for (int i = 0; i < enterCode.length; i++) {
                    enterCode[i] = new Label(" " + code[i] + " ", codeStyleText);

                    final int k = i;
                    enterCode[i].addListener(new ClickListener() {
                        public void clicked(InputEvent event, float x, float y) {
                            if (code[k] < 9) {
                                code[k]++;
                            } else {
                                code[k] = 0;
                            }
                            enterCode[k].setText(" " + code[k] + " ");
                            // The check runs after every click, so changing any digit away from
                            // 2-1-8-4 clears isClavePuerta and closes the door again.
                            if (code[0] == 2 && code[1] == 1 && code[2] == 8 && code[3] == 4) {
                                isClavePuerta = true;
                            } else {
                                isClavePuerta = false;
                            }

                        }
                    });
                    addActor(enterCode[i]);
                }


                // The four digits sit 150 units apart on one row, at y 475.
                enterCode[0].setPosition(310, 475);
                enterCode[1].setPosition(460, 475);
                enterCode[2].setPosition(610, 475);
                enterCode[3].setPosition(760, 475);
            }


        };
    }

    @Override
    public void loadItems() {

    }


    /**
     * Turns a button into an invisible hotspot. Colour and alpha are set to 0, so it draws nothing
     * but still takes clicks, and it keeps the size it got from its style.
     */
    public void NewImageButton1(float x, float y, ImageButton image, ClickListener clic) {

        image.setPosition(x, y);
        image.setColor(0, 0, 0, 0);
        image.addListener(clic);
    }

    /**
     * Same as NewImageButton1 but with an explicit width and height, for hotspots that must cover
     * a larger area such as the door or a book.
     */
    public void NewImageButton2(float x, float y, float TamX, float TamY, ImageButton image, ClickListener clic) {

        image.setPosition(x, y);
        image.setSize(TamX, TamY);
        image.setColor(0, 0, 0, 0);
        image.addListener(clic);
    }

    /**
     * Makes an invisible hotspot that, on click, adds the Nueva scene, removes Anterior and shows
     * the inherited back button. The new scene is added before the old one is removed.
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
     * Lets the base class release its resources first, then frees the skin, including the code
     * font it holds, and both atlases that own the arrow and corner textures.
     */
    @Override
    public void dispose() {
        super.dispose();
        skin.dispose();
        atlas.dispose();
        atlas1.dispose();
    }
}
