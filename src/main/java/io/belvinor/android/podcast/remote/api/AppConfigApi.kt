/*
 * Fetches the app configuration from the server as one Config through the shared GET helper.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.model.Config
import io.reactivex.Single

object AppConfigApi {

  fun getAppConfig(): Single<Config> {
    return getSingle("/app-config/get")
  }
}
