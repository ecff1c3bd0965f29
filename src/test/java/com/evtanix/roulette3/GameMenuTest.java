/*
 * Robolectric tests of the in-game menu and the back key during play. They open the menu with the
 * MENU key, tap its entries at fixed screen points, and answer the confirmation dialogs through
 * their Yes and No buttons. The dialog helper waits for the newest dialog and checks its question
 * before the test clicks. Stakes, bankroll and history are read from the static game scene to show
 * what reset keeps and what it drops.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.stickycoding.rokon.Sprite;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
	/**
	 * Screen points of the menu entries; Resume shares Main Menu's row but sits further right.
	 */
	private static final float MENU_X = 50, RESET_Y = 70, MAIN_MENU_Y = 160, RESUME_X = 117, RESUME_Y = 160;

	/**
	 * Waits 600 ms of real time so the menu is in place, its sprite at x 0, before anything is
	 * tapped.
	 */
	private static Play toMenuInGame() {
		Play play = Play.toGame();
		play.key(KeyEvent.KEYCODE_MENU);
		play.run(600);
		assertTrue(Roulette3.gameScene.isShowMenu());
		return play;
	}

	/**
	 * Polls up to 3 s for the newest dialog to be showing, then checks its question text so the
	 * caller clicks the right dialog.
	 */
	private static Dialog dialog(Play play, String question) {
		play.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(question, ((TextView) dialog.findViewById(R.id.TextView)).getText().toString());
		return dialog;
	}

	@Test
	public void menuKeyOpensAndClosesTheMenu() {
		Play play = toMenuInGame();
		assertEquals(0, ((Sprite) Play.get(Roulette3.gameScene, "contextMenu")).getX(), 0);
		// A second MENU press closes the menu at once, without any wait.
		play.key(KeyEvent.KEYCODE_MENU);
		assertFalse(Roulette3.gameScene.isShowMenu());
	}

	@Test
	public void resumeClosesTheMenuAndMainMenuLeavesTheGame() {
		Play play = toMenuInGame();
		play.tap(RESUME_X, RESUME_Y);
		assertFalse(Roulette3.gameScene.isShowMenu());
		assertSame(Roulette3.gameScene, play.scene());

		play.key(KeyEvent.KEYCODE_MENU);
		play.run(600);
		play.tap(MENU_X, MAIN_MENU_Y);
		// The scene switch is checked after 100 ms of running.
		play.run(100);
		assertSame(Roulette3.menuScene, play.scene());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void resetAsksYesDropsTheStakesAndRestoresTheBankrollNoOnlyCloses() {
		Play play = Play.toGame();
		// A settled spin first gives history an entry, so the test can show that reset keeps it.
		play.spin(20);
		play.settle();
		play.bet(25, Play.area(17));

		play.key(KeyEvent.KEYCODE_MENU);
		play.run(600);
		play.tap(MENU_X, RESET_Y);
		// Tapping Reset closes the menu before the question appears.
		assertFalse(Roulette3.gameScene.isShowMenu());
		dialog(play, "Are you sure you want to restart?").findViewById(R.id.NoButton).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		play.run(100);
		// No leaves the 25 stake and the 475 bank as they were.
		assertEquals(25, Play.area(17).getChipAmount());
		assertEquals(475, Roulette3.gameScene.getBankRoll());

		play.key(KeyEvent.KEYCODE_MENU);
		play.run(600);
		play.tap(MENU_X, RESET_Y);
		dialog(play, "Are you sure you want to restart?").findViewById(R.id.YesButton).performClick();
		play.run(100);
		assertEquals(0, Play.area(17).getChipAmount());
		assertEquals(500, Roulette3.gameScene.getBankRoll());
		// Yes restores 500 and empties the area's chips, but the history still holds the spin of
		// 20.
		assertEquals(Arrays.asList(20), Play.get(Roulette3.gameScene, "history"));
		assertTrue(((ArrayList<Object>) Play.get(Play.area(17), "chips")).isEmpty());
	}

	@Test
	public void backAsksToReturnNoOnlyClosesYesGoesToTheMenu() {
		Play play = Play.toGame();
		play.key(KeyEvent.KEYCODE_BACK);
		dialog(play, "Are you sure you want to return?").findViewById(R.id.NoButton).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertSame(Roulette3.gameScene, play.scene());

		play.key(KeyEvent.KEYCODE_BACK);
		dialog(play, "Are you sure you want to return?").findViewById(R.id.YesButton).performClick();
		assertSame(Roulette3.menuScene, play.scene());
	}

	@Test
	public void backWithTheMenuOpenOnlyClosesTheMenu() {
		Play play = toMenuInGame();
		// Comparing the newest dialog by identity afterwards shows that BACK opened no question
		// while the menu was up.
		Dialog before = ShadowDialog.getLatestDialog();
		play.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Roulette3.gameScene.isShowMenu());
		assertSame(before, ShadowDialog.getLatestDialog());
		assertSame(Roulette3.gameScene, play.scene());
	}
}
