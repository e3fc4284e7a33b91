/*
 * Wires up the related-episode section. createPresenter wraps the binding in a view, colors the
 * title, builds the presenter, and only then sets up the list, so that the list's load callback
 * can reach that presenter. RvBuilder configures the list with the data source for the given id, a
 * single row factory, and a horizontal layout with snapping.
 */
package io.belvinor.android.podcast.app.relatedepisode.view

import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding2
import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding
import io.belvinor.android.podcast.app.relatedepisode.contract.RelatedEpisodePresenter
import io.belvinor.android.podcast.app.relatedepisode.data.RelatedEpisodeDataSource
import io.belvinor.android.podcast.app.relatedepisode.presenter.RelatedEpisodePresenterImpl
import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater

class RelatedEpisodeFactory {

    fun createPresenter(
        binding: RelatedEpisodeBinding2,
        eid: String,
        color: Int
    ): RelatedEpisodePresenter {

        val view = RelatedEpisodeViewImpl(binding)
        applyTextColor(binding, color)
        return RelatedEpisodePresenterImpl(view)
            .also { setupList(binding, eid, it) }
    }

    private fun setupList(
        binding: RelatedEpisodeBinding2,
        eid: String,
        presenter: RelatedEpisodePresenter
    ) {
        RvBuilder(RelatedEpisodeWrapper::class.java, binding.episodes).apply {

            model {
                titleGetter { it.raw.eid }
                setModel(RelatedEpisodeDataSource(eid))
                configRequester {
                    // Every loaded list goes to the presenter, which shows or hides the whole
                    // section depending on whether the list is empty.
                    callbacks().onListLoaded { list -> presenter.onListUpdated(list) }
                }
            }

            vh {
                enableStableIds()
                horiStatus {}
                firstFactory { view ->
                    EpisodeViewHolder(RelatedEpisodeBinding.inflate(view.inflater, view, false))
                }
            }

            rv {
                setHorizontal()
                addDefaultSnapHelper()
            }
        }.make()
    }

    private fun applyTextColor(binding: RelatedEpisodeBinding2, color: Int) {
        binding.title.setTextColor(color)
    }
}
