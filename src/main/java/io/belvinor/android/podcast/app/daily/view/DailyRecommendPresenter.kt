/*
 * Wires up the daily recommendation screen's views. bind first pads the root below the status bar
 * and attaches a play bar, then builds the list over a history repository. The presenter holds no
 * state, and each bindList call creates a new repository.
 */
package io.belvinor.android.podcast.app.daily.view

import io.belvinor.android.podcast.app.binding.DailyRecommendBinding
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.app.history.model.HistoryListRepository
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar as applyStatusBarPadding
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple as make
import io.belvinor.android.sdk.ktx.dimen.dp

class DailyRecommendPresenter {

    fun bind(binding: DailyRecommendBinding) {
        bindPlayBar(binding)
        bindList(binding)
    }

    private fun bindPlayBar(binding: DailyRecommendBinding) {
        binding.root.applyStatusBarPadding()
        // The play bar is created inside the root, using the playBar view and 5 converted through
        // dp for this binding's context, then passed as a Float.
        PlayBarFactory().create(
            binding.root,
            binding.playBar,
            binding.context.dp(5).toFloat(),
        )
    }

    private fun bindList(binding: DailyRecommendBinding) {
        val repository = HistoryListRepository()
        // Items are keyed by EpisodeWrapperPickerKey, their holders come from
        // DailyViewHolderConfigurer, and pull-to-refresh is tied to the binding's refresh layout.
        binding.list.make {
            model {
                setTitleGetter(EpisodeWrapperPickerKey)
                setModel(repository)
            }
            vh(DailyViewHolderConfigurer)
            rv {
                setRefreshLayout(binding.refreshLayout)
                setVisibleForMarkRead()
            }
        }
    }
}
