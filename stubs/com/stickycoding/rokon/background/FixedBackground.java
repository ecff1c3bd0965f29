// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon.background;

import com.stickycoding.rokon.Texture;

/** A texture drawn behind a whole scene. */
public class FixedBackground {
	private final Texture texture;

	public FixedBackground(Texture texture) {
		this.texture = texture;
	}
}
