/*
 * Reports each update event by logging it and then showing a short toast or, for an available
 * update, an AlertDialog on whichever activity ActivityTracker reports as resumed. When no
 * activity is resumed, the toast or dialog is skipped and only the log line remains. The dialog
 * passes the user's button press or dismissal back to the caller as a UserChoice through the
 * supplied callback. Subclasses can override single events and keep the rest.
 */
package io.belvinor.android.update.listener

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import io.belvinor.android.update.R
import io.belvinor.android.update.e.DownloadException
import io.belvinor.android.update.e.UpdateWrapException
import io.belvinor.android.update.e.VerifyException
import io.belvinor.android.update.model.Upgrade
import io.belvinor.android.update.util.ActivityTracker

@SuppressLint("LogNotTimber")
open class DefaultViewListener : ViewListener {

  companion object {
    private const val TAG = "DefaultViewListener"
  }

  @SuppressLint("LogNotTimber")
  override fun notifyCheckFail(fromUser: Boolean, e: UpdateWrapException) {
    Log.d(TAG, "notifyCheckFail from User: $fromUser error: $e")
    showToast(R.string.update_check_fail)
  }

  @SuppressLint("LogNotTimber")
  override fun notifyFileMd5Invalid(e: VerifyException) {
    Log.d(TAG, "notifyFileMD5Invalid error: $e")
    showToast(R.string.update_md5_verify_fail)
  }

  @SuppressLint("LogNotTimber")
  override fun notifyLatestVersion() {
    Log.d(TAG, "notifyLatestVersion")
    showToast(R.string.update_already_latest_version)
  }

  @SuppressLint("LogNotTimber")
  override fun notifyDownloadFail(e: DownloadException) {
    Log.d(TAG, "notifyDownloadFail error: $e")
    showToast(R.string.update_download_fail)
  }

  @SuppressLint("LogNotTimber")
  override fun notifyDownloadOrInstall(
    install: Boolean,
    upgrade: Upgrade,
    onUserProcess: (UserChoice) -> Unit
  ) {
    Log.d(TAG, "notifyDownloadOrInstall install? $install")
    // The dialog needs the tracked activity; when it is null nothing is shown and onUserProcess is
    // never called for this event.
    ActivityTracker.getCurrentActivity()?.let { activity ->
      AlertDialog.Builder(activity).run {
        setTitle("有新版本可以更新")
        setMessage(upgrade.releaseNotes)
        // The label follows the install flag, so an already downloaded package is offered for
        // install and otherwise for download, but either press reports Update.
        setPositiveButton(if (install) "安装" else "下载") { di, i ->
          onUpdateClick(onUserProcess, di, i)
        }
        // A forced update gets no negative button and cannot be dismissed by back or an outside
        // touch, which leaves Update as the only choice. Otherwise a dismissal reaches the cancel
        // listener below and reports Cancel.
        if (!upgrade.forceUpdate) {
          setNegativeButton("取消") { di, i -> onIgnoreClick(onUserProcess, di, i) }
        } else {
          setCancelable(false)
        }
        setOnCancelListener { di ->
          onCancelClick(onUserProcess, di)
        }
        show()
      }
    }
  }

  private fun onUpdateClick(onUserProcess: (UserChoice) -> Unit, di: DialogInterface, i: Int) {
    onUserProcess(UserChoice.Update)
  }

  private fun onIgnoreClick(onUserProcess: (UserChoice) -> Unit, di: DialogInterface, i: Int) {
    onUserProcess(UserChoice.Ignore)
  }

  private fun onCancelClick(onUserProcess: (UserChoice) -> Unit, di: DialogInterface) {
    onUserProcess(UserChoice.Cancel)
  }

  private fun showToast(@StringRes messageId: Int) {
    ActivityTracker.getCurrentActivity()?.let { activity ->
      Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show()
    }
  }
}
