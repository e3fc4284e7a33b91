/*
 * Callback that updates a parent's placeholder views for a given StatusItem, usable as a lambda.
 */
package io.belvinor.android.podcast.utils.view.empty

import android.view.ViewGroup
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusItem

fun interface PlaceholderBinder {

    fun update(
        parent: ViewGroup,
        item: StatusItem
    )
}
