package io.belvinor.android.podcast.app.mine.profile

import io.belvinor.android.podcast.app.binding.MineFragmentBinding
import io.belvinor.android.podcast.app.main.personal.contract.MineProfilePresenter

internal class PersonalController {

    /**
     * Null until the fragment's view is bound.
     */
    private var presenter: MineProfilePresenter? = null

    fun bind(binding: MineFragmentBinding) {
        presenter = PersonalViewBinder().createPresenter(binding)
    }

    /**
     * Brings the unread count up to date each time the tab shows.
     */
    fun release() {
        presenter?.onResume()
    }
}
