/*
 * Sets up a horizontal list of users for search results and returns the callback that fills it.
 * bindRecyclerView creates the list on the binding and gives its requester to the model as the
 * ListStore. It also makes each row report a view event after it stays in view. Results then flow
 * from the presenter to the model and into the list store.
 */
package io.belvinor.android.podcast.app.searchuser.view

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.HorizontalUserBinding
import io.belvinor.android.podcast.app.binding.SearchResultUsersBinding
import io.belvinor.android.podcast.app.search.view.HighlightProvider
import io.belvinor.android.podcast.app.user.item.horizontal.view.holder.HighlightUserViewHolder
import io.belvinor.android.podcast.app.searchuser.contract.SearchUserContract
import io.belvinor.android.podcast.app.searchuser.contract.SearchUsersCallback
import io.belvinor.android.podcast.app.searchuser.model.SearchUserModel
import io.belvinor.android.podcast.app.searchuser.presenter.SearchUserPresenter
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class SearchUserBinder {

    private fun bindRecyclerView(
        binding: SearchResultUsersBinding,
        model: SearchUserContract,
        highlightWordModel: HighlightProvider,
    ) {
        val list = binding.list
        // createGeneric sets up the list's model, row holders and RecyclerView. Only its model's
        // requester is kept, as the store the model writes into.
        val listStore = list.makeNoStatus<io.belvinor.android.podcast.remote.model.User> {
            model {
                // Rows are keyed by uid, so the list model tells users apart by that field.
                setKeyFunction { item -> item.uid }
            }
            setViewHolder(true) {
                val holderBinding =
                    HorizontalUserBinding.inflate(it.inflater, it, false)
                HighlightUserViewHolder(holderBinding, highlightWordModel).apply {
                    val readStateHandler = itemView.getReadStateHandler().apply {
                        setValidRatios(0.9f to 0.9f)
                    }
                    // Reports a view event once the item has stayed in focus long enough.
                    val timer = DelayedFocusTimer(300) {
                        track {
                            // user is read when the timer fires, so the event names whichever user
                            // the holder shows at that moment. If no user is bound, a null uid and
                            // null read info are passed.
                            addContentInfo(ContentType.USER, user?.uid)
                            addPageNames(binding.getRootPageNames())
                            addReadTrackInfo(user?.readTrackInfo)
                            addViewEvent("content_view")
                        }
                    }
                    // Every read-state change from the handler goes to the timer, which decides
                    // when the view event fires.
                    readStateHandler.setReadListener(timer::onFocusChange)
                }
            }
            rv {
                setHorizontal()
            }
        }.model.requester
        model.setListView(listStore)
    }

    fun createPresenter(
        binding: SearchResultUsersBinding,
        highlightWordModel: HighlightProvider,
    ): SearchUsersCallback {
        val model = SearchUserModel()
        val presenter = SearchUserPresenter(model)
        // Runs before the presenter is returned, so the model already holds the list store when
        // the first result arrives; otherwise showUsers would drop it.
        bindRecyclerView(binding, model, highlightWordModel)
        return presenter
    }
}
