/*
 * Handles JPush broadcasts by their action. A registration ID is saved and reported in a task
 * posted to PushManager2, and a custom message's extra text goes to onMessageReceived. A
 * connection change is only logged, and all other actions are ignored.
 */
package io.belvinor.android.push.jiguang

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushManager2

class JPushReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    val bundle = intent.extras
    if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
      // A missing extra becomes an empty string, which is still saved and reported, so it replaces
      // any earlier ID.
      val regId = bundle?.getString("cn.jpush.android.REGISTRATION_ID") ?: ""
      PushLogger.logDebug("jiguang push reg id: $regId")
      PushManager2.postTask {
        PushManager2.saveString("reg_id_jiguang", regId)
        PushManager2.onRegIdReceived("JPUSH", regId)
      }
    } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
      val msgBody = bundle?.getString("cn.jpush.android.EXTRA") ?: ""
      PushLogger.logDebug("receive data: $msgBody")
      PushManager2.onMessageReceived(context, msgBody)
    } else if ("cn.jpush.android.intent.CONNECTION" == intent.action) {
      val connectedState = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false)
      PushLogger.logInfo("connected state change to $connectedState")
    }
  }
}
