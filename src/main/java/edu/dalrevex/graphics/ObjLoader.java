/*
 * Reads OBJ text line by line into one mesh from the current factory, then wraps that mesh in a
 * single Frame of a new Model. Each "v", "vt" or "vn" line becomes a float array for the mesh, and
 * each "f" line becomes three parallel 0-based index arrays.
 */
package edu.dalrevex.graphics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.function.Supplier;

/**
 * Reads Wavefront OBJ text into a one-frame Model: "v", "vt" and "vn" lines, and "f" lines whose
 * corners are v/vt/vn, 1-based in the file. Other lines are skipped.
 */
public class ObjLoader {
	/**
	 * Each load asks this supplier for a fresh mesh, so setFactory must be called before load to
	 * change the storage.
	 */
	private Supplier<Mesh> factory = IntMesh.factory();

	public void setFactory(Supplier<Mesh> factory) {
		this.factory = factory;
	}

	public Model load(InputStream is) throws IOException {
		Mesh mesh = factory.get();
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "US-ASCII"));
		String line;
		while ((line = reader.readLine()) != null) {
			// Trimming first stops leading spaces from producing an empty first token; a blank
			// line matches no keyword and is skipped.
			String[] parts = line.trim().split("\\s+");
			if (parts[0].equals("v")) {
				mesh.addVertex(floats(parts));
			} else if (parts[0].equals("vt")) {
				mesh.addTextureCoordinate(floats(parts));
			} else if (parts[0].equals("vn")) {
				mesh.addNormal(floats(parts));
			} else if (parts[0].equals("f")) {
				int corners = parts.length - 1;
				int[] v = new int[corners], t = new int[corners], n = new int[corners];
				for (int i = 0; i < corners; i++) {
					// Every corner must give all three indices as a/b/c, or indexing or parsing
					// throws; the corner 5/2/7 is stored as 4, 1, 6.
					String[] corner = parts[i + 1].split("/");
					v[i] = Integer.parseInt(corner[0]) - 1;
					t[i] = Integer.parseInt(corner[1]) - 1;
					n[i] = Integer.parseInt(corner[2]) - 1;
				}
				mesh.addFace(v, t, n);
			}
		}
		Model model = new Model();
		model.addFrame(new Frame(mesh));
		return model;
	}

	private static float[] floats(String[] parts) {
		float[] values = new float[parts.length - 1];
		for (int i = 1; i < parts.length; i++)
			values[i - 1] = Float.parseFloat(parts[i]);
		return values;
	}
}
