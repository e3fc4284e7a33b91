/*
 * Builds the list presenter for one listen-time page. A MileagePresenter for the seven-day or
 * all-time range is wired to a recycler adapter built through the adapter DSL, and the adapter's
 * requester is handed back to that presenter so it can drive loading. Rows come from an
 * empty-state status entry and three factories: header text, divider footer and podcast rows.
 * Callers get the result wrapped as a TitledListPresenter, which the host then uses to set titles
 * and listeners and to load.
 */
package io.belvinor.android.podcast.app.listentime.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.MileageBinding
import io.belvinor.android.podcast.app.binding.MileageFooterBinding
import io.belvinor.android.podcast.app.binding.MileageHeaderBinding
import io.belvinor.android.podcast.app.binding.RecyclerViewBinding
import io.belvinor.android.podcast.app.listentime.view.holder.BindingHolder
import io.belvinor.android.podcast.app.listentime.view.holder.PodcastItemHolder
import io.belvinor.android.podcast.app.listentime.view.holder.TextItemHolder
import io.belvinor.android.podcast.app.mileage.contract2.MileageTitleLoader
import io.belvinor.android.podcast.app.mileage.model2.DividerItem
import io.belvinor.android.podcast.app.mileage.model2.MileagePresenter
import io.belvinor.android.podcast.app.mileage.presenter2.MileageHolder
import io.belvinor.android.podcast.app.mileage.presenter2.TitledListPresenter
import io.belvinor.android.podcast.model.MileageWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemAdapterBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple as make
import io.belvinor.android.podcast.utils.view.inflater

class ListenTimeListController {

    fun createController(
        isSeven: Boolean,
        binding: RecyclerViewBinding
    ): MileageTitleLoader {
        val presenter = MileagePresenter(isSeven)
        presenter.setRequester(
            binding.recyclerView.make {
                model {
                    // The header is read from the presenter through this provider each time the
                    // adapter asks, so it reflects the presenter's current title item.
                    setHeaderProvider { presenter.getTitleItem() }
                    setModel(presenter)
                    // Rows that are MileageWrapper yield their podcast pid; any other row, or a
                    // missing podcast, yields null.
                    titleGetter {
                        (it as? MileageWrapper)?.raw?.podcast?.pid
                    }
                    // Automatic refresh is off, so loading happens only through explicit load
                    // calls, which the host makes on resume.
                    disableAutoRefresh()
                }
                vh {
                    buildHolders(this)
                }
            }.build().requester()
        )
        return TitledListPresenter(presenter)
    }

    private fun buildHolders(w: ItemAdapterBuilder) {
        w.status {
            // The empty state shows this illustration with the no-listen-podcasts string.
            addPairItem(R.drawable.illustration_status_inbox_no_recent, R.string.no_listen_podcasts)
        }
        w.setSecondFactory { parent ->
            TextItemHolder(MileageHeaderBinding.inflate(parent.inflater, parent, false))
        }
        // DividerItem rows get the footer layout with a plain binding holder.
        w.registerFactory(DividerItem::class.java) { parent ->
            BindingHolder(MileageFooterBinding.inflate(parent.inflater, parent, false))
        }
        // one item presenter shared by all podcast rows
        val holder = MileageHolder()
        // Row views are inflated unattached (false) so the RecyclerView attaches them itself.
        w.setFirstFactory { parent ->
            MileageBinding.inflate(parent.inflater, parent, false)
                .let {
                    PodcastItemHolder(it, holder)
                }
        }
    }
}
