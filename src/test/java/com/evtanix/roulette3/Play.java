package com.evtanix.roulette3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evtanix.roulette3.objects.Area;
import com.evtanix.roulette3.objects.Rack;
import com.stickycoding.rokon.Preferences;
import com.stickycoding.rokon.RokonActivity;
import com.stickycoding.rokon.Scene;

import java.lang.reflect.Field;
import android.app.Activity;
import android.content.Intent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives Roulette3 from its own start as a player would. The game's timers run on real time, so
 * waits sleep and idle the main looper in small steps.
 */
class Play {
	final ActivityController<Roulette3> controller;
	final Roulette3 activity;

	Play() {
		controller = Robolectric.buildActivity(Roulette3.class).setup();
		activity = controller.get();
	}

	/** Starts Roulette3 and waits for the main menu. */
	static Play toMenu() {
		Play play = new Play();
		play.until(() -> play.scene() == Roulette3.menuScene && Roulette3.menuScene != null, 15000);
		return play;
	}

	/** Starts Roulette3 and presses PLAY. */
	static Play toGame() {
		Play play = toMenu();
		play.pressPlay();
		return play;
	}

	/** Presses PLAY once the menu's buttons have slid in, and waits for the table. */
	void pressPlay() {
		run(1500);
		tap(Roulette3.GAME_WIDTH - 20, 50);
		until(() -> scene() == Roulette3.gameScene, 5000);
	}

	/** The area that covers exactly these numbers. */
	static Area area(Integer... numbers) {
		for (Area a : areas())
			if (a.getNumbers().equals(Arrays.asList(numbers)))
				return a;
		throw new AssertionError("no area " + Arrays.toString(numbers));
	}

	@SuppressWarnings("unchecked")
	static ArrayList<Area> areas() {
		return (ArrayList<Area>) get(Roulette3.gameScene, "areas");
	}

	@SuppressWarnings("unchecked")
	static Rack rack(int value) {
		for (Rack r : (ArrayList<Rack>) get(Roulette3.gameScene, "racks"))
			if (r.getValue() == value)
				return r;
		throw new AssertionError("no rack " + value);
	}

	/** Drags a chip from the rack onto the area; the drop lands 12% of the height above the finger. */
	void bet(int value, Area a) {
		Rack r = rack(value);
		drag(r.getX() + r.getWidth() / 2, r.getY() + r.getHeight() / 2, a.getCenterX(), a.getCenterY() + 38.4f);
	}

	/** Taps the wheel thumb and hands back the number as the Wheel activity would; the board opens. */
	void spin(int number) {
		Intent wheel = openWheel();
		Preferences.object.edit().putInt("spin", number).commit();
		returnFromWheel(wheel);
	}

	/** Taps the wheel thumb and gives the intent of the activity that the game started for a result. */
	Intent openWheel() {
		tap(Roulette3.GAME_WIDTH - 20, 250);
		until(() -> scene() == Roulette3.wheelScene, 2000);
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	void returnFromWheel(Intent wheel) {
		controller.pause().stop();
		shadowOf(activity).receiveResult(wheel, Activity.RESULT_OK, null);
		controller.restart().resume();
		run(1100);
	}

	/** The tap that closes the board settles the bets; the chips move for 1.5 s. */
	void settle() {
		tap(200, 150);
		run(1700);
	}

	void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end)
			step();
	}

	void until(BooleanSupplier done, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			step();
		}
	}

	private void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		try {
			Thread.sleep(8);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	Scene scene() {
		return (Scene) get(activity, RokonActivity.class, "scene");
	}

	/** Whether the shown scene holds an object with this texture. */
	@SuppressWarnings("unchecked")
	boolean shows(Object texture) {
		for (ArrayList<Object> layer : (ArrayList<ArrayList<Object>>) get(scene(), Scene.class, "layers"))
			for (Object o : layer)
				if (get(o, "texture") == texture)
					return true;
		return false;
	}

	View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view().dispatchTouchEvent(e);
		e.recycle();
		step();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		step();
	}

	static Object get(Object o, String name) {
		return get(o, o.getClass(), name);
	}

	static Object get(Object o, Class<?> c, String name) {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
