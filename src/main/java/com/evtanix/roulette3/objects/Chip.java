/*
 * A chip sprite that keeps a reference to the betting area that created it.
 */
package com.evtanix.roulette3.objects;

import com.stickycoding.rokon.Sprite;

public class Chip extends Sprite {
  private Area parentArea;

  public Chip(float x, float y, float width, float height, Area area) {
    super(x, y, width, height);
    parentArea = area;
  }

  public Area getParentArea() {
    return parentArea;
  }
}
