/*
 * Main activity on the Rokon engine that holds the game's scenes and itself in static fields so
 * dialogs and scenes can reach them. onCreate stores the dialog texts and starts the engine;
 * onLoadComplete builds the splash and loading scenes, and otherLoads builds the rest. doScene
 * switches scenes by name and tracks the current and previous scene, which the back and menu key
 * handling uses. The sound setting and a pending scene name live in the PREFS_NAME preferences
 * across pause and resume.
 */
package com.evtanix.roulette3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.evtanix.roulette3.objects.Object3Ds;
import com.evtanix.roulette3.scenes.GameScene;
import com.evtanix.roulette3.scenes.InstructionsScene;
import com.evtanix.roulette3.scenes.LoadScene;
import com.evtanix.roulette3.scenes.MenuScene;
import com.evtanix.roulette3.scenes.SplashScene;
import com.evtanix.roulette3.scenes.WheelScene;
import com.stickycoding.rokon.RokonActivity;

public class Roulette3 extends RokonActivity {

	public static final String PREFS_NAME = "MyPrefsFile";
	public static final String LOG = "evtanix";
	public static final int DIALOG_QUIT = 0;
	public static final int DIALOG_PAUSE = 1;
	public static final int DIALOG_RESET = 2;
	public static final int DIALOG_GAMEOVER = 3;
	public static final int MAIN_MENU_MODE = 0;
	public static final int GAME_MODE = 1;
	public static final int INSTRUCTIONS_MODE = 2;
	public static final int HIGHSCORES_MODE = 4;
	public static final int WHEEL_MODE = 5;
	public static final String TITLE = "MyTitleFile";
	public static final float GAME_HEIGHT = 320.0f;
	/**
	 * Not final: onCreate replaces it with the width returned by setGameSize for the fixed 320
	 * height.
	 */
	public static float GAME_WIDTH = 480.0f;
	public static final int STARTING_CASH = 500;
	/**
	 * Set by doScene to the scene shown before the current one; the back key in the instructions
	 * uses it to return to the game.
	 */
	public static String PREVIOUS_SCENE;
	private String MY_SCENE;
	private boolean sound = true;
	public boolean musicOn = false;
	
	public static Roulette3 roulette3;
	public static SplashScene splashScene;
	public static LoadScene loadingScene;
	public static MenuScene menuScene;
	public static InstructionsScene instructionScene;
	public static GameScene gameScene;
	public static WheelScene wheelScene;
	@Override
	public void onCreate() {
		super.onCreate();
		
		SharedPreferences titles = getSharedPreferences(TITLE, 0);
		SharedPreferences.Editor editor = titles.edit();
		// Each dialog's text is keyed by its id as a string, the same key CustomizeDialog reads,
		// and is written again on every launch.
		editor.putString(Integer.toString(DIALOG_PAUSE), "Are you sure you want to return?");
		editor.putString(Integer.toString(DIALOG_GAMEOVER), "Game over!  Try again?");
		editor.putString(Integer.toString(DIALOG_QUIT), "Are you sure you want to quit?");
		editor.putString(Integer.toString(DIALOG_RESET), "Are you sure you want to restart?");
		editor.commit();
		// Set before the engine starts, since the dialogs, scenes and mHandler all reach the
		// activity through this field.
		roulette3 = this;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		forceFullscreen();
		forceLandscape();
		Roulette3.GAME_WIDTH = setGameSize(Roulette3.GAME_WIDTH, Roulette3.GAME_HEIGHT);		
		setDrawPriority(1);
		setGraphicsPath("graphics/");
		createEngine();
	}
	
	/**
	 * Lets code that is not on the UI thread request the game-over or reset dialog by sending a
	 * Message whose what is that dialog id; other ids are ignored.
	 */
	public Handler mHandler = new Handler() {
		@Override		
		public void handleMessage(Message m) {
			if (m.what == Roulette3.DIALOG_GAMEOVER) {
				CustomizeDialog customizeDialog = new CustomizeDialog(Roulette3.roulette3,Roulette3.DIALOG_GAMEOVER);
				customizeDialog.show();				
			} else if (m.what == Roulette3.DIALOG_RESET) {
				CustomizeDialog customizeDialog = new CustomizeDialog(Roulette3.roulette3,Roulette3.DIALOG_RESET);
				customizeDialog.show();									
			}
		}			
	};
	
