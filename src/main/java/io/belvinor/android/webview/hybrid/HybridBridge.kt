/*
 * Carries JSON-encoded HybridAction messages both ways between page JavaScript and native
 * handlers. Page script calls nativeDispatch. Each message is parsed on the WebView's thread and
 * sent to the HybridMethod registered under the action's type. Native code sends actions back by
 * evaluating window.<hybridType>.webDispatch. Handlers get onAttach when registered, and all of
 * them get onDetach when the WebView detaches.
 */
package io.belvinor.android.webview.hybrid

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import io.belvinor.android.sdk.ktx.view.doOnDetach
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

abstract class HybridBridge(private val webView: WebView) : HybridHost {

  private val jsHandlerMap = hashMapOf<String, HybridMethod>()

  init {
    webView.doOnDetach {
      jsHandlerMap.values.forEach {
        it.onDetach()
      }
    }
  }

  override fun getContext(): Context {
    return webView.context
  }

  override fun sendAction(
    action: HybridAction,
  ) {
    val scheme = GsonHolder.gson.toJson(action)
    // The && guard turns the call into a no-op when the page has not defined webDispatch. For
    // example, a hybridType of "app" produces "window.app.webDispatch &&
    // window.app.webDispatch({...})".
    val script = String.format("window.$hybridType.webDispatch && window.$hybridType.webDispatch(%s)", scheme)
    Log.i("IfWeb", script)
    evaluate(script)
  }

  private fun evaluate(script: String) {
    try {
      webView.evaluateJavascript("javascript:$script") { Log.i("IfWeb", it) }
    } catch (e: Exception) {

    }
  }

  open fun registerHandler(method: String, jsHandler: HybridMethod, hybridType: String) {
    // Handlers tagged with another hybridType are ignored; they are neither stored nor attached.
    if (hybridType != this.hybridType) {
      return
    }
    // The key must match the type field of incoming actions. A later registration under the same
    // name replaces the earlier one.
    jsHandlerMap[method] = jsHandler

    jsHandler.onAttach()
  }

  abstract val hybridType: String

  @JavascriptInterface
  fun nativeDispatch(jsonStr: String) {
    // JavascriptInterface methods run off the UI thread, so posting moves parsing and handling
    // onto the thread that owns the WebView.
    webView.post {
      Log.i("IfWeb", jsonStr)
      // Malformed JSON gives null, and the message is dropped without any reply.
      val action = runCatching {
        GsonHolder.gson.fromJson(jsonStr, HybridAction::class.java)
      }.getOrNull()
      if (action != null) {
        val handler = jsHandlerMap[action.type] ?: return@post
        handler.handle(action)
      }
    }
  }

  companion object { }
}
