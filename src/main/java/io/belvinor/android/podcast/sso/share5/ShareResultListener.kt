/*
 * ShareListener that reports failures and cancellations as toasts and stays silent on success.
 */
package io.belvinor.android.podcast.sso.share5

import android.content.Context
import io.belvinor.android.podcast.sso.R
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.sso.share.core.AppNotInstalledError
import io.belvinor.android.sso.share.core.ShareListener
import io.belvinor.android.sso.share.core.SharePlatformError

class ShareResultListener(
    private val context: Context,
    private val appName: String
) : ShareListener {

  override fun onSuccess() {
  }

  override fun onError(exception: SharePlatformError) {
    // A missing app shows "未安装" followed by appName, and every other platform error shows the
    // generic sso_fail string.
    val errorMsg = if (exception is AppNotInstalledError) {
      "未安装$appName"
    } else context.getString(R.string.sso_fail)
    ToastUtils.showToast(context, errorMsg)
  }

  override fun onCancel() {
    // Cancellation always shows the sso_cancel string, whatever the platform.
    ToastUtils.showToast(context, ResourceUtils.getString(R.string.sso_cancel))
  }
}
