/*
 * Common request state: transaction and app id, plus the subclass type written under
 * _jkapi_command_type so the receiving side can choose how to decode the bundle.
 */
package io.belvinor.android.jike.sso.base

import android.os.Bundle

abstract class BaseRequest {

  private var transaction: String? = null
  private var appId: String? = null

  abstract val type: Int

  open fun hasAppId(): Boolean = appId != null

  open fun readFromBundle(bundle: Bundle) {
    transaction = bundle.getString("_jkapi_basereq_transaction")
    appId = bundle.getString("_jkapi_basereq_appId")
  }

  fun setAppId(appId: String?) {
    this.appId = appId
  }

  open fun writeToBundle(bundle: Bundle) {
    // The type is written under the shared command-type key that handleIntent dispatches on.
    bundle.putInt("_jkapi_command_type", type)
    bundle.putString("_jkapi_basereq_transaction", transaction)
    bundle.putString("_jkapi_basereq_appId", appId)
  }
}
