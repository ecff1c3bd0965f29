/*
 * GLSurfaceView that builds a WheelRenderer for its context, makes it the view's renderer and
 * forwards camera-tilt requests to it.
 */
package com.evtanix.roulette3.scenes;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;

public class WheelView extends GLSurfaceView {
	
	private WheelRenderer renderer;
	
	public WheelView(AssetManager assets, Context context) {
		super(context);
        renderer = new WheelRenderer(assets, context);
        setRenderer(renderer);
	}
	
	public void moveViewHeight(float delta) {
		renderer.moveViewHeight(delta);
	}
	
}
