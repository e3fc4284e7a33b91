/*
 * Wires the purchased-list layout. bind pads the action bar, makes the back button finish the
 * activity, and attaches a PodcastListController to binding.refresh and binding.list. The
 * controller pages through AssetApi.listAssets and uses an illustration with an empty-content tip
 * as its placeholder.
 */
package io.belvinor.android.podcast.app.pay.purchased.view

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PayListBinding
import io.belvinor.android.podcast.app.list.PodcastListController
import io.belvinor.android.podcast.remote.api.AssetApi
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.empty.createImagePlaceholder
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class PurchasedListPresenter {

    fun bind(binding: PayListBinding) {
        setupActionBar(binding)
        setupBackButton(binding)
        setupList(binding)
    }

    private fun setupList(binding: PayListBinding) {
        // The 180 dp size is converted to pixels for this context before the placeholder is built.
        val placeholder = createImagePlaceholder(
            binding.context,
            R.drawable.illustration_status_no_pay_episode,
            R.string.purchased_content_empty_tip,
            DimenUtils.dpToPx(binding.context, 180)
        )
        PodcastListController(placeholder, AssetApi::listAssets)
            .bind(binding.refresh, binding.list)
    }

    @SuppressLint("CheckResult")
    private fun setupBackButton(binding: PayListBinding) {
        // The subscription is never disposed, hence the CheckResult suppression. If activity is
        // null, the click does nothing.
        binding.back.clicks().subscribe { binding.activity?.finish() }
    }

    private fun setupActionBar(binding: PayListBinding) {
        // The padding amount is the action_bar_height dimension, read in pixels.
        binding.actionBar.addTopPadding(DimenUtils.dimenPx(binding.context, R.dimen.action_bar_height))
    }
}