	@Override
	public void onLoadComplete() {
		splashScene = new SplashScene();
		loadingScene = new LoadScene();
		doScene("splash");
	}

	
	/**
	 * Builds the 3D objects and the remaining scenes; menuScene is created last, and onResume uses
	 * its being non-null to tell that these scenes exist.
	 */
	public void otherLoads() { 
		Object3Ds.object3DLoad(getAssets());
		gameScene = new GameScene();
		instructionScene = new InstructionsScene();
		wheelScene = new WheelScene(this, this.getAssets());
		menuScene = new MenuScene();
	}
	
	/**
	 * Scene names are compared by reference, so callers pass string literals or interned strings.
	 * Names that match nothing, and "highscore", still update MY_SCENE and PREVIOUS_SCENE but keep
	 * the current scene on screen.
	 */
	public void doScene(String sceneName) {
		PREVIOUS_SCENE = MY_SCENE;
		MY_SCENE = sceneName;
		if (sceneName == "game") {
			setScene(gameScene);
		} else if (sceneName == "instruction") {						
			setScene(instructionScene);	
		} else if (sceneName == "highscore") {
			// no high score scene is set
		} else if (sceneName == "mainmenu") {
			setScene(menuScene);
		} else if (sceneName == "wheel") {
			setScene(wheelScene);
		} else if (sceneName == "loading") {
			setScene(loadingScene);
		} else if (sceneName == "splash") {
			setScene(splashScene);
		}
	}

	@Override 	
	protected void onActivityResult(int requestCode,int resultCode, Intent data) { 	      
		// Any returning activity result, whatever its code or data, switches to the game scene.
		doScene("game");
	} 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

	    		switch (keyCode)
	    		{
	    			case KeyEvent.KEYCODE_BACK:
	    				if (MY_SCENE == "game") {
	    					if (gameScene.isShowMenu()) {
	    						// Returning false here leaves the key unconsumed, while opening
	    						// the pause dialog returns true.
	    						gameScene.unswingMenu();
	    						return false;
	    					} else {
	    						CustomizeDialog customizeDialog = new CustomizeDialog(this, DIALOG_PAUSE);
	    						customizeDialog.show();
	    						return true;
	    					}
	    				} else if (MY_SCENE == "mainmenu") {
	    					CustomizeDialog customizeDialog = new CustomizeDialog(this, DIALOG_QUIT);
	    					customizeDialog.show();
	    					return true;
	    				} else if (MY_SCENE == "instruction") {
	    					// From the instructions the back key returns to the game only if the
	    					// game was the previous scene; otherwise it goes to the main menu.
	    					if (PREVIOUS_SCENE == "game") {
	    						roulette3.doScene("game");
	    					} else {
	    						roulette3.doScene("mainmenu");	    						
	    					}
	    				} 
						// Backing out during splash or loading ends the activity, as the scenes to
						// return to may not exist yet.
						if (MY_SCENE == "loading" || MY_SCENE == "splash") {
	    					this.finish();
	    				}
	    				return false;
	    			case KeyEvent.KEYCODE_MENU:
	    				if (MY_SCENE == "game") {
	    					if (!gameScene.isShowMenu()) {
	    						gameScene.swingMenu();    						
	    					} else {
	    						gameScene.unswingMenu();
	    					}
	    				}
	    				// The menu key is always reported as consumed, and outside the game it
	    				// does nothing.
	    				return true;
	    			default:
	    				return false;
	    		} 
	}
	@Override
	public void onResume() { 		 
		super.onResume(); 
		// Reassigned on resume so the static reference points at the running activity instance.
		roulette3 = this;
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);    
	    setSound(settings.getBoolean("sound", true));
	    // A stored scene is applied once and then removed, so later resumes keep the current
	    // scene. Until otherLoads has built the scenes, it is only removed.
	    if (settings.getString("myScene", null) != null) {
	    	if (menuScene != null) {
	    		// Scene names are compared with ==, so the stored copy is interned.
	    		MY_SCENE = settings.getString("myScene", "mainmenu").intern();
	    		doScene(MY_SCENE);
	    	}
			SharedPreferences.Editor editor = settings.edit();
			editor.remove("myScene");	    	
			editor.commit();
	    }
	}
	@Override
	public void onPause() {
		super.onPause();
	    // Only the sound flag is saved here; the pending scene key is read and cleared in
	    // onResume.
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("sound",isSound());
	    editor.commit();
		
	}
	public boolean isSound() {
		return sound;
	}
	public void setSound(boolean tf) {
		sound = tf;	
	}
	
}
