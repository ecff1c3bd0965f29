/*
 * Standalone landscape activity that shows a WheelView and turns vertical drag gestures into calls
 * that move the view. Touch events go through a GestureDetector whose scroll callback passes the
 * vertical scroll distance to WheelView.moveViewHeight, and sounds are loaded before the view is
 * built.
 */
package com.evtanix.roulette3;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evtanix.roulette3.objects.Sounds;
import com.evtanix.roulette3.scenes.WheelView;

public class Wheel extends Activity implements View.OnClickListener{
       protected static final String TAG = "Wheel";
    public WheelView wheelView;
    public Wheel wheel;
    private GestureDetector _gDetector;
    public View.OnTouchListener _gListener;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sounds.load();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The view gets the assets and this activity, so the sounds loaded above are ready before
        // it is built.
        wheelView = new WheelView(super.getAssets(), this);
        setContentView(wheelView);        
        _gDetector = new GestureDetector(new MyGestureDetector());
        _gListener = new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                        // Returns whatever the detector reports, so a touch counts as consumed
                        // only when the detector handles it.
                        return _gDetector.onTouchEvent(event);
                }
        };       
        wheelView.setOnClickListener(this);
        wheelView.setOnTouchListener(_gListener);
    }
        
    
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
    }
    @Override
	public void onClick(View v) {
		}
           
    @Override
        public boolean onKeyDown(int keyCode, KeyEvent msg) {
 
                // No key is handled: every key code returns false and the superclass handler is
                // never called.
                switch (keyCode)
                {
                        default:
                                return false;
                }
        }
        /**
         * Only scrolling is overridden; every other gesture keeps the default
         * SimpleOnGestureListener behaviour.
         */
        class MyGestureDetector extends GestureDetector.SimpleOnGestureListener{
        	@Override
        	public boolean onScroll(MotionEvent e1, MotionEvent e2, float x, float y){
        		wheelView.moveViewHeight(y);
        		return true;
        	}
        }   
}
