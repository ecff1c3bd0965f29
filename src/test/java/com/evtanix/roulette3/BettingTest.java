/*
 * Robolectric tests that drive the betting table through Play as a player would. They check chips
 * dragged from racks onto areas, the bankroll limit on racks, the 5000 cap per spot, moving
 * stacks, clearing, and repeating the last stakes. Each test starts a fresh activity and reads the
 * bankroll from the static game scene.
 */
package com.evtanix.roulette3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.evtanix.roulette3.objects.Area;
import com.evtanix.roulette3.objects.Textures;
import com.stickycoding.rokon.Sprite;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BettingTest {

	private static int bank() {
		return Roulette3.gameScene.getBankRoll();
	}

	@Test
	public void chipDraggedFromARackOntoASpotIsStakedAndCharged() {
		Play play = Play.toGame();
		Area a = Play.area(17);
		play.bet(25, a);
		assertEquals(25, a.getChipAmount());
		assertEquals(475, bank());
		// The blob texture is on screen right after the drop and gone once 1.7 s of real time have
		// run.
		assertTrue(play.shows(Textures.blob));
		play.run(1700);
		assertFalse(play.shows(Textures.blob));
	}

	@Test
	public void racksWorthMoreThanTheBankrollDimAndCannotBePickedUp() {
		Play play = Play.toGame();
		assertEquals(0.5f, Play.rack(1000).getAlpha(), 0);
		assertEquals(1f, Play.rack(500).getAlpha(), 0);
		// With a bank of 500, the dimmed 1000 rack yields no chip, so nothing is staked or
		// charged.
		play.bet(1000, Play.area(17));
		assertEquals(0, Play.area(17).getChipAmount());
		assertEquals(500, bank());

		// A 500 chip equals the whole bankroll, so it is allowed and leaves 0, which dims even the
		// 1 rack.
		play.bet(500, Play.area(17));
		assertEquals(0, bank());
		assertEquals(0.5f, Play.rack(1).getAlpha(), 0);
		play.bet(1, Play.area(18));
		assertEquals(0, Play.area(18).getChipAmount());
	}

	@Test
	public void aSpotHoldsAtMost5000AndOnlyWhatIsPlacedIsCharged() {
		Play play = Play.toMenu();
		SharedPreferences saved = play.activity.getSharedPreferences(Roulette3.PREFS_NAME, 0);
		// The stake is stored under the area's name. Both values are written while still on the
		// menu, so the table that PLAY opens starts from them.
		saved.edit().putInt("bankRoll", 6000).putInt(Play.area(17).getName(), 4800).commit();
		play.pressPlay();
		// Only 200 of the 500 fits under the cap, so only 200 is charged: 6000 - 200 = 5800.
		play.bet(500, Play.area(17));
		assertEquals(5000, Play.area(17).getChipAmount());
		assertEquals(5800, bank());

		// a stack moved onto the full spot: what does not fit goes back to the bankroll
		Area from = Play.area(18), to = Play.area(17);
		// This stake drops the bank to 5775, and the refused 25 brings it back to 5800.
		play.bet(25, from);
		play.drag(from.getCenterX(), from.getCenterY(), to.getCenterX(), to.getCenterY() + 38.4f);
		assertEquals(0, from.getChipAmount());
		assertEquals(5000, to.getChipAmount());
		assertEquals(5800, bank());
	}

	@Test
	public void stacksMoveBetweenSpotsAndGoBackToTheBankrollOffTheTable() {
		Play play = Play.toGame();
		Area from = Play.area(17), to = Play.area(18);
		play.bet(25, from);
		// The extra 38.4 matches the offset that bet uses, so the drop lands on the area's centre.
		play.drag(from.getCenterX(), from.getCenterY(), to.getCenterX(), to.getCenterY() + 38.4f);
		assertEquals(0, from.getChipAmount());
		assertEquals(25, to.getChipAmount());
		assertEquals(475, bank());

		// a press beside the stack, within reach, picks up the nearest stack
		play.drag(to.getX() + to.getWidth() + 2, to.getCenterY(), from.getCenterX(), from.getCenterY() + 38.4f);
		assertEquals(25, from.getChipAmount());
		assertEquals(0, to.getChipAmount());

		// A drop at (200, 319) counts as off the table, so the stake returns and the bank is back
		// at 500.
		play.drag(from.getCenterX(), from.getCenterY(), 200, 319);
		assertEquals(0, from.getChipAmount());
		assertEquals(500, bank());

		play.bet(25, Play.area(17));
		// A rack chip dropped off the table charges nothing, so the bank stays at 475 from the
		// stake on 17.
		play.drag(Play.rack(100).getX() + 10, 299, 200, 319);
		assertEquals(475, bank());
	}

	@Test
	public void aDropOnTheLeftOfThe31To33StreetStakesThatStreet() {
		Play play = Play.toGame();
		Area street = Play.area(31, 32, 33);
		Sprite rack = Play.rack(5);
		// The drop lands 2 px inside the street's left edge.
		play.drag(rack.getX() + 10, 299, street.getX() + 2, street.getCenterY() + 38.4f);
		assertEquals(5, street.getChipAmount());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aDraggedStackStaysStacked() {
		Play play = Play.toGame();
		Area a = Play.area(17);
		play.bet(100, a);
		play.bet(25, a);
		play.bet(5, a);
		// No ACTION_UP is sent, so the stack is still under the finger when the scene's chips list
		// is read.
		play.touch(android.view.MotionEvent.ACTION_DOWN, a.getCenterX(), a.getCenterY());
		play.touch(android.view.MotionEvent.ACTION_MOVE, 200, 310);
		ArrayList<Sprite> chips = (ArrayList<Sprite>) Play.get(Roulette3.gameScene, "chips");
		assertEquals(3, chips.size());
		assertNotEquals(chips.get(0).getY(), chips.get(1).getY(), 0.1f);
		assertNotEquals(chips.get(1).getY(), chips.get(2).getY(), 0.1f);
	}

	@Test
	public void clearGivesEveryStakeBack() {
		Play play = Play.toGame();
		play.bet(25, Play.area(17));
		play.bet(100, Play.area(1, 2, 3));
		// The tap at this point clears the table, returning 25 + 100 to the bank.
		play.tap(138, 299);
		assertEquals(0, Play.area(17).getChipAmount());
		assertEquals(0, Play.area(1, 2, 3).getChipAmount());
		assertEquals(500, bank());
	}

	@Test
	public void repeatPlacesTheLastStakesInOrderAndDropsWhatTheBankrollCannotCover() {
		Play play = Play.toMenu();
		play.activity.getSharedPreferences(Roulette3.PREFS_NAME, 0).edit().putInt("bankRoll", 330).commit();
		play.pressPlay();
		Area first = Play.area(1, 2, 3), second = Play.area(17);
		// Repeat places stakes in area-list order, so the outcome depends on the 1-2-3 street
		// coming before 17.
		assertTrue(Play.areas().indexOf(first) < Play.areas().indexOf(second));
		play.bet(100, first);
		for (int i = 0; i < 3; i++)
			play.bet(25, second);
		play.bet(5, second);
		// 330 - 100 - 80 = 150, and 20 wins neither stake, so the bank stays at 150 after
		// settling.
		play.spin(20);
		play.settle();
		assertEquals(150, bank());

		// The 100 on the street is placed first, leaving 50. That cannot cover the 80 on 17, so
		// that stake is dropped.
		play.tap(195, 299);
		assertEquals(100, first.getChipAmount());
		assertEquals(0, second.getChipAmount());
		assertEquals(50, bank());
	}
}
