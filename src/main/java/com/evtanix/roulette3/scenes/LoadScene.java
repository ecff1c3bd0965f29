/*
 * Shows a loading screen with a logo and blinking text while thread t runs Roulette3.otherLoads in
 * the background. onReady loads the textures, adds the sprites and starts t. When t's run ends, it
 * sets doScene. onGameLoop polls every frame: it toggles the blink and, once doScene is set and t
 * is no longer alive, switches to the main menu. onPause and onResume try to suspend and resume t
 * and reapply the textures, and onPause stores "loading" under "myScene".
 */
package com.evtanix.roulette3.scenes;

import android.content.SharedPreferences;

import com.evtanix.roulette3.Roulette3;
import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.Scene;
import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.background.FixedBackground;

/**
 * Scene loadScene class.
 */
public class LoadScene extends Scene {

	private final static String TAG = "LOAD";
	
	/**
	 * Set by t when loading ends, read and cleared in onGameLoop.
	 */
	private boolean doScene;
	
	private Sprite loadingText, loadingLogo;
	private FixedBackground loadBackground;
	/**
	 * Time of the last blink toggle, in milliseconds.
	 */
	private long blinkTime;
	private boolean blinkState;
	
	// Loading Text
	private final float TEXT_WIDTH 	= Roulette3.GAME_WIDTH * 0.4f;
	private final float TEXT_HEIGHT = 64.0f;
	
	// Logo
	private final float LOGO_WIDTH 	= Roulette3.GAME_WIDTH * 0.69f;
	private final float LOGO_HEIGHT = 179.2f;
	
	/**
	 * A Thread starts only once, so onReady may run only once per instance; a second t.start()
	 * throws IllegalThreadStateException.
	 */
	private Thread t = new Thread()
	{
		 public void run()
		 {
			 Roulette3.roulette3.otherLoads();
			 LoadScene.this.setDoScene(true);
		 }
	};
	
	public LoadScene() {
		super(1, 2);
		doScene = false;
		blinkTime = System.currentTimeMillis();
		blinkState = true;
	}

	@Override
	public void onGameLoop() {
		// Every 500 ms the text fades to the other alpha over 500 ms, so it pulses between visible
		// and hidden without pause.
		if(System.currentTimeMillis() > blinkTime + 500)
		{
			if(blinkState)
			{
				loadingText.fade(0, 500);
				blinkState = false;
			}
			else
			{
				loadingText.fade(1, 500);
				blinkState = true;
			}
			
			blinkTime = System.currentTimeMillis();
		}
		
		// The flag is set as the last step of run, and the isAlive check waits until the thread
		// has fully ended.
		if(isDoScene() && !t.isAlive())
		{
				Roulette3.roulette3.doScene("mainmenu");  
				// Clearing the flag makes the menu switch happen only once.
				setDoScene(false);
		} 
	}
	
	@Override
	public void onKeyDown(int arg0) {

	}

	@Override
	public void onKeyUp(int arg0) {

	}

	@Override
	public void onPause() {
		// Paired with t.resume() in onResume. Android's Thread throws on suspend and resume, so
		// there t runs on while paused. "loading" is stored under "myScene".
		try
		{
			t.suspend();
		}
		catch (UnsupportedOperationException e) {  }
		
		SharedPreferences settings = Roulette3.roulette3.getSharedPreferences(Roulette3.PREFS_NAME, Roulette3.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("myScene", "loading");
		editor.commit();
	}

	@Override
	public void onReady() {
		Textures.loadLoad();  // loading the necessary textures
		
		setBackground(loadBackground = new FixedBackground(Textures.loadingBackground));
		// Placed at 10% of the width, y 240, and 40% of the width wide.
		loadingText = new Sprite(0.1f * Roulette3.GAME_WIDTH, 240, TEXT_WIDTH, TEXT_HEIGHT);
		loadingText.setTexture(Textures.loadingText);
		
		loadingLogo = new Sprite(Roulette3.GAME_WIDTH * 0.02f, 35.2f, LOGO_WIDTH, LOGO_HEIGHT);
		loadingLogo.setTexture(Textures.loadingLogo);
		
		// Starts fully visible to match blinkState being true, so the first toggle fades out.
		loadingText.setAlpha(1);
		loadingLogo.setAlpha(1);
		
		add(0, loadingText);
		add(0, loadingLogo);
		
		t.start();
		
	}

	@Override
	public void onResume() 
	{
		try
		{
			t.resume();
		}
		catch (UnsupportedOperationException e) {  }
		Textures.loadLoad();  // loading the necessary textures
		setBackground(loadBackground = new FixedBackground(Textures.loadingBackground));
		loadingText.setTexture(Textures.loadingText);
		loadingLogo.setTexture(Textures.loadingLogo);
		
		loadingText.setAlpha(1);
		loadingLogo.setAlpha(1);
	}

	public void setDoScene(boolean doScene) {
		this.doScene = doScene;
	}

	public boolean isDoScene() {
		return doScene;
	}

}
