/*
 * Wraps a single Podcast in a read-only holder with no other behavior.
 */
package io.belvinor.android.podcast.app.subscribe.model

import io.belvinor.android.podcast.remote.model.Podcast

class PodcastHolder(val podcast: Podcast)
