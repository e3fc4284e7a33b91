/*
 * Declares the presenter-facing surface of checkout: plain setters push loading, text, price,
 * selection and PayChannel state to the screen, while advance, setOrder, showInsufficientBalance,
 * showError and cancel drive the payment flow itself. pageNames returns two PageName values as one
 * pair.
 */
package io.belvinor.android.podcast.app.payment.checkout.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayPlatform
import io.belvinor.android.podcast.app.payment.checkout.data.ContentInfo2

interface PayPresenter {

  fun setLoading(value: Boolean)
  fun setTitle(value: String?)
  fun setPrice(value: Int)
  fun setChecked(value: Boolean)
  fun setMessage(msg: String)
  fun setPayMethod(value: PayChannel)

  /**
   * T links the two arguments: info must be the type that the given PayPlatform is parameterized
   * with, so each platform receives only its own pay data.
   */
  fun <T> advance(
      platform: PayPlatform<T>,
      info: T,
      callback: PayListener
  )

  /**
   * The cover url and its placeholder are passed together.
   */
  fun setOrder(
      url: String,
      defDrawable: Int
  )

  fun showInsufficientBalance(value: ContentInfo2)

  val pageNames: Pair<PageName, PageName>

  fun showError(msg: String)
  fun cancel()

}
