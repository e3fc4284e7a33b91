/*
 * Gives each color resource a fixed int ID to look up through Android's resource system. The ints
 * name entries and hold no color data of their own. Every value has the 0xPPTTEEEE layout: package
 * byte 0x7f, type byte 0x06 for the whole class, then a 16-bit entry index. Each field is a public
 * static final int with a constant initializer, so javac copies its value into every class that
 * reads it. A changed value therefore only reaches classes that are rebuilt as well.
 */
package io.belvinor.android.podcast.drawableres;

/**
 * The class is final and has only a private constructor, so it serves as a namespace for the
 * static constants and can never be subclassed or instantiated.
 */
public final class R$color {
  /**
   * Decoded, 0x7f060039 is package 0x7f, type 0x06 and entry 0x0039, which is 57, the lowest entry
   * in this class.
   */
  public static final int c_black = 0x7f060039;

  public static final int c_black_ar02 = 0x7f06003a;

  public static final int c_black_ar03 = 0x7f06003b;

  public static final int c_black_ar05 = 0x7f06003c;

  public static final int c_black_ar07 = 0x7f06003d;

  public static final int c_black_ar10 = 0x7f06003e;

  public static final int c_black_ar14 = 0x7f06003f;

  public static final int c_black_ar25 = 0x7f060040;

  public static final int c_black_ar40 = 0x7f060041;

  public static final int c_black_ar50 = 0x7f060042;

  public static final int c_black_ar60 = 0x7f060043;

  public static final int c_black_ar70 = 0x7f060044;

  public static final int c_black_ar80 = 0x7f060045;

  public static final int c_black_ar95 = 0x7f060046;

  public static final int c_black_transparent = 0x7f060047;

  public static final int c_bright_cyan = 0x7f060048;

  public static final int c_bright_cyan_ar10 = 0x7f060049;

  public static final int c_bright_cyan_ar20 = 0x7f06004a;

  public static final int c_bright_cyan_ar25 = 0x7f06004b;

  /**
   * Values rise in the same order as the names sort as strings, not by the number in the suffix:
   * ar25 is 0x4b, ar3 is 0x4c and ar40 is 0x4d. Code must not assume that numeric suffixes give
   * ascending or evenly spaced IDs.
   */
  public static final int c_bright_cyan_ar3 = 0x7f06004c;

  public static final int c_bright_cyan_ar40 = 0x7f06004d;

  /**
   * ar5 sorts between ar40 and ar50, so its entry 0x4e falls between their 0x4d and 0x4f.
   */
  public static final int c_bright_cyan_ar5 = 0x7f06004e;

  public static final int c_bright_cyan_ar50 = 0x7f06004f;

  public static final int c_bright_cyan_ar60 = 0x7f060050;

  public static final int c_bright_red = 0x7f060051;

  public static final int c_dark_gray = 0x7f060052;

  public static final int c_dark_gray_90 = 0x7f060053;

  public static final int c_dark_gray_ar10 = 0x7f060054;

  public static final int c_dark_grayish_blue = 0x7f060055;

  public static final int c_dark_grayish_blue_8a = 0x7f060056;

  public static final int c_dark_grayish_blue_8e = 0x7f060057;

  public static final int c_dark_grayish_blue_ar08 = 0x7f060058;

  public static final int c_default_theme_color = 0x7f060059;

  /**
   * This entry, 0x5a, is distinct from c_very_soft_red_e7 at 0x97 even though the two names share
   * their parts. Swapping one field for the other fetches a different resource.
   */
  public static final int c_e7_very_soft_red = 0x7f06005a;

  public static final int c_gary = 0x7f06005b;

  public static final int c_gray_a6_ar30 = 0x7f06005c;

  public static final int c_gray_ar20 = 0x7f06005d;

  public static final int c_gray_ar60 = 0x7f06005e;

  public static final int c_grayish_blue = 0x7f06005f;

  public static final int c_grayish_blue_c7 = 0x7f060060;

  public static final int c_grayish_blue_d1 = 0x7f060061;

  public static final int c_light_gray = 0x7f060062;

  public static final int c_light_gray_ar60 = 0x7f060063;

  public static final int c_light_gray_cc_ar36 = 0x7f060064;

  public static final int c_light_gray_d2 = 0x7f060065;

  public static final int c_light_grayish_blue = 0x7f060066;

  public static final int c_light_grayish_blue_alpha_ar30 = 0x7f060067;

  public static final int c_light_grayish_blue_ar16 = 0x7f060068;

  public static final int c_light_grayish_blue_ar60 = 0x7f060069;

  public static final int c_light_grayish_blue_f2 = 0x7f06006a;

  public static final int c_light_grayish_orange = 0x7f06006b;

  public static final int c_light_grayish_orange_fe = 0x7f06006c;

  public static final int c_slightly_desaturated_cyan = 0x7f06006d;

  public static final int c_slightly_desaturated_lime_green_7a = 0x7f06006e;

  /**
   * The longest color name here still takes the next entry after its base name, 0x6e then 0x6f,
   * because a name sorts directly before any longer name it is a prefix of.
   */
  public static final int c_slightly_desaturated_lime_green_7a_ar5 = 0x7f06006f;

