/*
 * Reads page-style options from a URL's query string and pushes them to a WebUiHost. parseParams
 * copies every query parameter into a JSON object, along with the parameters of a URL nested in
 * the url parameter. It converts that object with Gson into a WebUiParam and stores it. applyUi
 * then forwards the stored value to the host. Calling applyUi before any parseParams call does
 * nothing, because param is still null.
 */
package io.belvinor.android.webview.hybrid.scheme.ui

import android.net.Uri
import android.view.View
import io.belvinor.android.sdk.ktx.json.putPair
import io.belvinor.android.webview.hybrid.GsonHolder
import org.json.JSONObject

/**
 * 用于控制 UI
 */
class WebUiController(private val webUiHost: WebUiHost) {

    companion object {

        /**
         * Header colours are set only when they differ from the defaults; every other setting is
         * pushed on each call.
         */
        fun apply(webUiHost: WebUiHost, param: WebUiParam?) {
            param?.let {
                webUiHost.setHeaderVisibility(if (it.displayHeader()) View.VISIBLE else View.GONE)
                webUiHost.setFooterVisibility(if (it.displayFooter()) View.VISIBLE else View.GONE)
                if (it.hasCustomHeaderForegroundColor()) {
                    webUiHost.setHeaderForegroundColor(it.headerForegroundColor())
                }
                if (it.hasCustomHeaderBackgroundColor()) {
                    webUiHost.setHeaderBackgroundColor(it.headerBackgroundColor())
                }
                webUiHost.setLongPressEnabled(!it.disableLongPress())
                webUiHost.setHeaderShareIconVisible(it.displayHeaderShareIcon())
                webUiHost.setShadowVisible(it.displayShadow())
                webUiHost.setPanBackDisabled(it.disablePanBack())
            }
        }
    }

    private var param: WebUiParam? = null

    fun parseParams(url: String) {
        val paramsObject = JSONObject()
        val uri = Uri.parse(url)
        // Any exception while reading parameters is swallowed, and the pairs added before it are
        // still converted below.
        runCatching {
            uri.queryParameterNames
                .map {
                    paramsObject.putPair(it to uri.getQueryParameter(it))
                }
            // 内嵌 url 参数中的查询参数也一并读取
            uri.getQueryParameter("url")?.let {
                val urlData = Uri.parse(it)
                urlData.queryParameterNames
                    .forEach { name ->
                        paramsObject.putPair(name to urlData.getQueryParameter(name))
                    }
            }
        }
        param = GsonHolder.gson.fromJson(paramsObject.toString(), WebUiParam::class.java)
    }

    fun applyUi() {
        apply(webUiHost, param)
    }
}
