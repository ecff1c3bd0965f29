// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

/** What the engine hands to a scene's touch hook: something with a name and bounds. */
public interface Drawable {
	String getName();
	float getX();
	float getY();
	float getWidth();
	float getHeight();
}
