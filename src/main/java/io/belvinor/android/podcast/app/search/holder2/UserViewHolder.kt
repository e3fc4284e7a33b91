/*
 * Shows one user search result and reports a view event when the row stays in view. bind stores
 * the User and hands it with the current highlight word to a presenter built with following set.
 * The read-mark timer set up in init reads that stored user when it fires, so the event describes
 * whichever user is bound at that moment.
 */
package io.belvinor.android.podcast.app.search.holder2

import androidx.recyclerview.widget.RecyclerView
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.ViewHolderUserListBinding
import io.belvinor.android.podcast.app.user.item.contract.UserHighlightPresenter
import io.belvinor.android.podcast.app.user.item.view.HighlightPresenterFactory
import io.belvinor.android.podcast.app.search.view.HighlightProvider
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class UserViewHolder(
    binding: ViewHolderUserListBinding,
    private val highlightWordModel: HighlightProvider
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Null until the first bind; an event that fires before then sends a null uid and null
     * read-track info.
     */
    private var user: User? = null

    private val delegate: UserHighlightPresenter =
        HighlightPresenterFactory().apply { following = true }.createPresenter(binding)

    init {
        binding.setupReadMark()
    }

    private fun ViewHolderUserListBinding.setupReadMark() {
        val readStateHandler = root.getReadStateHandler()
        readStateHandler.setValidRatios(0.9f to 0.9f)
        // The event block is built inside the callback, so uid, page names and read-track info are
        // read when the timer fires, not when the holder is created.
        val timer = DelayedFocusTimer(300) {
            trackEvent {
                addContentInfo(ContentType.USER, user?.uid)
                addPageNames(root.getPageNamesOfView())
                addReadTrackInfo(user?.readTrackInfo)
                addViewEvent("content_view")
            }
        }
        readStateHandler.setReadListener(timer::onFocusChange)
    }

    override fun bind(data: Any) {
        (data as? User)?.let {
            user = it
            delegate.updateUser(it, highlightWordModel.getHighlightWord())
        }
    }
}
