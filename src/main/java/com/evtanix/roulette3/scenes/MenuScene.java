/*
 * Main menu with a logo, a volume toggle, and play and instructions buttons that slide in from the
 * right edge. The constructor builds the sprites. onReady loads the textures, starts the music if
 * sound is on, adds the sprites and slides the buttons in, and onResume repeats the textures,
 * music and slide. Touching a button slides both buttons off the right edge and records the target
 * in scene and transTo. onGameLoop waits until that button reaches GAME_WIDTH, then hides the logo
 * and volume sprites, pauses the music and calls doScene. The volume sprite toggles the sound
 * setting and the music.
 */
package com.evtanix.roulette3.scenes;

import android.content.SharedPreferences;

import com.evtanix.roulette3.Roulette3;
import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.Drawable;
import com.stickycoding.rokon.Scene;
import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.audio.RokonMusic;
import com.stickycoding.rokon.background.FixedBackground;

/**
 * Scene menuScene class.
 *
 */
public class MenuScene extends Scene {
	private static final String TAG = "MenuScene";

	// Main Sprites
	private Sprite logoSprite, volumeBig, playSprite, instructionsSprite;
	
	private FixedBackground menuBackground;
	
	// Logo
	private final float LOGO_WIDTH = Roulette3.GAME_WIDTH * 0.69f;
	/**
	 * Same size and position as the loading screen logo, so the logo stays put between the two
	 * scenes.
	 */
	private final float LOGO_HEIGHT = 179.2f;

	// Buttons
	private final float BUTTON_WIDTH = Roulette3.GAME_WIDTH * 0.28f;

	// Transition Variables
	private int transTo = -1;
	/**
	 * Together with transTo: -1 means no transition, GAME_MODE waits on the play button, and
	 * INSTRUCTIONS_MODE on the instructions button. scene is loaded once that button is off screen.
	 */
	private String scene = null;

	public MenuScene()
	{
		// loadSprites runs before Textures.menuLoad, so onReady and onResume apply the textures
		// again through loadTextures.
		super(1, 6);
		loadSprites();
	}

	// onGameLoop method ///////////////////////////////////////////
	@Override
	public void onGameLoop() {
		// Any value above -1 means a button was touched and the slide-out is in progress.
		if (transTo > -1) {
			boolean doTrans = false;
			switch (transTo) {
			case Roulette3.GAME_MODE:
				// The pressed button slides out over 1200 ms and the other over 700 ms, so once
				// the pressed one is off screen both are gone.
				if (playSprite.getX() >= Roulette3.GAME_WIDTH)
					doTrans = true;
				break;
			case Roulette3.INSTRUCTIONS_MODE:
				if (instructionsSprite.getX() >= Roulette3.GAME_WIDTH)
					doTrans = true;
				break;
			}
			
			if (doTrans) {
				// Reset before the switch so later frames do not trigger it again.
				transTo = -1;
				
				logoSprite.hide();
				volumeBig.hide();
				
				// Music is only started while sound is on, so it is only paused then.
				if(Roulette3.roulette3.isSound())
					RokonMusic.pause();
				
				Roulette3.roulette3.doScene(scene);
			}
		}
	}

	// onKeyDown method ///////////////////////////////////////////
	@Override
	public void onKeyDown(int arg0) {

	}

	// onKeyUp method ///////////////////////////////////////////
	@Override
	public void onKeyUp(int arg0) {

	}

