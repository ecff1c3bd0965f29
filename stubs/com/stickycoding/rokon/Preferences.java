// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

import android.content.SharedPreferences;

/** The engine's preferences, set when the engine is created. */
public class Preferences {
	public static SharedPreferences object;
}
