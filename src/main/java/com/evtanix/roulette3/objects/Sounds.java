/*
 * Loads three sound effects into a fixed array and plays them by index: chip, chips, then ball
 * drop. Each play method checks the game's sound setting first, and load must run before any play
 * call.
 */
package com.evtanix.roulette3.objects;

import com.evtanix.roulette3.Roulette3;
import com.stickycoding.rokon.audio.RokonAudio;
import com.stickycoding.rokon.audio.SoundFile;

public class Sounds {
  public static RokonAudio audio;
  public static SoundFile[] sounds;

  public static void load() {
    audio = new RokonAudio();

    sounds = new SoundFile[3];
    sounds[0] = audio.createSoundFile("sounds/chip.mp3");
    sounds[1] = audio.createSoundFile("sounds/chips.mp3");
    sounds[2] = audio.createSoundFile("sounds/ball_drop.mp3");
  }

  public static void dropChip() {
    if (Roulette3.roulette3.isSound())
      sounds[0].play();
  }

  public static void rakeChips() {
    if (Roulette3.roulette3.isSound())
      sounds[1].play();
  }

  public static void ballDrop() {
    if (Roulette3.roulette3.isSound())
      sounds[2].play();
  }
}
