// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon.audio;

/** A loaded sound effect; with no sound device here, play only counts. */
public class SoundFile {
	private final String asset;
	private int plays;

	SoundFile(String asset) {
		this.asset = asset;
	}

	public void play() {
		plays++;
	}
}
