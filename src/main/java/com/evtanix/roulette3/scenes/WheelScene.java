/*
 * Scene that, once ready, launches the Wheel activity for a result from the running Roulette3
 * instance; its resume, pause, loop and key handlers do nothing.
 */
package com.evtanix.roulette3.scenes;

import android.content.Intent;
import android.content.res.AssetManager;

import com.evtanix.roulette3.Roulette3;
import com.evtanix.roulette3.Wheel;
import com.stickycoding.rokon.Scene;

public class WheelScene extends Scene {

	private static final String TAG = "WheelScene";
	/**
	 * Replaced in onReady by the current Roulette3 instance before it is used.
	 */
	private Roulette3 roulette;

	public WheelScene(Roulette3 roulette, AssetManager assets) {
		this.roulette = roulette;
	}

	@Override
	public void onResume() {
	}


	@Override
	public void onPause() {
	}

	@Override
	public void onReady() {
		// The running activity, as after a relaunch the one this scene was built with has quit.
		roulette = Roulette3.roulette3;
		Intent myIntent = new Intent(roulette, Wheel.class);
		roulette.startActivityForResult(myIntent, 0);
	}	

	@Override
	public void onGameLoop() {
	}

	@Override
	public void onKeyDown(int keycode) {
	}

	@Override
	public void onKeyUp(int keycode) {
	}

}
