/*
 * Robolectric tests of the main menu. They cover PLAY and the instructions button, which are
 * tapped once the buttons have had 1.5 s to slide in, the volume toggle, and the quit question on
 * the back key. Sound state is read from the activity, the icon's texture and the static paused
 * field of RokonMusic.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.audio.RokonMusic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void playSlidesTheButtonsOutThenOpensTheTable() {
		Play play = Play.toMenu();
		play.run(1500);
		play.tap(Roulette3.GAME_WIDTH - 20, 50);
		play.until(() -> play.scene() != Roulette3.menuScene, 3000);
		assertSame(Roulette3.gameScene, play.scene());
		// The PLAY sprite has slid past the right edge, and a fresh game starts with a bankroll of
		// 500.
		assertTrue(((com.stickycoding.rokon.Sprite) Play.get(Roulette3.menuScene, "playSprite")).getX() >= Roulette3.GAME_WIDTH);
		assertEquals(500, Roulette3.gameScene.getBankRoll());
	}

	@Test
	public void instructionsButtonOpensTheInstructions() {
		Play play = Play.toMenu();
		play.run(1500);
		play.tap(Roulette3.GAME_WIDTH - 20, 110);
		play.until(() -> play.scene() == Roulette3.instructionScene, 3000);
	}

	@Test
	public void volumeTurnsSoundOffAndOnAndIsKeptAcrossPauseAndResume() {
		Play play = Play.toMenu();
		// Holds the icon sprite so its texture can be compared after each tap.
		Object icon = Play.get(Roulette3.menuScene, "volumeBig");
		play.tap(50, 280);
		assertFalse(play.activity.isSound());
		assertSame(Textures.volumeMute, Play.get(icon, "texture"));
		// The owner argument is null because paused is a static field of RokonMusic.
		assertEquals(true, Play.get(null, RokonMusic.class, "paused"));

		// Pausing and resuming the activity must keep both the mute flag and the muted icon.
		play.controller.pause();
		play.controller.resume();
		assertFalse(play.activity.isSound());
		assertSame(Textures.volumeMute, Play.get(icon, "texture"));

		play.tap(50, 280);
		assertTrue(play.activity.isSound());
		assertSame(Textures.volumeBig, Play.get(icon, "texture"));
		assertEquals(false, Play.get(null, RokonMusic.class, "paused"));
	}

	@Test
	public void backAsksToQuitNoClosesYesEnds() {
		Play play = Play.toMenu();
		play.key(KeyEvent.KEYCODE_BACK);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to quit?", ((TextView) dialog.findViewById(R.id.TextView)).getText().toString());
		dialog.findViewById(R.id.NoButton).performClick();
		assertFalse(dialog.isShowing());
		// No closes the dialog and leaves the activity running; Yes below finishes it.
		assertFalse(play.activity.isFinishing());

		play.key(KeyEvent.KEYCODE_BACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.YesButton).performClick();
		assertTrue(play.activity.isFinishing());
	}
}
