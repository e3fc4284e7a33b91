package io.belvinor.android.podcast.app.playlist.edit

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

/*
 * Call forms of the extensions in PlaylistExtensions.kt, for callers that pass the receiver first.
 */

fun ensurePage(context: Context) =
    context.ensurePage()

fun setPlaylistHost(layout: RelativeLayout, elevation: Float = 0f) =
    layout.setPlaylistHost(elevation)

fun setShowOrDismissObserver(view: View, callback: (Boolean) -> Unit) =
    view.setShowOrDismissObserver(callback)
