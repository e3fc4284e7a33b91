/*
 * Asks the user to buy before commenting. The positive button opens the podcast purchase route for
 * a paid podcast, otherwise the episode purchase for a paid episode.
 */
package io.belvinor.android.podcast.app.purchase.tip

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.service.router.view.openEpisodePay
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.model.isPayEpisode
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.dialog.showBuilderSafely
import router.startRouter

fun Context.tipPurchaseDialog(epiWrapper: EpisodeWrapper) {
    // The negative button has no listener, so it only closes the dialog.
    AlertDialog.Builder(this)
            .setMessage(R.string.tip_purchase_for_comment)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton("去购买") { _, _ ->
                if (epiWrapper.isPayPodcast) {
                    // If the pid is null or payPodcastUrl returns null, no route is started.
                    epiWrapper.getPodcastPid()
                            ?.payPodcastUrl()
                            ?.let(this::startRouter)
                } else if (epiWrapper.isPayEpisode) {
                    // The paid-podcast check is made first; if neither check holds, the button
                    // only closes the dialog.
                    openEpisodePay(epiWrapper)
                }
            }
            .showBuilderSafely()
}
