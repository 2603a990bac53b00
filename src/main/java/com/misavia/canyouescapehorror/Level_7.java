/*
 * Builds a horror escape-room level as a web of scenes linked by invisible hotspot buttons, where
 * the player collects items and solves small sequence and code puzzles to reach the exit. Each
 * scene is an anonymous Scene subclass: its declaration creates actors and click listeners, and
 * its getEvents refreshes or resets them from current state. BotonEscena wires a hotspot that
 * removes the current scene, adds the target scene and shows the back button. Puzzle results pass
 * between scenes through boolean fields of Level_7 (abrir, pied2, listo, veli, portador,
 * veliEncendida, puertaAbierta): one scene sets a flag on a click and another reads it in its
 * getEvents. Play starts in scnPrincipal, moves to scnSecundaria once the two-button code is
 * solved, and ends when the key opens the exit door and the NextLevel surface calls
 * game.gotoNextLevel.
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
 * Keeps every scene and item as a field so that a listener in one scene can reach items and scenes
 * that are created elsewhere in loadScenes and loadItems.
 */
public class Level_7 extends LevelScreen {
  /**
   * One field per view of the level; all are assigned in loadScenes and tied to their parent view
   * by the addParent calls in the constructor.
   */
  private Scene scnPrincipal;
  private Scene scnSecundaria;
  private Scene scnPiedra2;
  private Scene scnChimenea;
  private Scene scnAcercamientoPiedra2;
  private Scene scnEspejo;
  private Scene scnAcercamientoCajaVela;
  private Scene scnArmario;
  private Scene scnEntrarArmario;
  private Scene scnCuadro;
  private Scene scnCajaVela;
  private Scene scnPuertaSalida;
  private Scene scnMesa;
  private Scene scnPiedra1;
  private Scene scnCodAbrir;
  private Scene scnPergamino;
  private Scene scnCirculo;
  private Scene scnTaza;
  private Scene scnPiedra4;
  /**
   * Atlas of button images; its regions are added to imagenxD in the constructor, and the atlas is
   * disposed in dispose.
   */
  TextureAtlas texAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level6/sty.txt"));
  Skin imagenxD = new Skin();
  /**
   * Styles whose down drawable comes from a named atlas region: sty1 and sty2 for the two buttons
   * of scnCodAbrir, green, orange, red and other for scnCirculo, and boton for the six buttons of
   * scnPiedra4.
   */
  private ImageButton.ImageButtonStyle sty1, sty2,green,orange,red,other,boton;


