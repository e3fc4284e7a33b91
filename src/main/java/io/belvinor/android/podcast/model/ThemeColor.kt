package io.belvinor.android.podcast.model

import android.content.Context
import android.graphics.Color
import io.belvinor.android.sdk.ktx.content.getColorCompat

object ThemeColor {

  val themeColor: Int
    get() = _themeColor

  /**
   * Stays black until updateThemeColor is called, so reads before then get black.
   */
  private var _themeColor = Color.BLACK

  /**
   * The color an episode without a podcast color falls back to.
   */
  val EPISODE_TYPE: Int
    get() = themeColor

  fun updateThemeColor(context: Context) {
    // Uses the resource color of the given Context, so the value follows that context's
    // configuration.
    _themeColor = context.getColorCompat(R.color.c_default_theme_color)
  }
}
