/*
 * Runs the roulette betting table: it builds the table sprites and invisible betting areas, lets
 * the player drag chip stacks from the racks or between areas, and keeps the bankroll, spin
 * history and hot and cold numbers on screen. A tap on the wheel thumbnail queues a switch to the
 * wheel scene in onGameLoop. The result comes back through the shared "spin" preference, which
 * onResume turns into a history entry, an open number board and a pending result. Closing that
 * board calls startSpinResults, which rakes losing areas and flies winnings in, and onGameLoop
 * credits the payout 1500 ms later. Touches are ignored while chips animate, the menu is open or
 * the board is sliding, and bankroll, bets and history are saved to and restored from
 * SharedPreferences around scene changes.
 */
package com.evtanix.roulette3.scenes;

import android.content.SharedPreferences;

import com.evtanix.roulette3.Roulette3;
import com.evtanix.roulette3.objects.Area;
import com.evtanix.roulette3.objects.Blob;
import com.evtanix.roulette3.objects.Chip;
import com.evtanix.roulette3.objects.Rack;
import com.evtanix.roulette3.objects.Sounds;
import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.Drawable;
import com.stickycoding.rokon.DrawableObject;
import com.stickycoding.rokon.Preferences;
import com.stickycoding.rokon.Scene;
import com.stickycoding.rokon.Sprite;

import java.util.ArrayList;

/**
 * Most work is driven by flags rather than direct calls: touch handlers set transTo, chipDrag,
 * showMenu, numberBig and checkReset, and onGameLoop acts on the pending flags on its next pass.
 */
public class GameScene extends Scene {

	/**
	 * Height of the wood bar along the bottom edge; the table sprite fills the height above it,
	 * and the bank digits, dollar sign, clear and repeat buttons sit on the bar.
	 */
	private final float BAR_HEIGHT = 41.6f;
	private final float WHEEL_SIZE = 41.6f;
	private final float RACK_SIZE = 30.4f;
	/**
	 * Size of the chips that fly in as winnings; dragged stacks use chipSize, which the
	 * constructor sets to RACK_SIZE.
	 */
	public final float CHIP_SIZE = Roulette3.GAME_WIDTH * 0.03f;
	private final float MENU_BUTTON_WIDTH = Roulette3.GAME_WIDTH * 0.150f;
	private final float MENU_BUTTON_HEIGHT = 64.0f;
	private final float RESUME_BUTTON_WIDTH = MENU_BUTTON_WIDTH * 0.65f;
	private final float RESUME_BUTTON_HEIGHT = 41.6f;
	/**
	 * Upper limit on the chips one area may hold; onTouchUp applies it when a stack is dropped.
	 */
	private final int MAX_BET = 5000;

	private Sprite contextMenu;
	private Sprite reset;
	private Sprite mainMenu;
	private Sprite help;
	private Sprite resume;

	private Sprite blackBack;
	private Sprite gameBackground;
	private Sprite rouletteTable;
	private Sprite woodBar;
	private Sprite wheelThumb;
	private Sprite numberBoard;
	private Sprite numberBoardBack;
	private Sprite dolly;
	private Sprite repeat;
	private Sprite clear;
	/**
	 * Invisible hit rectangles for every bet, filled by loadAreas; their list order fixes the
	 * names area1, area2 and so on that saveState and restoreState use as keys.
	 */
	private ArrayList<Area> areas = new ArrayList<Area>();
	private ArrayList<Rack> racks = new ArrayList<Rack>();
	/**
	 * Spin values 0 to 37, newest first, because onResume inserts each new spin at index 0.
	 */
	private ArrayList<Integer> history = new ArrayList<Integer>();
	/**
	 * Filled in loadAreas next to the colour bet areas and read only by updateNumbers to choose
	 * the digit colour; values in neither list, such as 0 and 37, get colour 2.
	 */
	private ArrayList<Integer> black = new ArrayList<Integer>();
	private ArrayList<Integer> red = new ArrayList<Integer>();
	/**
	 * Fifteen rows of two digit sprites for the history board; row 0 always shows history.get(0)
	 * and is the row onGameLoop blinks.
	 */
	private Sprite[][] histNums = new Sprite[15][2];
	private Sprite[][] hotNums = new Sprite[5][2];
	private Sprite[][] coldNums = new Sprite[5][2];
	/**
	 * Backing tiles behind each hot and cold digit pair; like the digits they stay hidden until
	 * showNumberBoard shows them.
	 */
	private Sprite[] hotBack = new Sprite[5];
	private Sprite[] coldBack = new Sprite[5];
	private Sprite dollar;
	/**
	 * Nine bank digit sprites, filled left to right by setSpriteNumbers; a bankroll with more than
	 * nine digits leaves them unchanged.
	 */
	private Sprite[] bankSprites = new Sprite[9];
	private Sprite[] lastRoll = new Sprite[2];
	private Sprite numberBack;
	private Sprite[] numberIcon = new Sprite[2];
	/**
	 * blinkState says whether the newest history digits were last faded in (true) or out;
	 * blinkTime is when that fade started.
	 */
	private boolean blinkState;
	private long blinkTime;
	/**
	 * Sum of the amounts returned by the winning areas in startSpinResults, held until onGameLoop
	 * adds it to the bankroll after the chip animation.
	 */
	private int payout;
	/**
	 * One count per spin value 0 to 37, indexed directly by the spin; rebuilt from the saved
	 * history in restoreState and read by calcHotCold.
	 */
	private int[] historyHistogram = new int[38];
	/**
	 * Filled by calcHotCold; a slot that stays at 38 renders as two blank tiles because
	 * setSpriteNumbers blanks any two-digit value above 37.
	 */
	private int[] cold = new int[5];
	private int[] hot = new int[5];
	/**
	 * Chip sprites created by startSpinResults for the payout; onGameLoop removes them from the
	 * scene and empties the list once the payout is credited.
	 */
	protected ArrayList<Chip> winnings = new ArrayList<Chip>();
	private long chipAnimateStart;
	private boolean chipAnimate;
	private long doSpinResultsStart = 0;
	private int bankRoll;
	private boolean doSpin;
	private boolean doSpinResults;
	private boolean showDialog = false;
	private boolean showMenu = false;
	private boolean gameReset = false;
	private boolean checkReset = false;
	/**
	 * Last value read from the "spin" preference in onResume; -1 means no pending result.
	 */
	private int spin;
	public Roulette3 roulette3;
	private float gameWidth;
	private float gameHeight;
	/**
	 * Total value of the stack being dragged; 0 means no drag is in progress, which onTouchMove
	 * and onTouchUp test before doing anything with chips.
	 */
	private int chipDrag;
	private float chipSize;
	protected ArrayList<Sprite> chips;
	/**
	 * True while the number board is slid onto the screen; each hide and show toggles it.
	 */
	private boolean numberBig;
	/**
	 * Set by both board slides; for 1005 ms after numberAnimateTime the three touch handlers
	 * ignore input, which covers the 1000 ms slide.
	 */
	private long numberAnimateTime;
	private boolean numberAnimate;
	/**
	 * Pending scene change read by onGameLoop; -1 means none.
	 */
	private int transTo;
	private String scene;
	/**
	 * True when the dragged stack came from a rack and has not been charged yet; false when it was
	 * lifted off an area, whose chips were already paid for.
	 */
	private boolean newChips;

	/**
	 * Textures and sounds are loaded before loadSprites because loadSprites assigns textures as it
	 * builds each sprite.
	 */
	public GameScene() {

		super(8, 600);

		Textures.gameLoad();
		Sounds.load();

		roulette3 = Roulette3.roulette3;
		gameWidth = Roulette3.GAME_WIDTH;
		gameHeight = Roulette3.GAME_HEIGHT;
		chipDrag = 0;
		chipSize = RACK_SIZE;
		chips = new ArrayList<Sprite>();
		numberBig = false;
		transTo = -1;
		scene = null;
		newChips = false;
		chipAnimate = false;
		doSpin = false;
		doSpinResults = false;
		blinkTime = System.currentTimeMillis();
		blinkState = true;
		loadSprites();
		// Removing "spin" here keeps a value left over from an earlier run from being taken as a
		// fresh result by onResume.
		SharedPreferences.Editor prefs = Preferences.object.edit();
		prefs.remove("spin");
		prefs.commit();

	}

