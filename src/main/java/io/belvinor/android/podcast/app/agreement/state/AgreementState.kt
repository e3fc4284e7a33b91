/*
 * Tracks the user's agreement in persistence under "agreement_version", where the default 0 means
 * the user has never agreed. A one-shot flag set after login makes the next agreementStatus call
 * first report the saved version to AgreementApi, ignoring any failure, and then check the remote
 * agreement.
 */
package io.belvinor.android.podcast.app.agreement.state

import io.belvinor.android.podcast.remote.api.AgreementApi
import io.belvinor.android.podcast.remote.model.Agreement
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.reactivex.Completable
import io.reactivex.Single

object AgreementState {

  private val CURRENT_VERSION = ("4").toInt()

  private var agreeAfterLogin = false

  fun setAgreeAfterLogin(agree: Boolean) {
    this.agreeAfterLogin = agree
  }

  // Stores the current version locally on first agreement, otherwise reports the saved version
  fun syncAgreement() {
    if (needsAgreement()) {
      saveVersion(CURRENT_VERSION)
    } else {
      AgreementApi.agree(getSavedVersion()).subscribe()
    }
  }

  /**
   * The flag is cleared while the Single is being built, so a failed report is not sent again on
   * the next status check.
   */
  fun agreementStatus(): Single<Agreement> = (if (agreeAfterLogin) {
    agreeAfterLogin = false
    AgreementApi.agree(getSavedVersion()).onErrorComplete()
  } else {
    Completable.complete()
  }).andThen(AgreementApi.checkAgreement())

  fun getSavedVersion() = PersistenceHolder.persistence.getWithDefault("agreement_version", 0)

  fun needsAgreement() = getSavedVersion() == 0

  fun saveVersion(version: Int) {
    PersistenceHolder.persistence.put("agreement_version", version)
  }
}
