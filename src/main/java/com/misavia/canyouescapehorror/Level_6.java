/*
 * Builds one escape-room level as a set of Scene screens linked by transparent tap zones, where
 * picking up, combining and using Items flips Boolean flags on the level that other scenes read in
 * their getEvents to decide what to show. The constructor creates the scenes and items, loads the
 * code-font skin, links the scenes to each other, and wires the two-item combination that yields
 * itemAcha and itemPalillo. Items move along a chain: itemAcha opens the Caja for itemBotella,
 * which fills the Recipiente for itemLlave, which unlocks the clock puzzle in EscenaReloj for
 * itemPinzas, which opens the Jaula for itemPergamino, used in the Comoda. Separately, the
 * eight-digit CodigoCajon and the four-symbol CodigoSimbolo puzzles reveal itemEstrella, which
 * placed at the Puerta shows the exit that calls game.gotoNextLevel().
 */
package com.misavia.canyouescapehorror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_6 extends LevelScreen{
    /**
     * Flags shared between scenes: a click listener in one scene sets them and another scene's
     * getEvents reads them, so they carry progress between screens. isPuesta is set in scnCajon
     * and read by scnPrincipal and scnCajon; isCodigoCajon is set by scnCodigoCajon and read by
     * scnCodigo.
     */
    private Boolean isPuesta=false,isCodigoCajon=false;
    /**
     * Per-item toggles for the combination: each tap on itemPaloAcha or itemCuchillo flips its own
     * flag, and the pair triggers addNewItem only while both are true.
     */
    private Boolean PaloAchaChecked=false,CuchilloChecked=false;
    /**
     * isPuesta2 and isPergaminoPuesto are set in scnComoda, isPergamino in scnJaula, and
     * isSimbolos is recomputed on every tap in scnCodigoSimbolo.
     */
    private Boolean isPergamino=false,isPuesta2=false,isPergaminoPuesto=false,
            isSimbolos=false;
    /**
     * Set by scnPuerta when itemEstrella is placed; scnPrincipal's getEvents uses it to show
     * EstrellaPuesta and the exit tap zone.
     */
    private Boolean isEstrella=false;
    /**
     * Set when the Palanca surface is tapped in scnPalanca; scnSecundario then hides its Palo2
     * image.
     */
    private Boolean isPalanca=false;
    private TextureAtlas  atlas;
    private Skin skin;
    /**
     * Styles for the two Cuadro sequence buttons; each sets only its down drawable, taken from the
     * atlas regions added to the skin.
     */
    private ImageButton.ImageButtonStyle b1,b2;
    /**
     * White label style on the skin's "codefont", used by the eight digit labels in
     * scnCodigoCajon.
     */
    private Label.LabelStyle codeStyleText;
    /**
     * Not private so the static nested EscenaReloj can reach them through its level reference: it
     * uses itemLlave to unlock the clock and hands out itemPinzas.
     */
    Item itemLlave,itemPinzas;
    private Item itemAcha,itemPalillo;

    /*OBJETOS DEL NIVEL*/
    private Item itemPalo, itemPaloAcha, itemBotella,itemCuchillo,itemPergamino,itemEstrella;
    /*ESCENAS DEL NIVEL*/
    private Scene scnPrincipal,scnCuchillo,scnCajon,scnCodigo,scnReloj,scnCuadro,scnCaja,
            scnRecipiente,scnJaula,scnPuerta,scnComoda,scnSecundario,scnPalanca,
            scnFrascos,scnCodigoCajon,scnCodigoSimbolo;

    /**
     * Builds the scenes and items first, then the skin and styles, then the scene links, and
     * finally the combination listeners and the two items the combination produces.
     */
    public Level_6(MyGame g, float width, float height) {
        super(g, width, height);
        // Must run before the addParent and addParallel calls below, which dereference the scene
        // fields it assigns; loadItems must run before the addListener calls on itemPaloAcha and
        // itemCuchillo.
        loadScenes();
        loadItems();

        // The atlas regions are added to the skin so that skin.newDrawable can look up "azul" and
        // "amarillo" by name; the BitmapFont is registered under "codefont" for codeStyleText.
        atlas=new TextureAtlas(Gdx.files.internal("gfx/levels/level6/cuadros.txt"));
        skin=new Skin();
        skin.add("codefont",new BitmapFont(Gdx.files.internal("gfx/levels/level6/CodeFont.fnt"),Gdx.files.internal("gfx/levels/level6/CodeFont.png"),false));
        skin.addRegions(atlas);
        b1= new ImageButton.ImageButtonStyle();
        b1.down=skin.newDrawable("azul");
        b2= new ImageButton.ImageButtonStyle();
        b2.down=skin.newDrawable("amarillo");
        codeStyleText=new Label.LabelStyle();
        codeStyleText.font= skin.getFont("codefont");
        codeStyleText.fontColor= Color.WHITE;

        // Each call passes a parent scene, two coordinates and a flag; the two scenes under
        // scnCodigo pass true, and every other call passes false.
        scnPalanca.addParent(scnSecundario, 1000, 1000, false);
        scnCajon.addParent(scnPrincipal, 250, 460, false);
        scnCuadro.addParent(scnSecundario, 950, 510, false);
        scnCuchillo.addParent(scnPrincipal, 230, 320, false);
        scnCaja.addParent(scnPrincipal, 820, 280, false);
        scnRecipiente.addParent(scnPrincipal, 690, 320, false);
        scnFrascos.addParent(scnSecundario, 100, 350, false);
        scnReloj.addParent(scnPrincipal, 100, 450, false);
        scnJaula.addParent(scnSecundario, 870, 350, false);
        scnComoda.addParent(scnSecundario, 1000, 1000, false);
        scnCodigo.addParent(scnPrincipal, 720, 470, false);
        scnPuerta.addParent(scnPrincipal, 500, 500, false);

        scnCodigoCajon.addParent(scnCodigo, 1000, 1000, true);
        scnCodigoSimbolo.addParent(scnCodigo, 1000, 1000,true);

        // The link is set in both directions so scnPrincipal and scnSecundario each point at the
        // other.
        scnPrincipal.addParallelLeft(scnSecundario);
        scnSecundario.addParallelRigth(scnPrincipal);

        // Only scnPrincipal is added here; every other scene is added later by a tap-zone listener
        // that calls addScene.
        addScene(scnPrincipal);
        // Each tap flips PaloAchaChecked, so two taps return it to false; the combination fires
        // only on a tap that leaves both flags true.
        itemPaloAcha.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                if(!PaloAchaChecked){
                    PaloAchaChecked=true;
                }else PaloAchaChecked=false;
                // Example: tap itemPaloAcha (true), then itemCuchillo (true): the second tap sees
                // both true and calls addNewItem. If itemPaloAcha is tapped twice first, its flag
                // is false again and nothing combines.
                if(PaloAchaChecked&&CuchilloChecked){addNewItem();}
            }
        });
        itemCuchillo.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                if(!CuchilloChecked){
                    CuchilloChecked=true;
                }else CuchilloChecked=false;
                if(PaloAchaChecked&&CuchilloChecked){addNewItem();}
            }
        });

        // Built here rather than in loadItems because they only enter play through addNewItem;
        // they use SLOT2 and SLOT3, the same slot constants as itemPaloAcha and itemCuchillo,
        // which they replace.
        itemAcha=new Item("Acha", true,this,false,false);
        itemPalillo=new Item("Palillo", true,this,false,false);

        itemAcha.inSlot(Item.SLOT2);
        itemPalillo.inSlot(Item.SLOT3);

    }
    /**
     * Swaps the two combined items for their products: removes itemPaloAcha and itemCuchillo, then
     * adds itemAcha and itemPalillo as actors of the level.
     */
    public void addNewItem(){
        itemPaloAcha.remove();
        itemCuchillo.remove();
        addActor(itemAcha);
        addActor(itemPalillo);
    }
    @Override
    public void loadScenes() {
        // Main room; its getEvents shows the placed Palo and the placed Estrella from the level
        // flags, and the exit zone only appears once isEstrella is set.
        scnPrincipal=new Scene("Principal",this){
            GameSurface EstrellaPuesta,PaloPuesto,Salida;
            ImageButton SpaceCajon,SpacePuerta,SpaceSalida;
            @Override
            public void declaration() {
                PaloPuesto=new GameSurface(getLevelSurface("PaloPuesto",false),324,434);
                PaloPuesto.setVisible(false);
                EstrellaPuesta=new GameSurface(getLevelSurface("EstrellaPuesta",false),537,524);
                EstrellaPuesta.setVisible(false);
                Salida=new GameSurface(getLevelSurface("Salida",false),401,339);
                Salida.setVisible(false);
                // Tapping the visible Salida surface is the only path in this level to
                // game.gotoNextLevel().
                Salida.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {game.gotoNextLevel();}
                });
                // The exit tap zone starts hidden; getEvents makes it visible only while
                // isEstrella is true, and tapping it reveals Salida.
                SpaceSalida=new ImageButton(styTouchButton);
                NewImageButton2(466,364,200,250,SpaceSalida,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {Salida.setVisible(true);}
                });
                SpaceSalida.setVisible(false);
                SpaceCajon=new ImageButton(styTouchButton);
                // Transparent zones at the same coordinates used in the scnCajon and scnPuerta
                // addParent calls; each swaps scnPrincipal for the target scene.
                BottonScena(250, 460, scnCajon, scnPrincipal,SpaceCajon);
                SpacePuerta=new ImageButton(styTouchButton);
                BottonScena(500, 500, scnPuerta, scnPrincipal,SpacePuerta);
                addActor(PaloPuesto);
                addActor(SpaceCajon);
                addActor(EstrellaPuesta);
                addActor(SpacePuerta);
                addActor(SpaceSalida);
                // Salida is added last so, once visible, it sits above SpaceSalida and receives
                // the taps in the overlapping area.
                addActor(Salida);
            }
            @Override
            public void getEvents(){
                // Both images follow the flags in both directions, so clearing a flag would hide
                // them again on the next getEvents run.
                if(isPuesta)PaloPuesto.setVisible(true);else PaloPuesto.setVisible(false);
                if(isEstrella) {
                    EstrellaPuesta.setVisible(true);
                    SpaceSalida.setVisible(true);
                }else{
                    EstrellaPuesta.setVisible(false);
                    SpaceSalida.setVisible(false);
                }
            }
        };
        // Second room, linked sideways to scnPrincipal; its tap zones open scnComoda and
        // scnPalanca.
        scnSecundario=new Scene("Secundario",this){
            GameSurface Palanquita,Palo2;
            ImageButton SpaceComoda,SpacePalanca;
            @Override
            public void declaration() {
                Palanquita=new GameSurface(getLevelSurface("Palanquita",false),498,309);
                Palanquita.setVisible(false);
                Palo2=new GameSurface(getLevelSurface("Palo2",false),512,567);
                Palo2.setVisible(true);
                SpaceComoda=new ImageButton(styTouchButton);
                BottonScena(500, 300, scnComoda, scnSecundario,SpaceComoda);
                SpacePalanca=new ImageButton(styTouchButton);
                BottonScena(500,550,scnPalanca,scnSecundario,SpacePalanca);
                addActor(Palanquita);
                addActor(Palo2);
                addActor(SpaceComoda);
                addActor(SpacePalanca);
            }
            public void getEvents(){
                // Palanquita appears after a Palillo is placed in scnComoda (isPuesta2); Palo2 is
                // hidden once it has been taken in scnPalanca (isPalanca).
                if(isPuesta2)Palanquita.setVisible(true);else Palanquita.setVisible(false);
                if(isPalanca)Palo2.setVisible(false);else Palo2.setVisible(true);
            }
        };
        // Tapping the surface gives itemPalo, removes the surface from this scene, and sets
        // isPalanca so scnSecundario stops drawing Palo2.
        scnPalanca=new Scene("Palanca",this){
            GameSurface Palanca;
            @Override
            public void declaration() {
                Palanca=new GameSurface(getLevelSurface("Palanca",false),497,489);
                Palanca.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        itemPalo.addToInventory();
                        Palanca.remove();
                        isPalanca=true;}});
                addActor(Palanca);
            }
        };
        // Two-step drawer: the first tap places itemPalo if it is selected, and the next tap opens
        // the drawer once the Palo is in place.
        scnCajon=new Scene("Cajon",this){
            GameSurface PalancaPuesta,CajonAbierto;
            ImageButton SpacePalanca;
            // Tap counter that cycles 1, 2, 1, 2; getEvents reseeds it to 0, or to 1 when the Palo
            // is already placed, so that the next tap lands on step 2.
            int i;
            @Override
            public void declaration() {
                PalancaPuesta=new GameSurface(getLevelSurface("PalancaPuesta",false),756,216);
                PalancaPuesta.setVisible(false);
                CajonAbierto=new GameSurface(getLevelSurface("CajonAbierto",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                CajonAbierto.setVisible(false);
                SpacePalanca=new ImageButton(styTouchButton);
                NewImageButton2(770,368,100,200,SpacePalanca,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        // Trace from a fresh visit without the Palo: i goes 0 to 1 (place Palo if
                        // selected), then 2 (open if isPuesta), then back to 1. On a visit with
                        // isPuesta already true, i starts at 1, so the first tap goes to 2 and
                        // opens the drawer.
                        if(i==2){i=1;}else i++;
                        switch(i){
                            case 1:
                                if(itemPalo.isChecked()){
                                    itemPalo.remove();
                                    PalancaPuesta.setVisible(true);
                                    isPuesta=true;}
                                break;
                            case 2:
                                if(isPuesta){ CajonAbierto.setVisible(true);}
                                break;
                            default: break;
                        }
                        System.out.println(i);
                    }
                });
                addActor(PalancaPuesta);
                addActor(CajonAbierto);
                addActor(SpacePalanca);
            }
            // Each run closes the drawer image again, so it must be reopened with one tap per
            // visit.
            public void getEvents(){
                i=0;
                CajonAbierto.setVisible(false);
                if(isPuesta){i=1;}
            }
        };
        // Painting puzzle: tapping the painting flips it and shows two buttons; pressing them in
        // the right five-press order reveals CuadroMovido and the PaloAcha pickup.
        scnCuadro=new Scene("Cuadro",this){
            GameSurface CuadroVoltiado,CuadroMovido,PaloAcha;
            ImageButton SpaceCuadro,Spaceb1,Spaceb2;
            int i;
            // j records presses of Spaceb1 and k records presses of Spaceb2: a press at step i
            // writes i into its own array, so index i of the other array stays 0.
            int[] j=new int[6],k=new int[6];
            @Override
            public void declaration() {
                CuadroVoltiado=new GameSurface(getLevelSurface("CuadroVoltiado",false),351,330);
                CuadroVoltiado.setVisible(false);
                CuadroMovido=new GameSurface(getLevelSurface("CuadroMovido",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                CuadroMovido.setVisible(false);
                PaloAcha=new GameSurface(getLevelSurface("PaloAcha",false),566,312);
                PaloAcha.setVisible(false);
                PaloAcha.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        itemPaloAcha.addToInventory();
                        PaloAcha.remove();
                    }
                });
                Spaceb1=new ImageButton(b1);
                Spaceb1.setPosition(351,502);
                Spaceb1.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        // Steps run 1 to 5; the press after step 5 clears both arrays and lands on
                        // index 0, which no check reads, so that press only restarts the count and
                        // the next five presses are judged.
                        if(i==5){i=0;j=new int[6];k=new int[6];}else i++;
                        j[i]=i;
                        System.out.println("j["+i+"]="+j[i]);
                        // Accepted orders are Spaceb1, Spaceb1, Spaceb2, Spaceb2, Spaceb2 (j[1],
                        // j[2], k[3], k[4], k[5]) or Spaceb2, Spaceb2, Spaceb2, Spaceb1, Spaceb1.
                        // Example: after b2, b2, b2, b1, b1 the arrays hold k = [0,1,2,3,0,0] and
                        // j = [0,0,0,0,4,5], which meets the second clause.
                        if((j[1]==1&&j[2]==2&&k[3]==3&&k[4]==4&&k[5]==5)||(k[1]==1&&k[2]==2&&k[3]==3&&j[4]==4&&j[5]==5)){
                            System.out.println("ES CORRECTO");
                            CuadroMovido.setVisible(true);
                            PaloAcha.setVisible(true);
                            Spaceb1.setVisible(false);
                            Spaceb2.setVisible(false);
                        }
                    }
                });
                Spaceb1.setVisible(false);
                Spaceb2=new ImageButton(b2);
                Spaceb2.setPosition(351,331);
                // Mirror of the Spaceb1 listener: it shares the counter i, so presses of both
                // buttons advance the same step, and the same success test runs after each press.
                Spaceb2.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        if(i==5){i=0;j=new int[6];k=new int[6];}else i++;
                        k[i]=i;
                        System.out.println("k["+i+"]="+k[i]);
                        if((j[1]==1&&j[2]==2&&k[3]==3&&k[4]==4&&k[5]==5)||(k[1]==1&&k[2]==2&&k[3]==3&&j[4]==4&&j[5]==5)){
                            System.out.println("ES CORRECTO");
                            CuadroMovido.setVisible(true);
                            PaloAcha.setVisible(true);
                            Spaceb1.setVisible(false);
                            Spaceb2.setVisible(false);
                        }
                    }
                });
                Spaceb2.setVisible(false);
                SpaceCuadro=new ImageButton(styTouchButton);
                // Sized to cover the painting; it hides itself after the first tap so that Spaceb1
                // and Spaceb2 get the taps instead.
                NewImageButton2(352,330,480,340,SpaceCuadro,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        CuadroVoltiado.setVisible(true);
                        Spaceb1.setVisible(true);
                        Spaceb2.setVisible(true);
                        SpaceCuadro.setVisible(false);
                    }
                });
                addActor(CuadroVoltiado);
                addActor(CuadroMovido);
                addActor(PaloAcha);
                addActor(Spaceb1);
                addActor(Spaceb2);
                addActor(SpaceCuadro);
            }
            @Override
            public void getEvents() {
                Spaceb1.setVisible(false);
                Spaceb2.setVisible(false);
                SpaceCuadro.setVisible(true);
                CuadroVoltiado.setVisible(false);
                CuadroMovido.setVisible(false);
                PaloAcha.setVisible(false);
                i=0;j=new int[6];k=new int[6];
            }
        };
        // Tapping the knife surface gives itemCuchillo, one half of the combination wired in the
        // constructor.
        scnCuchillo=new Scene("Cuchillo",this){
            GameSurface Cuchillos;
            @Override
            public void declaration() {
                Cuchillos=new GameSurface(getLevelSurface("Cuchillos",false),572,427);
                Cuchillos.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        itemCuchillo.addToInventory();
                        Cuchillos.remove();
                    }
                });
                addActor(Cuchillos);
            }
        };
        // Using the selected itemAcha on the tap zone consumes it, shows CajaRota and FrascoLlave,
        // and tapping FrascoLlave gives itemBotella.
        scnCaja=new Scene("Caja",this){
            GameSurface CajaRota,FrascoLlave;
            ImageButton SpaceLLave;
            @Override
            public void declaration() {
                CajaRota=new GameSurface(getLevelSurface("CajaRota",false),197,216);
                CajaRota.setVisible(false);
                FrascoLlave=new GameSurface(getLevelSurface("FrascoLlave",false),421,341);
                FrascoLlave.setVisible(false);
                FrascoLlave.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        itemBotella.addToInventory();
                        FrascoLlave.remove();
                    }
                });
                SpaceLLave=new ImageButton(styTouchButton);
                NewImageButton2(392,488,300,200,SpaceLLave,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemAcha.isChecked()) {
                            CajaRota.setVisible(true);
                            FrascoLlave.setVisible(true);
                            itemAcha.remove();
                        }
                    }
                });
                addActor(CajaRota);
                addActor(SpaceLLave);
                addActor(FrascoLlave);
            }
        };
        // Using the selected itemBotella consumes it and shows the filled container with
        // RecipienteLlave on top; tapping that gives itemLlave, which the clock scene needs.
        scnRecipiente=new Scene("Recipiente",this){
            GameSurface RecipienteAgua,RecipienteLlave;
            ImageButton SpaceRecipiente;
            @Override
            public void declaration() {
                RecipienteAgua=new GameSurface(getLevelSurface("RecipienteAgua",false),487,340);
                RecipienteAgua.setVisible(false);
                RecipienteLlave=new GameSurface(getLevelSurface("RecipienteLlave",false),487,340);
                RecipienteLlave.setVisible(false);
                RecipienteLlave.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        itemLlave.addToInventory();
                        RecipienteLlave.remove();
                    }
                });
                SpaceRecipiente=new ImageButton(styTouchButton);
                // NewImageButton1 sets no size, so this zone keeps whatever size the ImageButton
                // takes from styTouchButton.
                NewImageButton1(570,348,SpaceRecipiente,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemBotella.isChecked()){
                            itemBotella.remove();
                            RecipienteAgua.setVisible(true);
                            RecipienteLlave.setVisible(true);
                        }
                    }
                });
                addActor(RecipienteAgua);
                addActor(SpaceRecipiente);
                addActor(RecipienteLlave);
            }
        };
        // Tapping the zone shows the FrascosCodigo image full-subscreen; getEvents hides it again
        // on each run.
        scnFrascos=new Scene("Frascos",this){
            GameSurface FrascoCodigo;
            ImageButton SpaceFrascos;
            @Override
            public void declaration() {
                FrascoCodigo=new GameSurface(getLevelSurface("FrascosCodigo",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                FrascoCodigo.setVisible(false);
                SpaceFrascos=new ImageButton(styTouchButton);
                NewImageButton2(436,420,250,200,SpaceFrascos,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        FrascoCodigo.setVisible(true);
                    }
                });
                addActor(FrascoCodigo);
                addActor(SpaceFrascos);
            }
            public void getEvents(){
                FrascoCodigo.setVisible(false);
            }
        };
        // The clock uses a named static nested class because it needs its own button subclass and
        // extra state.
        scnReloj=new EscenaReloj(this,"Reloj");
        // Cage: itemPinzas breaks the Candado and exposes a tap zone that opens the cage and shows
        // the Pergamino pickup.
        scnJaula=new Scene("Jaula",this){
            GameSurface Candado,Pergamino,PergaminoAbierto,JaulaAbierta;
            ImageButton SpaceCandado,SpaceJaula;
            @Override
            public void declaration() {
                Pergamino=new GameSurface(getLevelSurface("Pergamino",false),513,295);
                Pergamino.setVisible(true);
                Candado=new GameSurface(getLevelSurface("Candado",false),568,403);
                Candado.setVisible(true);
                JaulaAbierta=new GameSurface(getLevelSurface("JaulaAbierta",false),331,266);
                JaulaAbierta.setVisible(false);
                PergaminoAbierto=new GameSurface(getLevelSurface("PergaminoAbierto",false),513,295);
                PergaminoAbierto.setVisible(false);
                PergaminoAbierto.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        itemPergamino.addToInventory();
                        PergaminoAbierto.remove();
                        isPergamino=true;
                    }
                });
                SpaceCandado=new ImageButton(styTouchButton);
                // On success the Candado surface and this zone are removed for good, and
                // SpaceJaula, at the same position, takes over the taps.
                NewImageButton1(570,402,SpaceCandado,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemPinzas.isChecked()){
                            itemPinzas.remove();
                            Candado.remove();
                            SpaceJaula.setVisible(true);
                            SpaceCandado.remove();
                        }
                    }
                });
                // Stays visible after the lock is broken, so the cage can be reopened on every
                // visit even though getEvents closes it.
                SpaceJaula=new ImageButton(styTouchButton);
                NewImageButton1(570,402,SpaceJaula,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        JaulaAbierta.setVisible(true);
                        PergaminoAbierto.setVisible(true);
                    }
                });
                SpaceJaula.setVisible(false);
                addActor(Pergamino);
                addActor(Candado);
                addActor(SpaceCandado);
                addActor(SpaceJaula);
                addActor(JaulaAbierta);
                addActor(PergaminoAbierto);
            }
            @Override
            public void getEvents(){
                Pergamino.setVisible(true);
                JaulaAbierta.setVisible(false);
                PergaminoAbierto.setVisible(false);
                if(isPergamino){ Pergamino.remove();}
            }
        };
        // Dresser: a Palillo must be placed first, and then alternate taps show the next view and
        // the zone where itemPergamino can be placed.
        scnComoda=new Scene("Comoda",this){
            GameSurface Palillo1,Palillo2,PergaminoPuesto,Palillo22;
            ImageButton SpacePalillo,SpaceColocar;
            // Same 1, 2, 1, 2 cycle as scnCajon: step 1 tries to place itemPalillo, and step 2
            // shows the follow-up view if a Palillo is already in place.
            int i;
            @Override
            public void declaration() {
                Palillo1=new GameSurface(getLevelSurface("Palillo1",false),431,216);
                Palillo1.setVisible(false);
                Palillo2=new GameSurface(getLevelSurface("Palillo2",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                Palillo2.setVisible(false);
                Palillo22=new GameSurface(getLevelSurface("Palillo22",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                Palillo22.setVisible(false);
                PergaminoPuesto=new GameSurface(getLevelSurface("PergaminoPuesto",false),381,404);
                PergaminoPuesto.setVisible(false);
                SpacePalillo=new ImageButton(styTouchButton);
                NewImageButton2(382,217,250,100,SpacePalillo,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        // Example on a visit with isPuesta2 already true: getEvents set i to 1, so
                        // the first tap moves to 2 and shows Palillo22 and SpaceColocar, and the
                        // next tap goes back to step 1.
                        if(i==2){i=1;}else i++;
                        switch(i){
                            case 1:
                                if(itemPalillo.isChecked()){
                                    Palillo1.setVisible(true);
                                    itemPalillo.remove();
                                    isPuesta2=true;}
                                break;
                            case 2:
                                if(isPuesta2){
                                    Palillo22.setVisible(true);
                                    SpaceColocar.setVisible(true);
                                }
                                // A Pergamino placed on an earlier visit is hidden by getEvents,
                                // so step 2 redraws it from isPergaminoPuesto.
                                if(isPergaminoPuesto){PergaminoPuesto.setVisible(true);}
                                break;
                            default: break;
                        }
                        System.out.println(i);
                    }
                });
                SpaceColocar=new ImageButton(styTouchButton);
                // Hidden until step 2 with a placed Palillo; using the selected itemPergamino here
                // consumes it and sets isPergaminoPuesto.
                NewImageButton2(334,414,500,300,SpaceColocar,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemPergamino.isChecked()){
                            PergaminoPuesto.setVisible(true);
                            itemPergamino.remove();
                            isPergaminoPuesto=true;
                        }
                    }
                });
                SpaceColocar.setVisible(false);
                addActor(Palillo1);
                addActor(Palillo2);
                addActor(SpacePalillo);
                addActor(Palillo22);
                addActor(SpaceColocar);
                addActor(PergaminoPuesto);
            }
            @Override
            public void getEvents(){
                i=0;
                Palillo22.setVisible(false);
                SpaceColocar.setVisible(false);
                PergaminoPuesto.setVisible(false);
                if(isPuesta2){i=1;}
            }
        };
        // Code panel with two tap zones on one spot each and two on another; the code flags decide
        // which zone in each pair is reachable.
        scnCodigo=new Scene("Codigo",this){
            GameSurface CodigoAbierto,CodigoAbierto2,Estrella2;
            ImageButton SpaceCodigo,SpaceCodigoAbierto,SpaceSimbol,SpaceSimbol2;
            @Override
            public void declaration() {
                CodigoAbierto=new GameSurface(getLevelSurface("CodigoAbierto",false),309,216);
                CodigoAbierto.setVisible(false);
                CodigoAbierto2=new GameSurface(getLevelSurface("CodigoAbierto2",false),366,264);
                CodigoAbierto2.setVisible(false);
                Estrella2=new GameSurface(getLevelSurface("Estrella2",false),431,347);
                Estrella2.setVisible(false);
                Estrella2.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        itemEstrella.addToInventory();
                        Estrella2.remove();
                    }
                });
                SpaceSimbol=new ImageButton(styTouchButton);
                // Opens scnCodigoSimbolo in place of this scene, through the same swap that
                // BottonScena performs.
                NewImageButton2(394,330,200,200,SpaceSimbol,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        addScene(scnCodigoSimbolo);
                        scnCodigo.remove();
                        btnBackScreen.setVisible(true);
                    }
                });
                SpaceSimbol.setVisible(false);
                SpaceSimbol2=new ImageButton(styTouchButton);
                // Same rectangle as SpaceSimbol, but added before it, so it sits underneath and
                // only gets taps once SpaceSimbol is removed.
                NewImageButton2(394,330,200,200,SpaceSimbol2,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        CodigoAbierto2.setVisible(true);
                        Estrella2.setVisible(true);
                    }
                });
                SpaceSimbol2.setVisible(false);
                SpaceCodigo=new ImageButton(styTouchButton);
                // Leads to the digit entry scene until getEvents sees isCodigoCajon and removes
                // this zone.
                NewImageButton2(358,514,300,100,SpaceCodigo,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        addScene(scnCodigoCajon);
                        scnCodigo.remove();
                        btnBackScreen.setVisible(true);
                    }
                });
                SpaceCodigoAbierto=new ImageButton(styTouchButton);
                // Opens the panel and shows both symbol zones. When isSimbolos is true,
                // SpaceSimbol is removed so that the tap falls through to SpaceSimbol2, which
                // reveals CodigoAbierto2 and the Estrella2 pickup.
                NewImageButton2(358,514,300,100,SpaceCodigoAbierto,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        CodigoAbierto.setVisible(true);
                        SpaceSimbol.setVisible(true);
                        SpaceSimbol2.setVisible(true);
                        if(isSimbolos){
                            SpaceSimbol.remove();
                            SpaceSimbol2.setVisible(true);
                        }
                    }
                });
                SpaceCodigoAbierto.setVisible(false);
                addActor(SpaceCodigo);
                addActor(SpaceCodigoAbierto);
                addActor(CodigoAbierto);
                // Order matters: SpaceSimbol is added after SpaceSimbol2, so while it is present
                // it is on top and takes the taps in the shared rectangle.
                addActor(SpaceSimbol2);
                addActor(SpaceSimbol);
                addActor(CodigoAbierto2);
                addActor(Estrella2);
            }
            @Override
            public void getEvents(){
                CodigoAbierto.setVisible(false);
                SpaceSimbol.setVisible(false);
                SpaceSimbol2.setVisible(false);
                CodigoAbierto2.setVisible(false);
                Estrella2.setVisible(false);
                if(isCodigoCajon){
                    SpaceCodigo.remove();
                    SpaceCodigoAbierto.setVisible(true);
                }
            }
        };
        // Eight tappable digit labels; every tap re-tests the whole row against a fixed
        // combination and rewrites isCodigoCajon, so changing a digit after a match clears the
        // flag again.
        scnCodigoCajon=new Scene("CodigoCajon",this){
            Label[] enterCode;
            int[] code;
            @Override
            public void declaration() {
                enterCode=new Label[8];
                code=new int[8];
                for (int i = 0; i < code.length; i++) {
                    code[i]=0;}
                for(int i=0;i<enterCode.length;i++){
                    enterCode[i]=new Label(" "+code[i]+" ",codeStyleText);
                    // The copy k is effectively final and can be captured by the listener, while
                    // the loop variable i changes each pass.
                    final int k=i;
                    enterCode[i].addListener(new ClickListener(){
                        public void clicked(InputEvent event, float x, float y) {
                            // Each digit cycles 0 to 9 and wraps: a label at 9 goes back to 0 on
                            // the next tap.
                            if(code[k]<9){code[k]++;}else code[k]=0;
                            enterCode[k].setText(" "+code[k]+" ");
                            if(code[0]==4&&code[1]==2&&code[2]==9&&code[3]==7&&code[4]==8&&code[5]==6&&code[6]==2&&code[7]==5){
                                isCodigoCajon=true;
                            }else isCodigoCajon=false;
                        }
                    });
                    addActor(enterCode[i]);
                }
                // The labels sit on one row at y 494, with x steps between 81 and 87 from left to
                // right.
                enterCode[0].setPosition(208,494);
                enterCode[1].setPosition(295,494);
                enterCode[2].setPosition(380,494);
                enterCode[3].setPosition(464,494);
                enterCode[4].setPosition(550,494);
                enterCode[5].setPosition(633,494);
                enterCode[6].setPosition(714,494);
                enterCode[7].setPosition(798,494);
            }
        };
        // Four symbols, each cycling through four textures on tap; isSimbolos is true only while
        // all four show the required textures.
        scnCodigoSimbolo=new Scene("CodigoSimbolo",this){
            GameSurface[] figuritas=new GameSurface[4];
            Texture[] figuras=new Texture[4];
            int[] j=new int[4],l=new int[4];
            int[] yi=new int[4];
            // Base point for the four symbols; each later symbol moves right and down from it.
            int q=255,r=660;
            @Override
            public void declaration() {
                figuras[0]=getLevelSurface("Triangulo",true);
                figuras[1]=getLevelSurface("Estrella",true);
                figuras[2]=getLevelSurface("Circulo",true);
                figuras[3]=getLevelSurface("Cuadrado",true);

                // From q=255 and r=660 the positions are (255,660), (435,510), (625,410) and
                // (795,260).
                j[0]=q;
                l[0]=r;
                j[1]=q+180;
                l[1]=r-150;
                j[2]=q+370;
                l[2]=r-250;
                j[3]=q+540;
                l[3]=r-400;

                for(int i=0;i<figuritas.length;i++){
                    // Every symbol starts on figuras[0], which matches its yi entry starting at 0.
                    figuritas[i]=new GameSurface(figuras[0],j[i],l[i]);
                    final int k=i;
                    figuritas[i].addListener(new ClickListener(){
                        // Each listener keeps its own p, so each symbol tracks its own state
                        // independently; taps run p through 1, 2, 3, then wrap to 0.
                        int p=0;
                        public void clicked(InputEvent event, float x, float y) {
                            p++;
                            if(p>3){p=0;}
                            yi[k]=p;
                            figuritas[k].setRegion(figuras[p],j[k],l[k]);
                            // Required states are yi = 1, 0, 3, 2, meaning the first symbol shows
                            // figuras[1] ("Estrella"), the second figuras[0] ("Triangulo"), the
                            // third figuras[3] ("Cuadrado") and the fourth figuras[2] ("Circulo").
                            // A later wrong tap sets isSimbolos back to false.
                            if(yi[0]==1&&yi[1]==0&&yi[2]==3&&yi[3]==2){
                                isSimbolos=true;
                            }else isSimbolos=false;
                        }
                    });
                addActor(figuritas[i]);}
            }
        };
        // Placing the selected itemEstrella shows PuertaEstrella and sets isEstrella, which
        // scnPrincipal turns into the visible exit.
        scnPuerta=new Scene("Puerta",this){
            GameSurface PuertaEstrella;
            ImageButton SpaceEstrella;
            @Override
            public void declaration() {
                PuertaEstrella=new GameSurface(getLevelSurface("PuertaEstrella",false),522,437);
                PuertaEstrella.setVisible(false);
                SpaceEstrella=new ImageButton(styTouchButton);
                NewImageButton1(528,448,SpaceEstrella,new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        if(itemEstrella.isChecked()){
                            PuertaEstrella.setVisible(true);
                            itemEstrella.remove();
                            isEstrella=true;
                        }
                    }
                });
                addActor(PuertaEstrella);
                addActor(SpaceEstrella);
            }
        };
    }

    @Override
    public void loadItems() {
        itemPalo=new Item("Palo", true,this,false,false);
        itemPaloAcha=new Item("PaloAcha", true,this,false,false);
        itemBotella=new Item("Botella", true,this,false,false);
        itemLlave=new Item("Llave", true,this,false,false);
        itemCuchillo=new Item("Cuchillo", true,this,false,false);
        itemPinzas=new Item("Pinza", true,this,false,false);
        itemPergamino=new Item("Pergamino", true,this,false,false);
        itemEstrella=new Item("Estrella", true,this,false,false);

        // Several items share a slot constant: SLOT5 is used by itemBotella, itemLlave and
        // itemEstrella, and SLOT4 by itemPinzas and itemPergamino.
        itemPalo.inSlot(Item.SLOT1);
        itemPaloAcha.inSlot(Item.SLOT2);
        itemBotella.inSlot(Item.SLOT5);
        itemLlave.inSlot(Item.SLOT5);
        itemCuchillo.inSlot(Item.SLOT3);
        itemPinzas.inSlot(Item.SLOT4);
        itemPergamino.inSlot(Item.SLOT4);
        itemEstrella.inSlot(Item.SLOT5);
    }
    /**
     * Turns an ImageButton into an invisible hot zone: alpha 0 makes scene2d draw it fully
     * transparent, while it stays visible for hit detection.
     */
    public void NewImageButton1(float x,float y,ImageButton image,ClickListener clic){
        image.setPosition(x,y);
        image.setColor(0, 0, 0, 0);
        image.addListener(clic);
    }
    /**
     * Like NewImageButton1 but with an explicit size, so the zone can cover a region of any shape.
     */
    public void NewImageButton2(float x,float y,float TamX,float TamY,ImageButton image,ClickListener clic){
        image.setPosition(x,y);
        image.setSize(TamX,TamY);
        image.setColor(0, 0, 0, 0);
        image.addListener(clic);
    }
    /**
     * Makes a transparent zone that swaps scenes: addScene shows Nueva, Anterior is removed, and
     * the back button is shown. It sets no size, so the zone keeps the size it takes from its
     * style.
     */
    public void BottonScena(float x,float y,final Scene Nueva, final Scene Anterior,ImageButton image){
        image.setColor(0, 0, 0, 0);
        image.setPosition(x,y);
        image.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                addScene(Nueva);
                Anterior.remove();
                btnBackScreen.setVisible(true);
            }
        });
    }
    @Override
    public void dispose() {
        super.dispose();
        skin.dispose();
        atlas.dispose();
    }
    /**
     * Clock puzzle: after itemLlave is placed, the twelve hour buttons turn the hand and append
     * their numbers to a string. Entering 5, 7, 8, 9 as the last four taps opens the clock and
     * reveals Pinzas.
     */
    static class EscenaReloj extends Scene {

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
        /**
         * Gate for every hour button: while false, their taps do nothing.
         */
        boolean llavePuesta = false;

        /**
         * Keeps the typed level reference because the static nested class has no implicit outer
         * instance, and it needs the level's textures, style, helper and items.
         */
        EscenaReloj(Level_6 level, String nameScene) {
            super(nameScene, level);
            this.level = level;
        }

        @Override
        public void declaration() {

            // Each button gets a position on the dial, size 40, a target angle for Manija and its
            // number as the key. Going clockwise from 12 the angles fall by 30 each step, for
            // example 3 at 0, 4 at -30 and 6 at -90.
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
            // Shows the symbol of the last hour tapped; it starts on the "12" texture and is
            // swapped by each button press.
            sim1 = new GameSurface(level.getLevelSurface("12", true), 396, 398);
            RelojAbierto= new GameSurface(level.getLevelSurface("RelojAbierto", false), 281, 216);
            RelojAbierto.setVisible(false);
            Pinzas= new GameSurface(level.getLevelSurface("Pinzas", false), 441, 254);
            Pinzas.setVisible(false);
            // Hidden until the code opens the clock; tapping it gives the level's itemPinzas and
            // removes the surface.
            Pinzas.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                
                    level.itemPinzas.addToInventory();					
                    Pinzas.remove();
                }
            });
        
        

        
            Manija =new GameSurface(level.getLevelSurface("Manija", true), 570, 595);
            // The pivot is set 83 and 11 units in from the right and top edges so the hand turns
            // about that point; it starts at 90 degrees.
            Manija.setOrigin(Manija.getWidth()-83,Manija.getHeight()-11);
            Manija.setRotation(90f);
             SpaceLlave =new ImageButton(level.styTouchButton);
    
             // The zone copies LlavePuesta1's bounds so it covers exactly where the placed key is
             // drawn; using the selected itemLlave there shows the key, consumes the item and arms
             // the buttons.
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
            // Accumulates the keys tapped as text, with no separator, for the endsWith check.
            codigo = "";
        

        

    
        
            // LlavePuesta2 is added last so it draws on top once the clock opens, and RelojAbierto
            // and Pinzas sit above the buttons and SpaceLlave.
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
        
        
        
            // Clearing the string means the four-number sequence has to be entered within one
            // visit.
            codigo = "";

        }

        /**
         * Inner class so each button can reach the scene's Manija, sim1, codigo and llavePuesta
         * directly.
         */
        class BotonNumero extends ImageButton {

            float angulo;
            int clave;
            Texture simbolo;

            public BotonNumero(float x, float y, float size, float angle, Texture textura, final int key) {
                super(level.styTouchButton);

                // A square hot zone of the given size, made transparent like the other tap zones.
                setBounds(x, y, size, size);
                setColor(0, 0, 0, 0);
                angulo = angle;
                simbolo = textura;
                clave = key;

                addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (llavePuesta){
                            // Turns the hand to this button's angle over one second; a new tap
                            // before it finishes adds a new rotateTo action.
                            Manija.addAction(Actions.rotateTo(angulo, 1));
                            sim1.setRegion(simbolo, sim1.getX(), sim1.getY());
                            // Keys are appended as decimal text, so 12 adds two characters.
                            // Example: taps 3, 5, 7, 8, 9 give "35789", which ends with "5789"; a
                            // key ending in 5 can only be 5, since none of 10 to 12 ends that way.
                            codigo = codigo + clave;
                            // the clock opens once the last digits chosen are 5, 7, 8, 9, in order
                            if (codigo.endsWith("5789")) {
                                System.out.println("algo");
                                // The open state replaces LlavePuesta1 with LlavePuesta2 and
                                // exposes Pinzas; further matching taps simply set the same
                                // visibilities again.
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
}
