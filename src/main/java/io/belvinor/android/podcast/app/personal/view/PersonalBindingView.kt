/*
 * Adapts the personal screen's binding to ProfileEventSource, so the menu presenter can open a
 * choice dialog on the binding's context with the caller's builder block passed through unchanged.
 */
package io.belvinor.android.podcast.app.personal.view

import io.belvinor.android.podcast.app.binding.ActivityPersonalBinding
import io.belvinor.android.podcast.app.profile.contract.ProfileEventSource
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.podcast.utils.view.dialog.showChoiceDialog

class PersonalBindingView(
        private val binding: ActivityPersonalBinding
) : ProfileEventSource {

    override fun showChoiceDialog(block: (ChoiceListBuilder) -> Unit) {
        binding.context.showChoiceDialog(block = block)
    }
}
