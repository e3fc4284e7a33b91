/*
 * Integer identifiers of five drawable resources, held as constants; the private constructor keeps
 * the class from being instantiated.
 */
package io.belvinor.android.sso.base.weibo;

public final class R$drawable {
  public static final int retry_btn_default=0x7f0801ea;

  public static final int retry_btn_press=0x7f0801eb;

  public static final int retry_btn_selector=0x7f0801ec;

  public static final int weibosdk_common_shadow_top=0x7f08020d;

  public static final int weibosdk_empty_failed=0x7f08020e;

  private R$drawable() {
  }
}
