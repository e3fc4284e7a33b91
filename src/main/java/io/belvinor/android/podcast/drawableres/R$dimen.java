/*
 * Gives the single dimension resource its int ID, type byte 0x07.
 */
package io.belvinor.android.podcast.drawableres;

public final class R$dimen {
  public static final int c_default_corner_radius = 0x7f070055;

  private R$dimen() {
  }
}
