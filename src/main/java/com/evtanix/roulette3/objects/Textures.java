/*
 * Holds every texture the game draws as static fields and groups them into atlases, with one load
 * method per screen: splash, loading, menu, game and instructions. Each method creates new
 * atlases, inserts each texture while assigning it to its field, and then calls complete, so a
 * field stays null until its method has run. gameLoad fills three atlases for interface art, digit
 * fonts and number backgrounds, and instructionsLoad spreads five pages over three atlases.
 */
package com.evtanix.roulette3.objects;

import com.stickycoding.rokon.Texture;
import com.stickycoding.rokon.TextureAtlas;

public class Textures {
  public static Texture loadingBackground, loadingText, loadingLogo; //loading screen
  public static Texture evtanixLogo, blackBack; //splash screen

  //Menu Textures
  public static Texture menuBackground; //menu background
  public static Texture logo, playButton, instructionsButton, highscoreButton; //Logos and buttons
  public static Texture volumeBig, volumeMute; //volume

  //Instructions Textures
  public static Texture infoBackground;
  public static Texture backButton, nextButton;
  public static Texture instructions1, instructions2, instructions3, instructions4, instructions5;

  //Game Textures
  public static Texture gameBackground, blob, blackBlob; //Background and blob
  /**
   * gameLoad puts boardnumbers in fontAtlas and numberBoardBack in numberAtlas, not in gameAtlas
   * with the other table layers.
   */
  public static Texture rouletteTable, wheelThumb, dolly, boardnumbers, numberBoardBack; //table layers
  public static Texture reset, resume, help, mainMenu; //buttons
  public static Texture contextMenu, black; //Menu backgrounds
  /**
   * Chip faces for 1, 5, 25, 100, 500 and 1000, picked by Area.makeChips as it breaks a stake into
   * chips.
   */
  public static Texture chipOne, chipFive, chipTwentyFive, chipHundred, chipFiveHundred, chipThousand; //chips
  public static Texture repeat, clear; //titles & btns
  /**
   * Digit textures, each built with the extra arguments 10 and 3 in gameLoad; Blob draws its
   * digits with banknumbers.
   */
  public static Texture firenumbers, icenumbers, banknumbers;//Numbers
  public static Texture numberBack, woodBar, volume;//Number back, wood bar and volume

  //Texture Atlases
  public static TextureAtlas splashAtlas, loadAtlas, instructionsAtlas, instructionsAtlas2, instructionsAtlas3, menuAtlas, gameAtlas, fontAtlas, numberAtlas;

  public static void splashLoad() {
    splashAtlas = new TextureAtlas();

    // Assigning inside insert makes the field and the atlas entry the same Texture object.
    splashAtlas.insert(evtanixLogo = new Texture("loading/harwinapps.png"));
    splashAtlas.insert(blackBack = new Texture("loading/black.png"));

    // complete is called only after every texture for the atlas has been inserted.
    splashAtlas.complete();
  }

  public static void loadLoad() {
    loadAtlas = new TextureAtlas();

    // Uses the same files as menuBackground and logo in menuLoad, but as separate Texture objects
    // in loadAtlas, so the loading screen does not depend on menuLoad having run.
    loadAtlas.insert(loadingBackground = new Texture("menu/background4.png"));
    loadAtlas.insert(loadingText = new Texture("loading/loadingtext.png"));
    loadAtlas.insert(loadingLogo = new Texture("menu/logo.png"));

    loadAtlas.complete();
  }

  public static void menuLoad() {  
    menuAtlas = new TextureAtlas();

    menuAtlas.insert(menuBackground = new Texture("menu/background4.png"));
    menuAtlas.insert(logo = new Texture("menu/logo.png"));
    menuAtlas.insert(playButton = new Texture("menu/playbutton.png"));
    menuAtlas.insert(instructionsButton = new Texture("menu/instructionsbutton.png"));
    menuAtlas.insert(volumeBig = new Texture("menu/volume-icon-big.png"));
    menuAtlas.insert(volumeMute = new Texture("menu/volume-mute.png"));

    menuAtlas.complete();
  }

