/*
 * A 2D point taken from a wheel vertex together with that vertex's normal, ordered by x so point
 * lists can be sorted.
 */
package com.evtanix.roulette3.objects;

import java.util.Vector;

public class Point implements Comparable<Point>{
  private float posX, posY;
  private Vector<Float> normal;

  public Point() {
    normal = new Vector<Float>();
  }

  public void setPosX(float posX) {
    this.posX = posX;
  }
  public float getPosX() {
    return posX;
  }

  public void setPosY(float posY) {
    this.posY = posY;
  }
  public float getPosY() {
    return posY;
  }

  /**
   * Reads the three components at index*3 from the chosen wheel's normals, scales them by the same
   * constant as the vertices, and stores them reversed as z, y, x.
   */
  public void setNormal(int index, Boolean inner) {
    Vector<Float> tempNorm = new Vector<Float>();
    float x, y, z;
    if (inner) {
      x = Object3Ds.innerWheel.getNormal().get(index * 3) / Float.intBitsToFloat(0x47800000);
      y = Object3Ds.innerWheel.getNormal().get(index * 3 + 1) / Float.intBitsToFloat(0x47800000);
      z = Object3Ds.innerWheel.getNormal().get(index * 3 + 2) / Float.intBitsToFloat(0x47800000);
    } else {
      x = Object3Ds.outterWheel.getNormal().get(index * 3) / Float.intBitsToFloat(0x47800000);
      y = Object3Ds.outterWheel.getNormal().get(index * 3 + 1) / Float.intBitsToFloat(0x47800000);
      z = Object3Ds.outterWheel.getNormal().get(index * 3 + 2) / Float.intBitsToFloat(0x47800000);
    }

    tempNorm.add(z);
    tempNorm.add(y);
    tempNorm.add(x);

    normal = tempNorm;
  }
  public Vector<Float> getNormal() {
    return normal;
  }

  @Override
  public int compareTo(Point another) {
    return (this.posX == another.posX) ? 0 : (this.posX > another.posX) ? 1 : -1;
  }
}
