// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon.audio;

/** The engine's sound effects. */
public class RokonAudio {
	/** Opens the asset, so a missing file fails here as it would with the engine. */
	public SoundFile createSoundFile(String asset) {
		RokonMusic.open(asset);
		return new SoundFile(asset);
	}
}
