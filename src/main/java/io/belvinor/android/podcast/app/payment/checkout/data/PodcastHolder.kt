/*
 * Wraps a single Podcast in a read-only property.
 */
package io.belvinor.android.podcast.app.payment.checkout.data

import io.belvinor.android.podcast.remote.model.Podcast

class PodcastHolder(val podcast: Podcast)
