package com.evtanix.roulette3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.stickycoding.rokon.RokonActivity;
import com.stickycoding.rokon.Scene;

import java.lang.reflect.Field;
import java.time.Duration;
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
		play.run(1500);
		play.tap(Roulette3.GAME_WIDTH - 20, 50);
		play.until(() -> play.scene() == Roulette3.gameScene, 5000);
		return play;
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
