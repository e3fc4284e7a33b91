/*
 * Edit actions for either a single episode or a pilot podcast: choose a cover, register a result
 * callback per target type, then save title and description.
 */
package io.belvinor.android.podcast.app.episodeedit.api

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast

interface EditView {

    fun pickCover()

    /**
     * 只支持单集
     */
    fun setEpisodeCallback(action: EpisodeWrapper.() -> Unit)

    /**
     * 只支持试播
     */
    fun setPodcastCallback(action: Podcast.() -> Unit)

    /**
     * 同时支持单集与试播
     */
    fun save(title: String, description: String)
}