	/**
	 * Builds every sprite once, at its starting position. The menu and its buttons start left of
	 * the screen (negative x), while the number board, hot and cold numbers and last-roll digits
	 * start right of it (x above gameWidth); swingMenu and the board slides move them in and out.
	 */
	private void loadSprites() {

		// The context menu panel is a quarter of the width wide and sits 0.35 of the width left of
		// the screen, so it is fully hidden until swingMenu moves it to x 0.
		contextMenu = new Sprite(-(gameWidth * .350f), 0, gameWidth * .250f, gameHeight);
		contextMenu.setTexture(Textures.contextMenu);

		reset = new Sprite(-gameWidth * .313f, gameHeight * .125f, MENU_BUTTON_WIDTH, MENU_BUTTON_HEIGHT);
		reset.setTexture(Textures.reset);
		reset.setTouchable();
		reset.setName("reset");

		mainMenu = new Sprite(-gameWidth * .313f, gameHeight * .400f, MENU_BUTTON_WIDTH, MENU_BUTTON_HEIGHT);
		mainMenu.setTexture(Textures.mainMenu);
		mainMenu.setTouchable();
		mainMenu.setName("mainmenu");

		help = new Sprite(-gameWidth * .313f, gameHeight * .675f, MENU_BUTTON_WIDTH, MENU_BUTTON_HEIGHT);
		help.setTexture(Textures.help);
		help.setTouchable();
		help.setName("help");

		// The resume button starts left of the screen, past the menu panel's hidden position.
		resume = new Sprite(-(gameWidth * .100f + RESUME_BUTTON_WIDTH + .5f), gameHeight * .5f - RESUME_BUTTON_HEIGHT * 0.5f, RESUME_BUTTON_WIDTH,
				RESUME_BUTTON_HEIGHT);
		resume.setTexture(Textures.resume);
		resume.setTouchable();
		resume.setName("resume");

		blackBack = new Sprite(0, 0, gameWidth, gameHeight);
		blackBack.setTexture(Textures.black);

		gameBackground = new Sprite(0, 0, gameWidth, gameHeight);
		gameBackground.setTexture(Textures.gameBackground);

		rouletteTable = new Sprite(0, 0, gameWidth, gameHeight - BAR_HEIGHT);
		rouletteTable.setTexture(Textures.rouletteTable);

		woodBar = new Sprite(0, gameHeight - BAR_HEIGHT, gameWidth, BAR_HEIGHT);
		woodBar.setTexture(Textures.woodBar);

		// The wheel thumbnail sits in the bottom-right corner of the table, 5 units above the wood
		// bar; onTouchUp uses its bounds to request a spin.
		wheelThumb = new Sprite(gameWidth - WHEEL_SIZE, gameHeight - BAR_HEIGHT - WHEEL_SIZE - 5f, WHEEL_SIZE, WHEEL_SIZE);
		wheelThumb.setTexture(Textures.wheelThumb);

		// The board starts at 1.05 of the width, off the right edge; a slide of 0.8 of the width
		// left brings it to 0.25 of the width.
		numberBoard = new Sprite(gameWidth * 1.05f, gameHeight * 0.09f, gameWidth * 0.20f, gameHeight * 0.78f);
		numberBoard.setTexture(Textures.black);

		numberBoardBack = new Sprite(gameWidth * 1.01f, gameHeight * .05f, gameWidth * 0.8f, gameHeight * 0.85f);
		numberBoardBack.setTexture(Textures.numberBoardBack);

		// The dolly marker stays hidden until startSpinResults puts it on the winning
		// single-number area.
		dolly = new Sprite(0, 0, gameWidth * 0.067f, gameHeight * 0.167f);
		dolly.setTexture(Textures.dolly);
		dolly.hide();

		// Repeat and clear sit on the wood bar, 0.12 of the width apart, and are named so the
		// object touch handler can tell them apart.
		repeat = new Sprite(gameWidth * 0.360f, woodBar.y + gameHeight * 0.020f, gameWidth * 0.110f, gameHeight * 0.091f);
		repeat.setTexture(Textures.repeat);
		repeat.setTouchable();
		repeat.setName("repeat");

		clear = new Sprite(gameWidth * 0.240f, woodBar.y + gameHeight * 0.020f, gameWidth * 0.110f, gameHeight * 0.091f);
		clear.setTexture(Textures.clear);
		clear.setTouchable();
		clear.setName("clear");

		// History rows are spaced 0.065 of the board height apart from the board top; their x is
		// overwritten by updateNumbers, which moves each row by colour.
		for ( int i = 0; i < histNums.length; i++ ) {

			histNums[i][0] = new Sprite(numberBoard.x + numberBoard.getWidth() * 0.25f, numberBoard.y + numberBoard.getHeight() * (0.065f * i), numberBoard.getWidth() * 0.11f, numberBoard.getHeight() * 0.08f);
			histNums[i][1] = new Sprite(numberBoard.x + numberBoard.getWidth() * 0.25f + histNums[i][0].getWidth(), numberBoard.y + numberBoard.getHeight() * (0.065f * i), numberBoard.getWidth() * 0.11f, numberBoard.getHeight() * 0.08f);
			histNums[i][0].setTexture(Textures.boardnumbers);
			histNums[i][1].setTexture(Textures.boardnumbers);
		}
		
		for ( int i = 0; i < hotNums.length; i++ ) {

			// Hot and cold pairs share columns 0.077 of the width apart, starting at 1.376 of the
			// width; t2 puts the second digit 0.028 of the width right of the first, and
			// updateNumbers narrows that for single digits.
			float t1 = gameWidth * (1.376f + i * 0.077f);
			float t2 = gameWidth * (1.404f + i * 0.077f);

			hotNums[i][0] = new Sprite(t1, gameHeight * 0.45f, 0.025f * gameWidth, 0.09f * gameHeight);
			coldNums[i][0] = new Sprite(t1, gameHeight * 0.73f, 0.025f * gameWidth, 0.09f * gameHeight);
			hotNums[i][1] = new Sprite(t2, gameHeight * 0.45f, 0.025f * gameWidth, 0.09f * gameHeight);
			coldNums[i][1] = new Sprite(t2, gameHeight * 0.73f, 0.025f * gameWidth, 0.09f * gameHeight);

			hotBack[i] = new Sprite(t1 - 0.005f * gameWidth, gameHeight * 0.44f, 0.07f * gameWidth, 0.11f * gameHeight);
			coldBack[i] = new Sprite(t1 - 0.005f * gameWidth, gameHeight * 0.72f, 0.07f * gameWidth, 0.11f * gameHeight);

			hotNums[i][0].setTexture(Textures.firenumbers);
			hotNums[i][1].setTexture(Textures.firenumbers);
			coldNums[i][0].setTexture(Textures.icenumbers);
			coldNums[i][1].setTexture(Textures.icenumbers);

			hotBack[i].setTexture(Textures.numberBack);
			coldBack[i].setTexture(Textures.numberBack);

			hotNums[i][0].hide();
			hotNums[i][1].hide();
			coldNums[i][0].hide();
			coldNums[i][1].hide();

			hotBack[i].hide();
			coldBack[i].hide();

		}

		// Two large digits for the latest spin, drawn on the board area and moved with it.
		lastRoll[0] = new Sprite(gameWidth * 1.496f, gameHeight * 0.09f, 0.07f * gameWidth, 0.22f * gameHeight);
		lastRoll[1] = new Sprite(gameWidth * 1.556f, gameHeight * 0.09f, 0.07f * gameWidth, 0.22f * gameHeight);
		lastRoll[0].setTexture(Textures.boardnumbers);
		lastRoll[1].setTexture(Textures.boardnumbers);

		// Digit i sits at 0.025 of the width times (i + 1), so the nine digits run right of the
		// dollar sign at x 0.
		for ( int i = 0; i < bankSprites.length; i++ ) {
			bankSprites[i] = new Sprite(gameWidth * 0.025f * (i + 1), gameHeight - BAR_HEIGHT, gameWidth * 0.025f, BAR_HEIGHT);
			bankSprites[i].setTexture(Textures.banknumbers);
		}

		dollar = new Sprite(0, gameHeight - BAR_HEIGHT, gameWidth * 0.02f, BAR_HEIGHT);
		dollar.setTexture(Textures.banknumbers);
		dollar.setTextureTile(0, 1);

		// The half-transparent blob and the two digit sprites form the small lower-left badge with
		// the latest spin; a tap in that corner opens the number board.
		numberBack = new Sprite(0, gameHeight * 0.72f, gameWidth * 0.077f, gameWidth * 0.077f);
		numberBack.setTexture(Textures.blackBlob);
		numberBack.setAlpha(0.5f);

		numberIcon[0] = new Sprite(gameWidth * 0.001f, gameHeight * 0.72f, gameWidth * 0.035f, gameWidth * 0.07f);
		numberIcon[1] = new Sprite(gameWidth * 0.037f, gameHeight * 0.72f, gameWidth * 0.035f, gameWidth * 0.07f);
		numberIcon[0].setTexture(Textures.boardnumbers);
		numberIcon[0].setAlpha(0.5f);
		numberIcon[1].setTexture(Textures.boardnumbers);
		numberIcon[1].setAlpha(0.5f);

		// Six racks, 42.56 units apart from right to left, hold the 1, 5, 25, 100, 500 and 1000
		// chip values, the same denominations makeChips and startSpinResults break amounts into.
		Rack r = new Rack(gameWidth - 249.27998f, gameHeight - 36.0f, RACK_SIZE, RACK_SIZE);
		r.setTexture(Textures.chipOne);
		r.setValue(1);
		racks.add(r);

		r = new Rack(gameWidth - 206.72f, gameHeight - 36.0f, RACK_SIZE, RACK_SIZE);
		r.setTexture(Textures.chipFive);
		r.setValue(5);
		racks.add(r);

		r = new Rack(gameWidth - 164.16f, gameHeight - 36.0f, RACK_SIZE, RACK_SIZE);
		r.setTexture(Textures.chipTwentyFive);
		r.setValue(25);
		racks.add(r);

		r = new Rack(gameWidth - 121.6f, gameHeight - 36.0f, RACK_SIZE, RACK_SIZE);
		r.setTexture(Textures.chipHundred);
		r.setValue(100);
		racks.add(r);

		r = new Rack(gameWidth - 79.03999f, gameHeight - 36.0f, RACK_SIZE, RACK_SIZE);
		r.setTexture(Textures.chipFiveHundred);
		r.setValue(500);
		racks.add(r);

		r = new Rack(gameWidth - 36.48f, gameHeight - 36.0f, RACK_SIZE, RACK_SIZE);
		r.setTexture(Textures.chipThousand);
		r.setValue(1000);
		racks.add(r);

		// Racks are named "rack" but picked up by bounds in onTouchDown, not through the object
		// touch handler. When this runs from the constructor bankRoll is still 0, so every rack
		// starts dimmed until restoreState sets the real bankroll.
		for ( Rack rc : racks ) {

			rc.setTouchable();
			rc.setName("rack");
			if ( bankRoll < rc.getValue() )
				rc.setAlpha(0.5f);
			else
				rc.setAlpha(1.0f);
		}

		loadAreas();

	}

	/**
	 * Points every existing sprite at the current Textures fields without moving it; onReady and
	 * onResume call it right after Textures.gameLoad(). Racks choose their texture by value, and
	 * the hot and cold digits are hidden again until showNumberBoard shows them.
	 */
	private void loadTextures() {

		contextMenu.setTexture(Textures.contextMenu);

		reset.setTexture(Textures.reset);

		mainMenu.setTexture(Textures.mainMenu);

		help.setTexture(Textures.help);

		resume.setTexture(Textures.resume);

		blackBack.setTexture(Textures.black);

		gameBackground.setTexture(Textures.gameBackground);

		rouletteTable.setTexture(Textures.rouletteTable);

		woodBar.setTexture(Textures.woodBar);

		wheelThumb.setTexture(Textures.wheelThumb);

		numberBoard.setTexture(Textures.black);

		numberBoardBack.setTexture(Textures.numberBoardBack);

		dolly.setTexture(Textures.dolly);

		repeat.setTexture(Textures.repeat);

		clear.setTexture(Textures.clear);

		for ( int i = 0; i < histNums.length; i++ ) {

			histNums[i][0].setTexture(Textures.boardnumbers);
			histNums[i][1].setTexture(Textures.boardnumbers);
		}

		for ( int i = 0; i < hotNums.length; i++ ) {

			hotNums[i][0].setTexture(Textures.firenumbers);
			hotNums[i][1].setTexture(Textures.firenumbers);

			coldNums[i][0].setTexture(Textures.icenumbers);
			coldNums[i][1].setTexture(Textures.icenumbers);

			hotBack[i].setTexture(Textures.numberBack);
			coldBack[i].setTexture(Textures.numberBack);

			hotNums[i][0].hide();
			hotNums[i][1].hide();
			coldNums[i][0].hide();
			coldNums[i][1].hide();
		}

		for ( int i = 0; i < bankSprites.length; i++ ) {
			bankSprites[i].setTexture(Textures.banknumbers);
		}

		dollar.setTexture(Textures.banknumbers);
		dollar.setTextureTile(0, 1);

		for ( Rack r : racks ) {

			if ( r.getValue() == 1 )
				r.setTexture(Textures.chipOne);
			else if ( r.getValue() == 5 )
				r.setTexture(Textures.chipFive);
			else if ( r.getValue() == 25 )
				r.setTexture(Textures.chipTwentyFive);
			else if ( r.getValue() == 100 )
				r.setTexture(Textures.chipHundred);
			else if ( r.getValue() == 500 )
				r.setTexture(Textures.chipFiveHundred);
			else if ( r.getValue() == 1000 )
				r.setTexture(Textures.chipThousand);

			// Same dimming rule as updateBankroll: a rack worth more than the bankroll is drawn at
			// half alpha, and onTouchDown refuses to pick up any rack below full alpha.
			if ( bankRoll < r.getValue() )
				r.setAlpha(0.5f);
			else
				r.setAlpha(1.0f);

		}

	}

