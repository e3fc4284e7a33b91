package io.belvinor.android.jike.sso.api

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import io.belvinor.android.jike.sso.auth.AuthRequest
import io.belvinor.android.jike.sso.auth.AuthResponse
import io.belvinor.android.jike.sso.base.BaseRequest
import io.belvinor.android.jike.sso.intent.IntentExtras
import io.belvinor.android.jike.sso.logging.SsoLogger
import io.belvinor.android.jike.sso.util.IntentLauncher
import io.belvinor.android.jike.sso.checksum.Checksum
import java.util.Arrays

class JikeApi(
  private val context: Context,
  private val appId: String,
  private val checkSignature: Boolean
) : Api {

  override fun send(req: BaseRequest) {
    // Returns silently, so the caller cannot tell an unavailable app from a sent request.
    if (!isAvailable()) return
    req.setAppId(appId)
    // Subclasses can refuse here; AuthRequest also needs a package name and scope, otherwise
    // nothing is sent.
    if (!req.hasAppId()) return

    val bundle = Bundle()
    req.writeToBundle(bundle)

    // Only type 1 (AuthRequest) is launched; other request types are dropped without error.
    when (req.type) {
      1 -> IntentLauncher.launch(context, IntentLauncher.Args().apply {
        this.bundle = bundle
        packageName = "com.ruguoapp.jike"
        uri = "jike://sendreq"
      })
      else -> Unit
    }
  }

  override fun handleIntent(intent: Intent, eventHandler: EventHandler): Boolean {
    // check API caller
    val intentExtras = IntentExtras
    val packageName = intent.getStringExtra(intentExtras.appPackageKey())
    if (packageName.isNullOrEmpty()) {
      SsoLogger.error("app package invalid")
      return false
    }

    // verify checksum
    val content = intent.getStringExtra(intentExtras.contentKey())
    val commandType = intent.getIntExtra(intentExtras.commandTypeKey(), 0)
    // The expected checksum is rebuilt from the content, command type and caller package; a
    // missing byte array on either side counts as a mismatch.
    if (!checksumMatches(intent.getByteArrayExtra(intentExtras.checksumBytesKey()), Checksum.buildChecksum(content, commandType, packageName))) {
      SsoLogger.error("checksum invalid")
      return false
    }

    // dispatch event
    val type = intent.getIntExtra("_jkapi_command_type", 0)
    // 0 is the getIntExtra default, so it means the command-type extra is absent.
    if (type == 0) {
      SsoLogger.error("type invalid")
      return false
    }

    SsoLogger.debug("handle intent, cmd = $type")

    when (type) {
      1 -> eventHandler.onRequest(AuthRequest(intent.extras!!))
      2 -> eventHandler.onResponse(AuthResponse(intent.extras!!))
      else -> return false
    }

    return true
  }

  override fun isAvailable(): Boolean {
    return isPackageInstalled(context, "com.ruguoapp.jike") && SignatureVerifier.verifyPackage(context, "com.ruguoapp.jike", checkSignature)
  }

  private fun checksumMatches(cs1: ByteArray?, cs2: ByteArray?): Boolean {
    if (cs1 != null && cs2 != null) return Arrays.equals(cs1, cs2)
    return false
  }

  private fun isPackageInstalled(context: Context, packagename: String): Boolean {
    val packageManager = context.packageManager
    var packageInfo: PackageInfo?
    return try {
      packageInfo = packageManager.getPackageInfo(packagename, 0)
      // An installed package without a version name is treated as not installed.
      if (packageInfo == null || packageInfo.versionName.isNullOrEmpty()) {
        false
      } else {
        true
      }
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }

  companion object
}
