/*
 * Loads the Barlow Medium font from the app assets on the first call, then hands back the same
 * cached Typeface on every later call.
 */
package io.belvinor.android.podcast.utils.font

import android.content.Context
import android.graphics.Typeface

object BarlowTypeface {
    private var barlowMedium: Typeface? = null

    fun getBarlowMedium(context: Context): Typeface = barlowMedium ?: run {
        Typeface.createFromAsset(context.assets, "fonts/barlow-medium.ttf").also {
            barlowMedium = it
        }
    }
}
