// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

import java.util.ArrayList;

/** Textures packed for upload together; the stand-in draws nothing, so it only keeps them. */
public class TextureAtlas {
	private final ArrayList<Texture> textures = new ArrayList<Texture>();

	public void insert(Texture texture) {
		textures.add(texture);
	}

	public void complete() {
	}
}
