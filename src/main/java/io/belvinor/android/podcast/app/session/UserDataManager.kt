/*
 * Clears per-user data when an account is left and restores state for the next one. startClear
 * waits for the playback refresh and speed load, then unregisters the push token and wipes the
 * listed keys, the database user and the station service. clearUserData switches the database to
 * the new user, recreates the station service and ends the clearing period.
 */
package io.belvinor.android.podcast.app.session

import io.belvinor.android.podcast.app.login.impl.EmptyEvent
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.episodestate.PlaybackScheduler
import io.belvinor.android.podcast.app.playback.control.PlaySpeedManager
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.database.config.DatabaseConfig
import io.belvinor.android.podcast.remote.api.PushTokenRepository
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.reactivex.Completable
import network.service.ServiceLocator

object UserDataManager {

    /**
     * Persistence keys removed on each clear.
     */
    private val dataKeys = listOf(
        "search_history_list",
        "show_pilot_guide",
        "ab_test_info",
        "agreement_version",
        "finished_eids",
        "played_eids"
    )
    /**
     * Set by startClear and reset only by clearUserData, so a second startClear before then is
     * ignored.
     */
    private var clearing = false

    // Awaited before the user data is cleared
    private val bootstrapTasks = listOf(
        Completable.create { emitter ->
            PlaybackScheduler.refreshWithCallback {
                // Completes only when the refresh callback fires; if it never fires, the merge
                // never ends and no clear happens.
                emitter.onComplete()
            }
        },
        PlaySpeedManager.loadAllSpeeds()
    )

    fun prepareApp() {
        AgreementState.setAgreeAfterLogin(true)
        PlaySpeedManager.refreshSpeeds()
    }

    fun startClear(it: ((() -> Unit) -> Unit)?) {
        if (clearing) return
        clearing = true

        // The clear follows the tasks whether they complete or fail (after a failed refresh their
        // posts fail too).
        Completable.merge(bootstrapTasks)
            .doFinally { scheduleClear(it) }
            .subscribe()
    }

    fun clearUserData(user: User) {
        user.uid?.let { uid ->
            DatabaseConfig.switchUser(uid)
            // Playback is stopped only when the user has a uid; the flag reset and station
            // creation happen either way.
            PlaybackScheduler.requestStop()
        }
        clearing = false

        StationService.create()
    }

    private fun scheduleClear(clear: ((() -> Unit) -> Unit)?) {
        PushTokenRepository.unregister {
            fun clearData() {
                ServiceLocator.network.refreshHeaders()
                DatabaseConfig.resetUser()
                SelectionManager.refreshSelection()
                StationService.destroy()

                EventBusHelper.post(EmptyEvent())

                dataKeys.forEach {
                    PersistenceHolder.persistence.remove(it)
                }
            }

            // The caller may run the cleanup itself; without one it runs right away
            clear?.invoke(::clearData) ?: clearData()
        }
    }
}
