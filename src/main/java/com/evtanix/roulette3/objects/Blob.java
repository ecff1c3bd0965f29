/*
 * Shows a number on a fading background near a given point. The constructor fixes the position,
 * pulled left and up but clamped at zero, and sizes the background to the digit count. add puts
 * the background and five digit sprites on scene layer 3 and fades them out, and remove takes them
 * all off the scene.
 */
package com.evtanix.roulette3.objects;

import com.evtanix.roulette3.Roulette3;
import com.stickycoding.rokon.Sprite;

public class Blob {
  private float blobX, blobY, blobW, blobH;
  private Sprite blob;
  private Sprite[] blobSprites = new Sprite[5];
  private int value;

  public Blob(float x, float y, int val) {
    float bX = x - Roulette3.GAME_WIDTH * 0.06f;
    if (bX < 0) bX = 0;

    float bY = y - 44.8f;
    if (bY < 0) bY = 0;

    blobX = bX;
    blobY = bY;
    value = val;

    // Digit count sets the background width: 250 gives 3, so 0.105 game widths; 10000 and above
    // use 5.
    int modW = 1;
    if (value > 9 && value < 100)   modW = 2;
    if (value > 99 && value < 1000) modW = 3;
    if (value > 999 && value < 10000) modW = 4;
    if (value > 9999) modW = 5;

    blobW = Roulette3.GAME_WIDTH * 0.035f * modW;
    blobH = 32;

    for (int i = 0; i < blobSprites.length; i++) {
      blobSprites[i] = new Sprite(blobX + 0.035f * Roulette3.GAME_WIDTH * i, blobY, Roulette3.GAME_WIDTH * 0.03f, 32);
      blobSprites[i].setTexture(Textures.banknumbers);
    }
  }

  public void add() {
    blob = new Sprite(blobX, blobY, blobW, blobH);
    blob.setTexture(Textures.blob);
    blob.setAlpha(0.7f);

    Roulette3.gameScene.setSpriteNumbers(blobSprites, value, 0);

    Roulette3.gameScene.add(3, blob);
    blob.fade(0.7f, 0, 1500, 3);

    for (int i = 0; i < blobSprites.length; i++) {
      blobSprites[i].setAlpha(0.9f);
      Roulette3.gameScene.add(3, blobSprites[i]);
      blobSprites[i].fade(0.9f, 0, 1500, 3);
    }
  }

  public void remove() {
    Roulette3.gameScene.remove(blob);

    for (int i = 0; i < blobSprites.length; i++)
      Roulette3.gameScene.remove(blobSprites[i]);
  }
}
