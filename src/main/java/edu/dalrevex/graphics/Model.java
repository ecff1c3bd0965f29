package edu.dalrevex.graphics;

import java.util.ArrayList;

/**
 * A loaded model: its frames, each holding one mesh. An OBJ file gives a single frame.
 */
public class Model {
	private ArrayList<Frame> frames = new ArrayList<Frame>();

	public void addFrame(Frame frame) {
		frames.add(frame);
	}

	public Frame getFrame(int i) {
		return frames.get(i);
	}
}
