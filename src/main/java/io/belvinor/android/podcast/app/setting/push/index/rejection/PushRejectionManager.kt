/*
 * Bridges a rejected-push setting to UserPreferenceApi's reject-hot-push flag, inverting the value
 * in both directions.
 */
package io.belvinor.android.podcast.app.setting.push.index.rejection

import io.belvinor.android.podcast.remote.api.UserPreferenceApi
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class PushRejectionManager {

    private var disposable: Disposable? = null
    fun loadRejected(): Single<Boolean> {
        return UserPreferenceApi.observeRejectHotPush()
            .map { !it }
    }

    fun setRejected(rejected: Boolean) {
        // Disposes the previous write only while it is still active, so a quick second toggle
        // cancels the earlier request.
        disposable?.run {
            if (isDisposed)
                null
            else
                this
        }?.dispose()
        disposable = UserPreferenceApi.setRejectHotPush(!rejected)
            .subscribe()
    }
}
