// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

/**
 * An object in a scene: bounds, name, visibility, alpha, a texture tile, and the moves and fades
 * that the scene's loop advances by the time passed.
 */
public class DrawableObject implements Drawable {
	public float x, y;
	protected float width, height;
	private String name;
	private boolean touchable, visible = true;
	private float alpha = 1;
	protected Texture texture;
	protected int tileColumn, tileRow;

	private float moveFromX, moveFromY, moveToX, moveToY;
	private long moveStart, moveTime;
	private boolean moving;
	private float fadeFrom, fadeTo;
	private long fadeStart, fadeTime;
	private boolean fading;

	public DrawableObject(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public float getX() { return x; }
	public float getY() { return y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setTouchable() { touchable = true; }
	public void show() { visible = true; }
	public void hide() { visible = false; }
	public boolean isVisible() { return visible; }
	public void setAlpha(float alpha) { this.alpha = alpha; }
	public float getAlpha() { return alpha; }

	public void setTexture(Texture texture) {
		this.texture = texture;
		tileColumn = 0;
		tileRow = 0;
	}

	public void setTextureTile(int column, int row) {
		tileColumn = column;
		tileRow = row;
	}

	public void fade(float to, int time) {
		fade(alpha, to, time, 0);
	}

	/** The type names the engine's easing; the stand-in fades linearly. */
	public void fade(float from, float to, int time, int type) {
		alpha = from;
		fadeFrom = from;
		fadeTo = to;
		fadeTime = time;
		fadeStart = System.currentTimeMillis();
		fading = true;
	}

	public void moveTo(float x, float y, int time) {
		move(x, y, time, 0);
	}

	/** Moves to the point (x, y) over time ms; the type names the engine's easing. */
	public void move(float x, float y, int time, int type) {
		moveFromX = this.x;
		moveFromY = this.y;
		moveToX = x;
		moveToY = y;
		moveTime = time;
		moveStart = System.currentTimeMillis();
		moving = true;
	}

	boolean touchedBy(float px, float py) {
		return visible && touchable && px >= x && px <= x + width && py >= y && py <= y + height;
	}

	/** Advances the move and the fade to the time now; true when a fade has just ended. */
	boolean update(long now) {
		if (moving) {
			float t = moveTime <= 0 ? 1 : Math.min(1, (now - moveStart) / (float) moveTime);
			x = moveFromX + (moveToX - moveFromX) * t;
			y = moveFromY + (moveToY - moveFromY) * t;
			moving = t < 1;
		}
		if (fading) {
			float t = fadeTime <= 0 ? 1 : Math.min(1, (now - fadeStart) / (float) fadeTime);
			alpha = t < 1 ? fadeFrom + (fadeTo - fadeFrom) * t : fadeTo;
			fading = t < 1;
			return !fading;
		}
		return false;
	}
}
