/*
 * Robolectric tests of the instruction pages. They reach the pages from the main menu or the
 * in-game menu, step with the Next and Back buttons, and check the shown page by reading the text
 * sprite's texture. Back and the back key return to whichever scene opened the pages.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {
	/**
	 * Screen points of the Next and Back buttons, both on one row.
	 */
	private static final float NEXT_X = 370, BACK_X = 60, BUTTON_Y = 290;

	/**
	 * Waits 1.5 s for the menu buttons to settle before tapping the instructions button.
	 */
	private static Play toInstructions() {
		Play play = Play.toMenu();
		play.run(1500);
		play.tap(Roulette3.GAME_WIDTH - 20, 110);
		play.until(() -> play.scene() == Roulette3.instructionScene, 3000);
		return play;
	}

	/**
	 * Reads the texture of the instruction scene's text sprite, which is the page on screen.
	 */
	private static Texture page() {
		return (Texture) Play.get(Play.get(Roulette3.instructionScene, "textSprite"), "texture");
	}

	@Test
	public void nextStepsThroughTheFivePagesAndWrapsToTheFirst() {
		Play play = toInstructions();
		Texture[] pages = { Textures.instructions1, Textures.instructions2, Textures.instructions3,
				Textures.instructions4, Textures.instructions5 };
		for (int i = 0; i < 5; i++) {
			assertSame(pages[i], page());
			play.tap(NEXT_X, BUTTON_Y);
		}
		// After the fifth page, Next wraps to the first.
		assertSame(Textures.instructions1, page());
	}

	@Test
	public void backStepsBackOnePageThenReturnsToTheMenu() {
		Play play = toInstructions();
		play.tap(NEXT_X, BUTTON_Y);
		play.tap(NEXT_X, BUTTON_Y);
		play.tap(BACK_X, BUTTON_Y);
		assertSame(Textures.instructions2, page());
		play.tap(BACK_X, BUTTON_Y);
		assertSame(Textures.instructions1, page());
		assertSame(Roulette3.instructionScene, play.scene());
		// Back on the first page leaves the instructions instead of stepping further.
		play.tap(BACK_X, BUTTON_Y);
		assertSame(Roulette3.menuScene, play.scene());
	}

	@Test
	public void backKeyReturnsToTheMenu() {
		Play play = toInstructions();
		play.key(KeyEvent.KEYCODE_BACK);
		assertSame(Roulette3.menuScene, play.scene());
	}

	@Test
	public void helpInTheGameMenuOpensInstructionsWhoseBackReturnsToTheGame() {
		Play play = Play.toGame();
		play.key(KeyEvent.KEYCODE_MENU);
		play.run(600);
		// The Help entry of the in-game menu sits at this point.
		play.tap(Roulette3.GAME_WIDTH * 0.1f, 320 * 0.675f + 30);
		play.until(() -> play.scene() == Roulette3.instructionScene, 2000);
		play.tap(BACK_X, BUTTON_Y);
		assertSame(Roulette3.gameScene, play.scene());

		play.key(KeyEvent.KEYCODE_MENU);
		play.run(600);
		play.tap(Roulette3.GAME_WIDTH * 0.1f, 320 * 0.675f + 30);
		play.until(() -> play.scene() == Roulette3.instructionScene, 2000);
		// The back key also returns to the game when the pages were opened from it.
		play.key(KeyEvent.KEYCODE_BACK);
		assertSame(Roulette3.gameScene, play.scene());
	}
}
