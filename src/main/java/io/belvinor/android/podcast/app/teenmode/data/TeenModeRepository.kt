/*
 * Passes the entered code to the remote calls that switch teen mode on or off.
 */
package io.belvinor.android.podcast.app.teenmode.data

import io.belvinor.android.podcast.remote.api.TeenModeApi
import io.reactivex.Completable

class TeenModeRepository {

    fun openTeenMode(code: String): Completable =
        TeenModeApi.enableTeenMode(code)

    fun closeTeenMode(code: String): Completable =
        TeenModeApi.disableTeenMode(code)

}
