package io.belvinor.android.podcast.app.payment.checkout.data

/**
 * Posted when the purchase dialog of a podcast closes after success; carries the podcast's pid.
 */
class PodcastPidEvent(val pid: String)