  public static void gameLoad() {
    gameAtlas = new TextureAtlas();
    // Interface art, buttons, chips and backgrounds all go into this first game atlas.
    gameAtlas.insert(contextMenu = new Texture("game/interface/context_menu.png"));
    gameAtlas.insert(reset = new Texture("game/interface/reset.png"));
    gameAtlas.insert(resume = new Texture("game/interface/resume.png"));
    gameAtlas.insert(mainMenu = new Texture("game/interface/mainmenu.png"));
    gameAtlas.insert(help = new Texture("game/interface/help.png"));
    gameAtlas.insert(gameBackground = new Texture("game/interface/background.png"));
    gameAtlas.insert(rouletteTable = new Texture("game/interface/roulette_table.png"));
    gameAtlas.insert(woodBar = new Texture("game/interface/wood_bar.png"));
    gameAtlas.insert(chipOne = new Texture("game/interface/chip_one.png"));
    gameAtlas.insert(chipFive = new Texture("game/interface/chip_five.png"));
    gameAtlas.insert(chipTwentyFive = new Texture("game/interface/chip_twentyfive.png"));
    gameAtlas.insert(chipHundred = new Texture("game/interface/chip_hundred.png"));
    gameAtlas.insert(chipFiveHundred = new Texture("game/interface/chip_fivehundred.png"));
    gameAtlas.insert(chipThousand = new Texture("game/interface/chip_thousand.png"));
    gameAtlas.insert(wheelThumb = new Texture("game/interface/wheel_thumb2.png"));
    gameAtlas.insert(dolly = new Texture("game/interface/dolly.png"));
    gameAtlas.insert(black = new Texture("game/black.png"));
    gameAtlas.insert(blob = new Texture("game/interface/blob.png"));
    gameAtlas.insert(volume = new Texture("game/interface/volume-icon-small.png"));
    gameAtlas.insert(repeat = new Texture("game/interface/repeat.png"));
    gameAtlas.insert(clear = new Texture("game/interface/clear.png"));
    gameAtlas.complete();

    // The four digit textures get an atlas of their own, built with the same grid arguments.
    fontAtlas = new TextureAtlas();
    fontAtlas.insert(firenumbers = new Texture("fonts/firenumbers1.png",10,3));
    fontAtlas.insert(icenumbers  = new Texture("fonts/icenumbers1.png",10,3));
    fontAtlas.insert(banknumbers = new Texture("fonts/banknumbers.png",10,3));
    fontAtlas.insert(boardnumbers = new Texture("fonts/boardnumbers.png",10,3));
    fontAtlas.complete();

    // The number-board backgrounds and the dark background go into a third atlas.
    numberAtlas = new TextureAtlas();
    numberAtlas.insert(numberBoardBack = new Texture("game/interface/numberboard.png"));
    numberAtlas.insert(numberBack = new Texture("game/interface/numberback.png"));
    numberAtlas.insert(blackBlob = new Texture("game/interface/black_blob.png"));
    numberAtlas.complete();
  }

  public static void instructionsLoad() {
    // The background, navigation buttons and first page share the first atlas.
    instructionsAtlas = new TextureAtlas();
    instructionsAtlas.insert(infoBackground = new Texture("menu/infobackground.png"));
    instructionsAtlas.insert(backButton = new Texture("menu/back.png"));
    instructionsAtlas.insert(nextButton = new Texture("menu/next.png"));
    instructionsAtlas.insert(instructions1 = new Texture("menu/instructions1.png"));
    instructionsAtlas.complete();

    // Pages two to five go two to an atlas across the second and third atlases.
    instructionsAtlas2 = new TextureAtlas();
    instructionsAtlas2.insert(instructions2 = new Texture("menu/instructions2.png"));
    instructionsAtlas2.insert(instructions3 = new Texture("menu/instructions3.png"));
    instructionsAtlas2.complete();

    instructionsAtlas3 = new TextureAtlas();
    instructionsAtlas3.insert(instructions4 = new Texture("menu/instructions4.png"));
    instructionsAtlas3.insert(instructions5 = new Texture("menu/instructions5.png"));
    instructionsAtlas3.complete();
  }
}
