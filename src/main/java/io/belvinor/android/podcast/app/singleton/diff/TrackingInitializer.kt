/*
 * Starts event tracking for the process. It first initialises shared singletons. It then
 * configures DelegatingTracker with an upload endpoint, an event-name extractor, fixed properties
 * and a supplier of per-event identity and A/B properties. Account login and logout, page views
 * and share clicks are wired into the tracker afterwards. While the user agreement is pending,
 * uploads on any network are switched off and trackingPaused is set; resumeTrackingIfAllowed lifts
 * this once the agreement is no longer required.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.app.Application
import com.ralrero.podcast.proto.Event
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.session.observeUser
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.reportContent
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.init.SingletonInitializer
import io.belvinor.android.podcast.app.singleton.market.InstallChannel
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.sso.share.image.ShareEventDispatcher
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.remote.http.ApiHosts
import io.belvinor.android.podcast.utils.tracking.tracker
import io.belvinor.android.tracking.DelegatingTracker
import io.belvinor.android.tracking.identity.IdentityManager

object TrackingInitializer {

    /**
     * Set to true only in init while the agreement is pending, and cleared only by
     * resumeTrackingIfAllowed.
     */
    private var trackingPaused = false

    /** 若之前暂停了埋点上传，在条件满足后恢复上传. */
    fun resumeTrackingIfAllowed() {
        // Returns early when nothing was paused or the agreement is still required, so repeated
        // calls change nothing.
        if (!trackingPaused || AgreementState.needsAgreement()) return
        trackingPaused = false
        DelegatingTracker.setUploadOnAnyNetwork(true)
    }

    /**
     * The supplier at the end of the tracker setup calls this, so the stored ab_test_info value is
     * read again each time rather than captured once.
     */
    private fun getExtraProperties(): Map<String, String> =
        mapOf(
            "extra_abtest_info" to
                PersistenceHolder.persistence.getWithDefault(
                    "ab_test_info",
                    "",
                ),
        )

    fun init(application: Application) {
        val isMainProcess = AppHolder.isMainProcess
        SingletonInitializer.init(application)

        // The event-name lambda casts each tracked object to Event, so tracking any other type
        // would throw ClassCastException.
        DelegatingTracker.init(
            application,
            ApiHosts.host("https://track.example:443/") + "sa?project=podcast",
            isMainProcess,
            { (it as Event).eventInfo.event },
            mapOf(
                "build_code" to "451",
                "market" to InstallChannel.installMarket,
            ),
            { IdentityManager.getIdsWithPrefix() + getExtraProperties() },
        )
        tracker.eventListener()?.let { DelegatingTracker.addListener(it) }
        if (AgreementState.needsAgreement()) {
            DelegatingTracker.setUploadOnAnyNetwork(false)
            trackingPaused = true
        }

        val accountService = ServiceLocator.account
        // Logs the tracker in with the user's uid when one is present; a user without a uid leaves
        // the tracker state unchanged.
        accountService.observeUser { user ->
            user.uid?.let { DelegatingTracker.login(it) }
        }
        accountService.observeUserInfo {
            DelegatingTracker.logout()
        }

        PageNameRegistry.registerPageTracking(application)

        IdentityManager.init(application, isMainProcess)
        // Each share records a click event merged from the share event, with the share method as
        // content. It then reports the shared content's id and type separately.
        ShareEventDispatcher.setEventListener { method, event ->
            track {
                mergeEvent(event)
                contentInfo { content = method }
                addClickEvent("card_share_click")
            }
            reportContent(
                event.contentInfo.id,
                event.contentInfo.type,
            )
        }
    }
}