  /**
   * Items are created in loadItems; scene listeners check isChecked to see which item the player
   * has selected, and isCaptured to avoid offering an item twice.
   */
  private Item itemPiedra1, itemPiedra2, itemPiedra3, itemPiedra4, itemPergamino, itemVela, itemCandelabro, itemLlave;
  private Item itemCandelabroEncendido, itemVelaEncendida;
  /**
   * Set true by scnArmario once both stones sit in their slots; scnSecundaria's getEvents uses it
   * to show the table hotspot.
   */
  private boolean listo=false;
  /**
   * puertaAbierta is flipped by the exit door listener and shows NextLevel in scnSecundaria;
   * veliEncendida is set in scnEspejo and shows the lit candle in scnSecundaria.
   */
  private boolean puertaAbierta=false, veliEncendida = false;
  /**
   * pied2 is set by the letter lock of scnAcercamientoPiedra2 and read by scnPiedra2; abrir is set
   * by scnCodAbrir and shows the passage to scnSecundaria in scnPrincipal.
   */
  private boolean pied2=false,abrir=false;
  /**
   * Shows the candle holder in scnSecundaria; scnEspejo clears it while the candelabra is in the
   * inventory.
   */
  private boolean portador=true;
  /**
   * Shows the unlit candle in scnSecundaria; scnEspejo clears it while the candelabra is in the
   * inventory.
   */
  private boolean veli=true;
  public Level_7(MyGame game, float w, float h) {
    super(game, w, h);
    // The atlas regions must be in imagenxD before the newDrawable calls below, because each
    // drawable is looked up there by region name.
    imagenxD.addRegions(texAtlas);
    sty1 = new ImageButton.ImageButtonStyle();
    sty1.down = imagenxD.newDrawable("q11");
    sty2 = new ImageButton.ImageButtonStyle();
    sty2.down = imagenxD.newDrawable("q12");
    green= new ImageButton.ImageButtonStyle();
    green.down = imagenxD.newDrawable("Verde");
    orange= new ImageButton.ImageButtonStyle();
    orange.down = imagenxD.newDrawable("Naranja");
    red= new ImageButton.ImageButtonStyle();
    red.down = imagenxD.newDrawable("Rojo");
    other= new ImageButton.ImageButtonStyle();
    other.down = imagenxD.newDrawable("Otro");
    boton=new ImageButton.ImageButtonStyle();
    boton.down=imagenxD.newDrawable("boton");
    // The code font is loaded into levelSkin so that dispose releases it; codeStyleText uses it
    // for the letter labels of scnAcercamientoPiedra2.
    levelSkin = new Skin();
    levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"),
            Gdx.files.internal("fnt/codefont.png"), false));
    codeStyleText = new Label.LabelStyle();
    codeStyleText.font = levelSkin.getFont("codefont");
    codeStyleText.fontColor = Color.WHITE;
    // The addParent calls below read the scene fields, so they follow loadScenes.
    loadScenes();
    loadItems();
    // registrar escenas padre a esta escena
    scnPiedra1.addParent(scnPrincipal, 8000, 3000, false);
    scnCajaVela.addParent(scnPrincipal,8000,3000,false);
    scnAcercamientoCajaVela.addParent(scnCajaVela,8000,3000,false);
    scnSecundaria.addParent(scnPrincipal,9000,3000,false);
    scnCodAbrir.addParent(scnPrincipal,9000,3000,false);
    scnPergamino.addParent(scnPrincipal,9000,3000,false);
    scnCirculo.addParent(scnPrincipal,9000,3000,false);
    scnPiedra4.addParent(scnPrincipal,9000,3000,false);
    scnCuadro.addParent(scnSecundaria,8000,3000,false);
    scnChimenea.addParent(scnSecundaria,8000,3000,false);
    scnEspejo.addParent(scnSecundaria,8000,3000,false);
    scnPiedra2.addParent(scnSecundaria,8000,3000,false);
    scnAcercamientoPiedra2.addParent(scnPiedra2,8000,3000,false);
    scnArmario.addParent(scnSecundaria,8000,3000,false);
    scnEntrarArmario.addParent(scnArmario,8000,3000,false);
    scnTaza.addParent(scnSecundaria,8000,3000,false);
    scnMesa.addParent(scnSecundaria,8000,3000,false);
    scnPuertaSalida.addParent(scnSecundaria,8000,3000,false);
    // Only scnPrincipal is on screen at start; every other view is added later by a hotspot click.
    addScene(scnPrincipal);  // agregar la escena actual
  }
  /**
   * Skin that owns the code font; disposed in dispose.
   */
  Skin levelSkin;
  private Label.LabelStyle codeStyleText;
  @Override
  public void loadScenes() {
    // Second room, reached from scnPrincipal through the abrir surface; it holds eight hotspots to
    // its views and shows the candle and exit state kept in the shared flags.
    scnSecundaria = new Scene("Principal", this) {
      GameSurface Velita,VelitaEncendida,PortaVela;
      GameSurface NextLevel;
      ImageButton cuad,chimenea,espejo,PiedraTwo,Armario,Taza,mesa,puerta;
      @Override
      public void declaration() {
        // Velita, VelitaEncendida and PortaVela mirror the candle of scnEspejo through veli,
        // veliEncendida and portador, which getEvents applies.
        Velita = new GameSurface(getLevelSurface("Velita", false), 996, 460);
        Velita.setVisible(true);
        VelitaEncendida= new GameSurface(getLevelSurface("VelitaEncendida",false),996,482);
        VelitaEncendida.setVisible(false);
        PortaVela = new GameSurface(getLevelSurface("PortaVela",false),996,393);
        NextLevel = new GameSurface(getLevelSurface("NextLevel",false),542,311);
        // Hidden until the exit door has been opened with the key.
        NextLevel.setVisible(puertaAbierta);
        cuad = new ImageButton(styTouchButton);
        chimenea = new ImageButton(styTouchButton);
        espejo = new ImageButton(styTouchButton);
        PiedraTwo = new ImageButton(styTouchButton);
        Armario = new ImageButton(styTouchButton);
        Taza = new ImageButton(styTouchButton);
        mesa = new ImageButton(styTouchButton);
        puerta = new ImageButton(styTouchButton);
        // BotonEscena arguments are x, y, width, height, the target view and this view, which the
        // click removes.
        BotonEscena(420,485,75,62,scnCuadro,scnSecundaria,cuad);
        BotonEscena(290,380,72,62,scnChimenea,scnSecundaria,chimenea);
        BotonEscena(980, 370, 120, 180,scnEspejo,scnSecundaria,espejo);
        BotonEscena(232, 472,50,70,scnPiedra2,scnSecundaria,PiedraTwo);
        BotonEscena(830,470,100,150,scnArmario,scnSecundaria,Armario);
        BotonEscena(249,305,100,80,scnTaza,scnSecundaria,Taza);
        BotonEscena(712,312,100,150,scnMesa,scnSecundaria,mesa);
        BotonEscena(492,324,200,350,scnPuertaSalida,scnSecundaria,puerta);
        // NextLevel can only be clicked while visible, and getEvents ties its visibility to
        // puertaAbierta.
        NextLevel.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            game.gotoNextLevel();
          }
        });
      // Actors added later are drawn above earlier ones and are hit-tested first, so NextLevel,
      // added last, takes clicks over the door hotspot it overlaps.
      addActor(Velita);
      addActor(VelitaEncendida);
      addActor(PortaVela);
      addActor(cuad);
      addActor(chimenea);
      addActor(espejo);
      addActor(PiedraTwo);
      addActor(Armario);
      addActor(Taza);
      addActor(mesa);
      addActor(puerta);
      addActor(NextLevel);
      }

      @Override
      public void getEvents() {
     // The table hotspot appears only after both stones are placed in the wardrobe, which sets
     // listo.
     mesa.setVisible(listo);
     Velita.setVisible(veli);
     VelitaEncendida.setVisible(veliEncendida);
     PortaVela.setVisible(portador);
     NextLevel.setVisible(puertaAbierta);
     // Once the door is open its hotspot is taken off, so the exit view can no longer be entered.
     if(puertaAbierta){puerta.remove();}
      }
    };
    // Exit door view: selecting the key and clicking the lock shows the open door and unlocks
    // NextLevel in scnSecundaria.
    scnPuertaSalida = new Scene("PuertaSalida", this) {
      GameSurface salida;
      ImageButton salir;
      @Override
      public void declaration() {
        salida = new GameSurface(getLevelSurface("Salida",false),449,216);
        salida.setVisible(false);
        salir = new ImageButton(styTouchButton);
        NewImageButton(437,392,100,100,salir);
        salir.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
           // Acts only when the key is the selected inventory item.
           if (itemLlave.isChecked()){
             salida.setVisible(true);
             // Flips the flag; from its start value false this first use sets it true.
             puertaAbierta=(puertaAbierta)?false:true;
             itemLlave.remove();
             itemLlave.setChecked(false);
           }
          }
        });
      addActor(salir);
      addActor(salida);
      }
    };
    // Table view with a 3x3 grid of cells where the four stone figures can be laid; filling the
    // right four cells drops the key.
    scnMesa = new Scene("Mesa", this) {
      GameSurface Leon,PersonaEspada,Escudo,Bruja,LlaveAbierto;
     // puesto[i] is true while some figure occupies cell i.
     boolean[] puesto;
      ImageButton[] a;
      // Start position of the top-left cell; m moves right per cell and t moves down per row in
      // the loop below.
      int  m = 378,t = 570;
      @Override
      public void declaration() {
       puesto = new boolean[9];
       Leon = new GameSurface(getLevelSurface("Leon",true),10,10);
       Leon.setVisible(false);
       PersonaEspada = new GameSurface(getLevelSurface("PersonaEspada",true),10,10);
       PersonaEspada.setVisible(false);
       Escudo = new GameSurface(getLevelSurface("Escudo",true),10,10);
       Escudo.setVisible(false);
       Bruja = new GameSurface(getLevelSurface("Bruja",true),10,10);
       Bruja.setVisible(false);
       LlaveAbierto= new GameSurface(getLevelSurface("LlaveAbierto",false),145,382);
        LlaveAbierto.setVisible(false);
        a= new ImageButton[9];
        // Cell layout traced: columns at x 378, 553 and 728, rows at y 570, 430 and 290, since m
        // returns to 378 and t drops 140 after cells 2 and 5.
        for(int i=0;i<a.length;i++) {
          puesto[i] = false;
          a[i] = new ImageButton(styTouchButton);
          NewImageButton(m, t, 150, 130, a[i]);
          m += 175;
          if (i==2||i==5){t-=140;
          m=378;}
          // The listener needs a fixed copy of the loop index to know which cell was clicked.
          int k = i;
          a[i].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
              // Each of the four checks places its figure 35 px inside cell k, marks the cell,
              // removes the stone from the inventory and clears the selection; the checks are
              // independent, so every selected stone is handled on the same click.
              if (itemPiedra1.isChecked()) {
                Leon.setPosition(a[k].getX() + 35, a[k].getY() + 35);
                Leon.setVisible(true);
                puesto[k] = true;
                itemPiedra1.remove();
                itemPiedra1.setChecked(false);
              }
              if (itemPiedra2.isChecked()) {
                PersonaEspada.setPosition(a[k].getX() + 35, a[k].getY() + 35);
                PersonaEspada.setVisible(true);
                puesto[k] = true;
                itemPiedra2.remove();
                itemPiedra2.setChecked(false);
              }
              if (itemPiedra3.isChecked()) {
                Escudo.setPosition(a[k].getX() + 35, a[k].getY() + 35);
                Escudo.setVisible(true);
                puesto[k] = true;
                itemPiedra3.remove();
                itemPiedra3.setChecked(false);
              }
              if (itemPiedra4.isChecked()) {
                Bruja.setPosition(a[k].getX() + 35, a[k].getY() + 35);
                Bruja.setVisible(true);
                puesto[k] = true;
                itemPiedra4.remove();
                itemPiedra4.setChecked(false);
              }
              // Only cells 0 (top left), 4 (centre), 5 (middle right) and 6 (bottom left) are
              // tested, and only for being occupied, not for which figure lies there; the key is
              // offered at the spot where LlaveAbierto is drawn.
              if (puesto[0]&&puesto[4]&&puesto[5]&&puesto[6]&&!itemLlave.isCaptured()){
                addCatchable(itemLlave.getCatchable(),145,382);
              }
              // Clicking a placed figure returns its stone to the inventory and hides it.
              Leon.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                  itemPiedra1.addToInventory();
                  Leon.setVisible(false);
                  // The position test frees cell k only if the figure still sits there; a listener
                  // tied to an earlier cell finds a different position and leaves that cell alone.
                  if (Leon.getX() == a[k].getX() + 35 && Leon.getY() == a[k].getY() + 35) puesto[k] = false;
                  }
              });
              PersonaEspada.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                  itemPiedra2.addToInventory();
                  PersonaEspada.setVisible(false);
                  if (PersonaEspada.getX() == a[k].getX() + 35 && PersonaEspada.getY() == a[k].getY() + 35) puesto[k] = false;
                 }
              });
              Escudo.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                  itemPiedra3.addToInventory();
                  Escudo.setVisible(false);
                  if (Escudo.getX() == a[k].getX() + 35 && Escudo.getY() == a[k].getY() + 35) puesto[k] = false;
                  }
              });
              Bruja.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                  itemPiedra4.addToInventory();
                  Bruja.setVisible(false);
                  if (Bruja.getX() == a[k].getX() + 35 && Bruja.getY() == a[k].getY() + 35) puesto[k] = false;
                }
              });
            }
          });
        addActor(a[i]);
        }
       addActor(Leon);
       addActor(PersonaEspada);
       addActor(Escudo);
       addActor(Bruja);
      }
    };
    // Cup view: clicking the table shows the moved cup, and getEvents hides it again.
    scnTaza=new Scene("Taza", this) {
      GameSurface moveTaza;
      ImageButton mesamove;
      @Override
      public void declaration() {
        moveTaza=new GameSurface(getLevelSurface("MoverTaza",false),420,261);
        moveTaza.setVisible(false);
        mesamove=new ImageButton(styTouchButton);
        NewImageButton(496,378,300,300,mesamove);
        mesamove.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            moveTaza.setVisible(true);
          }
        });
        addActor(mesamove);
        addActor(moveTaza);
      }

      @Override
      public void getEvents() {
     moveTaza.setVisible(false);
      }
    };
    // Plain view with no actors or events of its own.
    scnCuadro = new Scene("Cuadro",this) {
    };
    // Wardrobe view with two slots: l1 takes stone 1 (shown as pi1) and l2 takes stone 2 (shown as
    // pi2); filling both reveals the hotspot into the wardrobe.
    scnArmario = new Scene("Armario",this){
      ImageButton l1,l2,entrarArmario;
      GameSurface pi1,pi2;
      boolean p2,p1;
      @Override
      public void declaration() {
        p2=false;
        p1=false;
        // pi2 is drawn over slot l2 and pi1 over slot l1, so a placed stone hides its slot and
        // catches clicks there.
        pi2 = new GameSurface(getLevelSurface("Pi1",false),622,414);
        pi1=new GameSurface(getLevelSurface("Pi2",false),372,415);
        pi1.setVisible(false);
        pi2.setVisible(false);
        l1 = new ImageButton(styTouchButton);
        l2 = new ImageButton(styTouchButton);
        entrarArmario= new ImageButton(styTouchButton);
        NewImageButton(402,418,100,100,l1);
        NewImageButton(644,420,100,100,l2);
       BotonEscena(518,220,100,570,scnEntrarArmario,scnArmario,entrarArmario);
       entrarArmario.setVisible(false);
     // Clicking a placed stone returns it to the inventory and uncovers the empty slot again.
     pi2.addListener(new ClickListener() {
       @Override
       public void clicked(InputEvent event, float x, float y) {
        if(p2){
          itemPiedra2.addToInventory();
          p2=false;
          pi2.setVisible(false);
          l2.setVisible(true);
        }
       }
     });
        pi1.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
           if(p1){
             itemPiedra1.addToInventory();
             p1=false;
             pi1.setVisible(false);
             l1.setVisible(true);
           }
          }
        });
       l1.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
           if (itemPiedra1.isChecked()) {
             pi1.setVisible(true);
             l1.setVisible(false);
             itemPiedra1.remove();
             itemPiedra1.setChecked(false);
             p1 = true;
           }
           // With both stones placed the inner hotspot is shown and listo lets scnSecundaria show
           // the table.
           if (p1&&p2){entrarArmario.setVisible(true);listo=true;}
         }
       });
        l2.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (itemPiedra2.isChecked()) {
              pi2.setVisible(true);
              l2.setVisible(false);
              itemPiedra2.remove();
              itemPiedra2.setChecked(false);
              p2 = true;
            }
            if (p1&&p2){entrarArmario.setVisible(true);listo=true;}
            else {listo=false;entrarArmario.setVisible(false);}
          }
        });
        addActor(l1);
        addActor(l2);
        addActor(pi1);
        addActor(pi2);
       addActor(entrarArmario);
      }
    };
    // Inside the wardrobe: the scroll is laid down here and lit with the burning candelabra.
    scnEntrarArmario=new Scene("EntrarArmario", this) {
      GameSurface Prendido,PergaminoPrendido,PergaminoApagado;
      ImageButton btn,btnPrender;
      boolean pergaminopuesto,prender;
      @Override
      public void declaration() {
        pergaminopuesto=false;
        prender=false;
        Prendido = new GameSurface(getLevelSurface("Prendido",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        Prendido.setVisible(false);
        PergaminoPrendido =new GameSurface(getLevelSurface("PergaminoPrendido",false),314,215);
        PergaminoPrendido.setVisible(false);
        PergaminoApagado = new GameSurface(getLevelSurface("PergaminoApagado",false),300,287);
        PergaminoApagado.setVisible(false);
        btn= new ImageButton(styTouchButton);
        btnPrender= new ImageButton(styTouchButton);
        // btn is added after the larger btnPrender, so inside its 400x400 area it takes clicks
        // first until it removes itself after the scroll is placed.
        NewImageButton(373,296,400,400,btn);
        NewImageButton(146,216,900,600,btnPrender);
        btn.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
           // The placed scroll is drawn lit or unlit depending on whether the candelabra was
           // already used during this visit.
           if(itemPergamino.isChecked()){
             PergaminoApagado.setVisible(!prender);
             PergaminoPrendido.setVisible(prender);
             itemPergamino.remove();itemPergamino.setChecked(false);
             pergaminopuesto=true;
             Prendido.setVisible(prender);
             btn.remove();
           }
          }
        });
        btnPrender.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            // With the lit candelabra selected, the scroll, if placed, turns lit and the Prendido
            // overlay appears; without a scroll only the overlay appears.
            if (itemCandelabroEncendido.isChecked()&& pergaminopuesto) {
              prender=true;
              PergaminoApagado.setVisible(!prender);
              PergaminoPrendido.setVisible(prender);
              Prendido.setVisible(prender);
            }
            if (itemCandelabroEncendido.isChecked()&& !pergaminopuesto) {
              prender=true;
              PergaminoApagado.setVisible(!prender);
              // prender was set true on the line above, so this evaluates to false.
              PergaminoPrendido.setVisible(!prender?true:false);
              Prendido.setVisible(prender);
            }
          }
        });
      addActor(Prendido);
      addActor(PergaminoPrendido);
      addActor(PergaminoApagado);
      addActor(btnPrender);
      addActor(btn);
      }

      @Override
      public void getEvents() {
        // The lit state lasts only for one visit: getEvents clears it and shows the scroll, if
        // placed, unlit.
        prender=false;
        Prendido.setVisible(false);
        if(pergaminopuesto){
          PergaminoApagado.setVisible(true);
          PergaminoPrendido.setVisible(false);
        }
        else {
          PergaminoApagado.setVisible(false);
          PergaminoPrendido.setVisible(false);
        }
      }
    };
    // Mirror view: the candelabra can be taken and put back, and lighting its wick with the
    // burning candle shows the mirror code.
    scnEspejo = new Scene("Espejo", this) {
      GameSurface MechaEncendida,Vela, candelabro, CodigoEspejo;
      boolean coger,cogerPrendido;
      ImageButton encender,cogerApagado, cogerEncendido;
      @Override
      public void declaration() {
        cogerPrendido=false;
        coger=false;
        candelabro = new GameSurface(getLevelSurface("Candelabro",false),440,244);
        candelabro.setVisible(true);
        CodigoEspejo = new GameSurface(getLevelSurface("CodigoEspejo", false), 506,501);
        CodigoEspejo.setVisible(false);
        MechaEncendida = new GameSurface(getLevelSurface("MechaEncendida",false),483,592);
        MechaEncendida.setVisible(false);
        Vela= new GameSurface(getLevelSurface("Vela",false),476,481);
        Vela.setVisible(true);
      encender= new ImageButton(styTouchButton);
      NewImageButton(492,584,60,50,encender);
      cogerApagado = new ImageButton(styTouchButton);
      cogerEncendido = new ImageButton(styTouchButton);
      // Both hotspots cover the candelabra with the same size; cogerEncendido is hidden until the
      // wick is lit, and then cogerApagado is removed.
      NewImageButton(440,243,candelabro.getWidth(), candelabro.getHeight(),cogerApagado);
      NewImageButton(440,243,candelabro.getWidth(), candelabro.getHeight(),cogerEncendido);
      cogerEncendido.setVisible(false);
      cogerApagado.addListener(new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
          // Puts the candelabra back when it is selected and was taken from here; any other click
          // takes it into the inventory and hides the candle.
          if(itemCandelabro.isChecked()&&coger) {
            candelabro.setVisible(true);
            Vela.setVisible(true);
            encender.setVisible(true);
            itemCandelabro.remove();
            itemCandelabro.setChecked(false);
            coger=false;
            // veli and portador restore the candle and holder shown in scnSecundaria.
            veli=true;
            portador=true;
          }
         else {
         itemCandelabro.addToInventory();
         candelabro.setVisible(false);
         Vela.setVisible(false);
         encender.setVisible(false);
         coger=true;
            veli=false;
            portador=false;
          }
        }
      });
        cogerEncendido.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            // Same take and return cycle for the lit candelabra; putting it back shows the lit
            // wick and the mirror code again.
            if(itemCandelabroEncendido.isChecked()&&cogerPrendido) {
              candelabro.setVisible(true);
              Vela.setVisible(true);
              encender.setVisible(true);
              itemCandelabroEncendido.remove();
              itemCandelabroEncendido.setChecked(false);
              cogerPrendido=false;
              MechaEncendida.setVisible(true);
              CodigoEspejo.setVisible(true);
              veli=true;
              portador=true;
              veliEncendida=true;
            }
            else {
              itemCandelabroEncendido.addToInventory();
              candelabro.setVisible(false);
              Vela.setVisible(false);
              encender.setVisible(false);
              cogerPrendido=true;
              MechaEncendida.setVisible(false);
              CodigoEspejo.setVisible(false);
              veli=false;
              portador=false;
              veliEncendida= false;
            }
          }
        });
      encender.addListener(new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
         // The lit candle from the fireplace lights the wick, shows the code, and swaps the
         // hotspots so that taking the candelabra now yields itemCandelabroEncendido.
         if(itemVelaEncendida.isChecked()){
           MechaEncendida.setVisible(true);
           itemVelaEncendida.remove();
          CodigoEspejo.setVisible(true);
          encender.remove();
           // Flips the flag; from its start value false this sets it true.
           veliEncendida=!veliEncendida;
           cogerApagado.remove();
           cogerEncendido.setVisible(true);
         }
        }
      });
        addActor(CodigoEspejo);
        addActor(candelabro);
        addActor(Vela);
        addActor(MechaEncendida);
        addActor(encender);
        addActor(cogerApagado);
        addActor(cogerEncendido);
      }

      @Override
      public void getEvents() {
      }
    };
    // Fireplace view: clicking it with the unlit candle selected replaces that item with the lit
    // candle and removes the hotspot.
    scnChimenea = new Scene("Chimenea", this) {
      ImageButton prender;
      @Override
      public void declaration() {
        prender=new ImageButton(styTouchButton);
        NewImageButton(430,280,330,330,prender);
        prender.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (itemVela.isChecked()) {
              itemVela.remove();
              itemVelaEncendida.addToInventory();
              prender.remove();
            }
          }
        });
        addActor(prender);
      }
    };
    // Stone box view; the box opens and offers stone 2 once the letter lock in its close-up is
    // solved.
    scnPiedra2 = new Scene("Piedra2", this) {
      GameSurface CajaAbiertaPiedra2;
      ImageButton acercarPiedra2;
      @Override
      public void declaration() {
        CajaAbiertaPiedra2 = new GameSurface(getLevelSurface("CajaAbiertaPiedra2", false), 200, 216);
        CajaAbiertaPiedra2.setVisible(pied2);
      acercarPiedra2 = new ImageButton(styTouchButton);
      BotonEscena(488,253,300,500,scnAcercamientoPiedra2,scnPiedra2, acercarPiedra2);
      addActor(acercarPiedra2);
      addActor(CajaAbiertaPiedra2);
      }

      @Override
      public void getEvents() {
      // Hidden first, then shown only while pied2 holds, and hidden again once stone 2 has been
      // captured.
      CajaAbiertaPiedra2.setVisible(false);
      if(pied2){
        CajaAbiertaPiedra2.setVisible(pied2);
        if (!itemPiedra2.isCaptured()){
          addCatchable(itemPiedra2.getCatchable(),536,294);
        }
        else{CajaAbiertaPiedra2.setVisible(false);  }
      }
      }
    };
    // Four-letter lock: each label cycles through the letters of Letra on click, and the right
    // combination sets pied2.
    scnAcercamientoPiedra2 = new Scene("AcercamientoPiedra2",this) {
      Label[] cod ;
      String[] Letra = {"A","M","R","Y"};
      int[] codLetra ;
      // Start position of the top label; each next label is 130 px lower, giving y 672, 542, 412
      // and 282.
      int x=546;
      int y=672;
      @Override
      public void declaration() {
      cod = new Label[4];
      codLetra =new int[4];
        for (int i=0; i<cod.length;i++){
          cod[i] = new Label(" "+Letra[0]+" ",codeStyleText);
          cod[i].setPosition(x,y);
          y-=130;
          int k=i;
          cod[i].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
             // Index runs 0 to 3 and wraps: from 3 (Y) a click returns to 0 (A).
             if(codLetra[k]<3)codLetra[k]++;
             else {codLetra[k]=0;}
             cod[k].setText(" "+Letra[codLetra[k]]+" ");
              // The combination is indices 2, 3, 0, 1, which is R, Y, A, M from top to bottom; any
              // other state clears pied2.
              if (codLetra[0]==2&& codLetra[1]==3&& codLetra[2]==0&& codLetra[3]==1){
                pied2=true;
              }
              else{pied2=false;}
            }
          });
          addActor(cod[i]);
        }
      }

      @Override
      public void getEvents() {
       // getEvents sets every label back to A, but pied2 is left as it was, so a solved box stays
       // open.
       for (int i = 0;i<cod.length;i++){
         codLetra[i]=0;
         cod[i].setText(" "+Letra[codLetra[i]]+" ");
       }
      }
    };
    // First room: six hotspots to its views, plus the abrir surface that leads on to scnSecundaria
    // once the code is solved.
    scnPrincipal  = new Scene("Secund",this) {
      GameSurface SecundariaSinPergamino,abrir;
      ImageButton piedra1;
      ImageButton cajaVela;
      ImageButton secundaria;
      ImageButton pergamino;
      ImageButton circulo;
      ImageButton roca4;
      @Override
      public void declaration() {
        abrir = new GameSurface(getLevelSurface("Abrir",false), 385,231);
        // Level_7.this is needed because this scene's own field abrir hides the outer flag of the
        // same name.
        abrir.setVisible(Level_7.this.abrir);
        SecundariaSinPergamino=new GameSurface(getLevelSurface("SecundariaSinPergamino",false), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        SecundariaSinPergamino.setVisible(false);
        piedra1 = new ImageButton(styTouchButton);
        cajaVela=new ImageButton(styTouchButton);
        secundaria = new ImageButton(styTouchButton);
        pergamino = new ImageButton(styTouchButton);
        circulo = new ImageButton(styTouchButton);
        roca4 = new ImageButton(styTouchButton);
        BotonEscena(390,640,80,40,scnPiedra1,scnPrincipal,piedra1);
        BotonEscena(250,340,100,50,scnCajaVela,scnPrincipal,cajaVela);
        BotonEscena(440,304,300,100,scnCodAbrir,scnPrincipal, secundaria);
        BotonEscena(54,518,80,100,scnPergamino,scnPrincipal,pergamino);
        BotonEscena(542,664,80,70, scnCirculo,scnPrincipal,circulo);
        BotonEscena(1000, 514,100,100,scnPiedra4, scnPrincipal,roca4);
      addActor(SecundariaSinPergamino);
        addActor(roca4);
        addActor(circulo);
        addActor(secundaria);
        addActor(piedra1);
        addActor(cajaVela);
        addActor(pergamino);
        addActor(abrir);
      }

      @Override
      public void getEvents() {
        // Once the scroll has been taken the backdrop without the scroll is shown.
        if(itemPergamino.isCaptured()){
          SecundariaSinPergamino.setVisible(true);
        }else{SecundariaSinPergamino.setVisible(false); }
        abrir.setVisible(Level_7.this.abrir);
        // Old listeners are cleared first, so repeated getEvents calls leave only one listener on
        // the surface.
        abrir.clearListeners();
        abrir.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
         // Same switch as BotonEscena, done by hand because abrir is a surface and not a hotspot
         // button.
         scnPrincipal.remove();
         addScene(scnSecundaria);
         btnBackScreen.setVisible(true);
          }
        });

      }
    };
    // Rock view with six buttons that must be pressed in one order to open the rock and offer
    // stone 4.
    scnPiedra4= new Scene("Piedra4", this) {
      GameSurface Roca4Abierta;
      ImageButton a1,a2,a3,a4,a5,a6;
      // Number of correct presses so far; the order is a1, a6, a3, a4, a5, a2, matching the values
      // 0 to 5 each button accepts.
      int contM;
      @Override
      public void declaration() {
        Roca4Abierta= new GameSurface(getLevelSurface("Roca4Abierta",false),205,216);
        Roca4Abierta.setVisible(false);
        a1=new ImageButton(boton);
        a2=new ImageButton(boton);
        a3=new ImageButton(boton);
        a4=new ImageButton(boton);
        a5=new ImageButton(boton);
        a6=new ImageButton(boton);
        a1.setPosition(506,576);
        a2.setPosition(604,576);
        a3.setPosition(446,476);
        a4.setPosition(666,476);
        a5.setPosition(506,374);
        a6.setPosition(606,372);
        a1.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            // A wrong press sets contM to 0; pressing a1 mid-sequence also gives 0, so one more a1
            // press is needed to start again.
            if (contM==0) contM++;
            else contM=0;
          }
        });
        a2.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
           if (contM==5) contM++;
           else contM=0;
            // After the sixth correct press, a2 opens the rock and offers stone 4 if it has not
            // been taken.
            if (contM==6){ Roca4Abierta.setVisible(true);
              if(!itemPiedra4.isCaptured()){
                addCatchable(itemPiedra4.getCatchable(),466,296);}}
          }
        });
        a3.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (contM==2) contM++;
            else contM=0;
          }
        });
        a4.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (contM==3) contM++;
            else contM=0;
          }
        });
        a5.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (contM==4) contM++;
            else contM=0;
          }
        });
        a6.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (contM==1) contM++;
            else contM=0;
          }
        });
        addActor(a1);
        addActor(a2);
        addActor(a3);
        addActor(a4);
        addActor(a5);
        addActor(a6);
        addActor(Roca4Abierta);
      }
      @Override
      public void getEvents() {
    // Leaving the sequence half done has no effect later: getEvents clears the count and closes
    // the rock.
    contM=0;
    Roca4Abierta.setVisible(false);
      }
    };
    // Colour lock: seven presses in order open the circle and offer stone 3.
    scnCirculo = new Scene("ParedCirculo", this) {
      GameSurface CirculoAbierto;
      ImageButton rojo, verde, naranja,otro;
      // Progress counter; the order is otro, rojo, verde, naranja, rojo, verde, otro, since each
      // button advances m only from the values it tests.
      int m=0;
      @Override
      public void declaration() {
        CirculoAbierto= new GameSurface(getLevelSurface("CirculoAbierto",false),365,279);
        CirculoAbierto.setVisible(false);
        rojo = new ImageButton(red);
        verde = new ImageButton(green);
        otro = new ImageButton(other);
        naranja = new ImageButton(orange);
        rojo.setPosition(374,492);
        verde.setPosition(537,494);
        naranja.setPosition(380,297);
        otro.setPosition(547,294);
        rojo.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
           if (m==1||m==4) {m++;}
           else {m=0;}
          }
        });
        verde.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (m==2||m==5) {m++;}
            else {m=0;}
          }
        });
        naranja.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (m==3) {m++;}
            else {m=0;}
          }
        });
        otro.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (m==0||m==6) {m++;}
            else {m=0;}
          // m reaches 7 only through the final otro press; a further otro press then finds 7 and
          // resets to 0.
          if (m==7){
            CirculoAbierto.setVisible(true);
            if(!itemPiedra3.isCaptured()){
              addCatchable(itemPiedra3.getCatchable(),461,402);
            }
          }
          }
        });
        addActor(rojo);
        addActor(verde);
        addActor(naranja);
        addActor(otro);
        addActor(CirculoAbierto);
      }

      @Override
      public void getEvents() {
    m =0;
    CirculoAbierto.setVisible(false);
      }
    };
    // Scroll view: offers the scroll until it is captured.
    scnPergamino = new Scene("Pergamino",this){
      @Override
      public void getEvents() {
        if (!itemPergamino.isCaptured()){
        addCatchable(itemPergamino.getCatchable(),355,256);}
      }
    };
    // Two-button code: q1 and q2 are pressed six times in one order to set abrir.
    scnCodAbrir = new Scene("CodAbrir", this) {
      ImageButton q1, q2;
      // a and b record, by press number, whether q1 or q2 was pressed; index 0 is never tested.
      int a[];
      int b[];
      int p=0;
      @Override
      public void declaration() {
      a = new int[7];
      b = new int[7];
      q1 = new ImageButton(sty1);
      q2 = new ImageButton(sty2);
          q1.setPosition(88, 428);
          q2.setPosition(657, 310);
          q1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
              // p counts presses from 1 to 6; a seventh press starts over at 0 with fresh arrays,
              // writes index 0 and so clears abrir.
              if(p<6)p++;
              else {p=0;a=new int[7];b=new int[7];}
              a[p] = p;
              // Traced from a fresh start, presses q2, q2, q1, q2, q1, q1 fill b[1], b[2], a[3],
              // b[4], a[5] and a[6], which sets abrir.
              if (b[1]==1&&b[2]==2&&a[3]==3&&b[4]==4&&a[5]==5&&a[6]==6){
                abrir=true;}
              else{abrir=false;}
            }
          });
          q2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
              if(p<6)p++;
              else {p=0;a=new int[7];b=new int[7];}
              b[p] = p;
              if (b[1]==1&&b[2]==2&&a[3]==3&&b[4]==4&&a[5]==5&&a[6]==6){
                abrir=true;}
              else{abrir=false;}
            }
          });
          addActor(q1);
          addActor(q2);
      }
      @Override
      public void getEvents() {
       // Each visit starts the code from scratch; abrir keeps its value.
       p=0;a=new int[7];b=new int[7];
      }
    };
    // View that offers stone 1 until it is captured.
    scnPiedra1 = new Scene("Piedra1",this) {
      @Override
      public void getEvents() {
        if (!itemPiedra1.isCaptured()){
          addCatchable(itemPiedra1.getCatchable(),355,417);}
      }
    };
    // Candle box view with one hotspot into its close-up.
    scnCajaVela = new Scene("CajaVela", this) {
      ImageButton acercar;
      @Override
      public void declaration() {
      acercar = new ImageButton(styTouchButton);
        BotonEscena(400,340,370,300,scnAcercamientoCajaVela,scnCajaVela,acercar);
      addActor(acercar);
      }
    };
    // Five balls, each moved between three heights by clicks; one pattern opens the box and offers
    // the candle.
    scnAcercamientoCajaVela = new Scene("AcercamientoCajaVela", this) {
    GameSurface caja;
    GameSurface bolita[] = new GameSurface[5] ;
    int x[]= new int[5];
    int y[] = new int[5];

    @Override
    public void declaration() {
    caja = new GameSurface(getLevelSurface("Caja",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
    caja.setVisible(false);
    // All balls start at x 304, y 440 before the x spacing is applied.
    for (int m=0;m<y.length;m++){
      x[m] = 304;
    y[m] = 440;
    }
    for (int i=0;i<bolita.length;i++){
      bolita[i]=new GameSurface(getLevelSurface("Bolita",true),x[i],y[i]);
      bolita[i].setVisible(true);
     // Each next ball sits 124 px to the right, giving x 304, 428, 552, 676 and 800.
     if (i<4){ x[i+1]=x[i]+124;}
    int k = i;
      bolita[i].addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float r, float l) {
      // Height cycles 440 to 530 to 350 and back to 440.
      if (y[k]<530){y[k]+=90;}
      else {y[k]=350;}
          bolita[k].setPosition(x[k],y[k]);
      // Target heights 530, 440, 350, 440, 530 are reached from the start by clicking the balls 1,
      // 0, 2, 0 and 1 times.
      if(y[0]==530&&y[1]==440&&y[2]==350&&y[3]==440&&y[4]==530){
        caja.setVisible(true);
        if (!itemVela.isCaptured()){
          addCatchable(itemVela.getCatchable(),346,317);
      }
      }
      }
      });
        addActor(bolita[i]);
      }
        addActor(caja);
    }

      @Override
      public void getEvents() {
      caja.setVisible(false);
        // getEvents puts every ball back at its start position with the same spacing and closes
        // the box.
        for (int m=0;m<y.length;m++){
          x[m] = 304;
          y[m] = 440;
        }
        for (int i=0;i<bolita.length;i++){
          bolita[i].setPosition(x[i],y[i]);
          if (i<4){ x[i+1]=x[i]+124;}
        }

      }
    };
}
  /**
   * Several items share one slot: Vela, VelaEncendida and Piedra4 use SLOT2, Piedra2 and Llave
   * SLOT3, Pergamino and Piedra3 SLOT4, Candelabro and CandelabroEncendido SLOT5.
   */
  @Override
  public void loadItems() {
    itemPiedra1 = new Item("Piedra1", true, this, false, true);
    itemPiedra1.inSlot(Item.SLOT1);
    itemVela = new Item("Vela", true, this, false, true);
    itemVela.inSlot(Item.SLOT2);
    itemVelaEncendida= new Item("VelaEncendida",true,this,false,false);
    itemVelaEncendida.inSlot(Item.SLOT2);
    itemPiedra4 = new Item("Piedra4", true, this, false, true);
    itemPiedra4.inSlot(Item.SLOT2);
    itemPiedra2 = new Item("Piedra2", true, this, false, true);
    itemPiedra2.inSlot(Item.SLOT3);
   itemPergamino= new Item("Pergamino",true,this,false,true);
   itemPergamino.inSlot(Item.SLOT4);
   itemPiedra3= new Item("Piedra3",true,this,false,true);
   itemPiedra3.inSlot(Item.SLOT4);
   itemCandelabro= new Item("Candelabro",true,this, false,false);
   itemCandelabro.inSlot(Item.SLOT5);
   itemLlave= new Item("Llave",true,this,false,true);
   itemLlave.inSlot(Item.SLOT3);
   itemCandelabroEncendido = new Item("CandelabroEncendido",true,this,false,false);
   itemCandelabroEncendido.inSlot(Item.SLOT5);
  }
  /**
   * Makes an invisible hotspot that switches from one view to another and shows the back button.
   */
  public void BotonEscena(int posX, int posY, int TamX, int TamY, final Scene Nueva, final Scene Anterior, ImageButton NewButton)
  {NewButton.setColor(0,0,0,0);
    NewButton.setBounds(posX,posY,TamX,TamY);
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
   * Makes an invisible hotspot with no listener of its own; the caller adds one.
   */
  public void NewImageButton(float posX, float posY, float TamX, float TamY, ImageButton NewButton){
    NewButton.setColor(0,0,0,0);
    NewButton.setBounds(posX,posY,TamX,TamY);
  }
  /**
   * Releases the code font through levelSkin and the button atlas after the base screen's cleanup.
   */
  @Override
  public void dispose() {
    super.dispose();
    levelSkin.dispose();
    texAtlas.dispose();
  }
}
