package io.belvinor.android.podcast.app.pay.podcast.model

import io.belvinor.android.podcast.remote.model.Podcast

/**
 * Event of a bought (paid) podcast, received by PurchaseSubscriber.
 */
class PbPodcastHolder(val podcast: Podcast)
