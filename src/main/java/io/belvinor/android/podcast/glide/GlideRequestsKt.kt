/*
 * Request builder shortcuts for avatar, rounded-corner and placeholder styles; transform replaces
 * any transformation set earlier, so only the last transform call in a chain takes effect.
 */
package io.belvinor.android.podcast.glide

import android.content.Context
import com.bumptech.glide.RequestBuilder
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dip

fun <T> RequestBuilder<T>.circleAvatar(): RequestBuilder<T> {
    return transform(CircleBorderTransformation(0)).placeholderAvatar()
}

fun <T> RequestBuilder<T>.placeholderAvatar(): RequestBuilder<T> {
    return placeholder(R.drawable.glide_placeholder_avatar)
}

fun <T> RequestBuilder<T>.roundRect(
    context: Context,
    radiusDp: Int
): RequestBuilder<T> {
    // radiusDp goes through context.dip before it becomes the corner radius.
    return transform(RoundedCornersTransformation(context.dip(radiusDp).toFloat()))
}

fun <T> RequestBuilder<T>.roundRectPlaceholder(
    context: Context
): RequestBuilder<T> {
    // Glide does not transform placeholders, so this drawable is shown as it is.
    return transform(RoundedCornersTransformation(context.dip(3).toFloat()))
        .placeholder(R.drawable.placeholder_corner_3)
}

fun <T> RequestBuilder<T>.placeholderColor(): RequestBuilder<T> {
    return placeholder(R.color.glide_placeholder)
}
