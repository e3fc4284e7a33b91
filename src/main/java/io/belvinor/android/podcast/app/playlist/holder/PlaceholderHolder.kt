/*
 * A view holder for the playlist footer row; it only wraps the layout's root and adds no binding
 * logic.
 */
package io.belvinor.android.podcast.app.playlist.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PlaylistFooterBinding

class PlaceholderHolder(binding: PlaylistFooterBinding) : RecyclerView.ViewHolder(
    binding.root
)
