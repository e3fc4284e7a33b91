/*
 * Looks up colors, dimensions and strings through the application context. They are offered both
 * as top-level functions and as ResourceUtils members that forward to them.
 */
package io.belvinor.android.podcast.utils.format

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import io.belvinor.android.podcast.utils.UtilsApp
import io.belvinor.android.sdk.ktx.content.getColorCompat

@ColorInt
fun getColor(@ColorRes id: Int) = UtilsApp.app.getColorCompat(id)

fun getPixelSize(@DimenRes id: Int) = io.belvinor.android.sdk.ktx.dimen.DimenUtils.dpToPx(UtilsApp.app, id)

fun getFormattedString(@StringRes id: Int, vararg args: Any?) = UtilsApp.app.getString(id, *args)

fun getString(@StringRes id: Int) = UtilsApp.app.getString(id)

/**
 * The lookups above as members, for callers that name the holder.
 */
object ResourceUtils {

    @ColorInt
    fun getColor(@ColorRes id: Int) = io.belvinor.android.podcast.utils.format.getColor(id)

    fun getPixelSize(@DimenRes id: Int) = io.belvinor.android.podcast.utils.format.getPixelSize(id)

    fun getFormattedString(@StringRes id: Int, vararg args: Any?) =
        io.belvinor.android.podcast.utils.format.getFormattedString(id, *args)

    fun getString(@StringRes id: Int) = io.belvinor.android.podcast.utils.format.getString(id)

    // Adding 0.5 before truncation rounds to the nearest pixel; e.g. 10 dp at density 2.75 is
    // 27.5, plus 0.5 gives 28.
    fun dpToPx(dp: Int): Int = (dp * UtilsApp.app.resources.displayMetrics.density + 0.5f).toInt()

    // Gives the same result as dpToPx under another name.
    fun dp2px(dp: Int): Int = dpToPx(dp)
}
