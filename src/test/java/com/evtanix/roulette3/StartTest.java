/*
 * Robolectric tests that drive the game's activity through a Play helper. Each test builds a Play,
 * advances time or waits on a condition with a timeout, sends keys, and checks which Roulette3
 * scene is shown. The scenes are static fields on Roulette3, so they outlive one activity: the
 * relaunch test relies on this, and the last test clears them to act as a new process.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.stickycoding.rokon.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashThenLoadingThenMainMenu() {
		Play play = new Play();
		assertSame(Roulette3.splashScene, play.scene());
		play.run(1500);
		// After 1500 ms of splash, the logo's fade-in has reached full alpha.
		assertEquals(1f, ((Sprite) Play.get(Roulette3.splashScene, "evtanixLogo")).getAlpha(), 0);
		// The timeouts are in ms: loading must show within 6 s, and the menu within 10 s after
		// that.
		play.until(() -> play.scene() == Roulette3.loadingScene, 6000);
		play.until(() -> play.scene() == Roulette3.menuScene && Roulette3.menuScene != null, 10000);
		assertTrue(Roulette3.gameScene != null && Roulette3.instructionScene != null && Roulette3.wheelScene != null);
	}

	@Test
	public void backDuringSplashEndsTheActivity() {
		Play play = new Play();
		play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void backDuringLoadingEndsTheActivity() {
		Play play = new Play();
		play.until(() -> play.scene() == Roulette3.loadingScene, 6000);
		play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(play.activity.isFinishing());
		// The loading scene keeps its worker thread in the field "t". The test waits for it to end
		// so it does not outlive the finished activity.
		Thread loader = (Thread) Play.get(Roulette3.loadingScene, "t");
		play.until(() -> !loader.isAlive(), 10000);
	}

	@Test
	public void afterARelaunchTheWheelIsStartedByTheRunningActivity() {
		Play first = Play.toGame();
		first.key(KeyEvent.KEYCODE_BACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.YesButton).performClick();
		first.key(KeyEvent.KEYCODE_BACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.YesButton).performClick();
		// Ending the first activity leaves Roulette3's static scenes set. This is why the next
		// launch opens straight onto the menu.
		first.controller.pause().stop().destroy();

		Play again = new Play();
		assertSame(Roulette3.menuScene, again.scene());
		again.pressPlay();
		again.openWheel();
		// Activity.startActivityForResult marks the activity whose onActivityResult gets the spin.
		assertEquals(true, Play.get(again.activity, Activity.class, "mStartedActivity"));
	}

	@Test
	public void backDuringTheSplashOfANewProcessAfterPlayingEndsTheActivity() {
		// With the scenes cleared and "myScene" saved as "game", the launch looks like a new
		// process after play.
		Roulette3.gameScene = null;
		Roulette3.instructionScene = null;
		Roulette3.wheelScene = null;
		Roulette3.menuScene = null;
		RuntimeEnvironment.getApplication().getSharedPreferences(Roulette3.PREFS_NAME, 0).edit()
				.putString("myScene", "game").commit();
		Play play = new Play();
		play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(play.activity.isFinishing());
	}
}
