/*
 * Wraps a view, or a view binding's root, in an ItemViewHolder.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import android.view.View
import androidx.viewbinding.ViewBinding

fun ViewBinding.vh() = root.vh()

fun View.vh() = ItemViewHolder(this)
