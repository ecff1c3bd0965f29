// Stand-in for the com.stickycoding.rokon engine, which no registry serves: only what the game calls.
package com.stickycoding.rokon;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image in the assets under the graphics path. One made with columns and rows is a grid of
 * equal tiles.
 */
public class Texture {
	static String graphicsPath = "";
	private final String path;
	private final int width, height, columns, rows;

	public Texture(String path) {
		this(path, 1, 1);
	}

	public Texture(String path, int columns, int rows) {
		this.path = graphicsPath + path;
		this.columns = columns;
		this.rows = rows;
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = RokonActivity.assets.open(this.path)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new RuntimeException("Texture not found: " + this.path, e);
		}
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
