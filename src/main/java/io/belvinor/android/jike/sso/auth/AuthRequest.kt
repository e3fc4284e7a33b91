/*
 * Authorisation request carried as Bundle extras under _jkapi_sendauth_req_* keys, on top of the
 * base fields. Its type is 1, the only type JikeApi launches and the type it decodes as a request.
 */
package io.belvinor.android.jike.sso.auth

import android.os.Bundle
import io.belvinor.android.jike.sso.base.BaseRequest

class AuthRequest() : BaseRequest() {

  override fun hasAppId(): Boolean {
    // send stops here unless a package name and scope were set, even when an app id is present.
    return if (packageName == null || scope == null) {
      false
    } else {
      super.hasAppId()
    }
  }

  override fun readFromBundle(bundle: Bundle) {
    super.readFromBundle(bundle)
    packageName = bundle.getString("_jkapi_sendauth_req_packagename")
    scope = bundle.getString("_jkapi_sendauth_req_scope")
    state = bundle.getString("_jkapi_sendauth_req_state")
  }

  override val type: Int
    get() {
      return 1
    }

  fun setPackageName(packageName: String?) {
    this.packageName = packageName
  }

  fun setScope(scope: String?) {
    this.scope = scope
  }

  override fun writeToBundle(bundle: Bundle) {
    super.writeToBundle(bundle)
    bundle.putString("_jkapi_sendauth_req_packagename", packageName)
    bundle.putString("_jkapi_sendauth_req_scope", scope)
    bundle.putString("_jkapi_sendauth_req_state", state)
  }

  private var packageName: String? = null
  private var scope: String? = null
  /**
   * No setter exists, so state is non-null only after a Bundle has been read.
   */
  private var state: String? = null

  constructor(bundle: Bundle) : this() {
    readFromBundle(bundle)
  }
}
