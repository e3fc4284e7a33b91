package io.belvinor.android.podcast.utils.view.adapter.builder

import android.view.View
import d.j.a

fun a.vh() = a().vh()

/**
 * Wraps any view in an ItemViewHolder with no extra setup.
 */
fun View.vh() = ItemViewHolder(this)
