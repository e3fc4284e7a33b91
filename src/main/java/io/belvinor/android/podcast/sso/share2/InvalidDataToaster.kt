/*
 * Shows a toast with the data-invalid string in the receiving context.
 */
package io.belvinor.android.podcast.sso.share2

import android.content.Context
import io.belvinor.android.podcast.sso.R
import io.belvinor.android.podcast.utils.format.ToastUtils

fun Context.showDataInvalidToast() {
  getString(R.string.sso_data_invalid)
      .let { ToastUtils.showToast(this, it) }
}
