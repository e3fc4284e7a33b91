/*
 * Sets up the paid recommendation list screen from an inflated binding, in this order: blank
 * action bar title, back button, then list. The list needs an "id" extra on the launching intent,
 * or the screen closes with a toast. When the list controller calls back, it passes its argument
 * to CollectionTitleLoader, whose callback replaces the blank title.
 */
package io.belvinor.android.podcast.app.pay.recommend.view

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PayListBinding
import io.belvinor.android.podcast.app.list.PodcastListController
import io.belvinor.android.podcast.app.featured.title.CollectionTitleLoader
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.empty.createImagePlaceholder
import io.belvinor.android.sdk.ktx.dimen.dimenToPx
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.onLoading

class RecommendPayListController {

    fun bind(binding: PayListBinding) {
        setupActionBar(binding)
        setBackClick(binding)
        setupRecyclerList(binding)
    }

    private fun setupRecyclerList(binding: PayListBinding) {
        val pageId = binding.getActivity()?.intent?.getStringExtra("id")
        // A null id and an empty id are handled the same way, and nothing below runs, so the list
        // is never bound.
        if (pageId.isNullOrEmpty()) {
            binding.getActivity()?.finish()
            // finish() only asks the activity to close, so the activity can still serve as the
            // toast's context here.
            binding.getActivity()?.let { ToastUtils.showToast(it, "页面ID获取失败") }
            return
        }
        // Builds the empty-state view from an illustration, a title string and a value of 180 dp
        // converted to pixels.
        val placeholder = createImagePlaceholder(
            binding.getContext(),
            R.drawable.illustration_status_no_pay_episode,
            R.string.playlist_empty_title,
            binding.getContext().dpToPx(180)
        )

        // Made once for this page id. Its callback overwrites the empty title that setupActionBar
        // put in place.
        val titleLoader = CollectionTitleLoader(pageId) { binding.title.text = it }
        val controller = PodcastListController(placeholder) {
            titleLoader.load(it)
        }
        controller.bind(binding.refresh, binding.list)
    }

    /**
     * The Disposable returned by subscribe is not kept, and this annotation stops lint from
     * flagging that.
     */
    @SuppressLint("CheckResult")
    private fun setBackClick(binding: PayListBinding) {
        binding.back.clicks()
            .subscribe { binding.getActivity()?.finish() }
    }

    private fun setupActionBar(binding: PayListBinding) {
        // Adds the action_bar_height dimension, in pixels, as top padding on the action bar.
        binding.actionBar.addTopPadding(binding.getContext().dimenToPx(R.dimen.action_bar_height))
        binding.title.apply {
            // The title stays empty and in its loading state until the title loader's callback
            // sets the text.
            text = ""
            onLoading(null)
        }
    }

}
