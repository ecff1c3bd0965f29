/*
 * Parses a small OBJ text from memory with the IntMesh factory, then checks face indices and
 * fixed-point values.
 */
package edu.dalrevex.graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ObjLoaderTest {

	@Test
	public void readsCornersAsZeroBasedIndicesAndValuesIn16Dot16() throws Exception {
		// A comment, an object name and "s off" sit among the data lines.
		String obj = "# a triangle\no tri\nv 0 0 0\nv 1.5 0 0\nv 0 -2 0.25\nvt 0 0\nvt 1 0.5\nvn 0 0 1\n"
				+ "s off\nf 1/1/1 2/2/1 3/1/1\n";
		ObjLoader loader = new ObjLoader();
		loader.setFactory(IntMesh.factory());
		Mesh mesh = loader.load(new ByteArrayInputStream(obj.getBytes("US-ASCII"))).getFrame(0).getMesh();

		assertEquals(1, mesh.getFaceCount());
		// OBJ indices start at 1, so "1 2 3" becomes 0, 1, 2.
		assertArrayEquals(new int[] { 0, 1, 2 }, mesh.getFace(0));
		assertArrayEquals(new int[] { 0, 1, 0 }, mesh.getFaceTextures(0));
		assertArrayEquals(new int[] { 0, 0, 0 }, mesh.getFaceNormals(0));
		// 16.16 scales by 65536, so 1.5 becomes 98304.
		assertArrayEquals(new int[] { 98304, 0, 0 }, mesh.getVertexx(1));
		// -2 becomes -131072 and 0.25 becomes 16384.
		assertArrayEquals(new int[] { 0, -131072, 16384 }, mesh.getVertexx(2));
		assertArrayEquals(new int[] { 65536, 32768 }, mesh.getTextureCoordinatex(1));
		assertArrayEquals(new int[] { 0, 0, 65536 }, mesh.getNormalx(0));
	}
}
