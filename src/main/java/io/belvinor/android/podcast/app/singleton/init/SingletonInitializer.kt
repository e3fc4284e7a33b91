/*
 * Starts push and LookerInitializer behind a one-shot flag, skipping while AgreementState still
 * needs agreement; a skipped call leaves the flag unset, so a later call can still initialize.
 */
package io.belvinor.android.podcast.app.singleton.init

import android.app.Application
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.app.singleton.PushBootstrap
import io.belvinor.android.podcast.app.singleton.diff.LookerInitializer

object SingletonInitializer {
  private var initialized = false

  fun init(app: Application) {
    if (initialized || AgreementState.needsAgreement()) {
      return
    }

    initialized = true

    PushBootstrap.initPush()
    LookerInitializer.init(app)
  }
}
