package io.belvinor.android.podcast.app.purchase.podcast.event

/**
 * Event of a purchased podcast, by its id.
 */
class PodcastPurchasedEvent(val id: String)
