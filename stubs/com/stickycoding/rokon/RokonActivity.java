// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The engine's activity: a full-screen view whose touches go to the shown scene in game units, and
 * a loop on the main thread that runs a frame about every 16 ms while the activity is resumed. It
 * draws nothing.
 */
public class RokonActivity extends Activity {
	/** The app's assets, where textures and sounds are read. */
	public static AssetManager assets;
	private float gameWidth, gameHeight;
	private Scene scene;
	private boolean running;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable loop = new Runnable() {
		public void run() {
			if (scene != null)
				scene.frame(System.currentTimeMillis());
			handler.postDelayed(this, 16);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		assets = getAssets();
		onCreate();
	}

	/** The game's hook, called once the activity exists. */
	public void onCreate() {
	}

	/** The game's hook, called when the engine is ready for its scenes. */
	public void onLoadComplete() {
	}

	public void forceFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void forceLandscape() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/** Keeps the height and returns the width that keeps the landscape screen's aspect. */
	public float setGameSize(float width, float height) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		gameHeight = height;
		gameWidth = height * Math.max(metrics.widthPixels, metrics.heightPixels)
				/ Math.min(metrics.widthPixels, metrics.heightPixels);
		return gameWidth;
	}

	/** The engine's choice of what to draw first; the stand-in draws nothing. */
	public void setDrawPriority(int priority) {
	}

	public void setGraphicsPath(String path) {
		Texture.graphicsPath = path;
	}

	public void createEngine() {
		setContentView(new EngineView(this));
		Preferences.object = getSharedPreferences("rokon", Context.MODE_PRIVATE);
		onLoadComplete();
		startLoop();
	}

	/** Ends the shown scene and readies the new one; the shown scene again changes nothing. */
	public void setScene(Scene scene) {
		if (scene == null || scene == this.scene)
			return;
		if (this.scene != null)
			this.scene.onEndScene();
		this.scene = scene;
		scene.onSetScene();
		scene.onReady();
	}

	private void startLoop() {
		if (!running) {
			running = true;
			handler.postDelayed(loop, 16);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (scene != null)
			scene.onResume();
		startLoop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(loop);
		if (scene != null)
			scene.onPause();
	}

	private class EngineView extends View {
		EngineView(Context context) {
			super(context);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float sx = getWidth() > 0 ? gameWidth / getWidth() : 1;
			float sy = getHeight() > 0 ? gameHeight / getHeight() : 1;
			if (scene != null)
				scene.touch(event, event.getX() * sx, event.getY() * sy);
			return true;
		}
	}
}