	/**
	 * Layer indices run from 0 (background) to 7 (menu buttons and digits), so later layers draw
	 * above earlier ones. Areas go on layer 1 under the chip stacks on layer 2, and the board,
	 * overlay and menu use 5 to 7 to cover the table.
	 */
	private void addSprites() {

		// The black overlay is half transparent and hidden; swingMenu shows it behind the menu to
		// dim the table.
		blackBack.setAlpha(0.5f);
		blackBack.hide();
		add(5, blackBack);

		add(6, contextMenu);
		add(7, help);
		add(7, mainMenu);
		add(7, resume);
		add(7, reset);
		add(0, gameBackground);
		add(1, rouletteTable);
		add(1, woodBar);
		add(2, repeat);
		add(2, clear);
		add(1, wheelThumb);
		add(2, dolly);
		add(2, numberBack);
		add(3, numberIcon[0]);
		add(3, numberIcon[1]);
		add(5, numberBoard);
		add(5, numberBoardBack);

		for ( int i = 0; i < histNums.length; i++ ) {

			add(7, histNums[i][0]);
			add(7, histNums[i][1]);
		}

		for ( int i = 0; i < hotNums.length; i++ ) {

			add(6, hotBack[i]);
			add(6, coldBack[i]);
			add(7, hotNums[i][0]);
			add(7, hotNums[i][1]);
			add(7, coldNums[i][0]);
			add(7, coldNums[i][1]);
		}

		add(7, lastRoll[0]);
		add(7, lastRoll[1]);

		add(2, dollar);

		for ( int i = 0; i < bankSprites.length; i++ ) {
			add(2, bankSprites[i]);
		}

		for ( Rack r : racks ) {
			add(1, r);
		}

		for ( Area a : areas ) {

			add(1, a);
		}

	}

	/**
	 * Runs once per frame in a fixed order: pending scene change, blink of the newest history
	 * entry, settlement of a finished payout animation, game-over check, reset dialog request,
	 * then the reset itself.
	 */
	@Override
	public void onGameLoop() {

		// A value other than these three modes is dropped. transTo is always reset so each
		// request fires once.
		if ( transTo > -1 ) {

			switch ( transTo ) {
				case Roulette3.MAIN_MENU_MODE:
					roulette3.doScene("mainmenu");
					break;
				case Roulette3.WHEEL_MODE:
					// doSpin is set false again later in this same pass, so it is true only during
					// the doScene call; onPause and onEndScene skip saveState while it is true.
					doSpin = true;
					roulette3.doScene("wheel");
					break;
				case Roulette3.INSTRUCTIONS_MODE:
					roulette3.doScene("instruction");
					break;
			}
			transTo = -1;
		}

		// Every 700 ms the newest history digits start a 700 ms fade the other way, so they pulse
		// continuously.
		if ( System.currentTimeMillis() > blinkTime + 700 ) {

			if ( blinkState ) {
				// The fade stops at 0.001 rather than 0 because onFadeEnd removes any object whose
				// alpha reaches exactly 0, which would take the row off the board.
				histNums[0][0].fade(.001f, 700);
				histNums[0][1].fade(.001f, 700);
				blinkState = false;
			}
			else {
				histNums[0][0].fade(1, 700);
				histNums[0][1].fade(1, 700);
				blinkState = true;
			}

			blinkTime = System.currentTimeMillis();
		}

		// Settlement waits until startSpinResults has cleared doSpinResults and 1500 ms have
		// passed since chipAnimateStart, longer than the 1200 ms chip moves it started.
		if ( chipAnimate && !doSpinResults ) {

			if ( System.currentTimeMillis() > chipAnimateStart + 1500 ) {

				// Only areas whose chips were raked away carry the move flag, so winning areas
				// keep their stacks on the table.
				for ( Area a : areas ) {
					if ( a.getMoveFlag() ) {
						a.clearChips();
					}
				}

				for ( Chip c : winnings ) {
					remove(c);
				}
				winnings.clear();

				chipAnimate = false;

				// The payout reaches the bankroll only now, after the chips have landed; resetting
				// payout to 0 keeps it from being added twice.
				updateBankroll(payout);
				payout = 0;

				// updateNumbers also redraws the bank digits, so the new bankroll shows here.
				updateNumbers();

				showDialog = true;
			}
		}

		// Cleared on every pass, so doSpin never stays true after the frame that started the wheel
		// scene.
		doSpin = false;

		// Game over is sent only once a round has fully settled with an empty bankroll.
		if ( !chipAnimate && showDialog ) {
			if ( bankRoll == 0 ) {
				roulette3.mHandler.sendEmptyMessage(Roulette3.DIALOG_GAMEOVER);
			}
			showDialog = false;
		}

		// The reset dialog is posted 600 ms later, and the flag is cleared in the same pass so
		// only one message is sent per press of the reset button.
		if ( isCheckReset() ) {
			roulette3.mHandler.sendEmptyMessageDelayed(Roulette3.DIALOG_RESET, 600);
			setCheckReset(false);
		}

		// gameReset is set true only through the public setReset; the reset then runs on the next
		// pass and clears the flag itself.
		if ( isReset() ) {
			resetGame();
		}

	}

	/**
	 * Removes only objects that faded to exactly 0 alpha; objects faded to any other value stay in
	 * the scene.
	 */
	@Override
	public void onFadeEnd(DrawableObject object) {
		if ( object.getAlpha() == 0 )
			remove(object);
	}

	@Override
	public void onKeyDown(int keyCode) {
	}

	@Override
	public void onKeyUp(int keyCode) {
	}

	/**
	 * State is saved on pause except during the pass that starts the wheel scene.
	 */
	@Override
	public void onPause() {
		if ( !doSpin )
			saveState();
	}

	/**
	 * With a spin waiting in the preferences, onResume handles it and the scene keeps its sprites.
	 * Otherwise the scene is emptied and rebuilt from scratch: textures reloaded, hot and cold
	 * numbers recalculated, sprites re-added, then saved state restored.
	 */
	@Override
	public void onReady() {

		if ( Preferences.object.getInt("spin", -1) < 0 ) {

			// clear() empties the scene, so addSprites must run before anything is drawn again.
			clear();

			roulette3 = Roulette3.roulette3;
			Textures.gameLoad();
			Sounds.load();
			loadTextures();
			loadHistory();
			addSprites();
			// restoreState runs after addSprites, so the bankroll, history and area stacks it
			// loads are applied to sprites already in the scene.
			restoreState();

		}

		System.gc();
	}

	@Override
	public void onSetScene() {
	}

	/**
	 * A pending spin (value 0 to 37) becomes the newest history entry, opens the number board and
	 * marks results as pending; without one, textures are reloaded and saved state restored.
	 */
	@Override
	public void onResume() {

		spin = Preferences.object.getInt("spin", -1);

		if ( spin > -1 ) {

			doSpinResults = true;
			doSpinResultsStart = System.currentTimeMillis();
			// The spin must be 0 to 37, since it indexes historyHistogram directly.
			history.add(0, spin);
			historyHistogram[spin]++;
			// Hot and cold numbers are recalculated with the new count before the board slides in
			// to show them.
			loadHistory();
			// Results are not paid here: closing this board in onTouchDown calls hideNumberBoard,
			// which calls startSpinResults while doSpinResults is set.
			showNumberBoard();

		}
		else {

			roulette3 = Roulette3.roulette3;
			Textures.gameLoad();
			Sounds.load();
			loadTextures();
			restoreState();
		}

		// The key is removed on both paths, so each result is applied only once.
		SharedPreferences.Editor prefs = Preferences.object.edit();
		prefs.remove("spin");
		prefs.commit();

	}

	/**
	 * Saves state when the scene ends, except while doSpin is true.
	 */
	@Override
	public void onEndScene() {

		if ( !doSpin )
			saveState();

		super.onEndScene();

	}

	/**
	 * Settles the bets for the value in spin: marks the winning single-number area with the dolly,
	 * sends chips on losing areas to the top of the screen, and builds a stack of winnings chips
	 * that falls to the bottom. The bankroll is not changed here; onGameLoop adds payout once
	 * chipAnimate times out.
	 */
	public void startSpinResults() {

		doSpinResults = false;

		boolean doChipsSound = false;
		payout = 0;
		for ( Area a : areas ) {

			// Only a single-number area gets the dolly, centred horizontally and with its bottom
			// three quarters of the way down the area.
			if ( a.getNumbers().size() == 1 && a.getNumbers().get(0) == spin ) {
				dolly.x = a.x + a.getWidth() / 2 - dolly.getWidth() / 2;
				dolly.y = a.y + (3 * a.getHeight() / 4) - dolly.getHeight();
				dolly.show();
			}

			// An area whose pay is 0 is treated as lost; any other value adds to the round's total
			// payout.
			int pay = a.pay(spin);
			if ( a.getChipAmount() > 0 ) {
				doChipsSound = true;
			}
			if ( pay == 0 ) {
				chipAnimate = true;
				// Lost chips slide to the top centre over 1200 ms; onGameLoop later clears every
				// area with its move flag set.
				a.moveChips(gameWidth * 0.5f, gameHeight * 0.05f, 1200, 4);
			}
			else
				payout += pay;

		}

		// The rake sound plays once for the whole round, if any area held chips.
		if ( doChipsSound ) {
			Sounds.rakeChips();
		}

		// The payout is broken into the fewest chips from largest to smallest. For example 630
		// becomes 500, then 130 gives 100, 30 gives 25 and 5 gives one 5 chip, four chips in all.
		if ( payout > 0 ) {

			int draw = payout;
			float offset = 0;

			while ( draw > 0 ) {

				if ( draw - 1000 >= 0 ) {
					draw -= 1000;
					// Each chip starts above the top edge, centred horizontally, and each next
					// chip starts 0.005 of the width higher, so they arrive one after another.
					Chip drawn = new Chip((gameWidth - CHIP_SIZE) / 2, -20 - offset, CHIP_SIZE, CHIP_SIZE, null);
					drawn.setTexture(Textures.chipThousand);
					winnings.add(drawn);
				}
				else if ( draw - 500 >= 0 ) {
					draw -= 500;
					Chip drawn = new Chip((gameWidth - CHIP_SIZE) / 2, -20 - offset, CHIP_SIZE, CHIP_SIZE, null);
					drawn.setTexture(Textures.chipFiveHundred);
					winnings.add(drawn);
				}
				else if ( draw - 100 >= 0 ) {
					draw -= 100;
					Chip drawn = new Chip((gameWidth - CHIP_SIZE) / 2, -20 - offset, CHIP_SIZE, CHIP_SIZE, null);
					drawn.setTexture(Textures.chipHundred);
					winnings.add(drawn);
				}
				else if ( draw - 25 >= 0 ) {
					draw -= 25;
					Chip drawn = new Chip((gameWidth - CHIP_SIZE) / 2, -20 - offset, CHIP_SIZE, CHIP_SIZE, null);
					drawn.setTexture(Textures.chipTwentyFive);
					winnings.add(drawn);
				}
				else if ( draw - 5 >= 0 ) {
					draw -= 5;
					Chip drawn = new Chip((gameWidth - CHIP_SIZE) / 2, -20 - offset, CHIP_SIZE, CHIP_SIZE, null);
					drawn.setTexture(Textures.chipFive);
					winnings.add(drawn);
				}
				else {
					draw -= 1;
					Chip drawn = new Chip((gameWidth - CHIP_SIZE) / 2, -20 - offset, CHIP_SIZE, CHIP_SIZE, null);
					drawn.setTexture(Textures.chipOne);
					winnings.add(drawn);
				}

				offset += 0.005f * gameWidth;
			}

			for ( Chip c : winnings ) {
				add(2, c);
			}

			// All winnings chips fall to the bottom centre over 1200 ms, and chipAnimate blocks
			// touches until onGameLoop settles them.
			for ( Chip c : winnings ) {
				chipAnimate = true;
				c.move(gameWidth * 0.5f, gameHeight * 0.95f, 1200, 4);
			}

		}

		// The timer starts only if something is moving, since onGameLoop settles only while
		// chipAnimate is true.
		if ( chipAnimate )
			chipAnimateStart = System.currentTimeMillis();

	}

