/*
 * Wires the billboard screen together. A BillboardPagerView over the pager and tab layout is
 * wrapped by a TopListTabPresenter, and a play bar is created over the content. The launching
 * intent's tab extras are then sent to the presenter as one event.
 */
package io.belvinor.android.podcast.app.billboard.view

import io.belvinor.android.podcast.app.binding.ActivityBillboardBinding
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.app.toplist.contract.ContentEventListener
import io.belvinor.android.podcast.app.toplist.presenter.TopListTabPresenter
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class BillboardBinder {

    fun bind(binding: ActivityBillboardBinding) {
        val pagerView = BillboardPagerView(binding.billboardPager, binding.tabLayout)
        val listener = TopListTabPresenter(pagerView)
        setupPlayBarAndTab(binding, listener)
    }

    private fun setupPlayBarAndTab(
        binding: ActivityBillboardBinding,
        listener: ContentEventListener
    ) {
        val factory = PlayBarFactory()
        // The value 5 in dp, converted to pixels for this context, is passed as a float to the
        // play bar factory.
        val playBarHeight = dpToPx(binding.getContext(), 5)
        factory.create(binding.content, binding.playBar, playBarHeight.toFloat())
        binding.getActivity()?.intent?.let {
            // Without a selectedTab extra no event is sent, while tabList may still be null when
            // the event is sent.
            val selectedId = it.getStringExtra("selectedTab") ?: return@let
            val tabList = it.getStringExtra("tabList")
            listener.onEvent(selectedId, tabList)
        }
    }
}
