/*
 * Sets up the episode comment page. create builds a CommentListView, an EpisodeCommentList over
 * the episode model and a CommentListPresenter, and registers that presenter on the event bus. It
 * then binds the RecyclerView and the draft and host callbacks, and last applies the sort named by
 * the launching intent. The one presenter object serves as list presenter, submit view and the
 * returned operation view. The adapter's requester is attached back to the EpisodeCommentList, so
 * list loading and pull-to-refresh act through that shared store.
 */
package io.belvinor.android.podcast.app.comment2

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.CommentEpisodeHeaderBinding
import io.belvinor.android.podcast.app.binding.CommentViewHolderBinding
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentDraftView
import io.belvinor.android.podcast.app.comment.CommentEpisodeView
import io.belvinor.android.podcast.app.comment.CommentOperationView
import io.belvinor.android.podcast.app.comment.CommentSubmitView
import io.belvinor.android.podcast.app.comment.input.CommentListPresenter
import io.belvinor.android.podcast.app.comment.pin.CommentPinner
import io.belvinor.android.podcast.app.detail.holder.CommentLiteHolder
import io.belvinor.android.podcast.app.detail.holder.EpisodeHolder
import io.belvinor.android.podcast.app.episode.comment.EpisodeCommentList
import io.belvinor.android.podcast.app.episode.comment.EpisodeItem
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo as addContentTypeAndId
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemDiffCallback
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple as make
import io.belvinor.android.podcast.utils.view.getViewInflater
import io.belvinor.android.podcast.utils.view.setRefreshProgress
import io.belvinor.android.podcast.widget.rv.LinearLayoutManagerWithSmoothScroller

class CommentPageBinder {

    /**
     * Maps the intent's "sortType" extra to a request sort. Only "TIME" and "TIMESTAMP" are
     * matched; any other string, a missing extra or a missing activity gives null or an unknown
     * value and falls back to HOT. For example, opening the page with no extra requests HOT.
     */
    private fun applySortType(
        binding: CommentsBinding,
        view: CommentSubmitView
    ) {
        val sortType = binding.getActivity()?.intent?.getStringExtra("sortType")
        val sort = when (sortType) {
            "TIME" -> CommentApi.CommentSort.TIME
            "TIMESTAMP" -> CommentApi.CommentSort.TIMESTAMP
            else -> CommentApi.CommentSort.HOT
        }
        view.setRequestOption(sort)
    }

    private fun bindComments(
        binding: CommentsBinding,
        listPresenter: CommentListPresenter,
        hostPresenter: CommentActionListener,
        episodeCommentList: EpisodeCommentList,
        draftView: CommentDraftView,
        episodeTitle: String
    ) {
        // One pinner is shared by every comment row that setFirstFactory creates.
        val pinner = CommentPinner(episodeCommentList)
        binding.recyclerView.make {
            model {
                // Only comment rows get a key here, their comment id; the episode header and any
                // other item get null.
                setTitleGetter { (it as? CommentWrapper)?.comment?.id }
                setRefreshModel(episodeCommentList)
                disableAutoRefresh()
                // Two CommentWrappers whose selected flag differs are reported as different items,
                // so the adapter swaps the row instead of updating it in place. All other pairs
                // use the default comparison.
                setDiffCallback(object : ItemDiffCallback<Any>() {
                    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                        if (oldItem is CommentWrapper &&
                            newItem is CommentWrapper &&
                            oldItem.selected != newItem.selected
                        ) {
                            return false
                        }

                        return super.areItemsTheSame(oldItem, newItem)
                    }
                })
                // Returns true when the list holds no CommentWrapper at all. For example, a list
                // with only the EpisodeItem header counts here the same as an empty list.
                setChecker { list -> list.none { it is CommentWrapper } }
            }
            vh {
                status {
                    addTripleItem(R.drawable.illustration_status_no_comment, R.string.status_no_comment, 85)
                }

                // The episode header holder gets two callbacks. The first registers its listener
                // on the shared comment list. The second tags page and content info as EPISODE
                // with the value passed in as episodeTitle, which create fills from model.eid.
                registerFactory(EpisodeItem::class.java) { parent ->
                    EpisodeHolder(
                        CommentEpisodeHeaderBinding.inflate(parent.getViewInflater(), parent, false),
                        listPresenter,
                        draftView,
                        { episodeCommentList.addParamsListener(it) },
                        {
                            addContentTypeAndId("EPISODE", episodeTitle)
                            addPageInfo(ContentType.EPISODE, episodeTitle)
                        }
                    )
                }

                // Every row not claimed by the EpisodeItem factory is built as a
                // CommentLiteHolder.
                setFirstFactory { parent ->
                    CommentLiteHolder(
                        CommentViewHolderBinding.inflate(parent.getViewInflater(), parent, false),
                        hostPresenter,
                        draftView,
                        pinner
                    )
                }
            }
            rv {
                setRefreshLayout(binding.layRefresh)
                setOnRefreshTrue { listPresenter.refresh() }
                setVertCustomLayoutManager(
                    LinearLayoutManagerWithSmoothScroller(binding.getContext(), 0)
                )
            }
        }
            .build()
            .requester()
            .also { listStore ->
                episodeCommentList.attachListModel(listStore)
                // Pull-to-refresh is allowed only while there is no earlier page to load.
                binding.layRefresh.setEnableCallback { !listStore.canLoadBefore() }
            }
    }

    private fun bindEvents(
        binding: CommentsBinding,
        view: CommentSubmitView,
        hostPresenter: CommentActionListener,
        model: CommentEpisodeView,
        draftView: CommentDraftView
    ) {
        hostPresenter.let {
            // When the host reports a removed reply target, the submit view is told to reply to
            // that comment. Index changes report the comment count.
            it.setOnTargetRemoved { comment -> view.onReplyTo(comment) }
            it.setOnIndexChanged(view::onCommentCount)
        }

        model.poster.setOnPosted(view::onCommentRemoved)

        // Each count emitted by the draft view sets the refresh layout's progress indicator.
        draftView.countObservable
            .doOnNext { binding.layRefresh.setRefreshProgress(it) }
            .subscribe()

        // 发表评论
        draftView.setOnSend { id, callback ->
            val s = CommentApi.CommentSort.TIMESTAMP
            // Sending always requests TIMESTAMP order, whatever sort applySortType chose from the
            // intent.
            view.submit(id, s, callback)
        }

        // 保存评论草稿的文本
        draftView.setOnTextChanged(view::setDraft)
    }

    fun create(
        model: CommentEpisodeView,
        pagePresenter: CommentDraftView,
        hostPresenter: CommentActionListener,
        binding: CommentsBinding
    ): CommentOperationView {
        val listView =
            CommentListView(binding)
        // This list model is shared by the presenter, the pinner, the header holder and the
        // adapter store.
        val episodeCommentList = EpisodeCommentList(model)
        val listPresenter =
            CommentListPresenter(
                pagePresenter,
                model,
                episodeCommentList,
                listView
            )
        // Registration uses the binding's context, so the presenter is on the bus before any list
        // binding runs.
        EventBusHelper.registerWithContext(listPresenter, binding.getContext())

        bindComments(
            binding,
            listPresenter,
            hostPresenter,
            episodeCommentList,
            pagePresenter,
            model.eid
        )

        bindEvents(
            binding,
            listPresenter,
            hostPresenter,
            model,
            pagePresenter
        )

        // The sort is applied last, after the list and the callbacks are bound.
        applySortType(binding, listPresenter)

        // The returned object is the same presenter used above as list presenter and submit view.
        return listPresenter
    }
}
