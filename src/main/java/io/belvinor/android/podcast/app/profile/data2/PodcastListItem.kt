/*
 * Profile list row grouping the user's owned podcasts, built only when that list is non-empty.
 */
package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

class PodcastListItem(val pods: List<Podcast>) : HashedItem
