/*
 * Shows the privacy agreement and, once the user accepts it, records the accepted version and
 * starts app setup. applyAgreement runs only through the callback handed to the view. A missing
 * agreement or missing fields fall back to a built-in title and page.
 */
package io.belvinor.android.podcast.app.agreement.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.agreement.contract.AgreementView
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.app.launch.HomeLauncher
import io.belvinor.android.podcast.app.singleton.diff.TrackingInitializer
import io.belvinor.android.podcast.app.singleton.init.SingletonInitializer
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.remote.model.Agreement
import io.belvinor.android.podcast.utils.format.ResourceUtils

class AgreementPresenter(private val view: AgreementView) {

  fun showAgreement(agreement: Agreement?) {
    val title =
        agreement?.title
            ?: ResourceUtils.getString(R.string.privacy_agreement_tip)
    // The changelog URL wins over the abstract URL. With no agreement, the bundled asset page is
    // shown.
    val url =
        agreement?.changelogUrl
            ?: agreement?.abstractUrl
            ?: "file:///android_asset/cosmos_abs_agreement.html"

    view.showAgreement(title, url) {
      // A null agreement or version is saved as version 0.
      applyAgreement(agreement?.version ?: 0)
    }
  }

  private fun applyAgreement(version: Int) {
    AgreementState.saveVersion(version)
    AgreementState.syncAgreement()

    SingletonInitializer.init(AppHolder.app)
    TrackingInitializer.resumeTrackingIfAllowed()
    HomeLauncher.launchIfReady()
  }
}
