package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.RecyclerView

/*
 * Call forms of the extensions in RecyclerViewFactoryKt.kt, for callers that pass the receiver first.
 */

fun <T : Any> createGeneric(recyclerView: RecyclerView, block: RvBuilder2<T>.() -> Unit) =
    recyclerView.createGeneric(block)
