/*
 * Integer identifiers of two color resources, exposed as compile-time constants.
 */
package io.belvinor.android.sso.base.weibo;

public final class R$color {
  public static final int color_primary=0x7f0600b4;

  public static final int color_primary_dark=0x7f0600b5;

  private R$color() {
  }
}
