/*
 * Keeps every vertex, texture coordinate and normal as an int array in 16.16 fixed point. The
 * floats are converted once, when they are added, so the getters return ready values. Faces stay
 * in Mesh as indices into these three lists, and factory() lets ObjLoader build this kind of mesh.
 */
package edu.dalrevex.graphics;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * A mesh that keeps its values in 16.16 fixed point, as GL_FIXED reads them: 1.5f is 98304.
 */
public class IntMesh extends Mesh {
	private ArrayList<int[]> vertices = new ArrayList<int[]>();
	private ArrayList<int[]> textureCoordinates = new ArrayList<int[]>();
	private ArrayList<int[]> normals = new ArrayList<int[]>();

	public static Supplier<Mesh> factory() {
		return IntMesh::new;
	}

	/**
	 * Scales by 65536 and rounds to nearest, so -0.25f becomes -16384. Math.round clamps results
	 * beyond the int range to the int limits.
	 */
	private static int[] fixed(float[] values) {
		int[] x = new int[values.length];
		for (int i = 0; i < values.length; i++)
			x[i] = Math.round(values[i] * 65536);
		return x;
	}

	@Override
	public void addVertex(float[] v) {
		vertices.add(fixed(v));
	}

	@Override
	public void addTextureCoordinate(float[] t) {
		textureCoordinates.add(fixed(t));
	}

	@Override
	public void addNormal(float[] n) {
		normals.add(fixed(n));
	}

	/**
	 * Returns the stored array itself, not a copy; an index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public int[] getVertexx(int i) {
		return vertices.get(i);
	}

	@Override
	public int[] getTextureCoordinatex(int i) {
		return textureCoordinates.get(i);
	}

	@Override
	public int[] getNormalx(int i) {
		return normals.get(i);
	}
}
