package com.evtanix.roulette3.scenes;

import android.content.SharedPreferences;

import com.evtanix.roulette3.Roulette3;
import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.Scene;
import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.background.FixedBackground;

/**
 * Splash Scene class.
 * Shows the splash logo for a set amount of time and moves
 * to the loading Scene.
 */
public class SplashScene extends Scene{
	private static final String TAG = "SplashScene";
	/**
	 * Read at construction, so Roulette3.roulette3 must be set before this scene is created.
	 */
	private Roulette3 roulette = Roulette3.roulette3;
	private Sprite evtanixLogo;
	private boolean doScene = false;
	private FixedBackground blackBack;
	

	/**
	 * Splash Class constructor
	 */
	public SplashScene()
	{
		// One layer holding the single logo sprite.
		super(1, 1);
		evtanixLogo = new Sprite(0.0f, 64.0f, Roulette3.GAME_WIDTH, 192.0f);
		// Starts fully transparent so the fade in begins from alpha 0.
		evtanixLogo.setAlpha(0);
	}

	@Override
	public void onPause() {
		// Paired with t.resume() in onResume. Android's Thread throws on suspend and resume, so
		// there t runs on while paused. "splash" is stored under "myScene".
		try
		{
			t.suspend();
		}
		catch (UnsupportedOperationException e) {  }
		
		SharedPreferences settings = Roulette3.roulette3.getSharedPreferences(Roulette3.PREFS_NAME, Roulette3.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("myScene", "splash");
		editor.commit();
	}

	@Override
	public void onReady()
	{
		Textures.splashLoad();
		setBackground(blackBack = new FixedBackground(Textures.blackBack));
		evtanixLogo.setTexture(Textures.evtanixLogo); // loading the necessary texture
		add(0, evtanixLogo);
		// The only start() of t, so onReady must run once per SplashScene instance.
		t.start();

	}

	@Override
	public void onResume() {
		Textures.splashLoad(); // loading the necessary texture
		setBackground(blackBack = new FixedBackground(Textures.blackBack));
		evtanixLogo.setTexture(Textures.evtanixLogo); // loading the necessary texture
		try
		{
			t.resume();
		}
		catch (UnsupportedOperationException e) {  }
	}

	
	@Override
	public void onGameLoop() {
		
		// Switches to "loading" only after run() has returned. Clearing the flag keeps it to one
		// call.
		if( isDoScene() && !t.isAlive() )
		{
			roulette.doScene("loading");
			setDoScene(false);
		} 
	}

	@Override
	public void onKeyDown(int arg0) {
	
	}

	@Override
	public void onKeyUp(int arg0) {
	
	}
	
	// Fades the logo in, holds it, fades it out and then flags
	// the scene change; t runs apart from the main thread.
	private Thread t = new Thread(){
		 public void run(){
			 // The 1000 ms fade in happens during the 3000 ms hold. The fade out takes 250 ms plus
			 // a 250 ms wait, about 3250 ms in all. A thrown exception only shortens a wait.
			 evtanixLogo.fade(1, 1000);
			
			 
			 try
			 {
				 Thread.sleep(3000);
			 }
			 catch (Throwable e) {  }
	
			 evtanixLogo.fade(0, 250);
			 
			 try
			 {
				 Thread.sleep(250);
			 }
			 catch (Throwable e) {  }
			
			 SplashScene.this.setDoScene(true);
		 }
	};
	
	public void setDoScene(boolean doScene) {
		this.doScene = doScene;
	}

	public boolean isDoScene() {
		return doScene;
	}
}