	/**
	 * add may be negative when a rack stack is placed. After the change every rack is dimmed or
	 * lit by comparing its value with the new bankroll.
	 */
	private void updateBankroll(int add) {
		bankRoll += add;
		for ( Rack r : racks ) {
			if ( bankRoll < r.getValue() )
				r.setAlpha(0.5f);
			else
				r.setAlpha(1.0f);
		}

	}

	/**
	 * Starts a drag or toggles the number board. Ignored while chips animate, the menu is open, or
	 * less than 1005 ms have passed since a board slide started; doSpinResults is not checked, so
	 * a tap can still close the result board.
	 */
	@Override
	public void onTouchDown(float x, float y, int action, int pointerCount, int pointerId) {

		if ( !chipAnimate && !showMenu && !(numberAnimate && System.currentTimeMillis() < numberAnimateTime + 1005) ) {

			numberAnimate = false;

			// deal with opening and closing number board
			// if number board open
			if ( numberBig ) {

				hideNumberBoard();

			}
			else if ( !numberBig && x >= gameWidth * 0.002f && x <= gameWidth * 0.072f && y >= gameHeight * 0.65f && y <= gameHeight ) {
				// if number board closed and tapping on lower left region

				showNumberBoard();
			}
			else {
				// deal with chips
				if ( chipDrag == 0 ) {
					// A rack stack is not charged when it is picked up; onTouchUp charges it only
					// when it lands in an area.
					for ( Rack r : racks ) {

						if ( x >= r.getX() && x < r.getX() + r.getWidth() && y >= r.getY() && y < r.getY() + r.getHeight() ) {
							// racks worth more than the bankroll are dimmed and cannot be picked up

							if ( r.getAlpha() >= 1.0f ) {
								// The stack holds a single chip of the rack's value; makeChips is
								// given zero width and height so the chip is centred on the touch
								// with its bottom at the touch y.
								chipDrag = r.getValue();
								makeChips(x, y, 0, 0);
								newChips = true;
							}

							return;
						}

					}

					// closeDist of 0 means no candidate yet. The loop both tests the area under
					// the finger and tracks the nearest area holding chips in case the finger
					// misses all of them.
					Area close = null;
					float closeDist = 0;

					for ( Area a : areas ) {

						// An area under the finger that holds no chips does not end the search, so
						// a nearby stack can still be picked up.
						if ( x >= a.getX() && x < a.getX() + a.getWidth() && y >= a.getY() && y < a.getY() + a.getHeight() ) {

							if ( a.getChipAmount() > 0 ) {
								chipDrag = a.getChipAmount();
								makeChips(a);
								// The whole stack is lifted off the area and the bankroll stays
								// unchanged; onTouchUp either places it elsewhere or refunds it.
								a.remove(chipDrag);
								return;
							}

						}
						else if ( a.getChipAmount() > 0 ) {

							float dist = getDistance(x, y, a.getCenterX(), a.getCenterY());

							if ( dist < closeDist || closeDist == 0 ) {
								closeDist = dist;
								close = a;
							}
						}

					}

					// The fallback picks up the nearest stack only if its centre is within 0.09 of
					// the width of the touch.
					if ( closeDist > 0 && closeDist <= gameWidth * 0.09f ) {

						chipDrag = close.getChipAmount();
						makeChips(close);
						close.remove(chipDrag);

					}

				}

			}
		}
	}

	/**
	 * Drops the dragged stack or, if nothing is dragged, starts a spin from the wheel thumbnail.
	 * Unlike onTouchDown this also waits for pending results to be settled.
	 */
	@Override
	public void onTouchUp(float x, float y, int action, int pointerCount, int pointerId) {

		if ( !chipAnimate && !showMenu && !doSpinResults && !(numberAnimate && System.currentTimeMillis() < numberAnimateTime + 1005) ) {

			numberAnimate = false;

			if ( chipDrag != 0 ) {

				// The drop point is lifted 0.12 of the height, the same lift onTouchMove applies,
				// so the area hit is the one the stack was drawn over.
				y = y - gameHeight * 0.12f;

				for ( Area a : areas ) {

					if ( x >= a.getX() && x < a.getX() + a.getWidth() && y >= a.getY() && y < a.getY() + a.getHeight() ) {

						// A bet is capped at MAX_BET per area. For example, 500 dropped on an area
						// holding 4800 places only 200. What a moved stack cannot place goes back to
						// the bankroll.
						if ( a.getChipAmount() + chipDrag > MAX_BET ) {
							// Example for a moved stack: 3000 dropped on an area holding 4000
							// gives back 4000 + 3000 - 5000 = 2000 to the bankroll and places
							// 1000.
							if ( !newChips )
								updateBankroll(a.getChipAmount() + chipDrag - MAX_BET);
							chipDrag = MAX_BET - a.getChipAmount();
						}
						a.makeBet(chipDrag);

						// Only rack chips are charged, and only the capped amount. A stack moved
						// between areas changes the bankroll only by what went over the cap.
						if ( newChips )
							updateBankroll(chipDrag * -1);

						// The bank digits are redrawn directly here; the rack dimming was already
						// updated by updateBankroll when the bankroll changed.
						setSpriteNumbers(bankSprites, bankRoll, 0);

						// clearChips removes the dragged sprites and resets chipDrag and newChips,
						// ending the drag.
						clearChips();

						Blob b = new Blob(a.getCenterX(), a.getCenterY(), a.getChipAmount());
						b.add();
						Sounds.dropChip();

						// Placing any new bet hides the marker from the last result.
						if ( dolly.isVisible() )
							dolly.hide();

						return;
					}

				}
				// Dropped outside every area: a stack lifted off an area goes back into the
				// bankroll, while a rack stack was never charged and simply disappears.
				if ( !newChips )
					updateBankroll(chipDrag);

				setSpriteNumbers(bankSprites, bankRoll, 0);

				clearChips();
			}
			else {
				// The spin is only requested here; onGameLoop performs the scene change on its
				// next pass.
				if ( x >= wheelThumb.getX() && x <= wheelThumb.getX() + wheelThumb.getWidth() && y >= wheelThumb.getY() && y <= wheelThumb.getY() + wheelThumb.getHeight() ) {
					transTo = Roulette3.WHEEL_MODE;
				}
			}
		}
	}

	/**
	 * Moves the dragged stack with the finger, 0.12 of the height above it; over an area the stack
	 * snaps to that area's bottom centre.
	 */
	@Override
	public void onTouchMove(float x, float y, int action, int pointerCount, int pointerId) {

		if ( !chipAnimate && chipDrag != 0 && !showMenu && !doSpinResults && !(numberAnimate && System.currentTimeMillis() < numberAnimateTime + 1005) ) {

			numberAnimate = false;
			y = y - gameHeight * 0.12f;

			for ( Area a : areas ) {

				if ( x >= a.getX() && x < a.getX() + a.getWidth() && y >= a.getY() && y < a.getY() + a.getHeight() ) {

					updateChips(a);
					return;
				}
			}

			// With zero width and height the stack is centred on x with its bottom at the lifted
			// y.
			updateChips(x, y, 0, 0);

		}

	}

	/**
	 * Slides the board and every sprite on it 0.8 of the width to the right, off the screen. With
	 * results pending the slide takes 50 ms instead of 1000 so payouts can start at once.
	 */
	private void hideNumberBoard() {

		int speed = 1000;
		if ( doSpinResults )
			speed = 50;

		numberBoardBack.moveTo(numberBoardBack.getX() + gameWidth * 0.8f, numberBoardBack.getY(), speed);
		numberBoard.moveTo(numberBoard.getX() + gameWidth * 0.8f, numberBoard.getY(), speed);

		// Each sprite is moved from its current position, so the board must alternate between show
		// and hide; two hides in a row would push it twice as far right.
		for ( int i = 0; i < histNums.length; i++ ) {

			float h0 = histNums[i][0].getY();
			float h1 = histNums[i][1].getY();
			float x0 = histNums[i][0].getX();
			float x1 = histNums[i][1].getX();

			histNums[i][0].moveTo(x0 + gameWidth * 0.8f, h0, speed);
			histNums[i][1].moveTo(x1 + gameWidth * 0.8f, h1, speed);

		}

		for ( int i = 0; i < hotNums.length; i++ ) {

			float x0 = hotNums[i][0].getX();
			float x1 = hotNums[i][1].getX();
			float x2 = coldNums[i][0].getX();
			float x3 = coldNums[i][1].getX();
			float y0 = hotNums[i][0].getY();
			float y1 = coldNums[i][0].getY();

			float x4 = hotBack[i].getX();
			float y2 = hotBack[i].getY();
			float x5 = coldBack[i].getX();
			float y3 = coldBack[i].getY();

			hotNums[i][0].moveTo(x0 + gameWidth * 0.8f, y0, speed);
			hotNums[i][1].moveTo(x1 + gameWidth * 0.8f, y0, speed);

			coldNums[i][0].moveTo(x2 + gameWidth * 0.8f, y1, speed);
			coldNums[i][1].moveTo(x3 + gameWidth * 0.8f, y1, speed);

			hotBack[i].moveTo(x4 + gameWidth * 0.8f, y2, speed);
			coldBack[i].moveTo(x5 + gameWidth * 0.8f, y3, speed);

		}

		float x0 = lastRoll[0].getX();
		float x1 = lastRoll[1].getX();
		float y0 = lastRoll[1].getY();

		lastRoll[0].moveTo(x0 + gameWidth * 0.8f, y0, speed);
		lastRoll[1].moveTo(x1 + gameWidth * 0.8f, y0, speed);

		// The toggle and timestamp start the 1005 ms touch lock used by the three touch handlers.
		numberBig = !numberBig;
		numberAnimate = true;
		numberAnimateTime = System.currentTimeMillis();

		// Closing the board is what starts the payout for a pending spin.
		if ( doSpinResults )
			startSpinResults();
	}

