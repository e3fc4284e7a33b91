/*
 * Authorisation reply read from intent extras; code and state come from _jkapi_sendauth_resp_*
 * keys, after the base error and transaction fields.
 */
package io.belvinor.android.jike.sso.auth

import android.os.Bundle
import io.belvinor.android.jike.sso.base.BaseResponse

class AuthResponse() : BaseResponse() {

  override fun readFromBundle(bundle: Bundle) {
    super.readFromBundle(bundle)
    code = bundle.getString("_jkapi_sendauth_resp_code")
    state = bundle.getString("_jkapi_sendauth_resp_state")
  }

  var code: String? = null
    private set
  private var state: String? = null

  constructor(bundle: Bundle) : this() {
    readFromBundle(bundle)
  }
}
