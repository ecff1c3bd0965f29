package com.evtanix.roulette3.objects;

import com.stickycoding.rokon.Sprite;

/**
 * A chip rack on the wood bar. It holds the value of the chip that a drag from it takes.
 */
public class Rack extends Sprite {
  private int value;

  public Rack(float x, float y, float width, float height) {
    super(x, y, width, height);
  }

  public void setValue(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