	/**
	 * Mirror of hideNumberBoard: slides the same sprites 0.8 of the width left over 1000 ms and,
	 * unlike the hide, makes the hot and cold digits and backs visible.
	 */
	private void showNumberBoard() {

		int speed = 1000;

		numberBoardBack.moveTo(numberBoardBack.getX() - gameWidth * 0.8f, numberBoardBack.getY(), speed);
		numberBoard.moveTo(numberBoard.getX() - gameWidth * 0.8f, numberBoard.getY(), speed);

		for ( int i = 0; i < histNums.length; i++ ) {

			float h0 = histNums[i][0].getY();
			float h1 = histNums[i][1].getY();
			float x0 = histNums[i][0].getX();
			float x1 = histNums[i][1].getX();

			histNums[i][0].moveTo(x0 - gameWidth * 0.8f, h0, speed);
			histNums[i][1].moveTo(x1 - gameWidth * 0.8f, h1, speed);

		}

		for ( int i = 0; i < hotNums.length; i++ ) {

			float x0 = hotNums[i][0].getX();
			float x1 = hotNums[i][1].getX();
			float x2 = coldNums[i][0].getX();
			float x3 = coldNums[i][1].getX();
			float y0 = hotNums[i][0].getY();
			float y1 = coldNums[i][0].getY();

			float x4 = hotBack[i].getX();
			float y2 = hotBack[i].getY();
			float x5 = coldBack[i].getX();
			float y3 = coldBack[i].getY();

			hotNums[i][0].moveTo(x0 - gameWidth * 0.8f, y0, speed);
			hotNums[i][1].moveTo(x1 - gameWidth * 0.8f, y0, speed);

			coldNums[i][0].moveTo(x2 - gameWidth * 0.8f, y1, speed);
			coldNums[i][1].moveTo(x3 - gameWidth * 0.8f, y1, speed);

			hotBack[i].moveTo(x4 - gameWidth * 0.8f, y2, speed);
			coldBack[i].moveTo(x5 - gameWidth * 0.8f, y3, speed);

			hotNums[i][0].show();
			hotNums[i][1].show();
			coldNums[i][0].show();
			coldNums[i][1].show();
			hotBack[i].show();
			coldBack[i].show();

		}

		float x0 = lastRoll[0].getX();
		float x1 = lastRoll[1].getX();
		float y0 = lastRoll[1].getY();

		lastRoll[0].moveTo(x0 - gameWidth * 0.8f, y0, speed);
		lastRoll[1].moveTo(x1 - gameWidth * 0.8f, y0, speed);

		numberBig = !numberBig;
		numberAnimate = true;
		numberAnimateTime = System.currentTimeMillis();
	}

