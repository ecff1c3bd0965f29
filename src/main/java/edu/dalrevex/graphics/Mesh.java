package edu.dalrevex.graphics;

import java.util.ArrayList;

/**
 * Faces as 0-based indices into the vertex, texture coordinate and normal lists. How those values
 * are stored and given back is up to the subclass.
 */
public abstract class Mesh {
	private ArrayList<int[]> faces = new ArrayList<int[]>();
	private ArrayList<int[]> faceTextures = new ArrayList<int[]>();
	private ArrayList<int[]> faceNormals = new ArrayList<int[]>();
	private String textureFile;

	public abstract void addVertex(float[] v);
	public abstract void addTextureCoordinate(float[] t);
	public abstract void addNormal(float[] n);
	public abstract int[] getVertexx(int i);
	public abstract int[] getTextureCoordinatex(int i);
	public abstract int[] getNormalx(int i);

	public void addFace(int[] vertices, int[] textures, int[] normals) {
		faces.add(vertices);
		faceTextures.add(textures);
		faceNormals.add(normals);
	}

	public int getFaceCount() {
		return faces.size();
	}

	public int[] getFace(int i) {
		return faces.get(i);
	}

	public int[] getFaceTextures(int i) {
		return faceTextures.get(i);
	}

	public int[] getFaceNormals(int i) {
		return faceNormals.get(i);
	}

	public void setTextureFile(String textureFile) {
		this.textureFile = textureFile;
	}
}
