/*
 * Loads the inner wheel, outer wheel and ball models from assets and builds one point list from
 * both wheels' vertices. object3DLoad must run before pointArray is read and before
 * Point.setNormal, which reads the loaded wheels' normals. Each vertex's integer components are
 * divided by one constant, and the vertex is kept only if y is above zero and x is at least the
 * offset; kept points carry their normals and are sorted by x.
 */
package com.evtanix.roulette3.objects;

import android.content.res.AssetManager;

import com.evtanix.roulette3.Object3D;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;

public class Object3Ds {
  public static Object3D innerWheel;
  public static Object3D outterWheel;
  public static Object3D ball;
  private static final float offset = 0.0f;
  public static ArrayList<Point> pointArray = new ArrayList<Point>();

  public static void object3DLoad(AssetManager assetManager) {
    innerWheel = new Object3D("wheel", "wheel2", assetManager);
    outterWheel = new Object3D("outterwheel", "outterwheel", assetManager);
    ball = new Object3D("ball", "ball", assetManager);

    setArrayList(innerWheel.getVerts(), outterWheel.getVerts());
  }

  private static void setArrayList(IntBuffer verts, IntBuffer outerVerts) {
    float[] tempArr = new float[3];

    for (int i = 0; i < verts.capacity()/3; i++) {
      tempArr[0] = verts.get() / Float.intBitsToFloat(0x47800000);
      tempArr[1] = verts.get() / Float.intBitsToFloat(0x47800000);
      tempArr[2] = verts.get() / Float.intBitsToFloat(0x47800000);

      Point tempPoint = new Point();

      // Inner vertices pass with z anywhere from -0.1 to 0.1; outer ones below need z exactly 0.
      if (tempArr[2] <= 0.1 && tempArr[2] >= -0.1 && tempArr[0] >= offset && tempArr[1] > 0) {
        tempPoint.setPosX(tempArr[0]);
        tempPoint.setPosY(tempArr[1] - offset);
        // The vertex index i is what setNormal multiplies by 3 to find the matching normal.
        tempPoint.setNormal(i, true);
        pointArray.add(tempPoint);
      }
    }

    for (int i = 0; i < outerVerts.capacity()/3; i++) {
      tempArr[0] = outerVerts.get() / Float.intBitsToFloat(0x47800000);
      tempArr[1] = outerVerts.get() / Float.intBitsToFloat(0x47800000);
      tempArr[2] = outerVerts.get() / Float.intBitsToFloat(0x47800000);

      Point tempPoint = new Point();

      if (tempArr[2] == 0 && tempArr[0] >= offset && tempArr[1] > 0) {
        tempPoint.setPosX(tempArr[0]);
        tempPoint.setPosY(tempArr[1]);
        tempPoint.setNormal(i, false);
        pointArray.add(tempPoint);
      }
    }

    Collections.sort(pointArray);

    // Rewinds both buffers, which the relative get calls advanced, so later readers start at the
    // first vertex.
    verts.position(0);
    outerVerts.position(0);
  }
}
