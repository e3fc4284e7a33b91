/*
 * Decides when to open the agreement screen, then opens it. One path asks AgreementState for the
 * remote agreement status and opens the screen only when the returned agreement has a non-empty
 * appId, passing that agreement as the "agreement" extra. The other path opens the screen with no
 * extra when no version has been saved locally.
 */
package io.belvinor.android.podcast.app.agreement.launch

import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.agreement.view.AgreementActivity
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.remote.model.Agreement

object AgreementStarter {

  fun checkRemoteAgreement(context: Context) {
    AgreementState.agreementStatus()
      .doOnSuccess { launchRemoteAgreementIfNeed(context, it) }
      .subscribe()
  }

  private val Agreement.hasContent: Boolean
    get() = appId.isNullOrEmpty().not()

  private fun launchRemoteAgreementIfNeed(ctx: Context, ag: Agreement) {
    if (ag.hasContent) {
      startAgreementActivity(ctx, ag)
    }
  }

  fun launchIfNeeded(context: Context) {
    if (AgreementState.needsAgreement()) {
      startAgreementActivity(context)
    }
  }

  /**
   * With a null agreement the intent carries no extra, so the handler later reads null.
   */
  private fun startAgreementActivity(ctx: Context, agreement: Agreement? = null) {
    val intent = Intent()
    agreement?.let { intent.putExtra("agreement", it) }
    intent.setClass(ctx, AgreementActivity::class.java)
    ctx.startActivity(intent)
  }
}
