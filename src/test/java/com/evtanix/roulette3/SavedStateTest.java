/*
 * Builds a game state of a bank of 475, a 25 stake on 17 and a history of [20], with sound off. It
 * then checks that this state comes back after a pause and resume, after a trip to the main menu
 * and back, and after the activity is destroyed and started again. The last launch goes straight
 * to the game scene.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

	private static void assertRestored() {
		assertEquals(475, Roulette3.gameScene.getBankRoll());
		assertEquals(25, Play.area(17).getChipAmount());
		assertEquals(Arrays.asList(20), Play.get(Roulette3.gameScene, "history"));
	}

	@Test
	public void bankrollStakesHistoryAndSoundOutliveAPauseAVisitToTheMenuAndANewLaunch() {
		Play play = Play.toMenu();
		// This tap on the menu turns sound off, which must survive to the relaunch.
		play.tap(50, 280);
		play.pressPlay();
		play.spin(20);
		play.settle();
		play.bet(25, Play.area(17));

		play.controller.pause();
		// read back from the preferences file, the stored name is a copy of the literal
		SharedPreferences saved = play.activity.getSharedPreferences(Roulette3.PREFS_NAME, 0);
		// Rewriting the name as a distinct but equal String makes resume work only if the saved
		// scene name is compared by value.
		saved.edit().remove("myScene").commit();
		saved.edit().putString("myScene", new String("game")).commit();
		play.controller.resume();
		assertRestored();

		play.key(android.view.KeyEvent.KEYCODE_BACK);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.YesButton).performClick();
		play.pressPlay();
		assertRestored();

		// The second Play opens on the game scene by itself, without passing through the menu.
		play.controller.pause().stop().destroy();
		Play again = new Play();
		again.until(() -> again.scene() == Roulette3.gameScene, 5000);
		assertRestored();
		assertFalse(again.activity.isSound());
	}
}
