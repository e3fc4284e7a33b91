/*
 * Integer identifier of one XML resource; the class is never instantiated.
 */
package io.belvinor.android.sso.base.weibo;

public final class R$xml {
  public static final int filepaths=0x7f160001;

  private R$xml() {
  }
}
