/*
 * Animates and draws a roulette wheel spin with OpenGL ES. Each frame, onDrawFrame first advances
 * the simulation through onUpdate, then draws the ball at (_x, _height, _z) and the inner wheel,
 * rotated by _yrot, inside the fixed outer wheel. The ball circles at angle _theta while its
 * radius shrinks, and once it passes inside 2.5 the winning number is read from the ball's angle
 * relative to the wheel. The ball is then eased into a pocket. Three seconds later doComplete
 * stores the number under the "spin" preference and finishes the hosting Activity.
 */
package com.evtanix.roulette3.scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import com.evtanix.roulette3.R;
import com.evtanix.roulette3.Roulette3;
import com.evtanix.roulette3.objects.Object3Ds;
import com.evtanix.roulette3.objects.Point;
import com.evtanix.roulette3.objects.Sounds;
import com.stickycoding.rokon.Preferences;
import com.stickycoding.rokon.audio.RokonMusic;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WheelRenderer implements GLSurfaceView.Renderer {

	private static final String TAG = "WheelRenderer";

	private Context _context;
	/**
	 * Ball angle in radians about the vertical axis; together with _radius it places the ball in x
	 * and z.
	 */
	private float _theta;
	private float _viewHeight;
	/**
	 * Inner wheel rotation in degrees, as passed to glRotatef; it grows by _yvel on every update,
	 * even after the ball stops.
	 */
	private float _yrot;
	private float _yvel;
	
	/**
	 * _rotVel is the ball's angular step per update in radians, and _radVel is the per-update
	 * change of _radius, which stays zero until _rotVel falls below 0.05.
	 */
	private float _rotVel, _radVel;
	
	/**
	 * Ball distance from the axis; the result is fixed once it drops below 2.5, and it never goes
	 * below zero.
	 */
	private float _radius; 
	/**
	 * Ball y, interpolated from the wheel profile in Object3Ds.pointArray.
	 */
	private float _height;

	
	private float _x, _y, _z;

	private int numberHit;
	/**
	 * Time the result was chosen; doComplete runs once 3000 ms have passed since then.
	 */
	private long numberHitTime;
	private int mult = 1;
	private double ballRadius = 3.0;
	private double ballVelocity = 2.0;
	
	private boolean stopped;
	/**
	 * Ball angle at the moment of stopping and its target angle; settling moves _theta by a 45th
	 * of their difference per step.
	 */
	private float _start, _end;
	
	private Vector<Float> _normal;
	private float ballZ,ballX, ballT;
	private boolean didPlayBallDrop = false;

	/**
	 * Angular width in radians of one pocket; dividing the relative angle by it gives the pocket
	 * index.
	 */
	private final float section = 0.16534698f;
	/**
	 * Pocket values in wheel order, indexed as 37 minus the pocket index.
	 */
	private final int[] numbers = {18,31,19,8,12,29,25,10,27,0,1,13,36,24,3,15,34,22,5,17,32,20,7,11,30,26,9,28,37,2,14,35,23,4,16,33,21,6};
	/**
	 * Set by doComplete so onDrawFrame stops calling onUpdate and the result is not saved twice.
	 */
	private boolean completeFlag = false;
	
	public WheelRenderer(AssetManager assets, Context context) {
		_context = context;
		_viewHeight = 45f;
		_theta = (float) (Math.random() * 2 * Math.PI);
		_yrot  = (float) (Math.random() * 2 * Math.PI);
		_yvel = 1.4f + (float) (Math.random() * 0.1);
		_rotVel = 0.2f + (float) (Math.random() * 0.02);
		_radVel = 0f;
		_radius = 5.35f;
		stopped = false;
		numberHitTime = 0;
		completeFlag = false;
	}

	/**
	 * Loads the three textures into the new GL context and starts the looping spin sound if sound
	 * is on. Resetting didPlayBallDrop lets the drop sound play again after the surface is
	 * recreated.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Object3Ds.innerWheel.loadGLTexture(gl, _context, R.drawable.wheel2);
		Object3Ds.outterWheel.loadGLTexture(gl, _context, R.drawable.outterwheel);
		Object3Ds.ball.loadGLTexture(gl, _context, R.drawable.ball);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Enable smooth shading of color polygons
		gl.glShadeModel(GL10.GL_SMOOTH);

		// Set clear color and clear depth
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
		gl.glClearDepthf(1.0f);

		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
		GL10.GL_NICEST);
		
		if (Roulette3.roulette3.isSound()) {
			RokonMusic.play("sounds/roulette_spin.mp3", true);
		}
		didPlayBallDrop = false;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (!completeFlag) {
			onUpdate();
		}
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);      
		gl.glLoadIdentity();                 // Reset the model-view matrix
		gl.glTranslatef(0f, 0.0f,-9.0f);  // Translate into the screen
		gl.glRotatef(_viewHeight, 1f, 0f, 0f);


		// The ball gets its own push/pop so its translation does not move the wheels; the inner
		// wheel's rotation is isolated the same way.
		gl.glPushMatrix();
		gl.glTranslatef(_x, _height, _z);
		Object3Ds.ball.draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		Object3Ds.outterWheel.draw(gl);
		gl.glPushMatrix();
		gl.glRotatef(_yrot, 0f, 1f, 0f);
		Object3Ds.innerWheel.draw(gl);
		gl.glPopMatrix();
		gl.glPopMatrix();
	}

	/**
	 * commit writes the result synchronously before the Activity is finished.
	 */
	public void doComplete() {
		SharedPreferences.Editor editor = Preferences.object.edit();
		editor.putInt("spin", numberHit);
		editor.commit();
		((Activity) _context).finish();
		completeFlag = true;
	}
	
	public void onUpdate() {
		
		if (stopped && (System.currentTimeMillis() > (numberHitTime + 3000))) {
			doComplete();
		}
		
		_yrot += _yvel;
		if (!stopped) {
			// Angular speed drops by 0.001 per update; below 0.05 the ball also starts falling
			// inward, speeding up by 0.001 each step.
			_rotVel -= 0.001f;
			if (_rotVel < 0.05) {
				_radVel -= 0.001;
			}
			// Only the first update inside radius 2.5 reaches this block; after that, the stopped
			// branch runs.
			if (_radius < 2.5f) {
				stopped = true;
				
				// Ball angle reduced to one turn, e.g. 7.0 becomes about 0.717.
				float ballremain = _theta % (float) (Math.PI * 2);
				
				// The wheel angle is reduced to one turn and converted from degrees to radians,
				// then taken from a full turn, because glRotatef about +y turns points toward
				// decreasing theta.
				float wheelremain = _yrot % 360 * 0.017453292f;
				wheelremain = (float) (Math.PI * 2) - wheelremain;
				
				// Ball angle measured on the wheel, wrapped into 0..2π. For example, 0.5 / section
				// ≈ 3.02 gives 3, so numbers[34] = 16.
				float remain = ballremain-wheelremain;
				if (remain < 0) remain += (float)Math.PI * 2;
				
				numberHit = numbers[37-(int)(remain/section)];
				numberHitTime = System.currentTimeMillis();
				
				// The offset inside the pocket becomes the angle still to travel to a fixed spot
				// in it; a negative result moves the ball back.
				remain = remain % section;
				remain = 0.10334186f - remain;
				
				_start = _theta;
				_end = _theta + remain;
				
				// After stopping, the ball rides with the wheel: _yvel degrees per update is
				// converted to radians and negated to match the wheel's direction.
				_rotVel = -2f * _yvel * (float)(Math.PI) / 360f;
				_radVel = 0;
			}
			
			// Finds the profile points around _radius: the last one at or inside it and the first
			// one beyond it. The defaults apply if no point falls on a side.
			float x1 = 0, x2 = 1, y1 = 0, y2 = 0;
			for (Point point : Object3Ds.pointArray) {
				if (point.getPosX() > _radius) {
					x2 = point.getPosX();
					y2 = point.getPosY();
					break;
				} else {
					x1 = point.getPosX();
					y1 = point.getPosY();
					_normal = point.getNormal();
				}
			}
			
			// Height is linear interpolation on that segment, lowered by 0.05 inside radius 3 and
			// raised by 0.08 outside it.
			float slope = (y2-y1)/(x2-x1);
			float b = y1 - slope*x1;
			
			if (_radius < 3f) {
				_height = (y2-y1)/(x2-x1) * _radius + b - 0.05f ;
				
				// The spin loop is swapped for the drop sound only once, on the first update
				// inside radius 3.
				if (Roulette3.roulette3.isSound() && !didPlayBallDrop) {
					RokonMusic.stop();
					Sounds.ballDrop();
					didPlayBallDrop = true;
				}
			} else {
				_height = (y2-y1)/(x2-x1) * _radius + b + .08f;
			}
		} else {
			// Over about 45 steps the radius grows by 0.01 each, toward 2.95, while _theta covers
			// _end - _start.
			if (_radius < 2.95f) {
				_radius += 0.01f;
				_theta += (_end - _start)/45f;
			}
		}
		
		// Speed is clamped at zero while the ball slows; after stopping, the negative
		// wheel-following speed is kept.
		if (_rotVel < 0 && !stopped) _rotVel = 0;
		_theta += _rotVel;
		_radius += _radVel;
		if (_radius < 0) _radius = 0;
		
		_x = _radius * (float) Math.cos(_theta);
		_z = _radius * (float) Math.sin(_theta);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Keeps the aspect-ratio division below from dividing by zero.
		if (height == 0) height = 1;

		gl.glViewport(0, 0, width, height);

		gl.glMatrixMode(GL10.GL_PROJECTION);  // Select projection matrix
		gl.glLoadIdentity();                 // Reset projection matrix

		GLU.gluPerspective(gl, 45.0f, (float)width/(float)height, 0.1f, 100.0f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);  // Select model-view matrix
		gl.glLoadIdentity(); 
	}

	/**
	 * Dragging tilts the camera by 0.15 degrees per unit, opposite in sign, clamped to 20..80;
	 * e.g. a delta of 100 from 45 gives 30.
	 */
	public void moveViewHeight(float delta){
		_viewHeight -= delta * 0.15f;
		
		if (_viewHeight < 20f) _viewHeight = 20f;
		else if (_viewHeight > 80f) _viewHeight = 80f;
	}
}
