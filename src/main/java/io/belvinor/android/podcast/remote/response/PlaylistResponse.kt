/*
 * ListResponse typed to PlaylistItem, so data is a list of PlaylistItem.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PlaylistItem

@Keep
class PlaylistResponse : ListResponse<PlaylistItem>()
