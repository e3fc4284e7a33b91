/*
 * Pairs one remote item with the users listed as its podcasters, which default to an empty list.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
data class TypeDataItem(
    var item: RemoteItem? = null,
    var podcasters: List<User> = listOf()
)