	/**
	 * Straight-line distance between the two points, used to pick the nearest stack in
	 * onTouchDown.
	 */
	private float getDistance(float x1, float y1, float x2, float y2) {

		float x = x2 - x1;
		float y = y2 - y1;

		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Builds the dragged stack at the bottom centre of the given object.
	 */
	public void makeChips(Drawable d) {
		makeChips(d.getX(), d.getY(), d.getWidth(), d.getHeight());
	}

	/**
	 * Splits chipDrag into the fewest chips, largest first, and stacks them upward. For example
	 * 1280 becomes 1000, then 280 gives 100 twice, 80 gives 25 three times and 5 gives one 5 chip:
	 * seven chips. chipDrag itself is not changed.
	 */
	public void makeChips(float x, float y, float width, float height) {

		int draw = chipDrag;

		float offset = 0;

		while ( draw > 0 ) {

			if ( draw - 1000 >= 0 ) {
				draw -= 1000;
				// Each chip is centred in the given width and its bottom starts at y + height;
				// each next chip is drawn 0.005 of the game width higher.
				Sprite drawn = new Sprite((width - chipSize) / 2 + x, y + height - chipSize - offset, chipSize, chipSize);
				drawn.setTexture(Textures.chipThousand);
				// Dragged chips are drawn at 0.6 alpha so the table shows through them.
				drawn.setAlpha(0.6f);
				chips.add(drawn);
			}
			else if ( draw - 500 >= 0 ) {
				draw -= 500;
				Sprite drawn = new Sprite((width - chipSize) / 2 + x, y + height - chipSize - offset, chipSize, chipSize);
				drawn.setTexture(Textures.chipFiveHundred);
				drawn.setAlpha(0.6f);
				chips.add(drawn);
			}
			else if ( draw - 100 >= 0 ) {
				draw -= 100;
				Sprite drawn = new Sprite((width - chipSize) / 2 + x, y + height - chipSize - offset, chipSize, chipSize);
				drawn.setTexture(Textures.chipHundred);
				drawn.setAlpha(0.6f);
				chips.add(drawn);
			}
			else if ( draw - 25 >= 0 ) {
				draw -= 25;
				Sprite drawn = new Sprite((width - chipSize) / 2 + x, y + height - chipSize - offset, chipSize, chipSize);
				drawn.setTexture(Textures.chipTwentyFive);
				drawn.setAlpha(0.6f);
				chips.add(drawn);
			}
			else if ( draw - 5 >= 0 ) {
				draw -= 5;
				Sprite drawn = new Sprite((width - chipSize) / 2 + x, y + height - chipSize - offset, chipSize, chipSize);
				drawn.setTexture(Textures.chipFive);
				drawn.setAlpha(0.6f);
				chips.add(drawn);
			}
			else {
				draw -= 1;
				Sprite drawn = new Sprite((width - chipSize) / 2 + x, y + height - chipSize - offset, chipSize, chipSize);
				drawn.setTexture(Textures.chipOne);
				drawn.setAlpha(0.6f);
				chips.add(drawn);
			}

			offset += 0.005f * Roulette3.GAME_WIDTH;
		}

		// Every sprite in chips is added on layer 2, above the areas on layer 1.
		for ( Sprite s : chips ) {
			add(2, s);
		}
	}

	public void updateChips(Drawable d) {
		updateChips(d.getX(), d.getY(), d.getWidth(), d.getHeight());
	}

	/**
	 * Moves the existing stack sprites in list order, rebuilding the same 0.005-width upward step
	 * as makeChips, so no sprites are created while dragging.
	 */
	public void updateChips(float x, float y, float width, float height) {
		float offset = 0;

		for ( Sprite s : chips ) {
			s.setXY((width - chipSize) / 2 + x, y + height - chipSize - offset);
			offset += 0.005f * Roulette3.GAME_WIDTH;
		}

	}

	/**
	 * Takes the dragged stack off the scene and ends the drag; callers adjust the bankroll before
	 * calling this.
	 */
	public void clearChips() {

		for ( Sprite s : chips ) {
			remove(s);
		}

		chips.clear();
		chipDrag = 0;
		newChips = false;
	}

	// set the digit tiles of the sprites for bank, history, last number
	/**
	 * @param sprite
	 *            - one sprite per digit
	 * @param number
	 *            - the number to display
	 * @param color
	 *            - texture row of the digits; blanks always use row 2
	 */
	public void setSpriteNumbers(Sprite[] sprite, int number, int color) {

		// Examples: 1250 on the nine bank digits becomes "1250" padded with five spaces, filling
		// the first four tiles; 7 on a pair becomes " 7"; 0 becomes "00"; 37 becomes " 0"; 38 or
		// more becomes two blanks.
		String inStr = String.valueOf(number);

		// two-digit displays show 0 as "00", 37 as " 0" and nothing above 37
		if ( number == 0 && sprite.length == 2 ) {
			inStr = "00";
		}
		else if ( number == 37 && sprite.length == 2 ) {
			inStr = " 0";
		}
		else if ( number < 10 && sprite.length == 2 ) {
			inStr = " " + inStr;
		}
		else if ( number > 37 && sprite.length == 2 ) {
			inStr = "  ";
		}

		// A number with more digits than there are sprites leaves every sprite unchanged.
		if ( inStr.length() <= sprite.length ) {

			int defDigs = sprite.length - inStr.length();

			for ( int i = 0; i < defDigs; i++ ) {
				inStr += " ";
			}

			int pos = 0;

			for ( int i = 0; i < sprite.length; i++ ) {

				int tempColor = color;
				int value;
				// One character per sprite; number must not be negative, because a minus sign
				// would reach Integer.parseInt and throw NumberFormatException.
				String digit = inStr.substring(pos, pos + 1);

				if ( digit.equals(" ") ) {
					// A blank shows tile 1 in row 2; color is switched only for this sprite and
					// restored from tempColor afterwards.
					value = 1;
					color = 2;

				}
				else {
					value = Integer.parseInt(digit);
				}

				sprite[i].setTextureTile(value, color);
				pos++;
				color = tempColor;
			}

		}

	}

	/**
	 * calcHotCold runs first so updateNumbers draws the freshly computed hot and cold values.
	 */
	private void loadHistory() {
		calcHotCold();
		updateNumbers();
	}

	/**
	 * Redraws the bank digits and re-applies the rack dimming rule for the current bankroll.
	 */
	public void updateBankNumbers() {
		setSpriteNumbers(bankSprites, bankRoll, 0);
		for ( Rack r : racks ) {
			if ( bankRoll < r.getValue() )
				r.setAlpha(0.5f);
			else
				r.setAlpha(1.0f);
		}
	}

	/**
	 * Redraws the bank digits, the hot and cold pairs, the last-roll digits, the corner badge and
	 * all fifteen history rows from the current fields.
	 */
	private void updateNumbers() {

		setSpriteNumbers(bankSprites, bankRoll, 0);

		// hot and cold numbers

		for ( int i = 0; i < hot.length; i++ ) {

			// Values 1 to 9 and 37 show a blank first tile, so their second tile is pulled in to
			// 0.015 of the width after the first instead of 0.028; 0 shows "00" and keeps the wide
			// spacing.
			if ( (hot[i] < 10 && hot[i] > 0) || hot[i] == 37 )
				hotNums[i][1].x = hotNums[i][0].x + gameWidth * 0.015f;
			else
				hotNums[i][1].x = hotNums[i][0].x + 0.028f * gameWidth;

			if ( (cold[i] < 10 && cold[i] > 0) || cold[i] == 37 )
				coldNums[i][1].x = coldNums[i][0].x + gameWidth * 0.015f;
			else
				coldNums[i][1].x = coldNums[i][0].x + 0.028f * gameWidth;

			setSpriteNumbers(hotNums[i], hot[i], 0);
			setSpriteNumbers(coldNums[i], cold[i], 0);
		}

		// last roll numbers

		if ( history.size() > 0 ) {

			// Starts at colour 2 for values in neither colour list, such as 0 and 37, then
			// switches to 0 for black or 1 for red.
			int color = 2;

			int num = history.get(0);

			if ( black.contains(num) )
				color = 0;
			else if ( red.contains(num) )
				color = 1;

			if ( (num < 10 && num > 0) || num == 37 )
				lastRoll[1].x = lastRoll[0].x + 0.03f * gameWidth;
			else
				lastRoll[1].x = lastRoll[0].x + 0.060f * gameWidth;
			setSpriteNumbers(lastRoll, num, color);

			if ( (num < 10 && num > 0) || num == 37 )
				numberIcon[1].x = numberIcon[0].x + gameWidth * 0.015f;
			else
				numberIcon[1].x = numberIcon[0].x + 0.030f * gameWidth;
			setSpriteNumbers(numberIcon, num, color);

		}

		// history numbers

		for ( int i = 0; i < histNums.length; i++ ) {

			int color = 2;
			// Rows past the end of the history use 38, which setSpriteNumbers draws as two blanks.
			int num = 38;

			if ( i < history.size() )
				num = history.get(i);
			if ( black.contains(num) )
				color = 0;
			else if ( red.contains(num) )
				color = 1;

			setSpriteNumbers(histNums[i], num, color);

			// Each history row is shifted by colour: black rows at 0.2 of the board width, red at
			// 0.75, others at 0.45.
			switch ( color ) {
				case 0:
					histNums[i][0].x = numberBoard.x + numberBoard.getWidth() * 0.2f;
					break;
				case 1:
					histNums[i][0].x = numberBoard.x + numberBoard.getWidth() * 0.75f;
					break;
				case 2:
					histNums[i][0].x = numberBoard.x + numberBoard.getWidth() * 0.45f;
					break;
			}

			histNums[i][1].x = histNums[i][0].x + histNums[i][0].getWidth();

		}
	}

	/**
	 * Picks the five most and five least drawn values from historyHistogram into hot and cold,
	 * leaving 38 in unused slots. With no history every count is 0: none beats a hot count of 0,
	 * so hot stays all 38, while 0, 1, 2, 3 and 4 fill the cold slots in turn and the rest find no
	 * slot.
	 */
	private void calcHotCold() {

		// calculate the hot and cold numbers
		int[][] hots = new int[5][2];
		int[][] colds = new int[5][2];

		// Hot slots start with count 0, so a value needs at least one hit to become hot; cold
		// slots start with a huge count so any real count replaces them.
		for ( int i = 0; i < 5; i++ ) {
			hots[i][0] = 38;
			hots[i][1] = 0;
			colds[i][0] = 38;
			colds[i][1] = 999999999;
		}

		// This is an insertion sort into two five-slot lists in one pass over the numbers. A count
		// above a hot slot shifts the lower slots down and takes that place. A count no higher than
		// the last hot slot that is below a cold slot does the same in colds. The break puts each
		// number in at most one list. Equal counts never displace, so ties keep the lower number.
		for ( int i = 0; i < 38; i++ ) {

			for ( int j = 0; j < 5; j++ ) {

				if ( historyHistogram[i] > hots[j][1] ) {

					for ( int k = 4; k > j; k-- ) {

						hots[k][0] = hots[k - 1][0];
						hots[k][1] = hots[k - 1][1];

					}

					hots[j][0] = i;
					hots[j][1] = historyHistogram[i];

					break;
				}
				else if ( historyHistogram[i] <= hots[4][1] && historyHistogram[i] < colds[j][1] ) {

					for ( int k = 4; k > j; k-- ) {

						colds[k][0] = colds[k - 1][0];
						colds[k][1] = colds[k - 1][1];

					}

					colds[j][0] = i;
					colds[j][1] = historyHistogram[i];
					break;
				}

			}
		}

		// Only the values are kept; the counts are dropped.
		for ( int i = 0; i < 5; i++ ) {
			hot[i] = hots[i][0];
			cold[i] = colds[i][0];
		}

	}

	/**
	 * Builds every betting area from fractions of the game size and the set of values it covers.
	 * The list order sets each area's saved name in the loop at the end, so inserting or
	 * reordering areas would load saved bets into different areas.
	 */
	private void loadAreas() {

		Area a;

		ArrayList<Integer> nums = new ArrayList<Integer>();

		// LEFT 0 and 00
		a = new Area(gameWidth * 0.000f, gameHeight * 0.000f, gameWidth * 0.062f, gameHeight * 0.240f);
		nums.add(0);
		// The first argument to init follows the set size across the table: 35 for one value, 17
		// for two, 11 for three, 8 for four, 6 for five, 5 for six, 2 for twelve and 1 for
		// eighteen, the usual roulette odds.
		a.init(35, nums);
		areas.add(a);

		// nums still holds 0 here, so adding 37 gives the pair {0, 37} for the strip between the
		// two cells.
		nums.add(37);
		a = new Area(gameWidth * 0.000f, gameHeight * 0.240f, gameWidth * 0.062f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(37);
		a = new Area(gameWidth * 0.000f, gameHeight * 0.300f, gameWidth * 0.062f, gameHeight * 0.230f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(0);
		nums.add(3);
		// The narrow column at 0.062 of the width holds the bets that join 0 and 37 to the numbers
		// 1 to 3, plus the five-value area at its foot.
		a = new Area(gameWidth * 0.062f, gameHeight * 0.000f, gameWidth * 0.036f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(0);
		nums.add(2);
		nums.add(3);
		a = new Area(gameWidth * 0.062f, gameHeight * 0.150f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		nums.clear();
		nums.add(0);
		nums.add(2);
		a = new Area(gameWidth * 0.062f, gameHeight * 0.210f, gameWidth * 0.036f, gameHeight * 0.030f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(0);
		nums.add(2);
		nums.add(37);
		a = new Area(gameWidth * 0.062f, gameHeight * 0.240f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		nums.add(37);
		a = new Area(gameWidth * 0.062f, gameHeight * 0.300f, gameWidth * 0.036f, gameHeight * 0.025f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(2);
		nums.add(37);
		a = new Area(gameWidth * 0.062f, gameHeight * 0.325f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(37);
		a = new Area(gameWidth * 0.062f, gameHeight * 0.385f, gameWidth * 0.036f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(0);
		nums.add(1);
		nums.add(2);
		nums.add(3);
		nums.add(37);
		a = new Area(gameWidth * 0.062f, gameHeight * 0.500f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(6, nums);
		areas.add(a);

		// 3 COLUMN
		nums.clear();
		nums.add(3);
		a = new Area(gameWidth * 0.098f, gameHeight * 0.000f, gameWidth * 0.036f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		nums.add(3);
		a = new Area(gameWidth * 0.098f, gameHeight * 0.150f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		a = new Area(gameWidth * 0.098f, gameHeight * 0.210f, gameWidth * 0.036f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(2);
		a = new Area(gameWidth * 0.098f, gameHeight * 0.325f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		a = new Area(gameWidth * 0.098f, gameHeight * 0.385f, gameWidth * 0.036f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(2);
		nums.add(3);
		a = new Area(gameWidth * 0.098f, gameHeight * 0.500f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 6 COLUMN
		nums.clear();
		nums.add(3);
		nums.add(6);
		a = new Area(gameWidth * 0.134f, gameHeight * 0.000f, gameWidth * 0.034f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		nums.add(3);
		nums.add(5);
		nums.add(6);
		a = new Area(gameWidth * 0.134f, gameHeight * 0.150f, gameWidth * 0.034f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		nums.add(5);
		a = new Area(gameWidth * 0.134f, gameHeight * 0.210f, gameWidth * 0.034f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(2);
		nums.add(4);
		nums.add(5);
		a = new Area(gameWidth * 0.134f, gameHeight * 0.325f, gameWidth * 0.034f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(4);
		a = new Area(gameWidth * 0.134f, gameHeight * 0.385f, gameWidth * 0.034f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(2);
		nums.add(3);
		nums.add(4);
		nums.add(5);
		nums.add(6);
		a = new Area(gameWidth * 0.134f, gameHeight * 0.500f, gameWidth * 0.034f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 9 COLUMN
		nums.clear();
		nums.add(6);
		a = new Area(gameWidth * 0.168f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(5);
		nums.add(6);
		a = new Area(gameWidth * 0.168f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(5);
		a = new Area(gameWidth * 0.168f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(4);
		nums.add(5);
		a = new Area(gameWidth * 0.168f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(4);
		a = new Area(gameWidth * 0.168f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(4);
		nums.add(5);
		nums.add(6);
		a = new Area(gameWidth * 0.168f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 12 COLUMN

		nums.clear();
		nums.add(6);
		nums.add(9);
		a = new Area(gameWidth * 0.203f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(5);
		nums.add(6);
		nums.add(8);
		nums.add(9);
		a = new Area(gameWidth * 0.203f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(5);
		nums.add(8);
		a = new Area(gameWidth * 0.203f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(4);
		nums.add(5);
		nums.add(7);
		nums.add(8);
		a = new Area(gameWidth * 0.203f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(4);
		nums.add(7);
		a = new Area(gameWidth * 0.203f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(4);
		nums.add(5);
		nums.add(6);
		nums.add(7);
		nums.add(8);
		nums.add(9);
		a = new Area(gameWidth * 0.203f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 15 COLUMN
		nums.clear();
		nums.add(9);
		a = new Area(gameWidth * 0.238f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(8);
		nums.add(9);
		a = new Area(gameWidth * 0.238f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(8);
		a = new Area(gameWidth * 0.238f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(7);
		nums.add(8);
		a = new Area(gameWidth * 0.238f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(7);
		a = new Area(gameWidth * 0.238f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(7);
		nums.add(8);
		nums.add(9);
		a = new Area(gameWidth * 0.238f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 18 COLUMN
		nums.clear();
		nums.add(9);
		nums.add(12);
		a = new Area(gameWidth * 0.273f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(8);
		nums.add(9);
		nums.add(11);
		nums.add(12);
		a = new Area(gameWidth * 0.273f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(8);
		nums.add(11);
		a = new Area(gameWidth * 0.273f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(7);
		nums.add(8);
		nums.add(10);
		nums.add(11);
		a = new Area(gameWidth * 0.273f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(7);
		nums.add(10);
		a = new Area(gameWidth * 0.273f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(7);
		nums.add(8);
		nums.add(9);
		nums.add(10);
		nums.add(11);
		nums.add(12);
		a = new Area(gameWidth * 0.273f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 21 COLUMN
		nums.clear();
		nums.add(12);
		a = new Area(gameWidth * 0.308f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(11);
		nums.add(12);
		a = new Area(gameWidth * 0.308f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(11);
		a = new Area(gameWidth * 0.308f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(10);
		nums.add(11);
		a = new Area(gameWidth * 0.308f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(10);
		a = new Area(gameWidth * 0.308f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(10);
		nums.add(11);
		nums.add(12);
		a = new Area(gameWidth * 0.308f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 24 COLUMN
		nums.clear();
		nums.add(12);
		nums.add(15);
		a = new Area(gameWidth * 0.343f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(11);
		nums.add(12);
		nums.add(14);
		nums.add(15);
		a = new Area(gameWidth * 0.343f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(11);
		nums.add(14);
		a = new Area(gameWidth * 0.343f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(10);
		nums.add(11);
		nums.add(13);
		nums.add(14);
		a = new Area(gameWidth * 0.343f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(10);
		nums.add(13);
		a = new Area(gameWidth * 0.343f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(10);
		nums.add(11);
		nums.add(12);
		nums.add(13);
		nums.add(14);
		nums.add(15);
		a = new Area(gameWidth * 0.343f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 27 COLUMN
		nums.clear();
		nums.add(15);
		a = new Area(gameWidth * 0.378f, gameHeight * 0.000f, gameWidth * 0.036f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(14);
		nums.add(15);
		a = new Area(gameWidth * 0.378f, gameHeight * 0.150f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(14);
		a = new Area(gameWidth * 0.378f, gameHeight * 0.210f, gameWidth * 0.036f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(13);
		nums.add(14);
		a = new Area(gameWidth * 0.378f, gameHeight * 0.325f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(13);
		a = new Area(gameWidth * 0.378f, gameHeight * 0.385f, gameWidth * 0.036f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(13);
		nums.add(14);
		nums.add(15);
		a = new Area(gameWidth * 0.378f, gameHeight * 0.500f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 30 COLUMN
		nums.clear();
		nums.add(15);
		nums.add(18);
		a = new Area(gameWidth * 0.414f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(14);
		nums.add(15);
		nums.add(17);
		nums.add(18);
		a = new Area(gameWidth * 0.414f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(14);
		nums.add(17);
		a = new Area(gameWidth * 0.414f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(13);
		nums.add(14);
		nums.add(16);
		nums.add(17);
		a = new Area(gameWidth * 0.414f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(13);
		nums.add(16);
		a = new Area(gameWidth * 0.414f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(13);
		nums.add(14);
		nums.add(15);
		nums.add(16);
		nums.add(17);
		nums.add(18);
		a = new Area(gameWidth * 0.414f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 33 COLUMN
		nums.clear();
		nums.add(18);
		a = new Area(gameWidth * 0.449f, gameHeight * 0.000f, gameWidth * 0.036f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(17);
		nums.add(18);
		a = new Area(gameWidth * 0.449f, gameHeight * 0.150f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(17);
		a = new Area(gameWidth * 0.449f, gameHeight * 0.210f, gameWidth * 0.036f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(16);
		nums.add(17);
		a = new Area(gameWidth * 0.449f, gameHeight * 0.325f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(16);
		a = new Area(gameWidth * 0.449f, gameHeight * 0.385f, gameWidth * 0.036f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(16);
		nums.add(17);
		nums.add(18);
		a = new Area(gameWidth * 0.449f, gameHeight * 0.500f, gameWidth * 0.036f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 36 COLUMN
		nums.clear();
		nums.add(18);
		nums.add(21);
		a = new Area(gameWidth * 0.485f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(17);
		nums.add(18);
		nums.add(20);
		nums.add(21);
		a = new Area(gameWidth * 0.485f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(17);
		nums.add(20);
		a = new Area(gameWidth * 0.485f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(16);
		nums.add(17);
		nums.add(19);
		nums.add(20);
		a = new Area(gameWidth * 0.485f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(16);
		nums.add(19);
		a = new Area(gameWidth * 0.485f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(16);
		nums.add(17);
		nums.add(18);
		nums.add(19);
		nums.add(20);
		nums.add(21);
		a = new Area(gameWidth * 0.485f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 39 COLUMN
		nums.clear();
		nums.add(21);
		a = new Area(gameWidth * 0.520f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(20);
		nums.add(21);
		a = new Area(gameWidth * 0.520f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(20);
		a = new Area(gameWidth * 0.520f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(19);
		nums.add(20);
		a = new Area(gameWidth * 0.520f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(19);
		a = new Area(gameWidth * 0.520f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(19);
		nums.add(20);
		nums.add(21);
		a = new Area(gameWidth * 0.520f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 42 COLUMN
		nums.clear();
		nums.add(21);
		nums.add(24);
		a = new Area(gameWidth * 0.555f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(20);
		nums.add(21);
		nums.add(23);
		nums.add(24);
		a = new Area(gameWidth * 0.555f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(20);
		nums.add(23);
		a = new Area(gameWidth * 0.555f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(19);
		nums.add(20);
		nums.add(22);
		nums.add(23);
		a = new Area(gameWidth * 0.555f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(19);
		nums.add(22);
		a = new Area(gameWidth * 0.555f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(19);
		nums.add(20);
		nums.add(21);
		nums.add(22);
		nums.add(23);
		nums.add(24);
		a = new Area(gameWidth * 0.555f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 45 COLUMN
		nums.clear();
		nums.add(24);
		a = new Area(gameWidth * 0.590f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(23);
		nums.add(24);
		a = new Area(gameWidth * 0.590f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(23);
		a = new Area(gameWidth * 0.590f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(22);
		nums.add(23);
		a = new Area(gameWidth * 0.590f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(22);
		a = new Area(gameWidth * 0.590f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(22);
		nums.add(23);
		nums.add(24);
		a = new Area(gameWidth * 0.590f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 48 COLUMN
		nums.clear();
		nums.add(24);
		nums.add(27);
		a = new Area(gameWidth * 0.625f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(23);
		nums.add(24);
		nums.add(26);
		nums.add(27);
		a = new Area(gameWidth * 0.625f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(23);
		nums.add(26);
		a = new Area(gameWidth * 0.625f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(22);
		nums.add(23);
		nums.add(25);
		nums.add(26);
		a = new Area(gameWidth * 0.625f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(22);
		nums.add(25);
		a = new Area(gameWidth * 0.625f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(22);
		nums.add(23);
		nums.add(24);
		nums.add(25);
		nums.add(26);
		nums.add(27);
		a = new Area(gameWidth * 0.625f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 51 COLUMN
		nums.clear();
		nums.add(27);
		a = new Area(gameWidth * 0.660f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(26);
		nums.add(27);
		a = new Area(gameWidth * 0.660f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(26);
		a = new Area(gameWidth * 0.660f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(25);
		nums.add(26);
		a = new Area(gameWidth * 0.660f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(25);
		a = new Area(gameWidth * 0.660f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(25);
		nums.add(26);
		nums.add(27);
		a = new Area(gameWidth * 0.660f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 54 COLUMN
		nums.clear();
		nums.add(27);
		nums.add(30);
		a = new Area(gameWidth * 0.695f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(26);
		nums.add(27);
		nums.add(29);
		nums.add(30);
		a = new Area(gameWidth * 0.695f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(26);
		nums.add(29);
		a = new Area(gameWidth * 0.695f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(25);
		nums.add(26);
		nums.add(28);
		nums.add(29);
		a = new Area(gameWidth * 0.695f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(25);
		nums.add(28);
		a = new Area(gameWidth * 0.695f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(25);
		nums.add(26);
		nums.add(27);
		nums.add(28);
		nums.add(29);
		nums.add(30);
		a = new Area(gameWidth * 0.695f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 57 COLUMN
		nums.clear();
		nums.add(30);
		a = new Area(gameWidth * 0.730f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(29);
		nums.add(30);
		a = new Area(gameWidth * 0.730f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(29);
		a = new Area(gameWidth * 0.730f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(28);
		nums.add(29);
		a = new Area(gameWidth * 0.730f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(28);
		a = new Area(gameWidth * 0.730f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(28);
		nums.add(29);
		nums.add(30);
		a = new Area(gameWidth * 0.730f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 60 COLUMN
		nums.clear();
		nums.add(30);
		nums.add(33);
		a = new Area(gameWidth * 0.765f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(29);
		nums.add(30);
		nums.add(32);
		nums.add(33);
		a = new Area(gameWidth * 0.765f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(29);
		nums.add(32);
		a = new Area(gameWidth * 0.765f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(28);
		nums.add(29);
		nums.add(31);
		nums.add(32);
		a = new Area(gameWidth * 0.765f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(28);
		nums.add(31);
		a = new Area(gameWidth * 0.765f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(28);
		nums.add(29);
		nums.add(30);
		nums.add(31);
		nums.add(32);
		nums.add(33);
		a = new Area(gameWidth * 0.765f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 63 COLUMN
		nums.clear();
		nums.add(33);
		a = new Area(gameWidth * 0.800f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(32);
		nums.add(33);
		a = new Area(gameWidth * 0.800f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(32);
		a = new Area(gameWidth * 0.800f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(31);
		nums.add(32);
		a = new Area(gameWidth * 0.800f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(31);
		a = new Area(gameWidth * 0.800f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(31);
		nums.add(32);
		nums.add(33);
		a = new Area(gameWidth * 0.800f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// 66 COLUMN
		nums.clear();
		nums.add(33);
		nums.add(36);
		a = new Area(gameWidth * 0.835f, gameHeight * 0.000f, gameWidth * 0.035f, gameHeight * 0.150f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(32);
		nums.add(33);
		nums.add(35);
		nums.add(36);
		a = new Area(gameWidth * 0.835f, gameHeight * 0.150f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(32);
		nums.add(35);
		a = new Area(gameWidth * 0.835f, gameHeight * 0.210f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(31);
		nums.add(32);
		nums.add(34);
		nums.add(35);
		a = new Area(gameWidth * 0.835f, gameHeight * 0.325f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(8, nums);
		areas.add(a);

		nums.clear();
		nums.add(31);
		nums.add(34);
		a = new Area(gameWidth * 0.835f, gameHeight * 0.385f, gameWidth * 0.035f, gameHeight * 0.115f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(31);
		nums.add(32);
		nums.add(33);
		nums.add(34);
		nums.add(35);
		nums.add(36);
		a = new Area(gameWidth * 0.835f, gameHeight * 0.500f, gameWidth * 0.035f, gameHeight * 0.060f);
		a.init(5, nums);
		areas.add(a);

		// 69 COLUMN
		nums.clear();
		nums.add(36);
		// The last value column is wider, 0.05 of the width, reaching up to the column bets that
		// start at 0.92 of the width.
		a = new Area(gameWidth * 0.870f, gameHeight * 0.000f, gameWidth * 0.050f, gameHeight * 0.150f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(35);
		nums.add(36);
		a = new Area(gameWidth * 0.870f, gameHeight * 0.150f, gameWidth * 0.050f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(35);
		a = new Area(gameWidth * 0.870f, gameHeight * 0.210f, gameWidth * 0.050f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(34);
		nums.add(35);
		a = new Area(gameWidth * 0.870f, gameHeight * 0.325f, gameWidth * 0.050f, gameHeight * 0.060f);
		a.init(17, nums);
		areas.add(a);

		nums.clear();
		nums.add(34);
		a = new Area(gameWidth * 0.870f, gameHeight * 0.385f, gameWidth * 0.050f, gameHeight * 0.115f);
		a.init(35, nums);
		areas.add(a);

		nums.clear();
		nums.add(34);
		nums.add(35);
		nums.add(36);
		a = new Area(gameWidth * 0.870f, gameHeight * 0.500f, gameWidth * 0.050f, gameHeight * 0.060f);
		a.init(11, nums);
		areas.add(a);

		// ALL COL bets
		nums.clear();
		nums.add(3);
		nums.add(6);
		nums.add(9);
		nums.add(12);
		nums.add(15);
		nums.add(18);
		nums.add(21);
		nums.add(24);
		nums.add(27);
		nums.add(30);
		nums.add(33);
		nums.add(36);
		a = new Area(gameWidth * 0.920f, gameHeight * 0.000f, gameWidth * 0.080f, gameHeight * 0.180f);
		a.init(2, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		nums.add(5);
		nums.add(8);
		nums.add(11);
		nums.add(14);
		nums.add(17);
		nums.add(20);
		nums.add(23);
		nums.add(26);
		nums.add(29);
		nums.add(32);
		nums.add(35);
		a = new Area(gameWidth * 0.920f, gameHeight * 0.180f, gameWidth * 0.080f, gameHeight * 0.175f);
		a.init(2, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(4);
		nums.add(7);
		nums.add(10);
		nums.add(13);
		nums.add(16);
		nums.add(19);
		nums.add(22);
		nums.add(25);
		nums.add(28);
		nums.add(31);
		nums.add(34);
		a = new Area(gameWidth * 0.920f, gameHeight * 0.355f, gameWidth * 0.080f, gameHeight * 0.175f);
		a.init(2, nums);
		areas.add(a);

		// FIRST 12 LAST 12
		nums.clear();
		nums.add(1);
		nums.add(2);
		nums.add(3);
		nums.add(4);
		nums.add(5);
		nums.add(6);
		nums.add(7);
		nums.add(8);
		nums.add(9);
		nums.add(10);
		nums.add(11);
		nums.add(12);
		a = new Area(gameWidth * 0.080f, gameHeight * 0.560f, gameWidth * 0.280f, gameHeight * 0.145f);
		a.init(2, nums);
		areas.add(a);

		nums.clear();
		nums.add(13);
		nums.add(14);
		nums.add(15);
		nums.add(16);
		nums.add(17);
		nums.add(18);
		nums.add(19);
		nums.add(20);
		nums.add(21);
		nums.add(22);
		nums.add(23);
		nums.add(24);
		a = new Area(gameWidth * 0.360f, gameHeight * 0.560f, gameWidth * 0.280f, gameHeight * 0.145f);
		a.init(2, nums);
		areas.add(a);

		nums.clear();
		nums.add(25);
		nums.add(26);
		nums.add(27);
		nums.add(28);
		nums.add(29);
		nums.add(30);
		nums.add(31);
		nums.add(32);
		nums.add(33);
		nums.add(34);
		nums.add(35);
		nums.add(36);
		a = new Area(gameWidth * 0.640f, gameHeight * 0.560f, gameWidth * 0.280f, gameHeight * 0.145f);
		a.init(2, nums);
		areas.add(a);

		// ODD EVEN RED BLACK
		nums.clear();
		nums.add(1);
		nums.add(2);
		nums.add(3);
		nums.add(4);
		nums.add(5);
		nums.add(6);
		nums.add(7);
		nums.add(8);
		nums.add(9);
		nums.add(10);
		nums.add(11);
		nums.add(12);
		nums.add(13);
		nums.add(14);
		nums.add(15);
		nums.add(16);
		nums.add(17);
		nums.add(18);
		a = new Area(gameWidth * 0.080f, gameHeight * 0.705f, gameWidth * 0.140f, gameHeight * 0.125f);
		a.init(1, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		nums.add(4);
		nums.add(6);
		nums.add(8);
		nums.add(10);
		nums.add(12);
		nums.add(14);
		nums.add(16);
		nums.add(18);
		nums.add(20);
		nums.add(22);
		nums.add(24);
		nums.add(26);
		nums.add(28);
		nums.add(30);
		nums.add(32);
		nums.add(34);
		nums.add(36);
		a = new Area(gameWidth * 0.220f, gameHeight * 0.705f, gameWidth * 0.140f, gameHeight * 0.125f);
		a.init(1, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(3);
		nums.add(5);
		nums.add(7);
		nums.add(9);
		nums.add(12);
		nums.add(14);
		nums.add(16);
		nums.add(18);
		nums.add(19);
		nums.add(21);
		nums.add(23);
		nums.add(25);
		nums.add(27);
		nums.add(30);
		nums.add(32);
		nums.add(34);
		nums.add(36);
		// The red list is filled with the same values as this area's set; updateNumbers uses it to
		// colour digits red.
		red.add(1);
		red.add(3);
		red.add(5);
		red.add(7);
		red.add(9);
		red.add(12);
		red.add(14);
		red.add(16);
		red.add(18);
		red.add(19);
		red.add(21);
		red.add(23);
		red.add(25);
		red.add(27);
		red.add(30);
		red.add(32);
		red.add(34);
		red.add(36);
		a = new Area(gameWidth * 0.360f, gameHeight * 0.705f, gameWidth * 0.140f, gameHeight * 0.125f);
		a.init(1, nums);
		areas.add(a);

		nums.clear();
		nums.add(2);
		nums.add(4);
		nums.add(6);
		nums.add(8);
		nums.add(10);
		nums.add(11);
		nums.add(13);
		nums.add(15);
		nums.add(17);
		nums.add(20);
		nums.add(22);
		nums.add(24);
		nums.add(26);
		nums.add(28);
		nums.add(29);
		nums.add(31);
		nums.add(33);
		nums.add(35);
		// Likewise the black list copies this area's set and marks digits for colour 0.
		black.add(2);
		black.add(4);
		black.add(6);
		black.add(8);
		black.add(10);
		black.add(11);
		black.add(13);
		black.add(15);
		black.add(17);
		black.add(20);
		black.add(22);
		black.add(24);
		black.add(26);
		black.add(28);
		black.add(29);
		black.add(31);
		black.add(33);
		black.add(35);
		a = new Area(gameWidth * 0.500f, gameHeight * 0.705f, gameWidth * 0.140f, gameHeight * 0.125f);
		a.init(1, nums);
		areas.add(a);

		nums.clear();
		nums.add(1);
		nums.add(3);
		nums.add(5);
		nums.add(7);
		nums.add(9);
		nums.add(11);
		nums.add(13);
		nums.add(15);
		nums.add(17);
		nums.add(19);
		nums.add(21);
		nums.add(23);
		nums.add(25);
		nums.add(27);
		nums.add(29);
		nums.add(31);
		nums.add(33);
		nums.add(35);
		a = new Area(gameWidth * 0.640f, gameHeight * 0.705f, gameWidth * 0.140f, gameHeight * 0.125f);
		a.init(1, nums);
		areas.add(a);

		nums.clear();
		nums.add(19);
		nums.add(20);
		nums.add(21);
		nums.add(22);
		nums.add(23);
		nums.add(24);
		nums.add(25);
		nums.add(26);
		nums.add(27);
		nums.add(28);
		nums.add(29);
		nums.add(30);
		nums.add(31);
		nums.add(32);
		nums.add(33);
		nums.add(34);
		nums.add(35);
		nums.add(36);
		a = new Area(gameWidth * 0.780f, gameHeight * 0.705f, gameWidth * 0.140f, gameHeight * 0.125f);
		a.init(1, nums);
		areas.add(a);

		// Names run area1, area2 and so on in list order and serve as preference keys; every area
		// is hidden so only its chips are seen.
		int i = 0;
		for ( Area area : areas ) {
			i++;
			area.setName("area" + i);
			area.hide();
		}
	}

	public int getBankRoll() {
		return bankRoll;
	}

	/**
	 * Sets the value only; callers refresh the digits and rack dimming themselves.
	 */
	public void setBankRoll(int bankRoll) {
		this.bankRoll = bankRoll;
	}

	/**
	 * Handles taps on the named buttons. Whatever was tapped, an open menu is closed afterwards,
	 * which is all that resume needs.
	 */
	@Override
	public void onTouchDown(Drawable object, float x, float y, int action, int pointerCount, int pointerId) {
		if ( object.getName() == "repeat" ) {

			int bet;

			// Areas are charged in list order, and a repeat amount the bankroll can no longer
			// cover is removed from its area instead. For example with 500 left and two repeats of
			// 300, the first leaves 200 and the second is removed.
			for ( Area a : areas ) {
				bet = a.repeatBet();
				if ( bet > bankRoll && bet > 0 ) {
					a.remove(bet);
				}
				else {
					bankRoll -= bet;
				}
			}
			updateBankNumbers();
		}
		else if ( object.getName() == "clear" ) {

			int amnt;
			int curAmnt = 0;
			// Every chip on the table is lifted and the total refunded in one updateBankroll call.
			for ( Area a : areas ) {
				amnt = a.getChipAmount();
				curAmnt += amnt;
				a.remove(amnt);
			}
			updateBankroll(curAmnt);
			updateBankNumbers();
		}
		else if ( object.getName() == "reset" ) {
			// The menu closes first and the confirmation dialog is requested through onGameLoop;
			// the game is reset only after setReset(true) is called.
			unswingMenu();
			setCheckReset(true);

		}
		else if ( object.getName() == "resume" ) {
			// resume only closes the menu
		}
		else if ( object.getName() == "mainmenu" ) {
			transTo = Roulette3.MAIN_MENU_MODE;
		}
		else if ( object.getName() == "help" ) {
			transTo = Roulette3.INSTRUCTIONS_MODE;
		}

		if ( isShowMenu() ) {
			unswingMenu();

		}

	}

	private void setCheckReset(boolean checkReset) {
		this.checkReset = checkReset;
	}

	private boolean isCheckReset() {
		return checkReset;
	}

	/**
	 * Slides the menu panel and its buttons on screen over 500 ms, shows the dim overlay and sets
	 * showMenu, which blocks table touches.
	 */
	public void swingMenu() {
		blackBack.show();
		contextMenu.moveTo(0, 0, 500);

		reset.moveTo(gameWidth * .037f, gameHeight * .125f, 500);
		mainMenu.moveTo(gameWidth * .037f, gameHeight * .400f, 500);
		help.moveTo(gameWidth * .037f, gameHeight * .675f, 500);

		resume.moveTo(gameWidth * 0.250f - RESUME_BUTTON_WIDTH * 0.5f, gameHeight * 0.5f - RESUME_BUTTON_HEIGHT * 0.5f, 500);

		showMenu = true;
	}

	/**
	 * Slides the menu back to the left, off the screen, hides the overlay and clears showMenu so
	 * table touches work again.
	 */
	public void unswingMenu() {
		contextMenu.moveTo(-gameWidth * .350f, 0, 500);
		reset.moveTo(-gameWidth * .313f, gameHeight * .125f, 500);
		mainMenu.moveTo(-gameWidth * .313f, gameHeight * .400f, 500);
		help.moveTo(-gameWidth * .313f, gameHeight * .675f, 500);

		resume.moveTo(-(gameWidth * 0.100f + RESUME_BUTTON_WIDTH * 0.5f), gameHeight * 0.5f - RESUME_BUTTON_HEIGHT * 0.5f, 500);

		blackBack.hide();
		showMenu = false;
	}

	public boolean isShowMenu() {
		return showMenu;
	}

	/**
	 * Writes the bankroll, each area's chip amount under its name, the scene name, the history
	 * length under "size", and each history entry under its index as a string ("0", "1" and so
	 * on); restoreState reads the same keys.
	 */
	private void saveState() {

		SharedPreferences settings = roulette3.getSharedPreferences(Roulette3.PREFS_NAME, 0);

		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("bankRoll", getBankRoll());

		for ( Area a : areas ) {

			editor.putInt(a.getName(), a.getChipAmount());

		}

		editor.putString("myScene", "game");
		editor.putInt("size", history.size());

		for ( int i = 0; i < history.size(); i++ ) {

			editor.putInt("" + i, history.get(i));

		}

		editor.commit();

	}

	/**
	 * Loads the bankroll (STARTING_CASH if none was saved), rebuilds history and its counts from
	 * the saved entries, then restores each area's amount and rebuilds its chip stack.
	 */
	private void restoreState() {

		SharedPreferences settings = roulette3.getSharedPreferences(Roulette3.PREFS_NAME, 0);

		setBankRoll(settings.getInt("bankRoll", Roulette3.STARTING_CASH));
		for ( Rack r : racks ) {
			if ( bankRoll < r.getValue() )
				r.setAlpha(0.5f);
			else
				r.setAlpha(1.0f);
		}

		// the histogram is rebuilt from the saved history
		for ( int i = 0; i < historyHistogram.length; i++ ) {
			historyHistogram[i] = 0;
		}

		history.clear();
		for ( int i = 0; i < settings.getInt("size", 0); i++ ) {

			// Each saved entry also increments its count, so historyHistogram matches history
			// after the loop.
			history.add(settings.getInt("" + i, 38));
			historyHistogram[history.get(i)]++;

		}
		loadHistory();

		for ( Area a : areas ) {

			// setChipAmount sets the amount and makeChips rebuilds the area's chip sprites for it.
			a.setChipAmount(settings.getInt(a.getName(), 0));
			a.makeChips();
		}

	}

	public void setReset(boolean gameReset) {
		this.gameReset = gameReset;
	}

	public boolean isReset() {
		return gameReset;
	}

	/**
	 * Empties every area and restores the starting bankroll; the spin history and hot and cold
	 * counts are kept.
	 */
	private void resetGame() {
		for ( Area a : areas ) {
			a.setChipAmount(0);
			a.clearChips();
		}

		setBankRoll(Roulette3.STARTING_CASH);
		updateBankNumbers();

		setReset(false);
	}

}
