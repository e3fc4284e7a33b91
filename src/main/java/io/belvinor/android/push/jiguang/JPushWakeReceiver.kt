/*
 * Logs each wake callback from JPush with its wake type at info level and does nothing more.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.service.WakedResultReceiver
import io.belvinor.android.push.core.PushLogger

/**
 * JPush的Wake Receiver
 */
class JPushWakeReceiver : WakedResultReceiver() {

  override fun onWake(context: Context, wakeType: Int) {
    PushLogger.logInfo("wake type $wakeType")
  }
}
