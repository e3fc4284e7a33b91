/*
 * Links a preset search entry's view to click handling. setPresupposition stores the preset and
 * passes it to the view for display. clear later reads that stored preset to send a tracking event
 * and open its link through the view's context. setPresupposition must run first; until then clear
 * does nothing.
 */
package io.belvinor.android.podcast.app.presupposition.presenter

import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.presupposition.contract.PresuppositionCallback
import io.belvinor.android.podcast.app.presupposition.contract.PresuppositionView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.model.Presupposition
import router.startRouter

class SearchPresetPresenter(private val page: PresuppositionView) : PresuppositionCallback {

    /**
     * Set only by setPresupposition and stays null until it runs.
     */
    private var presupposition: Presupposition? = null

    // Reports the preset click, then opens the preset's link if it has one.
    override fun clear() {
        presupposition?.let { p ->
            track {
                // Keeps the first page name as it is and passes the second through orUnspecified
                // before it is tracked.
                addPageNames(page.pageNames().let { it.first to it.second.orUnspecified() })
                searchInfo {
                    // Missing text, link and type are sent as empty strings, so each field is
                    // always present in the event.
                    query = p.text ?: ""
                    url = p.link ?: ""
                }
                contentAddInfo {
                    type = p.type ?: ""
                }
                addClickEvent("search_preset_click")
            }

            p.link?.let {
                page.context.startRouter(it)
            }
        }
    }

    override fun setPresupposition(presupposition: Presupposition) {
        this.presupposition = presupposition
        page.setPresupposition(presupposition)
    }
}
