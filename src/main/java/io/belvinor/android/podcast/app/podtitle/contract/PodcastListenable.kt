/*
 * Adds no members; it only gives PodcastModel a name in this package.
 */
package io.belvinor.android.podcast.app.podtitle.contract

import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastModel

interface PodcastListenable : PodcastModel
