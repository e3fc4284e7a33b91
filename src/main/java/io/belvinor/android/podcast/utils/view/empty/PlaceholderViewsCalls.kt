package io.belvinor.android.podcast.utils.view.empty

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.belvinor.android.sdk.ktx.dimen.dp

/*
 * Call forms of the extensions in PlaceholderViews.kt, for callers that pass the receiver first.
 */

fun createImagePlaceholder(context: Context, @DrawableRes imageRes: Int, @StringRes textRes: Int, topMargin: Int = context.dp(50)) =
    context.createImagePlaceholder(imageRes, textRes, topMargin)
