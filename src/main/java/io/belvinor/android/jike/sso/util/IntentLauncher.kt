package io.belvinor.android.jike.sso.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import io.belvinor.android.jike.sso.checksum.Checksum
import io.belvinor.android.jike.sso.intent.IntentExtras
import io.belvinor.android.jike.sso.logging.SsoLogger

/**
 * Opens the other app at a uri with a request bundle, signed with the sender's package and the
 * checksum that the receiving side checks in handleIntent.
 */
object IntentLauncher {

  class Args {
    var bundle: Bundle? = null
    var packageName: String? = null
    var uri: String? = null
  }

  fun launch(context: Context, args: Args): Boolean {
    val commandType = args.bundle?.getInt(IntentExtras.commandTypeKey(), 0) ?: 0
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(args.uri)).apply {
      setPackage(args.packageName)
      args.bundle?.let { putExtras(it) }
      putExtra(IntentExtras.appPackageKey(), context.packageName)
      putExtra(IntentExtras.checksumBytesKey(), Checksum.buildChecksum(null, commandType, context.packageName))
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return runCatching { context.startActivity(intent) }
      .onFailure { SsoLogger.error(e = it) }
      .isSuccess
  }
}
