package edu.dalrevex.graphics;

/**
 * One frame of a model: its mesh.
 */
public class Frame {
	private Mesh mesh;

	public Frame(Mesh mesh) {
		this.mesh = mesh;
	}

	public Mesh getMesh() {
		return mesh;
	}
}
