package io.belvinor.android.jike.sso.intent

/**
 * Names of the extras that every intent between the apps carries beside the request bundle.
 */
object IntentExtras {

  fun appPackageKey() = "_jkapi_app_package"

  fun contentKey() = "_jkapi_content"

  /** The same key the request bundle writes its type under. */
  fun commandTypeKey() = "_jkapi_command_type"

  fun checksumBytesKey() = "_jkapi_checksum"
}
