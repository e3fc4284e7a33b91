/*
 * Loads mileage records page by page from MileageApi, wraps each in a MileageWrapper with a
 * progress value, and keeps a title item and a theme color for listeners. setRequester must be
 * called first: without the ListStore, refresh returns false, setTitle triggers no update, and no
 * theme color is ever derived. When the store is still empty, the first record's podcast dark
 * color becomes the theme color and reaches every listener. The page whose next key is null gets a
 * trailing DividerItem unless nothing at all has loaded.
 */
package io.belvinor.android.podcast.app.mileage.model2

import io.reactivex.Single
import io.belvinor.android.podcast.app.mileage.contract2.MileageListContract
import io.belvinor.android.podcast.model.MileageWrapper
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.remote.api.MileageApi
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class MileagePresenter(
    private val isDescending: Boolean
) : MileageListContract {

    private var titleItem: TitleItem = TitleItem()

    private var requester: ListStore<Any>? = null
    private val themeColorListeners: MutableSet<(Int) -> Unit> = mutableSetOf()
    /**
     * Assigning null stores it but notifies nobody; each non-null color is pushed to every
     * registered listener.
     */
    private var themeColor: Int? = null
        set(value) {
            field = value
            value?.let { color ->
                themeColorListeners.toList().forEach {
                    it.invoke(color)
                }
            }
        }

    fun getTitleItem() = titleItem

    override fun refresh(): Boolean {
        // Returns false when no store is attached, telling the caller nothing was refreshed.
        val e = requester ?: return false
        e.refresh()
        return true
    }

    fun setRequester(requester: ListStore<Any>) {
        this.requester = requester
    }

    override fun setTitle(title: String) {
        titleItem = TitleItem(title)
        requester?.dispatchUpdate()
    }

    /**
     * A listener added late receives the current theme color immediately.
     */
    override fun addThemeColorListener(listener: (Int) -> Unit) {
        themeColorListeners.add(listener)
        themeColor?.let { listener.invoke(it) }
    }

    override fun loadPage(page: Any?): Single<Pair<List<Any>, Any?>> {
        return MileageApi.listMileage(isDescending, page)
            .map { (list, p) ->
                val e = requester
                // An empty store means this is the first page; a store whose items are null does
                // not count.
                if (e != null && e.items?.isEmpty() == true) {
                    list.firstOrNull()?.podcast?.let {
                        notifyThemeColor(getDarkColorInt(it))
                    }
                }
                val mapped = list.map {
                    // Progress uses the running maximum of playedSeconds, e.g. records at 30, 90,
                    // 60 get progress 30, 90, 90.
                    if (it.playedSeconds > lastPlayedSeconds) {
                        lastPlayedSeconds = it.playedSeconds
                    }
                    MileageWrapper(it).updateProgress(lastPlayedSeconds)
                }
                if (p != null) {
                    mapped to p
                } else {
                    // Last page: append a divider unless the whole list is empty
                    val decoratedList = let {
                        // Example: a final page with no records after earlier pages loaded yields
                        // just the divider.
                        if (mapped.isNotEmpty()
                            || requester?.items?.isNotEmpty() == true
                        ) {
                            val e = mutableListOf<Any>()
                            e.addAll(mapped)
                            e.add(DividerItem())
                            e
                        } else {
                            mapped
                        }
                    }
                    decoratedList to p
                }
            }
    }

    /**
     * Running maximum across every page this presenter has loaded.
     */
    private var lastPlayedSeconds = 0L

    private fun notifyThemeColor(color: Int) {
        this.themeColor = color
    }
}
