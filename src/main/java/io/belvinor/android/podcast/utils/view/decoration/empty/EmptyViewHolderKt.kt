/*
 * Builds EmptyViewHolder instances from the vertical empty layout, either from a Context with an
 * explicit parent or directly from the parent group.
 */
package io.belvinor.android.podcast.utils.view.decoration.empty

import android.content.Context
import android.view.ViewGroup
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.view.activity.inflate

fun Context.createEmptyHolder(parent: ViewGroup): EmptyViewHolder {
    return EmptyViewHolder(
        inflate(
            R.layout.utils_view_holder_empty_vertical,
            parent,
            false
        )
    )
}

fun ViewGroup.createEmptyHolderForGroup() =
    context.createEmptyHolder(this)
