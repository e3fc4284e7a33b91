/*
 * Contract for sending requests to the Jike app and routing the intents it returns to a handler.
 */
package io.belvinor.android.jike.sso.api

import android.content.Intent
import io.belvinor.android.jike.sso.base.BaseRequest

interface Api {

  fun send(req: BaseRequest)

  fun handleIntent(intent: Intent, eventHandler: EventHandler): Boolean

  fun isAvailable(): Boolean
}
