/*
 * Wires the episode comment screen together and keeps it in step with app-wide events. bind reads
 * the "id" extra from the host activity. It builds an EpisodeDataSource and passes that data
 * source, with a shared CommentListenerHub, first to EpisodeCommentViewBinder and then to
 * CommentPageBinder, keeping what each returns. If no id is found, it finishes the activity. The
 * presenter registers on the event bus when constructed, so the owner must call unregister. Login,
 * a matching PodcastHolder event and a matching purchase update each reload the data source and
 * refresh the comment page.
 */
package io.belvinor.android.podcast.app.comment.view.episode

import android.app.Activity
import io.belvinor.android.podcast.app.login.phone.sms.contract.event.LoginEvent
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.comment.CommentDraftView
import io.belvinor.android.podcast.app.comment.CommentEpisodeView
import io.belvinor.android.podcast.app.comment.CommentOperationView
import io.belvinor.android.podcast.app.comment2.CommentPageBinder
import io.belvinor.android.podcast.app.episode.comment.EpisodeDataSource
import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateEvent
import io.belvinor.android.podcast.app.comment.reply.CommentListenerHub
import io.belvinor.android.podcast.app.payment.checkout.data.PodcastHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.utils.immersive.setHeightToStatusBar
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import org.greenrobot.eventbus.Subscribe

class EpisodeCommentPresenter {

    private var model: CommentEpisodeView? = null
    private var player: CommentOperationView? = null
    private var hostPresenter: CommentDraftView? = null

    /**
     * Registration happens at construction, not in bind. Pair it with unregister() when the screen
     * is destroyed.
     */
    init {
        EventBusHelper.register(this)
    }

    private fun hideStatusView(binding: CommentsBinding) {
        binding.statusView.setHeightToStatusBar()
    }

    /**
     * Reloads the data source and asks the page binder for a non-forced refresh. Before bind
     * succeeds both fields are null, so this does nothing.
     */
    private fun clearModels() {
        model?.reload()
        player?.refresh(isForce = false)
    }

    /**
     * Forwards to the draft view's setLoading. Before bind has assigned hostPresenter, this is a
     * no-op.
     */
    fun setActive(active: Boolean) {
        hostPresenter?.setLoading(active)
    }

    fun getEpisodeId(activity: Activity): String? {
        return activity.intent.getStringExtra("id")
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    fun bind(binding: CommentsBinding) {
        // Stays null when the binding has no activity or the intent lacks an "id" extra, and that
        // null leads to finish() below.
        var id: String? = null
        binding.getActivity()?.let { activity ->
            getEpisodeId(activity)?.let {
                id = it
                hideStatusView(binding)
                val repository = EpisodeDataSource(it)
                model = repository
                val actionListener = CommentListenerHub()
                // Must be assigned before the next line, which passes hostPresenter with `!!`.
                hostPresenter = EpisodeCommentViewBinder().bind(repository, actionListener, binding)
                player = CommentPageBinder().create(repository, hostPresenter!!, actionListener, binding)
            }
        }

        if (id == null) {
            // When getActivity() itself returns null, nothing is finished.
            binding.getActivity()?.finish()
        }
    }

    @Subscribe
    fun onEvent(event: LoginEvent) {
        clearModels()
    }

    @Subscribe
    fun onEvent(event: PodcastHolder) {
        // Reloads only when the podcast in the event has the same pid as the podcast of the
        // episode shown here.
        if (model?.episode?.getPodcastPid() == event.podcast.pid) clearModels()
    }

    @Subscribe
    fun onEvent(event: EpisodeUpdateEvent) {
        // Only purchase updates matter. Other causes are ignored even for the same episode.
        if (event.cause == EpisodeUpdateEvent.EpisodeUpdateCause.BOUGHT) {
            if (model?.episode?.getEid() == event.epiWrapper.getEid()) clearModels()
        }
    }
}
