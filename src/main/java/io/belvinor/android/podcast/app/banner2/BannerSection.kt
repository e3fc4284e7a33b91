/*
 * Builds a horizontal, snapping banner carousel inside a HoriBannersBinding and returns a
 * BannerPresenter, typed as BannerView, to drive it. The presenter is built over a DotIndicator
 * and a BannerModelImpl, and the adapter's list listener reports the banner count to the
 * presenter. The model gets the adapter's requester as its callback. A visible-range listener then
 * tells the presenter which position occupies the most width on screen.
 */
package io.belvinor.android.podcast.app.banner2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.belvinor.android.podcast.app.banner.contract.BannerView
import io.belvinor.android.podcast.app.banner.data.BannerModelImpl
import io.belvinor.android.podcast.app.banner.presenter.BannerPresenter
import io.belvinor.android.podcast.app.banner.viewholder.BannerViewHolder
import io.belvinor.android.podcast.app.binding.HoriBannerItemBinding
import io.belvinor.android.podcast.app.binding.HoriBannersBinding
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.decoration.addVisibleRangeListener
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import kotlin.math.max
import kotlin.math.min

class BannerSection {
    fun create(
        binding: HoriBannersBinding,
        showClose: Boolean,
        onClose: (ResBannerWrapper) -> Unit,
    ): BannerView {
        val dotIndicator = DotIndicator(binding)

        val bannerModel = BannerModelImpl()
        val bannerView = BannerPresenter(dotIndicator, bannerModel)

        val recyclerView = binding.bannerList
        val rvAdapter = with(recyclerView) {
            makeNoStatus<ResBannerWrapper> {
                model {
                    setKeyFunction { it.banner.id }
                    setRequesterBlock {
                        // The listener passes the list's size, not an index, so onBannerClick
                        // receives the number of banners here.
                        it.listeners().addListener { list -> bannerView.onBannerClick(list.size) }
                    }
                }
                setViewHolder(true) { parent ->
                    HoriBannerItemBinding.inflate(parent.inflater, parent, false)
                        .apply { closeView.isVisible = showClose }
                        .run {
                            // The holder's item callback does nothing unless showClose is set.
                            // Otherwise it reports the item to the model first and then to
                            // onClose.
                            BannerViewHolder(this) { item ->
                                if (showClose) {
                                    bannerModel.onBannerClicked(item)
                                    onClose.invoke(item)
                                }
                            }
                        }
                }
                rv {
                    horizontal()
                    addDefaultSnapHelper()
                }
            }
        }.model.requester

        // The requester is wired into the model before the presenter is returned. The scroll
        // listener is attached last, once the presenter exists to receive showPosition.
        return with(bannerModel) {
            setCallback(rvAdapter)
            return@with bannerView
        }.also { bindScrollListener(binding, it) }
    }

    /**
     * banner 列表可见范围变化时，通知 [BannerView.showPosition] 显示可见宽度最大的一项
     * */
    private fun bindScrollListener(
        binding: HoriBannersBinding,
        bannerView: BannerView,
    ) {
        with(binding.bannerList) {
            addVisibleRangeListener {
                // Without a LinearLayoutManager there are no visible-position queries, so the
                // update is skipped.
                val lm = layoutManager as? LinearLayoutManager ?: return@addVisibleRangeListener
                var mostVisibleIndex = -1

                val parentWidth = width
                val viewWithIndex = ArrayList<Pair<Int, View>>()
                // When the list is empty, both ends are RecyclerView.NO_POSITION (-1), and
                // findViewByPosition yields no view for it.
                for (i in lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()) {
                    val v = lm.findViewByPosition(i) ?: continue
                    viewWithIndex.add(i to v)
                }
                var maxVisibleWidth = 0
                for ((index, child) in viewWithIndex) {
                    // Visible width is the child clipped to [0, parentWidth]. With parentWidth
                    // 1080, a child at -300..700 gives 700 and one at 700..1700 gives 380, so the
                    // first wins. Because the comparison is strict, ties keep the earlier
                    // position.
                    val width = min(parentWidth, child.right) - max(0, child.left)
                    if (width > maxVisibleWidth) {
                        maxVisibleWidth = width
                        mostVisibleIndex = index
                    }
                }
                // The index stays -1 when no child has positive visible width, and then
                // showPosition is not called.
                if (mostVisibleIndex >= 0) {
                    bannerView.showPosition(mostVisibleIndex)
                }
            }
        }
    }
}
