/*
 * Robolectric tests of spinning and settling. They run the Wheel activity's renderer on a
 * do-nothing GL to get a real result, or hand back a chosen number through Play.spin, then settle
 * the table. The tests check payouts by kind of spot, the last-number tiles, hot and cold counts,
 * the result board, tilting the wheel view and the game-over question.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evtanix.roulette3.objects.Area;
import com.evtanix.roulette3.scenes.WheelRenderer;
import com.stickycoding.rokon.Preferences;
import com.stickycoding.rokon.Sprite;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {
	/**
	 * Exactly the numbers that the red and black areas cover, so Play.area can find those areas.
	 */
	private static final Integer[] RED = { 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 };
	private static final Integer[] BLACK = { 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35 };

	private static int bank() {
		return Roulette3.gameScene.getBankRoll();
	}

	/** Taps the wheel thumb and starts the Wheel activity that the game asked for. */
	private static Wheel openWheel(Play play, Intent[] asked) {
		asked[0] = play.openWheel();
		// The intent must name Wheel before a Wheel activity is built with it.
		assertEquals(Wheel.class.getName(), asked[0].getComponent().getClassName());
		return Robolectric.buildActivity(Wheel.class, asked[0]).setup().get();
	}

	/**
	 * Packs a sprite's tileColumn and tileRow into one number, so 12 means column 1, row 2.
	 */
	private static int tile(Sprite s) {
		return (Integer) Play.get(s, "tileColumn") * 10 + (Integer) Play.get(s, "tileRow");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theWheelSpinsAndItsNumberOpensTheBoard() throws Exception {
		Play play = Play.toGame();
		Intent[] asked = new Intent[1];
		Wheel wheel = openWheel(play, asked);
		WheelRenderer renderer = (WheelRenderer) Play.get(wheel.wheelView, "renderer");
		// Every call on this GL returns null, so the renderer can draw frames without a real
		// surface.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> null);
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 470, 320);
		long end = System.currentTimeMillis() + 20000;
		// Draws frames for up to 20 s until the wheel finishes with a result.
		while (!wheel.isFinishing() && System.currentTimeMillis() < end) {
			renderer.onDrawFrame(gl);
			Thread.sleep(5);
		}
		assertTrue(wheel.isFinishing());
		int number = Preferences.object.getInt("spin", -1);
		// The number the wheel saved is within 0 to 37.
		assertTrue(number >= 0 && number <= 37);

		play.returnFromWheel(asked[0]);
		assertSame(Roulette3.gameScene, play.scene());
		assertEquals(number, (int) ((ArrayList<Integer>) Play.get(Roulette3.gameScene, "history")).get(0));
		assertEquals(true, Play.get(Roulette3.gameScene, "numberBig"));
	}

	@Test
	public void settlingPaysEachKindOfSpotAndRakesTheLosers() {
		Play play = Play.toGame();
		Area number = Play.area(17), split = Play.area(17, 18), dozen = Play.area(13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24);
		Area black = Play.area(BLACK), red = Play.area(RED);
		play.bet(1, number);
		play.bet(5, split);
		play.bet(25, dozen);
		play.bet(1, black);
		play.bet(5, red);
		// The five stakes total 37, so 500 - 37 = 463.
		assertEquals(463, bank());

		play.spin(17);
		// Returning from the wheel pays nothing; only settling does.
		assertEquals(463, bank());
		play.settle();
		// 17 pays 35 on the 1, the split 17 × 5 = 85, the dozen 2 × 25 = 50 and black 1. Winning
		// stakes stay on the table, and the red stake is taken.
		assertEquals(463 + 35 + 5 * 17 + 25 * 2 + 1, bank());
		assertEquals(1, number.getChipAmount());
		assertEquals(5, split.getChipAmount());
		assertEquals(25, dozen.getChipAmount());
		assertEquals(1, black.getChipAmount());
		assertEquals(0, red.getChipAmount());
		assertTrue(((Sprite) Play.get(Roulette3.gameScene, "dolly")).isVisible());

		// the last number shows in black's row; a red one in red's row
		Sprite[] last = (Sprite[]) Play.get(Roulette3.gameScene, "lastRoll");
		assertEquals(10, tile(last[0]));
		assertEquals(70, tile(last[1]));
		// After a red 3, the tiles change from 10 and 70 to 12 and 31.
		play.spin(3);
		assertEquals(12, tile(last[0]));
		assertEquals(31, tile(last[1]));
	}

	@Test
	public void hotAndColdCountTheHistory() {
		Play play = Play.toGame();
		for (int n : new int[] { 5, 7, 5 }) {
			play.spin(n);
			play.settle();
		}
		// After 5, 7, 5, hot lists 5 then 7, and the three empty places hold 38; cold lists the
		// five lowest numbers never drawn.
		assertArrayEquals(new int[] { 5, 7, 38, 38, 38 }, (int[]) Play.get(Roulette3.gameScene, "hot"));
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, (int[]) Play.get(Roulette3.gameScene, "cold"));

		// 1 comes up less often than 0 but more than the rest: it is hot, not cold
		for (int n : new int[] { 0, 0, 1 }) {
			play.spin(n);
			play.settle();
		}
		// Counts are now 0 and 5 twice, 1 and 7 once; ties go in number order, so hot is 0, 5, 1,
		// 7 and cold skips 0 and 1.
		assertArrayEquals(new int[] { 0, 5, 1, 7, 38 }, (int[]) Play.get(Roulette3.gameScene, "hot"));
		assertArrayEquals(new int[] { 2, 3, 4, 6, 8 }, (int[]) Play.get(Roulette3.gameScene, "cold"));
	}

	@Test
	public void aTapOnTheLowerLeftOpensTheBoardAndTheNextClosesIt() {
		Play play = Play.toGame();
		Sprite board = (Sprite) Play.get(Roulette3.gameScene, "numberBoard");
		play.tap(15, 280);
		play.run(1100);
		// The board slides to a quarter of the width and, when closed, to just past the right
		// edge; each move gets 1.1 s.
		assertEquals(Roulette3.GAME_WIDTH * 0.25f, board.getX(), 0.01f);
		play.tap(200, 150);
		play.run(1100);
		assertEquals(Roulette3.GAME_WIDTH * 1.05f, board.getX(), 0.01f);
	}

	@Test
	public void aDragOnTheWheelTiltsTheViewBetween20And80Degrees() {
		Play play = Play.toGame();
		Wheel wheel = openWheel(play, new Intent[1]);
		WheelRenderer renderer = (WheelRenderer) Play.get(wheel.wheelView, "renderer");
		long t = SystemClock.uptimeMillis();
		float[] ys = { 100, 120, 140, 200, 400 };
		for (int i = 0; i < ys.length; i++) {
			// Five events 20 ms apart drag down from y 100 to 400, which takes the tilt to its 80
			// limit.
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 200, ys[i], 0);
			wheel.wheelView.dispatchTouchEvent(e);
		}
		assertEquals(80f, (Float) Play.get(renderer, "_viewHeight"), 0);
		// A jump far upward takes the tilt down to its 20 limit.
		MotionEvent e = MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 200, -300, 0);
		wheel.wheelView.dispatchTouchEvent(e);
		assertEquals(20f, (Float) Play.get(renderer, "_viewHeight"), 0);
	}

	@Test
	public void gameOverAsksToTryAgainYesStaysNoGoesToTheMenu() {
		Play play = Play.toGame();
		play.bet(500, Play.area(17));
		play.spin(18);
		play.settle();
		// All 500 lost on 18 leaves a bank of 0; the game-over dialog is read after a further 100
		// ms.
		play.run(100);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Game over!  Try again?", ((TextView) dialog.findViewById(R.id.TextView)).getText().toString());
		dialog.findViewById(R.id.YesButton).performClick();
		// Yes restores the 500 and keeps the table.
		assertEquals(500, bank());
		assertSame(Roulette3.gameScene, play.scene());

		play.bet(500, Play.area(17));
		play.spin(18);
		play.settle();
		play.run(100);
		dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.NoButton).performClick();
		// No restores the 500 too but returns to the main menu and closes the dialog.
		assertEquals(500, bank());
		assertSame(Roulette3.menuScene, play.scene());
		assertFalse(dialog.isShowing());
	}
}
