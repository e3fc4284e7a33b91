/*
 * Receives what handleIntent decodes: a request for command type 1, a response for type 2.
 */
package io.belvinor.android.jike.sso.api

import io.belvinor.android.jike.sso.base.BaseRequest
import io.belvinor.android.jike.sso.base.BaseResponse

interface EventHandler {

  fun onResponse(response: BaseResponse)

  fun onRequest(request: BaseRequest)
}
