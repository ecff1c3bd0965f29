// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon.audio;

import com.stickycoding.rokon.RokonActivity;

import java.io.IOException;

/** The engine's one music track; with no sound device here, it keeps what plays and whether it is paused. */
public class RokonMusic {
	private static String playing;
	private static boolean looping, paused;

	static void open(String asset) {
		try {
			RokonActivity.assets.open(asset).close();
		} catch (IOException e) {
			throw new RuntimeException("Sound not found: " + asset, e);
		}
	}

	public static void play(String asset, boolean loop) {
		open(asset);
		playing = asset;
		looping = loop;
		paused = false;
	}

	/** Goes on with the paused track. */
	public static void play() {
		paused = false;
	}

	public static void pause() {
		paused = true;
	}

	public static void stop() {
		playing = null;
		paused = false;
	}
}
