/*
 * Opens the home screen through the router only after launchIfReady has completed a one-time
 * relay. Callers queue openings with scheduleLaunch, and the relay completes once: on the first
 * launchIfReady call made while no agreement is needed.
 */
package io.belvinor.android.podcast.app.launch

import android.content.Context
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.app.singleton.cosmos.discoverUrl
import io.reactivex.subjects.CompletableSubject
import router.startRouter

object HomeLauncher {

    /**
     * A CompletableSubject replays its completion, so a scheduleLaunch made after launch opens
     * home at once; each call adds its own opening.
     */
    private val relay = CompletableSubject.create()

    private var launched = false

    // Home opens once launchIfReady() has completed the relay
    fun scheduleLaunch(context: Context, params: String? = null) {
        relay.doOnComplete { openHomeWithParams(context, params) }.subscribe()
    }

    fun launchIfReady() {
        if (launched) return
        if (AgreementState.needsAgreement()) return

        launched = true

        EmptyCompletable.completed().subscribe(relay)
    }

    fun openHomeWithParams(context: Context, params: String?) {
        val map: MutableMap<String, String> = mutableMapOf()
        if (params != null) {
            map["home_launch_params_json"] = params
        }
        startRouter(context, discoverUrl(map))
    }
}
