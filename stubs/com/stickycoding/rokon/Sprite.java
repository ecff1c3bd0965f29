// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

/** A textured rectangle. */
public class Sprite extends DrawableObject {
	public Sprite(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
