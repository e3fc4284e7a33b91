package io.belvinor.android.podcast.utils.res

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import io.belvinor.android.podcast.utils.format.getColor
import io.belvinor.android.podcast.utils.format.getString

/** Resource lookups through the application context (see ResourceUtils.kt). */
object ResUtils {

    @JvmStatic
    @ColorInt
    fun colorOf(@ColorRes id: Int): Int = getColor(id)

    @JvmStatic
    fun stringOf(@StringRes id: Int): String = getString(id)
}
