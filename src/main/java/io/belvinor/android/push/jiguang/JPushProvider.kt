/*
 * Registers the JPush client under "JPUSH", giving it a context wrapped by CondomContext with the
 * tag "JPUSH_main" in place of the plain one.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import com.rennotix.condom.CondomContext
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager2

/**
 * JPush Provider.
 */
class JPushProvider : IPushProvider() {

  override fun initPush(context: Context) {
    val wrappedContext = CondomContext.wrap(context, "JPUSH_main")
    PushManager2.registerClient("JPUSH", JPushClient(wrappedContext))
  }
}
