/*
 * Reads the optional "agreement" extra and passes it, possibly null, to a presenter built around a
 * dialog view on the activity.
 */
package io.belvinor.android.podcast.app.agreement.view

import android.app.Activity
import android.content.Intent
import io.belvinor.android.podcast.app.agreement.presenter.AgreementPresenter
import io.belvinor.android.podcast.remote.model.Agreement

class AgreementIntentHandler {

  fun showFromIntent(activity: Activity, intent: Intent) {
    intent.getParcelableExtra<Agreement>("agreement")
      .let { AgreementPresenter(AgreementDialogView(activity)).showAgreement(it) }
  }
}
