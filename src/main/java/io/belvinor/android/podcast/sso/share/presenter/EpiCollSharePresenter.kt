/*
 * Plugs a collection into BaseShareAction by wrapping it in EpiCollShareSource, so the other share
 * actions come from the base class.
 */
package io.belvinor.android.podcast.sso.share.presenter

import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.sso.share.BaseShareAction
import io.belvinor.android.podcast.sso.share.ShareEventTracker
import io.belvinor.android.podcast.sso.share.data.EpiCollShareSource

class EpiCollSharePresenter(
    private val activity: FragmentActivity,
    private val epiColl: EpiColl,
    private val eventTracker: ShareEventTracker
) : BaseShareAction<EpiCollShareSource>(
    activity,
    EpiCollShareSource(epiColl),
    eventTracker
) {

    /**
     * Choosing image sharing for a collection does nothing, and no event is tracked.
     */
    override fun shareImage() {
    }
}
