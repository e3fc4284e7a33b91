/*
 * Starts the system installer for a downloaded APK. From Android O on, if the app may not yet
 * request package installs, it opens RequestPermissionActivity with the URI and the force flag
 * instead, and this call returns without installing. Otherwise it launches an ACTION_VIEW intent
 * with the APK MIME type.
 */
package io.belvinor.android.update.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import io.belvinor.android.update.activity.RequestPermissionActivity
import java.io.File

/**
 * 安装 apk，请确保该 Uri 对应的文件是存在的
 * @param apkUri 需要被安装的 apk 的 Uri
 * @param forceInstall 是否将此次安装标记为强制安装
 */
internal fun Context.installApk(apkUri: Uri, forceInstall: Boolean) {
  @SuppressLint("NewApi")
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    if (!packageManager.canRequestPackageInstalls()) {
      Intent(this, RequestPermissionActivity::class.java).run {
        // NEW_TASK is needed because the receiving Context need not be an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("key_apk_uri", apkUri)
        putExtra("key_is_force_update", forceInstall)
        startActivity(this)
      }
      return
    }
  }
  startInstallActivity(this, apkUri)
}

private fun getApkUri(context: Context, file: File): Uri {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
  } else {
    Uri.fromFile(file)
  }
}

@Suppress("DEPRECATION")
private fun startInstallActivity(context: Context, uri: Uri) {
  val intent: Intent = Intent(Intent.ACTION_VIEW)
    .apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // From N on, file URIs are turned below into FileProvider content URIs, for example with
      // authority "com.example.app.fileprovider", and the installer needs read access to them.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
    }
    .setDataAndType(
      if (uri.scheme == ContentResolver.SCHEME_FILE) {
        getApkUri(context, uri.toFile())
      } else {
        uri
      },
      "application/vnd.android.package-archive"
    )

  context.startActivity(intent)
}