  public static final int c_soft_orange = 0x7f060070;

  public static final int c_soft_orange_ar10 = 0x7f060071;

  public static final int c_soft_orange_ar15 = 0x7f060072;

  public static final int c_soft_orange_ar20 = 0x7f060073;

  public static final int c_soft_orange_ar40 = 0x7f060074;

  public static final int c_soft_orange_ar80 = 0x7f060075;

  public static final int c_very_dark_gray = 0x7f060076;

  public static final int c_very_dark_gray_0f = 0x7f060077;

  public static final int c_very_dark_gray_0f_ar39 = 0x7f060078;

  public static final int c_very_dark_gray_44 = 0x7f060079;

  /**
   * Entry 0x7a follows _44 at 0x79 because the letter 'a' sorts after the digit '4', not because
   * of any numeric meaning in the suffix.
   */
  public static final int c_very_dark_gray_alpha_33 = 0x7f06007a;

  public static final int c_very_dark_gray_ar10 = 0x7f06007b;

  public static final int c_very_dark_gray_ar14 = 0x7f06007c;

  public static final int c_very_dark_grayish_blue = 0x7f06007d;

  public static final int c_very_dark_grayish_blue_ar18 = 0x7f06007e;

  public static final int c_very_dark_grayish_blue_ar30 = 0x7f06007f;

  public static final int c_very_dark_grayish_blue_ar60 = 0x7f060080;

  public static final int c_very_dark_violet = 0x7f060081;

  public static final int c_very_dark_violet_ar10 = 0x7f060082;

  public static final int c_very_dark_violet_ar20 = 0x7f060083;

  public static final int c_very_dark_violet_ar3 = 0x7f060084;

  public static final int c_very_dark_violet_ar40 = 0x7f060085;

  public static final int c_very_dark_violet_ar5 = 0x7f060086;

  public static final int c_very_dark_violet_ar50 = 0x7f060087;

  public static final int c_very_dark_violet_ar60 = 0x7f060088;

  public static final int c_very_light_gray = 0x7f060089;

  public static final int c_very_light_gray_a3_ar10 = 0x7f06008a;

  public static final int c_very_light_gray_a3_ar5 = 0x7f06008b;

  public static final int c_very_light_gray_ar58 = 0x7f06008c;

  public static final int c_very_light_gray_ar85 = 0x7f06008d;

  public static final int c_very_light_gray_df = 0x7f06008e;

  public static final int c_very_light_gray_eb = 0x7f06008f;

  public static final int c_very_light_gray_ee_ar86 = 0x7f060090;

  public static final int c_very_light_gray_f2 = 0x7f060091;

  public static final int c_very_light_gray_f7 = 0x7f060092;

  public static final int c_very_light_gray_f8 = 0x7f060093;

  public static final int c_very_light_gray_f9 = 0x7f060094;

  public static final int c_very_light_gray_fe = 0x7f060095;

  public static final int c_very_soft_red = 0x7f060096;

  public static final int c_very_soft_red_e7 = 0x7f060097;

  /**
   * Entry 0x98 is 152.
   */
  public static final int c_white = 0x7f060098;

  public static final int c_white_ar02 = 0x7f060099;

  public static final int c_white_ar05 = 0x7f06009a;

  public static final int c_white_ar10 = 0x7f06009b;

  public static final int c_white_ar20 = 0x7f06009c;

  public static final int c_white_ar28 = 0x7f06009d;

  public static final int c_white_ar31 = 0x7f06009e;

  public static final int c_white_ar40 = 0x7f06009f;

  public static final int c_white_ar50 = 0x7f0600a0;

  public static final int c_white_ar60 = 0x7f0600a1;

  public static final int c_white_ar70 = 0x7f0600a2;

  public static final int c_white_ar76 = 0x7f0600a3;

  public static final int c_white_ar80 = 0x7f0600a4;

  public static final int c_white_ar85 = 0x7f0600a5;

  public static final int c_white_ar86 = 0x7f0600a6;

  public static final int c_white_ar90 = 0x7f0600a7;

  public static final int c_white_ar94 = 0x7f0600a8;

  public static final int c_white_ar95 = 0x7f0600a9;

  /**
   * Entry 0xaa (170) ends the c_ run. The next field jumps to 0xff, so the IDs are not contiguous,
   * and no ID may be computed from another by adding an offset.
   */
  public static final int c_white_transparent = 0x7f0600aa;

  /**
   * Entry 0xff is 255, still well inside the 16-bit entry range of type 0x06.
   */
  public static final int main_blue_with_state = 0x7f0600ff;

  /**
   * Entry 0x184 is 388.
   */
  public static final int transparent = 0x7f060184;

  /**
   * Entry 0x1cd is 461, the highest in the class. The three fields without the c_ prefix sit above
   * the whole c_ run, in name order.
   */
  public static final int white_with_press_state = 0x7f0601cd;

  /**
   * The constructor is private and empty, so no instance can be made and all access goes through
   * the static fields.
   */
  private R$color() {
  }
}
