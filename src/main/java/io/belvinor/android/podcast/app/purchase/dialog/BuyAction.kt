/*
 * Finishes an episode purchase once a payment has gone through. It first clears the episode's
 * playback state in the caches. Only if both cache steps complete does it run `buyEpisode`, which
 * marks the wrapper, refreshes the player, swaps in the success view and posts an update event.
 * The `callback` passed to `showPayDialog` runs last in every case.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import io.reactivex.Completable
import android.content.Context
import io.belvinor.android.podcast.app.event.episode.EpisodeUpdateEvent
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.payment.checkout.contract.ContentToggle
import io.belvinor.android.podcast.app.payment.checkout.contract.PayState
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2 as PayProduct
import io.belvinor.android.podcast.app.pay.checkout.PurchasePresenter
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.database.episode.EpisodeCache
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getProgressKey
import io.belvinor.android.podcast.model.markOwned
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

class BuyAction(
        private val epiWrapper: EpisodeWrapper,
        private val context: Context,
        private val dialog: PurchaseDialog,
        private val ppdViewContainer: ContentToggle,
        private val viewController: PayViewController,
        private val product: PayProduct
) : PurchasePresenter(viewController, product) {

    /**
     * Cache built by this action with its own `EpisodeMapper`; used only to mark the episode as
     * played.
     */
    private val episodeCache = EpisodeCache<Episode>(EpisodeMapper())

    override fun showPayDialog(callback: () -> Unit) {
        // `getEid()!!` throws before the chain is built if the id is null, and then `callback` is
        // never called. If `getProgressKey()` is null, the progress step becomes an
        // already-completed Completable. `buyEpisode` runs only on completion, not on error.
        // `doFinally` calls `callback` after either outcome.
        episodeCache.markPlayed(epiWrapper.getEid()!!)
                .andThen(epiWrapper.getProgressKey()?.let { PlayProgressCache.removeProgress(it) } ?: Completable.complete())
                .doOnComplete { buyEpisode(epiWrapper) }
                .doFinally { callback() }
                .subscribe()
    }

    private fun buyEpisode(epiWrapper: EpisodeWrapper) {
        // `markOwned` runs first, so the same wrapper object has already been through it when it
        // reaches the player, the success view and the event.
        epiWrapper.markOwned()

        val player: Player = PlayerManager.episodePlayer
        val playingEid = player.currentEid
        // Only the player that currently holds this episode gets it again, without auto play
        (if (playingEid == epiWrapper.getEid()!!) player else null)?.play(epiWrapper) { playImmediate = false }

        // Replaces the dialog content through `ppdViewContainer` with the success view, under
        // `PayState.SUCCESS`.
        addPurchasedView(epiWrapper)
        // Broadcasts the change on the event bus with cause `BOUGHT` and a null second argument.
        EventBusHelper.post(EpisodeUpdateEvent(epiWrapper, null, EpisodeUpdateEvent.EpisodeUpdateCause.BOUGHT))
    }

    private fun addPurchasedView(epiWrapper: EpisodeWrapper) {
        val view = EpisodeSuccessView().createView(context, dialog, epiWrapper)
        ppdViewContainer.show(view, PayState.SUCCESS)
    }
}
