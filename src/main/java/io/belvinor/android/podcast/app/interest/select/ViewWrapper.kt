/*
 * Bundles the list and confirm view that InterestView reads once at construction.
 */
package io.belvinor.android.podcast.app.interest.select

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewWrapper(
    val rv: RecyclerView,
    val confirmBtn: View
)
