package io.belvinor.android.podcast.utils.format

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.StringRes
import io.belvinor.android.podcast.utils.UtilsApp
import io.belvinor.android.sdk.ktx.resource.getColor2
import io.belvinor.android.sdk.ktx.resource.getPixelSize

/**
 * All lookups use the application context, so they need no view or activity but ignore
 * activity-level overrides.
 */
@ColorInt
fun getColor(@ColorRes id: Int) = UtilsApp.app.getColor2(id)

@Dimension
fun getDimension(@DimenRes id: Int) = UtilsApp.app.getColor2(id)

fun getPixelSize(@DimenRes id: Int) = UtilsApp.app.getPixelSize(id)

/**
 * args fill the string's format placeholders, as in Context.getString.
 */
fun getFormattedString(@StringRes id: Int, vararg args: Any?) = UtilsApp.app.getString(id, *args)

fun getString2(@StringRes id: Int) = UtilsApp.app.getString(id)
