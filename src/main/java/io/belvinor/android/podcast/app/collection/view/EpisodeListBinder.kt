/*
 * Builds the episode list of the collection screen. It attaches a play bar, then configures an
 * RvBuilder with a repository, a pull-to-refresh layout, an empty-state item and an
 * EpisodeViewHolder factory. It then builds the list and passes the resulting requester to
 * bindEpisodeCollect. One EpisodeSourceStub instance, created in bind, is shared by every holder
 * and by that collect binding.
 */
package io.belvinor.android.podcast.app.collection.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.collection.view.holder.EpisodeViewHolder
import io.belvinor.android.podcast.app.binding.ActivityMyCollectionBinding
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding as ItemCollectionEpisodeBinding
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeCollect
import io.belvinor.android.podcast.app.episode.api.EpisodeSource
import io.belvinor.android.podcast.app.episode.impl.EpisodeListRepository
import io.belvinor.android.podcast.app.episode.stub.EpisodeSourceStub
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.dp

class EpisodeListBinder {

    private fun bindList(binding: ActivityMyCollectionBinding, source: EpisodeSource) {
        // The third argument is 5 passed through the context's dp helper and widened to Float.
        PlayBarFactory().create(binding.rootLayout, binding.playBar, binding.context.dp(5).toFloat())

        val cb = RvBuilder(EpisodeWrapper::class.java, binding.rvList)
        cb.model {
            // Items are titled by their episode id, taken from each EpisodeWrapper through getEid.
            setTitleGetter { it.getEid() }
            model = EpisodeListRepository()
        }
        cb.rv {
            refreshLayout = binding.refresh
        }
        cb.vh {
            status {
                addTripleItem(R.drawable.illustration_status_empty_playlist, R.string.my_collection_empty,
                        160)
            }

            // Every row gets the same source object, so the holders and the later collect binding
            // work against one shared instance.
            setFirstFactory { p ->
                EpisodeViewHolder(ItemCollectionEpisodeBinding.inflate(p.inflater, p, false), source)
            }
        }

        // The controller exists only after make(), so collection binding has to come
        // after list construction.
        val controller = cb.make().requester()
        bindEpisodeCollect(binding.context, controller, source)
    }

    /**
     * A new EpisodeSourceStub is created on each call and used for the whole list built by that
     * call.
     */
    fun bind(binding: ActivityMyCollectionBinding) {
        bindList(binding, EpisodeSourceStub())
    }
}
