/*
 * Picks the purchase state shown on an episode's button from the episode's ownership, pay and
 * trial flags, the user's membership and the member-trial switch. The checks run in a fixed order.
 * Ownership beats every pay flag, and a paid podcast is checked before a paid episode.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeDetailView
import io.belvinor.android.podcast.model.isOwned
import io.belvinor.android.podcast.model.isPayEpisode
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.isTrialActive
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

object EpisodeButtonStateResolver {
    fun resolvePurchaseState(wrapper: EpisodeWrapper,
                             isMember: Boolean,
                             enableMemberTrial: Boolean
    ): EpisodeDetailView.PurchaseState {
        if (wrapper.isOwned) return EpisodeDetailView.PurchaseState.NORMAL
        return if (wrapper.isPayPodcast) {
            if (wrapper.isTrialActive) {
                EpisodeDetailView.PurchaseState.NORMAL
            } else {
                // A paid podcast with no active trial shows LOCKED to members and BUY to everyone
                // else.
                if (isMember) EpisodeDetailView.PurchaseState.LOCKED else EpisodeDetailView.PurchaseState.BUY
            }
        } else if (wrapper.isPayEpisode) {
            // For a paid episode, an active trial gives NORMAL only while enableMemberTrial is
            // false. With it true, the button shows BUY even during a trial.
            if (!enableMemberTrial && wrapper.isTrialActive) {
                EpisodeDetailView.PurchaseState.NORMAL
            } else {
                EpisodeDetailView.PurchaseState.BUY
            }
        } else {
            // neither a paid podcast nor a paid episode
            EpisodeDetailView.PurchaseState.NORMAL
        }
    }
}
