package io.belvinor.android.podcast.app.profile.contract

import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder

interface ProfileEventSource {
    /**
     * Shows a choice dialog whose list the block fills in.
     */
    fun showChoiceDialog(block: ChoiceListBuilder.() -> Unit)
}
