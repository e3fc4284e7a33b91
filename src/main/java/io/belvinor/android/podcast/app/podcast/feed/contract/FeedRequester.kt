package io.belvinor.android.podcast.app.podcast.feed.contract

/**
 * The formal studio page's actions: load the feed, open the more-options sheet or the podcast page,
 * track a card view and resend the podcast to the page.
 */
interface FeedRequester {
  fun reload()

  fun showMoreOptions()

  fun openPodcastPage()

  fun trackCardView(content: String?)

  fun resendPodcast()
}
