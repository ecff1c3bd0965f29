// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

import android.view.MotionEvent;

import com.stickycoding.rokon.background.FixedBackground;

import java.util.ArrayList;

/**
 * Layers of objects, advanced each frame by the engine's loop, and the hooks through which the
 * engine tells the game of frames, touches, fades and scene changes.
 */
public abstract class Scene {
	private final ArrayList<ArrayList<DrawableObject>> layers = new ArrayList<ArrayList<DrawableObject>>();
	private FixedBackground background;

	public Scene() {
		this(1, 1);
	}

	/** The object count is the engine's room per layer; the stand-in's lists grow as needed. */
	public Scene(int layerCount, int layerObjectCount) {
		for (int i = 0; i < layerCount; i++)
			layers.add(new ArrayList<DrawableObject>(layerObjectCount));
	}

	/** An object that the scene already holds is not added again. */
	public synchronized void add(int layer, DrawableObject object) {
		for (ArrayList<DrawableObject> l : layers)
			if (l.contains(object))
				return;
		layers.get(layer).add(object);
	}

	public synchronized void remove(DrawableObject object) {
		for (ArrayList<DrawableObject> l : layers)
			l.remove(object);
	}

	public synchronized void clear() {
		for (ArrayList<DrawableObject> l : layers)
			l.clear();
	}

	public void setBackground(FixedBackground background) {
		this.background = background;
	}

	private synchronized ArrayList<DrawableObject> objects() {
		ArrayList<DrawableObject> all = new ArrayList<DrawableObject>();
		for (ArrayList<DrawableObject> l : layers)
			all.addAll(l);
		return all;
	}

	/** One frame: every move and fade goes on to the time now, then the game's loop runs. */
	void frame(long now) {
		for (DrawableObject object : objects())
			if (object.update(now))
				onFadeEnd(object);
		onGameLoop();
	}

	void touch(MotionEvent event, float x, float y) {
		int action = event.getActionMasked();
		int count = event.getPointerCount();
		int id = event.getPointerId(event.getActionIndex());
		if (action == MotionEvent.ACTION_DOWN) {
			onTouchDown(x, y, action, count, id);
			for (DrawableObject object : objects())
				if (object.touchedBy(x, y))
					onTouchDown(object, x, y, action, count, id);
		} else if (action == MotionEvent.ACTION_MOVE) {
			onTouchMove(x, y, action, count, id);
		} else if (action == MotionEvent.ACTION_UP) {
			onTouchUp(x, y, action, count, id);
		}
	}

	public abstract void onGameLoop();
	public abstract void onPause();
	public abstract void onResume();
	public abstract void onReady();
	public abstract void onKeyDown(int keyCode);
	public abstract void onKeyUp(int keyCode);

	public void onTouchDown(Drawable object, float x, float y, int action, int pointerCount, int pointerId) {}
	public void onTouchDown(float x, float y, int action, int pointerCount, int pointerId) {}
	public void onTouchMove(float x, float y, int action, int pointerCount, int pointerId) {}
	public void onTouchUp(float x, float y, int action, int pointerCount, int pointerId) {}
	public void onFadeEnd(DrawableObject object) {}
	public void onSetScene() {}
	public void onEndScene() {}
}
