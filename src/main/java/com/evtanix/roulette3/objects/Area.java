/*
 * A betting spot on the table that is also a drawn sprite: it keeps the numbers it covers, a
 * payout multiplier and the amount staked, and mirrors that amount as a stack of chip sprites in
 * the game scene. init must run before any other method, since it creates the number and chip
 * lists. makeBet and remove change the stake and rebuild the stack through makeChips. pay settles
 * the spot against a spun number and records the stake so repeatBet can place it again.
 */
package com.evtanix.roulette3.objects;

import com.evtanix.roulette3.Roulette3;
import com.stickycoding.rokon.Sprite;

import java.util.ArrayList;

public class Area extends Sprite {
  //Store information about area
  protected int chipAmount, payout;
  protected ArrayList<Integer> numbers;
  /**
   * Chip sprites currently drawn for this spot, each added to the scene by makeChips and removed
   * by clearChips.
   */
  protected ArrayList<Chip> chips;

  public final float CHIP_SIZE = Roulette3.GAME_WIDTH * 0.03f;
  private float centerX;
  private float centerY;
  /**
   * Set by moveChips and cleared whenever the stack is cleared or rebuilt.
   */
  private boolean moveFlag;
  /**
   * Stake recorded at the last pay call; zero until pay first runs.
   */
  protected int lastBet;

  public Area(float x, float y, float width, float height) {
    super(x, y, width, height);
    centerX = ((width)/2 + x);
    centerY = ((height)/2 + y);
    moveFlag = false;
    lastBet = 0;
  }

  public void init(int pay, ArrayList<Integer> nums) {
    payout = pay;
    // Copies the caller's list, so later changes to that list do not alter which numbers win.
    numbers = new ArrayList<Integer>(nums);
    chips = new ArrayList<Chip>();
  }

  public void makeBet(int bet) {
    chipAmount += bet;
    makeChips();
  }

  public int getChipAmount() {
    return chipAmount;
  }

  /**
   * A hit returns payout times stake (payout 35, stake 10 gives 350) and leaves the stake in
   * place; a miss or an empty stake zeroes it and returns 0.
   */
  public int pay(int spin) {
    lastBet = chipAmount;

    if (chipAmount > 0) {
      for (int i = 0; i < numbers.size(); i++) {
        if (numbers.get(i) == spin) {
          return payout * chipAmount;
        }
      }
    }

    chipAmount = 0;
    return 0;
  }

  public int getPay(int spin) {
    return payout * chipAmount;
  }

  public void moveChips(float x, float y, int time, int type) {
    for (Chip chip: chips)  {
      chip.move(x, y, time, type);
    }
    moveFlag = true;
  }

  /**
   * Returns how much was actually taken: with 30 staked, remove(50) leaves -20, so it returns 50 +
   * (-20) = 30 and sets the stake to 0.
   */
  public int remove(int amnt) {
    int retVal = amnt;
    chipAmount -= amnt;

    if (chipAmount < 0) {
      retVal += chipAmount;
      chipAmount = 0;
    }

    makeChips();
    return retVal;
  }

  /**
   * Splits the stake greedily, largest chip first, each chip placed higher by 0.5% of game width;
   * 1131 gives chips of 1000, 100, 25, 5 and 1.
   */
  public void makeChips() {
    clearChips();
    int remaining = chipAmount;
    float offset = 0;

    while (remaining > 0) {
      if (remaining - 1000 >= 0) {
        remaining -= 1000;
        Chip newChip = new Chip((x + (width - CHIP_SIZE)/2), (y + (height - CHIP_SIZE)/2) - offset, CHIP_SIZE, CHIP_SIZE, this);
        newChip.setTexture(Textures.chipThousand);
        chips.add(newChip);
      } else {
        if (remaining - 500 >= 0) {
          remaining -= 500;
          Chip newChip = new Chip((x + (width - CHIP_SIZE)/2), (y + (height - CHIP_SIZE)/2) - offset, CHIP_SIZE, CHIP_SIZE, this);
          newChip.setTexture(Textures.chipFiveHundred);
          chips.add(newChip);
        } else {
          if (remaining - 100 >= 0) {
            remaining -= 100;
            Chip newChip = new Chip((x + (width - CHIP_SIZE)/2), (y + (height - CHIP_SIZE)/2) - offset, CHIP_SIZE, CHIP_SIZE, this);
            newChip.setTexture(Textures.chipHundred);
            chips.add(newChip);
          } else {
            if (remaining - 25 >= 0) {
              remaining -= 25;
              Chip newChip = new Chip((x + (width - CHIP_SIZE)/2), (y + (height - CHIP_SIZE)/2) - offset, CHIP_SIZE, CHIP_SIZE, this);
              newChip.setTexture(Textures.chipTwentyFive);
              chips.add(newChip);
            } else {
              if (remaining - 5 >= 0) {
                remaining -= 5;
                Chip newChip = new Chip((x + (width - CHIP_SIZE)/2), (y + (height - CHIP_SIZE)/2) - offset, CHIP_SIZE, CHIP_SIZE, this);
                newChip.setTexture(Textures.chipFive);
                chips.add(newChip);
              } else {
                remaining--;
                Chip newChip = new Chip((x + (width - CHIP_SIZE)/2), (y + (height - CHIP_SIZE)/2) - offset, CHIP_SIZE, CHIP_SIZE, this);
                newChip.setTexture(Textures.chipOne);
                chips.add(newChip);
              }
            }
          }
        }
      }

      offset += (0.005f * Roulette3.GAME_WIDTH);
    }

    // Chips join scene layer 1 only after the whole stack is built.
    for (Chip chip : chips)
      Roulette3.gameScene.add(1, chip);
  }

  public void clearChips() {
    // Each chip leaves the scene before the list is emptied, so no drawn chip goes untracked.
    for (Chip chip : chips)
      Roulette3.gameScene.remove(chip);

    chips.clear();
    moveFlag = false;
  }

  public int repeatBet() {
    makeBet(lastBet);

    return lastBet;
  }

  // Getters and setters.
  public float getCenterX() {
    return centerX;
  }

  public float getCenterY() {
    return centerY;
  }

  public boolean getMoveFlag() {
    return moveFlag;
  }

  public ArrayList<Integer> getNumbers() {
    return numbers;
  }

  /**
   * The drawn stack keeps the old amount until makeChips runs.
   */
  public void setChipAmount(int newAmount) {
    chipAmount = newAmount;
  }
}
