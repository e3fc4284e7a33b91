package io.belvinor.android.podcast.utils.view.decoration

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.widget.markread.MarkReadRecyclerView

/*
 * Call forms of the extensions in RecyclerViewKt.kt, for callers that pass the receiver first.
 */

fun bindMarkRead(viewGroup: ViewGroup, child: MarkReadRecyclerView) =
    viewGroup.bindMarkRead(child)

fun getVisibleIndices(recyclerView: RecyclerView) =
    recyclerView.getVisibleIndices()
