/*
 * Shows a five-page instructions screen: a large text sprite whose texture is picked by page (0 to
 * 4), plus back and next buttons near the bottom. onReady builds the three sprites, and onResume
 * reloads the textures and applies them again. Touches on the buttons change page and call
 * refreshTextures. Back on page 0 leaves for the game scene when PREVIOUS_SCENE is "game",
 * otherwise for the main menu, and next wraps from the last page to the first. onPause stores
 * "instruction" under "myScene".
 */
package com.evtanix.roulette3.scenes;

import android.content.SharedPreferences;

import com.evtanix.roulette3.Roulette3;
import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.Drawable;
import com.stickycoding.rokon.Scene;
import com.stickycoding.rokon.Sprite;
import com.stickycoding.rokon.background.FixedBackground;

/**
 * Scene instructionScene class.
 */

public class InstructionsScene extends Scene {

	private static final String TAG = "Instructions";

	private Sprite backSprite, nextSprite, textSprite;
	
	/**
	 * Index of the shown page, 0 to 4. onReady does not reset it, so a second onReady on the same
	 * instance reopens on the last page viewed.
	 */
	private int page = 0;
	/**
	 * Button x positions kept so onReady can put the buttons back if they have moved.
	 */
	float nextX, backX;
	
	public InstructionsScene() {
		super(1, 3);
	}

	@Override
	public void onGameLoop() {

	}

	@Override
	public void onKeyDown(int arg0) {

	}

	@Override
	public void onKeyUp(int arg0) {

	}

	@Override
	public void onPause() {
		SharedPreferences settings = Roulette3.roulette3.getSharedPreferences(Roulette3.PREFS_NAME,
				Roulette3.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("myScene", "instruction");
		editor.commit();
	}

	@Override
	public void onReady() {
		clear();
		Textures.instructionsLoad();
	
		setBackground(new FixedBackground(Textures.infoBackground));
		
		backX = 25;
		// Sits 20 units above the bottom less half the button height; with a game height of 320
		// and a 64-high button, y is 320 - 32 - 20 = 268.
		backSprite = new Sprite(backX, Roulette3.GAME_HEIGHT - Textures.backButton.getHeight() / 2 - 20,
				Textures.backButton.getWidth(), Textures.backButton.getHeight());
		backSprite.setTexture(Textures.backButton);
		backSprite.setName("backbutton");
		backSprite.setTouchable();
		
		// Right-aligns the next button with a 30-unit margin from the right edge.
		nextX = Roulette3.GAME_WIDTH -Textures.nextButton.getWidth() - 30;
		nextSprite = new Sprite(nextX, Roulette3.GAME_HEIGHT - Textures.nextButton.getHeight() / 2 - 20,
				Textures.nextButton.getWidth(), Textures.nextButton.getHeight());
		nextSprite.setTexture(Textures.nextButton);

		nextSprite.setName("nextbutton");
		nextSprite.setTouchable();
	
		// Leaves a 10-unit margin on the left, right and top; the height is fixed at 300.
		textSprite = new Sprite(10	, 10,
				Roulette3.GAME_WIDTH -20, 300);
		
		// A page outside 0 to 4 matches no case and leaves the text sprite without a texture.
		switch(page)
		{
		case 0: textSprite.setTexture(Textures.instructions1);
		break;
		case 1: textSprite.setTexture(Textures.instructions2);
		break;
		case 2: textSprite.setTexture(Textures.instructions3);
		break;
		case 3: textSprite.setTexture(Textures.instructions4);
		break;
		case 4: textSprite.setTexture(Textures.instructions5);
		break;
		}
		
		add(0, textSprite);
		
		add(0, backSprite);
		add(0, nextSprite);
		
		if(backSprite.x != backX)
		{
			backSprite.x = backX;
			nextSprite.x = nextX;
		}
	}

	@Override
	public void onResume() 
	{
		// Uses the sprites made in onReady, so onReady must have run first.
		Textures.instructionsLoad();
		setBackground(new FixedBackground(Textures.infoBackground));
		backSprite.setTexture(Textures.backButton);
		nextSprite.setTexture(Textures.nextButton);
		
		switch(page)
		{
		case 0: textSprite.setTexture(Textures.instructions1);
		break;
		case 1: textSprite.setTexture(Textures.instructions2);
		break;
		case 2: textSprite.setTexture(Textures.instructions3);
		break;
		case 3: textSprite.setTexture(Textures.instructions4);
		break;
		case 4: textSprite.setTexture(Textures.instructions5);
		break;
		}
	}
	
	@Override
	public void onTouchDown(Drawable object, float x, float y, int action,
			int pointerCount, int pointerId) {
		
		if(object.getName() == "backbutton")
		{
			// back button pressed
			
			if(page == 0)
			{
				// On page 0, back leaves the scene instead of stepping back a page.
				textSprite.hide();
				
				if(Roulette3.PREVIOUS_SCENE == "game")
					Roulette3.roulette3.doScene("game");
				else
					Roulette3.roulette3.doScene("mainmenu");
			}
			else
				page--;
			
			// Also runs after leaving from page 0, where it sets the first page again.
			refreshTextures();
		}
		else if(object.getName() == "nextbutton")
		{
			// next button pressed
			page++;
			
			// Wraps around: from page 4, next gives 5, which becomes 0.
			if(page > 4)
				page = 0;
			
			refreshTextures();
		}
	}

	/**
	 * Same page-to-texture mapping as in onReady and onResume; a new page needs a case in all
	 * three switches and a higher limit in onTouchDown.
	 */
	private void refreshTextures()
	{
		switch(page)
		{
		case 0: textSprite.setTexture(Textures.instructions1);
		break;
		case 1: textSprite.setTexture(Textures.instructions2);
		break;
		case 2: textSprite.setTexture(Textures.instructions3);
		break;
		case 3: textSprite.setTexture(Textures.instructions4);
		break;
		case 4: textSprite.setTexture(Textures.instructions5);
		break;
		}
	}
}
