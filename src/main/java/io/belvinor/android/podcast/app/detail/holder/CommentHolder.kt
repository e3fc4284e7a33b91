/*
 * A RecyclerView view holder for a comment detail header, wiring three presenters to one
 * CommentDetailHeaderBinding. Construction builds a comment item presenter from
 * binding.commentNormal, a detail presenter on the whole binding, and a sort header presenter on
 * the root. The init block feeds each value from commentDetailPresenter.countObservable into both
 * the header and the detail presenter. It also hands addOrderChangeListener a callback that
 * retitles the header. bind gives the same wrapper to the item and detail presenters, so both
 * always show the same comment.
 */
package io.belvinor.android.podcast.app.detail.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.CommentDetailHeaderBinding
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentActionView
import io.belvinor.android.podcast.app.comment.CommentRefreshView
import io.belvinor.android.podcast.app.comment.pin.CommentPinner
import io.belvinor.android.podcast.app.feature.base.holder.CommentDetailHeader
import io.belvinor.android.podcast.app.comment.card.CommentDetailBinder
import io.belvinor.android.podcast.app.comment.card.CommentItemBinder
import io.belvinor.android.podcast.app.comment.card.CommentSortBuilder
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class CommentHolder(
    binding: CommentDetailHeaderBinding,
    hostPresenter: CommentActionListener,
    listPresenter: CommentRefreshView,
    commentDetailPresenter: CommentActionView,
    optHelper: CommentPinner,
    addOrderChangeListener: ((CommentApi.CommentSort) -> Unit) -> Unit,
    pageTrackBlock: EventEditor.() -> Unit
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Reply and expanded-text flags are set on the builder inside apply, before createPresenter is
     * called on it.
     */
    private val commentPresenter = CommentItemBinder().apply {
        setReplyEnabled(true)
        setTextExpanded(true)
    }.createPresenter(hostPresenter, binding.commentNormal, commentDetailPresenter, optHelper)
    private val colorPresenter = CommentDetailBinder().createPresenter(
        binding, commentDetailPresenter
    )

    init {
        // headerPresenter is a local; it stays reachable only through the two lambdas below that
        // capture it.
        val headerPresenter = CommentSortBuilder()
            .apply { sortChangedListener = pageTrackBlock }
            .addSmartAndTimeOptions()
            .createPresenter(binding.root, listPresenter)
        // apply every emitted color to the sort header and the detail card
        commentDetailPresenter
            .countObservable
            .doOnNext { color ->
                headerPresenter.setPosition(color)
                colorPresenter.setPosition(color)
            }
            .subscribe()
        // The caller receives this lambda and calls it with a CommentSort whenever the order
        // changes, which updates the header title.
        addOrderChangeListener {
            headerPresenter.showOrderTitle(it)
        }
    }

    override fun bind(data: Any) {
        // The safe cast yields null for any other item type or a null wrapper, so bind then leaves
        // every presenter untouched.
        val wrapper = (data as? CommentDetailHeader)?.wrapper
        if (wrapper != null) {
            commentPresenter.bindComment(wrapper)
            colorPresenter.bindComment(wrapper)
        }
    }
}
