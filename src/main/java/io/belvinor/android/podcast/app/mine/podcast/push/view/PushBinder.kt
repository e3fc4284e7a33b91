/*
 * Wires a push-setting row: bind builds a PushViewImpl and a PodcastPushPresenter, routes row
 * clicks and switch changes to the presenter, and returns the presenter for the caller to feed a
 * podcast.
 */
package io.belvinor.android.podcast.app.mine.podcast.push.view

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PushSettingViewHolderBinding
import io.belvinor.android.podcast.app.push.contract.PodcastPushContract
import io.belvinor.android.podcast.app.mine.podcast.push.presenter.PodcastPushPresenter

class PushBinder {
    @SuppressLint("CheckResult")
    private fun setupListeners(binding: PushSettingViewHolderBinding, presenter: PodcastPushContract) {
        // clicks on the whole row toggle the switch
        binding.root.clicks().subscribe {
            // performClick flips the switch, which fires the checked-change listener below.
            binding.pushToggle.performClick()
        }

        binding.pushToggle.setOnCheckedChangeListener { _, isChecked ->
            presenter.setPushEnabled(isChecked)
        }
    }

    fun bind(binding: PushSettingViewHolderBinding): PodcastPushContract {
        val view = PushViewImpl(binding)
        val presenter = PodcastPushPresenter(view)
        setupListeners(binding, presenter)
        return presenter
    }
}
