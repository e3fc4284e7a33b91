/*
 * Base reply fields, filled only by readFromBundle. errCode and errStr are readable from outside
 * but set only here, and errCode stays 0 when the bundle lacks it.
 */
package io.belvinor.android.jike.sso.base

import android.os.Bundle

abstract class BaseResponse {

  var errCode: Int = 0
    private set
  var errStr: String? = null
    private set
  private var transaction: String? = null
  private var targetPackageName: String? = null

  open fun readFromBundle(bundle: Bundle) {
    errCode = bundle.getInt("_jkapi_baseresp_errcode")
    errStr = bundle.getString("_jkapi_baseresp_errstr")
    transaction = bundle.getString("_jkapi_baseresp_transaction")
    targetPackageName = bundle.getString("_jkapi_baseresp_targetpackagename")
  }
}
