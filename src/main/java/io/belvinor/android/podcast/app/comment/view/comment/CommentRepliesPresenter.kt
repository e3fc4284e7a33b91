/*
 * Sets up the comment replies screen from the launching intent and reloads it on login, purchase
 * and podcast events. bind creates one CommentDetailViewModel and one CommentListenerHub and gives
 * both to the detail binder and the list binder. It keeps the model and the list presenter for
 * later reloads. The instance is registered on the event bus from construction until unregister is
 * called, so handlers can fire before bind has run.
 */
package io.belvinor.android.podcast.app.comment.view.comment

import android.app.Activity
import io.belvinor.android.podcast.app.login.phone.sms.contract.event.LoginEvent
import io.belvinor.android.podcast.app.comment.CommentInputView as CommentDetailModel
import io.belvinor.android.podcast.app.comment.CommentOperationView
import io.belvinor.android.podcast.app.feature.base.holder.CommentDetailViewModel
import io.belvinor.android.podcast.app.comment.reply.CommentListenerHub
import io.belvinor.android.podcast.app.comment2.CommentDetailBinder as CommentListBinder
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateEvent
import io.belvinor.android.podcast.app.payment.checkout.data.PodcastHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.immersive.setHeightToStatusBar
import org.greenrobot.eventbus.Subscribe

class CommentRepliesPresenter {

    /**
     * Both fields stay null until bind succeeds, which makes reloadData do nothing before then.
     */
    private var presenter: CommentOperationView? = null
    private var model: CommentDetailModel? = null

    init {
        EventBusHelper.register(this)
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    fun bind(binding: CommentsBinding) {
        val activity = binding.getActivity() ?: return
        // A missing activity aborts silently; a missing "id" extra closes the screen.
        val id = getIdFromIntent(activity) ?: return activity.finish()
        hideStatusView(binding)
        // Only the exact string "true" counts; an absent extra gives null and therefore false.
        val fromComment = activity.intent.getStringExtra("fromEpisodeComment") == "true"
        val cdm = CommentDetailViewModel(id, fromComment)
        model = cdm
        val operationHub = CommentListenerHub()
        val commentDetailVP = CommentDetailBinder().bind(cdm, operationHub, binding)
        presenter = CommentListBinder().createPresenter(cdm, operationHub, binding, commentDetailVP)
    }

    private fun reloadData() {
        // The reset runs before refresh(false), so the refresh sees the reset model.
        model?.reset()
        presenter?.refresh(false)
    }

    fun getIdFromIntent(activity: Activity): String? {
        return activity.intent.getStringExtra("id")
    }

    private fun hideStatusView(binding: CommentsBinding) {
        binding.statusView.setHeightToStatusBar()
    }

    @Subscribe
    fun onEvent(event: LoginEvent) {
        reloadData()
    }

    @Subscribe
    fun onEvent(event: PodcastHolder) {
        // Reloads only when the event's podcast pid matches the pid of the shown episode's
        // podcast.
        if (model?.episodeWrapper?.getPodcastPid() != event.podcast.pid) return
        reloadData()
    }

    @Subscribe
    fun onEvent(event: EpisodeUpdateEvent) {
        // Only purchases of the shown episode, matched by episode id, trigger a reload.
        if (event.cause != EpisodeUpdateEvent.EpisodeUpdateCause.BOUGHT) return
        if (model?.episodeWrapper?.getEid() != event.epiWrapper.getEid()) return
        reloadData()
    }
}
