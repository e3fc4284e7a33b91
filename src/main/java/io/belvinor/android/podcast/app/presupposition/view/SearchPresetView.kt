/*
 * Adapts an item binding to PresuppositionView, so the presenter can show the preset text, get a
 * Context for routing and read page names for tracking, all from the same binding.
 */
package io.belvinor.android.podcast.app.presupposition.view

import android.content.Context
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ViewHolderPresuppositionBinding
import io.belvinor.android.podcast.app.presupposition.contract.PresuppositionView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.podcast.utils.rxbinding.context

class SearchPresetView(
    private val binding: ViewHolderPresuppositionBinding
) : PresuppositionView {

    override fun setPresupposition(presupposition: Presupposition) {
        // Only the preset's text is displayed; the presenter keeps the whole object for the click.
        binding.textView.text = presupposition.text
    }

    override val context: Context
        get() = binding.context

    /**
     * Supplies the pair the presenter reads when it tracks a click.
     */
    override fun pageNames(): Pair<PageName, PageName> =
        binding.getRootPageNames()
}
