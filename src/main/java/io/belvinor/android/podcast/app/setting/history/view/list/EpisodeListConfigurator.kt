/*
 * Sets up the history list's views: EmptyStateBuilder configures the default factory, and
 * ViewHolderFactory becomes the first factory for rows.
 */
package io.belvinor.android.podcast.app.setting.history.view.list

import io.belvinor.android.podcast.utils.view.adapter.builder.ItemAdapterBuilder

object EpisodeListConfigurator : (ItemAdapterBuilder) -> Unit{
    override fun invoke(builder: ItemAdapterBuilder) {
        builder.configureDefaultFactory(EmptyStateBuilder)
        builder.setFirstFactory(ViewHolderFactory)
    }
}
