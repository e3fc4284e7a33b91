/*
 * Wires a comment-detail screen. createPresenter builds a CommentListView, a
 * RepliesCommentListModel over the input model and a CommentListPresenter, and registers the
 * presenter on the event bus with the binding's context. It then binds the recycler list and the
 * refresh callbacks, and only after that starts the first load with SMART sort. bindList attaches
 * a built list requester to the reply model, and one shared CommentPinner serves both the header
 * holder and the row holder. bindRefresh routes host and poster callbacks into the presenter and
 * drives the refresh indicator from the reply presenter's count stream.
 */
package io.belvinor.android.podcast.app.comment2

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.CommentDetailHeaderBinding
import io.belvinor.android.podcast.app.binding.CommentViewHolderBinding
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentActionView
import io.belvinor.android.podcast.app.comment.CommentInputView
import io.belvinor.android.podcast.app.comment.CommentOperationView
import io.belvinor.android.podcast.app.feature.base.holder.CommentDetailHeader
import io.belvinor.android.podcast.app.feature.base.holder.RepliesCommentListModel
import io.belvinor.android.podcast.app.comment.pin.CommentListPresenter
import io.belvinor.android.podcast.app.comment.pin.CommentPinner
import io.belvinor.android.podcast.app.detail.holder.CommentHolder
import io.belvinor.android.podcast.app.detail.holder.CommentLiteHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo as addContentTypeAndId
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.model.episodeId
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple as make
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.setRefreshProgress
import io.belvinor.android.podcast.widget.rv.LinearLayoutManagerWithSmoothScroller

class CommentDetailBinder {

    private fun CommentsBinding.bindList(
            commentPresenter: CommentListPresenter,
            hostPresenter: CommentActionListener,
            replyListModel: RepliesCommentListModel,
            replyPresenter: CommentActionView,
            replyInputModel: CommentInputView
    ) {
        // A single pinner is handed to both the header holder and each lite row holder, so pinning
        // from either kind of row acts on the same reply list model.
        val pinner = CommentPinner(replyListModel)
        // Keeps a named reference to the receiver binding for the nested builder blocks below,
        // where `this` may be a different receiver.
        val binding = this
        replyListModel.attachListModel(recyclerView.make {
            model {
                // The title is the comment id, and items that are not a CommentWrapper yield null.
                setTitleGetter { (it as? CommentWrapper)?.comment?.id }
                setModel(replyListModel)
                // Automatic loading is off because createPresenter starts the first load itself
                // through replyListModel.refresh.
                disableAutoRefresh()
                // the empty status shows while the list holds no comment
                setChecker { l -> l.none { it is CommentWrapper } }
            }

            vh {
                status {
                    addTripleItem(R.drawable.illustration_status_no_comment, R.string.status_no_comment, 85)
                }

                // CommentDetailHeader items get the full CommentHolder. Its trailing block adds
                // the episode id under "EPISODE" only when the input model has an episode wrapper
                // with an id, and it always adds page info with the input model's text.
                registerFactory(CommentDetailHeader::class.java) { parent ->
                    CommentHolder(
                            CommentDetailHeaderBinding.inflate(parent.inflater, parent, false),
                            hostPresenter,
                            commentPresenter,
                            replyPresenter,
                            pinner,
                            { replyListModel.addParamsListener(it) }
                    ) {
                        replyInputModel.episodeWrapper?.episodeId()?.let { addContentTypeAndId("EPISODE", it) }
                        addPageInfo(ContentType.COMMENT, replyInputModel.text)
                    }
                }
                // Lite rows take the host presenter, the reply presenter and the shared pinner,
                // but not the list presenter.
                setFirstFactory { p ->
                    CommentLiteHolder(CommentViewHolderBinding.inflate(p.inflater, p, false), hostPresenter, replyPresenter, pinner)
                }
            }

            rv {
                setRefreshLayout(binding.layRefresh)
                // A pull-to-refresh is routed through the presenter rather than straight to the
                // model.
                setOnRefreshTrue { commentPresenter.refresh() }

                layoutManager = LinearLayoutManagerWithSmoothScroller(binding.getContext(), 0)
            }
        }.build().requester())
    }

    private fun CommentsBinding.bindRefresh(
            commentPresenter: CommentListPresenter,
            hostPresenter: CommentActionListener,
            replyInputModel: CommentInputView,
            replyPresenter: CommentActionView
    ) {
        hostPresenter.setOnTargetRemoved { commentPresenter.onReplyTo(it) }
        hostPresenter.setOnIndexChanged { commentPresenter.onCommentCount(it) }
        replyInputModel.poster.setOnPosted { c -> commentPresenter.onCommentRemoved(c) }

        // Each count emitted by the reply presenter updates the progress of the refresh layout.
        replyPresenter.countObservable.doOnNext(layRefresh::setRefreshProgress).subscribe()
    }

    fun createPresenter(
            model: CommentInputView,
            hostPresenter: CommentActionListener,
            binding: CommentsBinding,
            commentDetailPresenter: CommentActionView
    ): CommentOperationView {
        val view = CommentListView(binding)
        val replyListModel = RepliesCommentListModel(model)
        val commentPresenter = CommentListPresenter(model, replyListModel, view)
        // The presenter is registered on the event bus, scoped to the binding's context, before
        // the list is bound and loaded.
        EventBusHelper.registerWithContext(commentPresenter, binding.getContext())

        binding.bindList(commentPresenter, hostPresenter, replyListModel, commentDetailPresenter, model)
        binding.bindRefresh(commentPresenter, hostPresenter, model, commentDetailPresenter)

        // The initial load runs last, so the list holders and all callbacks are already in place
        // when results arrive.
        replyListModel.refresh {
            requestOption = CommentApi.CommentSort.SMART
        }

        // The list presenter is what the caller gets back, typed as CommentOperationView.
        return commentPresenter
    }

}
