/*
 * Contract for showing an agreement page and reporting acceptance through a callback.
 */
package io.belvinor.android.podcast.app.agreement.contract

interface AgreementView {

  fun showAgreement(
    title: String,
    url: String,
    userAgreeCallback: () -> Unit
  )
}
