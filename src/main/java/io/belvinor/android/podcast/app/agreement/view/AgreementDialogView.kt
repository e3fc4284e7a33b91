/*
 * Shows the agreement as a non-cancelable bottom sheet with an embedded web page and agree and
 * disagree buttons. Agreeing closes the sheet, runs the caller's callback and finishes the
 * activity. Disagreeing has two outcomes. A user with a saved version exits the task. Otherwise a
 * second sheet opens with a privacy tip, which offers the same agree path or an exit.
 */
package io.belvinor.android.podcast.app.agreement.view

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.app.agreement.contract.AgreementView
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper
import io.belvinor.android.podcast.utils.view.dialog.showCosmosBottomSheetDlg
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class AgreementDialogView(private val activity: Activity) : AgreementView {

  override fun showAgreement(
    title: String,
    url: String,
    userAgreeCallback: () -> Unit
  ) {
    activity.showCosmosBottomSheetDlg { dialog ->
      dialog.setCancelable(false)
      this.title.text = title
      // Creating the WebView may throw. The exception is logged, and the sheet still shows its
      // title and buttons, just without the page.
      val webView = try {
        WebView(activity)
      } catch (e: Exception) {
        Looker.logEvent(e.toString())
        null
      }
      webView?.let {
        // Back navigates inside the web view while it has history
        dialog.setBackPressHandler {
          if (it.canGoBack()) {
            it.goBack()
            true
          } else {
            false
          }
        }
        WebViewHelper.create(it, UserAgentUtils.userAgent)
        // A fixed height of 210 dp keeps a long page scrolling inside the web view instead of
        // stretching the sheet.
        it.layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          DimenUtils.dpToPx(activity, 210)
        )
        it.loadUrl(url)
        content.addView(it)
      }
      agreeText.apply {
        text = activity.getString(R.string.utils_agree)
        setOnClickListener {
          // The sheet is dismissed before the callback runs, and the activity finishes only
          // afterward, so the callback runs while the activity is still alive.
          dialog.cancel()
          userAgreeCallback()
          activity.finish()
        }
      }
      disagreeText.apply {
        text = activity.getString(R.string.utils_disagree)
        setOnClickListener {
          dialog.cancel()
          // A user who agreed before leaves the app; a first-time user sees the privacy tip
          if (!AgreementState.needsAgreement()) {
            activity.finishAffinity()
          } else {
            showBottomSheet(userAgreeCallback)
          }
        }
      }
    }
  }

  /**
   * Gives a first-time user a second chance: the tip sheet repeats the agree path. Its exit button
   * calls finishAffinity, which closes this activity and the ones below it in the task that share
   * its affinity.
   */
  private fun showBottomSheet(userAgreeCallback: () -> Unit) {
    activity.showCosmosBottomSheetDlg { dialog ->
      dialog.setCancelable(false)
      title.text = activity.getString(R.string.utils_privacy_agreement_tip)
      content.addView(
        TextView(activity).apply {
          layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
          )
          // maxHeight caps the tip at 210 dp, and ScrollingMovementMethod lets the user scroll
          // through the rest of the text.
          maxHeight = DimenUtils.dpToPx(activity, 210)
          textSize = 14f
          setLineSpacing(DimenUtils.dpToPxFloat(context, 5), 1f)
          movementMethod = ScrollingMovementMethod.getInstance()
          setTextColor(ColorUtils.getColor(activity, R.color.utils_very_dark_violet))
          text = activity.getString(R.string.utils_privacy_agreement_tip_content)
        }
      )
      agreeText.apply {
        text = activity.getString(R.string.utils_agree_and_continue)
        setOnClickListener {
          dialog.cancel()
          userAgreeCallback()
          activity.finish()
        }
      }
      disagreeText.apply {
        text = activity.getString(R.string.utils_exit_app)
        setOnClickListener {
          dialog.cancel()
          activity.finishAffinity()
        }
      }
    }
  }
}
