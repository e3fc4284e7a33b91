package io.belvinor.android.podcast.app.profile.contract

import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder

interface ProfileEventSource {
    /**
     * Registers a callback that receives a ChoiceListBuilder.
     */
    fun setListener(listener: ChoiceListBuilder.() -> Unit)
}
