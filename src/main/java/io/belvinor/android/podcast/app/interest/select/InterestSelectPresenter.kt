/*
 * Tracks which interest tags are chosen and turns that choice into navigation plus a tracked
 * click. Chip toggles reach setSelected, which updates the set, shows or hides the confirm control
 * through the view and callback, and hands the tag to the store; submit opens a guide URL built
 * from the selected ids, then clears everything and records the event.
 */
package io.belvinor.android.podcast.app.interest.select

import io.belvinor.android.podcast.app.interest.contract.TagPresenter
import io.belvinor.android.podcast.app.singleton.cosmos.guideUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.remote.model.InterestTag

class InterestSelectPresenter(
    private val view: InterestView,
    private val callback: InterestCallback
) : TagPresenter {

    private val store = InterestStore()
    private val selectedTags = mutableSetOf<InterestTag>()

    override fun submit() {
        // Ids and titles are read before clear() empties the set; tags with a null id or title are
        // dropped, so two titled tags give "A,B".
        val ids = selectedTags.mapNotNull { it.id }
        val titles = selectedTags.mapNotNull { it.title }.joinToString(",")
        view.openPath(ids.guideUrl(view.getSource()))

        clear()
        trackEvent {
            addPageNames(this, getPageNamesOfView(view.getRecyclerView()))
            updateContentInfo { content = titles }
            addClickEvent("submit_interest_click")
        }
    }

    override fun isSelected(tag: InterestTag): Boolean = tag in selectedTags

    override fun setSelected(tag: InterestTag, selected: Boolean) {
        // The confirm control shows only with more than one tag selected: one selected tag gives
        // false, two give true.
        selectedTags.apply { if (selected) add(tag) else remove(tag) }
            .also { notifySelectionChanged(it.size > 1) }

        // A copy goes to the store on every toggle, whether the tag was added or removed.
        store.addTag(tag.copy())
    }

    override fun clear() {
        selectedTags.clear()
        notifySelectionChanged(false)

        store.submitTags()
    }

    override fun setTags(tags: List<InterestTag>) {
        store.showTags(tags)
        view.scrollToTop()
    }

    override fun getView(): InterestStore = store

    private fun notifySelectionChanged(visible: Boolean) {
        view.setConfirmVisible(visible)
        callback.onFocusChanged(visible)
    }
}
