/*
 * Hosts one Weibo share. On creation it builds the pending message from WeiboShareHandler and
 * passes it to the SDK. It then feeds the SDK's result intents back through doResultIntent with
 * itself as the callback. The outcome reaches the handler's listener through notifyListener.
 */
package io.belvinor.android.sso.share.weibo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import io.belvinor.android.sso.base.weibo.WeiboApiHolder
import io.belvinor.android.sso.share.core.ShareDispatcher
import io.belvinor.android.sso.share.core.stateError

internal class WeiboShareActivity : Activity(), WbShareCallback {

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    WeiboApiHolder.wbApi.doResultIntent(data, this)
  }

  override fun onCancel() {
    // finish() sits inside the action, so it runs only while a listener is still pending; once
    // notifyListener has cleared it, the activity is not finished here.
    WeiboShareHandler.notifyListener {
      it.onCancel()
      finish()
    }
  }

  override fun onComplete() {
    WeiboShareHandler.notifyListener {
      it.onSuccess()
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Zero resources turn off the transition animation.
    overridePendingTransition(0, 0)
    // Registration comes before any use of wbApi below.
    WeiboApiHolder.register(this)
    // The message is built off the main thread, then handed to the SDK on the main thread.
    ShareDispatcher.runOnBackground {
      val message = WeiboShareHandler.buildMessage(this)
      ShareDispatcher.post {
        WeiboApiHolder.wbApi.shareMessage(this, message, true)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    overridePendingTransition(0, 0)
  }

  override fun onError(error: UiError) {
    WeiboShareHandler.notifyListener {
      // The SDK's UiError details are dropped; the listener always gets the same fixed state
      // error.
      it.onError(
        WeiboShareHandler.stateError(
          "分享失败"
        )
      )
      finish()
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Results can arrive either as a new intent or through onActivityResult, and both paths hand
    // them to the same SDK callback.
    WeiboApiHolder.wbApi.doResultIntent(intent, this)
  }
}