	// onPause method ///////////////////////////////////////////
	@Override
	public void onPause() {

		if (Roulette3.roulette3.isSound())
			RokonMusic.pause();

		SharedPreferences settings = Roulette3.roulette3.getSharedPreferences(Roulette3.PREFS_NAME, Roulette3.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("myScene", "mainmenu");
		editor.commit();
	}

	// onResume method ///////////////////////////////////////////
	@Override
	public void onResume() 
	{
		Textures.menuLoad();
		
		if (Roulette3.roulette3.isSound())
			RokonMusic.play();

		loadTextures();
		
		// Both targets use playSprite's width, and both buttons are BUTTON_WIDTH wide, so they end
		// right-aligned together; the 1000 ms and 1400 ms durations stagger their arrival.
		playSprite.moveTo(Roulette3.GAME_WIDTH - playSprite.getWidth(), playSprite.getY(), 1000);
		instructionsSprite.moveTo(Roulette3.GAME_WIDTH - playSprite.getWidth(), instructionsSprite.getY(), 1400);
	}

	// onReady method ///////////////////////////////////////////
	@Override
	public void onReady() {
		Textures.menuLoad(); // loading the necessary textures

		if (Roulette3.roulette3.isSound())
			RokonMusic.play("music/pink-champagne.mp3", true);
		
		loadTextures();
		addSprites();

		playSprite.moveTo(Roulette3.GAME_WIDTH - playSprite.getWidth(), playSprite.getY(), 1000);

		instructionsSprite.moveTo(Roulette3.GAME_WIDTH - playSprite.getWidth(), instructionsSprite.getY(), 1400);
		
		System.gc();
	}

	// onTouchDown method ///////////////////////////////////////////
	@Override
	public void onTouchDown(Drawable object, float x, float y, int action,
			int pointerCount, int pointerId) {

		// Durations in milliseconds: the touched button takes the slow one and the other button
		// the fast one.
		int slowTransition = 1200;
		int fastTransition = 700;
		
		if (object.getName() == "volume") {
			// The music is paused or restarted, and the icon swapped, together with the sound
			// setting, so sound, music and icon stay in step.
			if (Roulette3.roulette3.isSound()) {
				Roulette3.roulette3.setSound(false);
				RokonMusic.pause();
				volumeBig.setTexture(Textures.volumeMute);
			} else {
				Roulette3.roulette3.setSound(true);
				RokonMusic.play("music/pink-champagne.mp3",
						true);
				volumeBig.setTexture(Textures.volumeBig);
			}			
		} 
		else if (object.getName() == "playbutton") {
			playSprite.moveTo(Roulette3.GAME_WIDTH, playSprite.getY(),slowTransition);

			instructionsSprite.moveTo(Roulette3.GAME_WIDTH, instructionsSprite.getY(),fastTransition);

			scene = "game";
			transTo = Roulette3.GAME_MODE;
		
		} else if (object.getName() == "instructionsbutton") {
			playSprite.moveTo(Roulette3.GAME_WIDTH, playSprite.getY(),fastTransition);
			instructionsSprite.moveTo(Roulette3.GAME_WIDTH, instructionsSprite.getY(), slowTransition);

			scene = "instruction";
			transTo = Roulette3.INSTRUCTIONS_MODE;
		}
	}

	private void loadSprites()
	{
		setBackground(menuBackground = new FixedBackground(Textures.menuBackground));
		
		// Logo Sprite
		logoSprite = new Sprite(Roulette3.GAME_WIDTH * 0.02f, 35.2f, LOGO_WIDTH, LOGO_HEIGHT);  // left, top
		logoSprite.setTexture(Textures.logo);
		
		// Placed at 7% of the width and y 256, 10% of the width wide and 48 high.
		volumeBig = new Sprite(Roulette3.GAME_WIDTH * 0.07f, 256f, Roulette3.GAME_WIDTH * 0.1f, 48f);
		volumeBig.setTexture(Textures.volumeBig);

		volumeBig.setName("volume");
		volumeBig.setTouchable();

		// Both buttons start with x at GAME_WIDTH, just off the right edge, ready to slide in.
		playSprite = new Sprite(Roulette3.GAME_WIDTH, 24, BUTTON_WIDTH, 59.2f);
		playSprite.setTexture(Textures.playButton);
		playSprite.setName("playbutton");
		playSprite.setTouchable();

		
		instructionsSprite = new Sprite(Roulette3.GAME_WIDTH,
				89.6f,
				BUTTON_WIDTH, 41.6f);
		instructionsSprite.setTexture(Textures.instructionsButton);

		instructionsSprite.setName("instructionsbutton");
		instructionsSprite.setTouchable();
		
		
	}
	
	private void addSprites()
	{
		add(0, logoSprite);
		add(0, volumeBig);
		add(0, playSprite);
		add(0, instructionsSprite);
		
		// Shown again because onGameLoop hid them when the menu was last left.
		logoSprite.show();
		volumeBig.show();
	}
	
	private void loadTextures()
	{
		setBackground(menuBackground = new FixedBackground(Textures.menuBackground));
		
		logoSprite.setTexture(Textures.logo);
		
		// The icon follows the current sound setting, so the mute icon appears on entry when sound
		// is off.
		if (Roulette3.roulette3.isSound())
			volumeBig.setTexture(Textures.volumeBig);
		else
			volumeBig.setTexture(Textures.volumeMute);
		
		playSprite.setTexture(Textures.playButton);
		instructionsSprite.setTexture(Textures.instructionsButton);		
	}
	
}
